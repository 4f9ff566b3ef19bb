/*
 * Fetches applet metadata either from the applet store or from a locally registered handler, turns
 * it into a FinApplet, and reports either that applet or an ApiError. fetchApplet picks a request,
 * runs it to completion on the calling thread through handleEncryptedResponse or
 * handlePlainResponse, and returns the outcome in an OptionalPair. fetchGrayApplet and
 * fetchAppletByCode instead enqueue the request and deliver the outcome later through
 * AppletInfoV2Callback or AppletInfoV1Callback. In every store route,
 * finStoreConfig.encryptServerData chooses between the encrypted v2 API and the plain v1 API. HTTP
 * error responses and transport exceptions are also passed to recordAppletEvent, which records
 * only release applets.
 */
package com.syvonix.lib.applet.fetcher

import android.annotation.SuppressLint
import android.app.Application
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.store.manager.StoreManager
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.extension.async.doAsync
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.modules.common.IdentifierManager
import com.syvonix.lib.applet.modules.common.eventRecorder
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.AppletInfoReq
import com.syvonix.lib.applet.rest.model.AppletInfoReqConf
import com.syvonix.lib.applet.rest.model.AppletInfoReqExt
import com.syvonix.lib.applet.rest.model.AppletInfoVersionReq
import com.syvonix.lib.applet.rest.model.EncryptInfo
import com.syvonix.lib.applet.rest.model.Exp
import com.syvonix.lib.applet.rest.model.FinStoreApp
import com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig
import com.syvonix.lib.applet.rest.model.GrayAppletVersionReq
import com.syvonix.lib.applet.rest.model.getResponseError
import com.syvonix.lib.applet.sdk.model.FetchAppletInfo
import com.syvonix.lib.applet.utils.HandlerUtil
import applet.entry.OptionalPair
import applet.store.api.AppletStoreApiProvider
import app.ext.util.ValueUtils
import j.g.a.a.utils.loader.LocalInterfaceRegistry
import java.net.SocketTimeoutException
import java.util.UUID
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * Holds the application and both configs for every request. finStoreConfig is serialized to JSON
 * and sent as the first argument of each store call. Its apiServer, sdkSecret and cryptType are
 * used to build URLs, to sign requests and to decrypt responses.
 */
class AppletFetcher(
    private val application: Application,
    private val finAppConfig: FinAppConfig,
    private val finStoreConfig: FinStoreConfig
) {

    /**
     * Computed once, from IdentifierManager, on first access. It is then reused as the device
     * argument of every store request made by this instance.
     */
    val deviceId: String by lazy {
        IdentifierManager(application).deviceId
    }

    /**
     * Returns StoreManager's instance for the application. Callers take appletStore() from it and
     * hand that to toFinApplet during conversion.
     */
    private fun openDatabase(): StoreManager {
        return StoreManager.getInstance(application)
    }

    /**
     * Builds an ApiError from an error body. It first tries Gson with the ApiError type. If
     * parsing throws or gives null, the raw text is wrapped with ApiError.withError instead, so a
     * body Gson cannot map still becomes the error message.
     */
    private fun parseApiError(body: String?): ApiError {
        val parsed: ApiError? = try {
            gSon.fromJson(body, ApiError::class.java)
        } catch (e: Exception) {
            null
        }
        return parsed ?: ApiError.withError(body.orEmpty())
    }

    /**
     * This is the blocking entry point. The first matching route wins: a non-null localInterface,
     * then a review type with a versionId other than 0, then the gray-release lookup. It performs
     * network I/O with Call.execute, or waits on a latch for the local handler, so it belongs on a
     * background thread.
     */
    fun fetchApplet(
        appId: String,
        appType: String,
        versionId: Int?,
        applet: FinApplet?,
        appletGrayVersionInfoList: List<GrayAppletVersionConfig>?,
        localInterface: Map<String, Any?>?
    ): OptionalPair<FinApplet, ApiError> {
        // A new value is made for each call. Only the encrypted routes attach it, and
        // handleEncryptedResponse accepts the decrypted payload only when it carries this same
        // uuid back.
        val uuid = UUID.randomUUID().toString()
        // The requests below complete before returning, so these callbacks fill in the result
        var fetchedApplet: FinApplet? = null
        var fetchError: ApiError? = null
        val onFetched: (FinApplet) -> Unit = { app -> fetchedApplet = app }
        val onFetchError: (ApiError) -> Unit = { error -> fetchError = error }
        // The local handler takes priority over every store route. It runs with sync = true so
        // that this method waits for its answer.
        if (localInterface != null) {
            fetchLocalAppletInfo(appId, appType, applet, localInterface,
                    onFetched,
                    onFetchError, true)
        } else if (appType == "review" && !ValueUtils.isValueEqual(versionId, 0)) {
            // Review build with a specific version: that exact version is fetched. For the review
            // type, callers must supply a non-null versionId, because the !! below throws
            // otherwise.
            if (finStoreConfig.encryptServerData) {
                // Used only to build the URL recorded with failure events. The request itself is
                // built by appInfo.
                val path = "runtime/app/$appId/$versionId"
                val optional = AppletStoreApiProvider.getStoreApiAlt().appInfo(
                    gSon.toJson(finStoreConfig),
                    deviceId,
                    AppletInfoVersionReq(appId, versionId!!, finAppConfig.userId).also {
                        // uuid is assigned before generateSign. Every encrypted request in this
                        // class follows the same order.
                        it.uuid = uuid
                        it.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
                    }
                )

                handleEncryptedResponse(
                    appId,
                    appType,
                    versionId,
                    applet,
                    path,
                    optional,
                    uuid,
                    onFetched,
                    onFetchError)
            } else {
                val path = "runtime/app/$appId/$versionId"
                // The plain variant passes appId and versionId as call arguments and sends no
                // uuid, so the response is not matched against this call.
                val optional = AppletStoreApiProvider.getStoreApi().getAppletInfo(
                    gSon.toJson(finStoreConfig),
                    deviceId,
                    appId,
                    versionId!!
                )
                handlePlainResponse(
                    appId, appType, versionId, applet, path, optional,
                    onFetched,
                    onFetchError)
            }
        } else {
            // Every other case ends here: non-review types, and review with versionId equal to 0
            // according to ValueUtils. The gray-release endpoint is asked which version applies.
            // The request sends the cached applet's hashcode (null when there is no applet) and
            // the gray rules; a null rule list is sent as an empty list.
            if (finStoreConfig.encryptServerData) {
                val optional = AppletStoreApiProvider.getStoreApiAlt().getGrayAppletInfoEncrypted(
                    gSon.toJson(finStoreConfig),
                    deviceId,
                    applet?.hashcode,
                    GrayAppletVersionReq(
                        appId,
                        appletGrayVersionInfoList ?: emptyList(),
                        Exp()
                    ).also {
                        it.uuid = uuid
                        // Encrypted gray requests sign with generateSignV2. The plain gray request
                        // below signs with generateSign.
                        it.generateSignV2(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
                    }
                )
                handleEncryptedResponse(
                    appId,
                    appType,
                    versionId,
                    applet,
                    "runtime/gray-release/app",
                    optional,
                    uuid,
                    onFetched,
                    onFetchError)

            } else {
                // The plain gray request carries no uuid, so only the encrypted route can check
                // that the response matches the request.
                val optional = AppletStoreApiProvider.getStoreApi().getGrayAppletInfo(
                    gSon.toJson(finStoreConfig),
                    deviceId,
                    applet?.hashcode,
                    GrayAppletVersionReq(
                        appId,
                        appletGrayVersionInfoList ?: emptyList(),
                        Exp()
                    ).also { it.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType) }
                )
                handlePlainResponse(
                    appId,
                    appType,
                    versionId,
                    applet,
                    "runtime/gray-release/app",
                    optional,
                    onFetched,
                    onFetchError)
            }
        }

        // Each route above ends in exactly one onFetched or onFetchError call, so one side of the
        // pair is filled.
        return OptionalPair(fetchedApplet, fetchError)
    }

    /**
     * Forwards an access-exception event to eventRecorder. appletType is used only as the filter
     * and is not passed on. Every caller in this class passes empty version and framework strings,
     * cold boot as false, and versionId, or -1 when versionId is null.
     */
    fun recordAppletEvent(
        appletId: String,
        appletVersion: String,
        versionSeq: Int,
        appletType: String,
        isColdBoot: Boolean,
        frameworkVersion: String,
        organId: String,
        apiUrl: String,
        url: String,
        desc: String,
        launchTime: Long
    ) {
        // 只在release版本时打印埋点日志
        if (appletType != "release") {
            return
        }
        eventRecorder.recordAccessExceptionEvent(
            appletId,
            appletVersion,
            versionSeq,
            isColdBoot,
            frameworkVersion,
            organId,
            apiUrl,
            url,
            desc,
            launchTime
        )
    }


    /**
     * Asks the handler class named by finAppConfig.localInterfaceAppletHandlerClass for applet
     * info instead of asking the store. The result goes through a JSON round trip into FinStoreApp
     * and is then converted to FinApplet. If either step gives null, the passed applet is used
     * instead. When sync is true, the latch keeps this call waiting until onSuccess or onError has
     * run.
     */
    private fun fetchLocalAppletInfo(
        appId: String,
        type: String,
        applet: FinApplet?,
        localInterface: Map<String, Any?>,
        onSuccess: (FinApplet) -> Unit,
        onFailure: (ApiError) -> Unit,
        sync: Boolean
    ) {

        val instance =
            LocalInterfaceRegistry.loadHandler(finAppConfig.localInterfaceAppletHandlerClass)
        // No handler could be loaded, so the call fails at once, before the latch exists, and a
        // synchronous caller is not left waiting.
        if (instance == null) {
            onFailure.invoke(ApiError.withError("localInterfaceAppletHandler is null"))
            return
        }
        val latch = CountDownLatch(1)
        instance.getAppletInfo(
            finStoreConfig, appId, type, localInterface,
            object : FinCallback<FetchAppletInfo> {
                override fun onSuccess(result: FetchAppletInfo) {
                    val storeApp: FinStoreApp? =
                        gSon.fromJson(gSon.toJson(result), FinStoreApp::class.java)
                    val finApplet = if (storeApp == null) applet else
                        storeApp.toFinApplet(
                            openDatabase().appletStore(),
                            type,
                            finStoreConfig.apiServer,
                            null
                        ) ?: applet
                    // extInfo is also set when the passed applet is the fallback, which means the
                    // caller's own applet object is modified.
                    finApplet?.extInfo = localInterface
                    if (finApplet != null) {
                        onSuccess.invoke(finApplet)
                    } else {
                        onFailure.invoke(ApiError.withError("localInterfaceAppletHandler getAppletInfo fail"))
                    }
                    // The latch is counted down after the result callback, so a waiting caller
                    // sees the result already delivered.
                    latch.countDown()
                }

                override fun onError(code: Int, message: String?) {
                    // The handler's code is stored as httpStatusCode even though no HTTP call was
                    // made. A null message becomes empty.
                    val error = ApiError("LOCAL_INTERFACE", message ?: "")
                    error.httpStatusCode = code
                    onFailure.invoke(error)
                    latch.countDown()
                }

                // Progress reports are ignored and do not count down the latch.
                override fun onProgress(status: Int, info: String?) {
                }
            })
        // Block the caller until the handler has answered
        if (sync) {
            latch.await()
        }
    }

    /**
     * Asynchronous counterpart of handleEncryptedResponse. It builds the v2 URL used in failure
     * events, enqueues the call with AppletInfoV2Callback, and returns at once. The two Ref
     * holders are shared with the callback, which later replaces the URL with the actual request
     * URL and fills in the description on HTTP errors.
     */
    @SuppressLint("CheckResult")
    private fun requestEncryptedV2(
        appId: String,
        type: String,
        versionId: Int?,
        applet: FinApplet?,
        path: String,
        callback: retrofit2.Call<ApiResponse<EncryptInfo<FinStoreApp>>>,
        uuid: String,
        onSuccess: (FinApplet) -> Unit,
        onFailure: (ApiError) -> Unit
    ) {
        val urlRef = Ref.ObjectRef<String>().also {
            // For path "runtime/gray-release/app" the result is apiServer +
            // "/api/v2/mop/runtime/gray-release/app". removePrefix drops one leading slash, so
            // "/runtime/gray-release/app" gives the same string.
            it.element = finStoreConfig.apiServer + "/api/v2/mop/" + path.removePrefix("/")
        }
        // Left unset here. It is handed to the callback as descRef, which fills it with the error
        // body or the exception message before recording.
        val requestBodyRef = Ref.ObjectRef<String>()
        callback.enqueue(
            AppletInfoV2Callback(
                uuid,
                type,
                onFailure,
                applet,
                onSuccess,
                urlRef,
                requestBodyRef,
                appId,
                versionId
            )
        )
    }

    /**
     * Same as requestEncryptedV2 but for unencrypted responses: it uses the v1 URL prefix and
     * AppletInfoV1Callback, and there is no uuid to check.
     */
    private fun requestPlainV1(
        appId: String,
        type: String,
        versionId: Int?,
        applet: FinApplet?,
        path: String,
        callback: retrofit2.Call<ApiResponse<FinStoreApp>>,
        onSuccess: (FinApplet) -> Unit,
        onFailure: (ApiError) -> Unit
    ) {

        val urlRef = Ref.ObjectRef<String>().also {
            it.element = finStoreConfig.apiServer + "/api/v1/mop/" + path.removePrefix("/")
        }

        val requestBodyRef = Ref.ObjectRef<String>()
        callback.enqueue(
            AppletInfoV1Callback(
                type,
                applet,
                onSuccess,
                onFailure,
                urlRef,
                requestBodyRef,
                appId,
                versionId
            )
        )
    }

    /**
     * Non-blocking form of fetchApplet, with the same route choice and the same request bodies.
     * Store calls are enqueued through requestEncryptedV2 or requestPlainV1, and the local handler
     * runs with sync false. Results arrive later through onSuccess or onError from the callbacks'
     * work, so callers must not expect them before this method returns.
     */
    fun fetchGrayApplet(
        appId: String,
        appType: String,
        versionId: Int?,
        applet: FinApplet?,
        appletGrayVersionInfoList: List<GrayAppletVersionConfig>?,
        localInterface: Map<String, Any?>?,
        onSuccess: (FinApplet) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        val uuid = UUID.randomUUID().toString()
        // With sync = false this returns as soon as the handler has been called. The handler
        // decides when onSuccess or onError runs.
        if (localInterface != null) {
            fetchLocalAppletInfo(
                appId,
                appType,
                applet,
                localInterface,
                onSuccess,
                onError,
                false
            )
        } else if (appType == "review" && !ValueUtils.isValueEqual(versionId, 0)) {
            // As in fetchApplet, a review type with a versionId other than 0 requires versionId to
            // be non-null, because of the !! below.
            if (finStoreConfig.encryptServerData) {
                val path = "runtime/app/$appId/$versionId"
                // The returned Call is not executed here; requestEncryptedV2 enqueues it.
                val callback = AppletStoreApiProvider.getStoreApiAlt().appInfo(
                    gSon.toJson(finStoreConfig),
                    deviceId,
                    AppletInfoVersionReq(appId, versionId!!, finAppConfig.userId).also {
                        it.uuid = uuid
                        it.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
                    }
                )

                requestEncryptedV2(
                    appId,
                    appType,
                    versionId,
                    applet,
                    path,
                    callback,
                    uuid,
                    onSuccess,
                    onError
                )
            } else {
                val path = "runtime/app/$appId/$versionId"
                val optional = AppletStoreApiProvider.getStoreApi().getAppletInfo(
                    gSon.toJson(finStoreConfig),
                    deviceId,
                    appId,
                    versionId!!
                )

                requestPlainV1(
                    appId,
                    appType,
                    versionId,
                    applet,
                    path,
                    optional,
                    onSuccess,
                    onError
                )
            }
        } else {
            // Gray-release route. The cached applet's hashcode and the rule list are sent as in
            // fetchApplet.
            if (finStoreConfig.encryptServerData) {
                val callback = AppletStoreApiProvider.getStoreApiAlt().getGrayAppletInfoEncrypted(
                    gSon.toJson(finStoreConfig),
                    deviceId,
                    applet?.hashcode,
                    GrayAppletVersionReq(
                        appId,
                        appletGrayVersionInfoList ?: emptyList(),
                        Exp()
                    ).also {
                        it.uuid = uuid
                        it.generateSignV2(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
                    }
                )
                requestEncryptedV2(
                    appId,
                    appType,
                    versionId,
                    applet,
                    "runtime/gray-release/app",
                    callback,
                    uuid,
                    onSuccess,
                    onError
                )
            } else {
                // Plain gray request, signed with generateSign and sent without a uuid.
                val callback = AppletStoreApiProvider.getStoreApi().getGrayAppletInfo(
                    gSon.toJson(finStoreConfig),
                    deviceId,
                    applet?.hashcode,
                    GrayAppletVersionReq(
                        appId,
                        appletGrayVersionInfoList ?: emptyList(),
                        Exp()
                    ).also { it.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType) }
                )

                requestPlainV1(
                    appId,
                    appType,
                    versionId,
                    applet,
                    "runtime/gray-release/app",
                    callback,
                    onSuccess,
                    onError
                )
            }
        }
    }

    /**
     * Looks up an applet by codeId and mopQrCodeSign rather than by app id, and always goes to the
     * store; there is no local-interface or review route. codeId is passed where the helpers
     * expect appId. versionId is null, so any recorded event carries -1.
     */
    fun fetchAppletByCode(
        codeId: String,
        appType: String,
        mopQrCodeSign: String,
        applet: FinApplet?,
        onSuccess: (FinApplet) -> Unit,
        onError: (ApiError) -> Unit
    ) {
        val uuid = UUID.randomUUID().toString()
        if (finStoreConfig.encryptServerData) {
            val callback = AppletStoreApiProvider.getStoreApiAlt().getAppletInfoEncrypted(
                gSon.toJson(finStoreConfig),
                deviceId,
                applet?.hashcode,
                mopQrCodeSign,
                AppletInfoReq(
                    finStoreConfig.apiServer,
                    codeId,
                    emptyList<AppletInfoReqConf>(),
                    listOf(AppletInfoReqExt("userId", finAppConfig.userId)),
                    appType
                ).also {
                    it.uuid = uuid
                    it.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType)
                }
            )

            // The path here only shapes the URL recorded if the call fails before a response gives
            // the real request URL.
            requestEncryptedV2(
                codeId,
                appType,
                null,
                applet,
                "runtime/gray-release/app",
                callback,
                uuid,
                onSuccess,
                onError
            )
        } else {
            val callback = AppletStoreApiProvider.getStoreApi().getAppletInfo(
                gSon.toJson(finStoreConfig),
                deviceId,
                applet?.hashcode,
                mopQrCodeSign,
                AppletInfoReq(
                    finStoreConfig.apiServer,
                    codeId,
                    emptyList<AppletInfoReqConf>(),
                    listOf(AppletInfoReqExt("userId", finAppConfig.userId)),
                    appType
                ).also { it.generateSign(finStoreConfig.sdkSecret, finStoreConfig.cryptType) }
            )

            // Plain route: no uuid is attached, and the response is converted by
            // AppletInfoV1Callback.
            requestPlainV1(
                codeId,
                appType,
                null,
                applet,
                "runtime/gray-release/app",
                callback,
                onSuccess,
                onError
            )
        }
    }

    /**
     * Runs an encrypted request synchronously and delivers one outcome. A successful response with
     * data is decrypted with sdkSecret and accepted only when its uuid equals the one sent;
     * otherwise DECRYPT_DATA_ERROR is reported with the HTTP code. A successful response without
     * data falls back to the passed applet. HTTP errors and thrown exceptions go to onFailure and
     * then to an event posted through HandlerUtil. The success paths and the uuid mismatch return
     * early and record nothing.
     */
    private fun handleEncryptedResponse(
        appId: String,
        appletType: String,
        versionId: Int?,
        applet: FinApplet?,
        path: String,
        call: retrofit2.Call<ApiResponse<EncryptInfo<FinStoreApp>>>,
        uuid: String,
        onSuccess: (FinApplet) -> Unit,
        onFailure: (ApiError) -> Unit
    ) {
        val urlRef = Ref.ObjectRef<String>().also {
            it.element = finStoreConfig.apiServer + "/api/v2/mop/" + path.removePrefix("/")
        }
        val descRef = Ref.ObjectRef<String>()

        try {
            // execute blocks this thread until the response arrives or the call throws.
            val response = call.execute()

            var newApplet: FinApplet? = null
            if (response.isSuccessful) {
                // A 2xx response is expected to carry a body. A null body throws here, and the
                // catch below reports it with the network-error message.
                val resp = response.body()!!
                val data = resp.data
                if (data != null) {
                    val decryptInfo = data.decryptInfo(
                        finStoreConfig.sdkSecret,
                        FinStoreApp::class.java
                    )
                    if (decryptInfo.uuid == uuid) {
                        // data!! requires the decrypted payload to be present. toFinApplet can
                        // still give null, which leads to the error call further down.
                        newApplet = decryptInfo.data!!.toFinApplet(
                            openDatabase().appletStore(),
                            appletType,
                            finStoreConfig.apiServer,
                            resp.hashcode
                        )
                    } else {
                        // The code string and the HTTP status code let callers tell a uuid
                        // mismatch apart from a network failure.
                        ApiError("DECRYPT_DATA_ERROR", application.getString(R.string.fin_applet_data_decrypt_failure)).apply {
                            httpStatusCode = response.code()
                        }.let { onFailure(it) }
                        return
                    }
                } else {
                    // The server sent no data, so the passed applet, which may be null, is used
                    // and only its hashcode is refreshed.
                    newApplet = applet
                }
                // The response hashcode is copied onto the applet even when the applet is the
                // fallback. Gray requests send applet?.hashcode, so a caller that reuses this
                // applet sends the new value.
                newApplet?.hashcode = resp.hashcode
                if (newApplet != null) {
                    onSuccess(newApplet)
                    return
                }

                // Reached only when the response succeeded but no applet resulted. Retrofit
                // returns a null errorBody for successful responses, so the error carries no
                // server text.
                val apiError = parseApiError(response.errorBody()?.string())
                apiError.httpStatusCode = response.code()
                onFailure(apiError)
                return
            } else {
                // HTTP error: the parsed body is reported, then the actual request URL and the raw
                // body text are kept for the event recorded below.
                val code = response.code()
                val errorMessage = response.errorBody()?.string()
                val apiError = parseApiError(errorMessage)
                apiError.httpStatusCode = code
                onFailure(apiError)
                // Replaces the constructed URL with the URL actually requested, or with an empty
                // string when the raw response has no request.
                urlRef.element = response.raw()?.request?.url?.toString().orEmpty()
                descRef.element = errorMessage.orEmpty()
            }
        } catch (err: Throwable) {
            // Both kinds of exception give the user the same network-error message. They differ
            // only in the recorded description: for a timeout with a blank message it becomes
            // "Socket timeout".
            if (err is SocketTimeoutException) {
                descRef.element = err.localizedMessage.takeIf { it.isNotBlank() } ?: "Socket timeout"
                onFailure(ApiError.withError(application.getString(R.string.fin_applet_launch_title_net_exception)))
            } else {
                descRef.element = err.localizedMessage.orEmpty()
                onFailure(ApiError.withError(application.getString(R.string.fin_applet_launch_title_net_exception)))
            }
        }

        // Posted rather than called directly, so recording runs on that handler's thread after
        // this method returns. The refs are read when the posted block runs.
        HandlerUtil.getHandler().post {
            recordAppletEvent(
                appId,
                "",
                ValueUtils.orDefault(versionId, -1),
                appletType,
                false,
                "",
                "",
                finStoreConfig.apiServer,
                urlRef.element,
                descRef.element,
                System.currentTimeMillis()
            )
        }
    }

    /**
     * Plain counterpart of handleEncryptedResponse, with the same flow and the same event
     * recording. The body is used as received, a null toFinApplet result falls back to the passed
     * applet, and there is no uuid check.
     */
    private fun handlePlainResponse(
        appId: String,
        appletType: String,
        versionId: Int?,
        applet: FinApplet?,
        path: String,
        call: retrofit2.Call<ApiResponse<FinStoreApp>>,
        onSuccess: (FinApplet) -> Unit,
        onFailure: (ApiError) -> Unit,
    ) {
        val urlRef = Ref.ObjectRef<String>().also {
            it.element = finStoreConfig.apiServer + "/api/v1/mop/" + path.removePrefix("/")
        }
        val descRef = Ref.ObjectRef<String>()

        try {
            val response = call.execute()

            var newApplet: FinApplet? = null
            if (response.isSuccessful) {
                val resp = response.body()!!
                val data = resp.data
                if (data != null) {
                    // Example: data is present but toFinApplet gives null. The passed applet is
                    // returned with the new hashcode, and the error path runs only when that
                    // applet is null too.
                    newApplet = data.toFinApplet(
                        openDatabase().appletStore(),
                        appletType,
                        finStoreConfig.apiServer,
                        resp.hashcode
                    )
                            ?: applet
                } else {
                    newApplet = applet
                }
                newApplet?.hashcode = resp.hashcode
                if (newApplet != null) {
                    onSuccess(newApplet)
                    return
                }
                // As in the encrypted path, errorBody is null on a successful response, so this
                // error has no server text.
                val apiError = parseApiError(response.errorBody()?.string())
                apiError.httpStatusCode = response.code()
                onFailure(apiError)
                return
            } else {
                val code = response.code()
                val errorMessage = response.errorBody()?.string()
                val apiError = parseApiError(errorMessage)
                apiError.httpStatusCode = code
                onFailure(apiError)
                urlRef.element = response.raw()?.request?.url?.toString().orEmpty()
                descRef.element = errorMessage.orEmpty()
            }
        } catch (err: Throwable) {
            if (err is SocketTimeoutException) {
                descRef.element = err.localizedMessage.takeIf { it.isNotBlank() } ?: "Socket timeout"
                onFailure(ApiError.withError(application.getString(R.string.fin_applet_launch_title_net_exception)))
            } else {
                descRef.element = err.localizedMessage.orEmpty()
                onFailure(ApiError.withError(application.getString(R.string.fin_applet_launch_title_net_exception)))
            }
        }

        HandlerUtil.getHandler().post {
            recordAppletEvent(
                appId,
                "",
                ValueUtils.orDefault(versionId, -1),
                appletType,
                false,
                "",
                "",
                finStoreConfig.apiServer,
                urlRef.element,
                descRef.element,
                System.currentTimeMillis()
            )
        }
    }

    /**
     * Retrofit callback for enqueued encrypted requests. It decodes the response the same way
     * handleEncryptedResponse does, but inside doAsync. Unlike the synchronous path, a uuid
     * mismatch is reported with an empty code and status 500. Only transport failures and HTTP
     * error responses record an event.
     */
    private inner class AppletInfoV2Callback(
        private val uuid: String,
        private val appletType: String,
        private val onFailure: (ApiError) -> Unit,
        private val applet: FinApplet?,
        private val onSuccess: (FinApplet) -> Unit,
        private val urlRef: Ref.ObjectRef<String>,
        private val descRef: Ref.ObjectRef<String>,
        private val appId: String,
        private val versionId: Int?
    ) : retrofit2.Callback<ApiResponse<EncryptInfo<FinStoreApp>>> {

        override fun onFailure(
            call: retrofit2.Call<ApiResponse<EncryptInfo<FinStoreApp>>>,
            t: Throwable
        ) {
            // Transport failure with no response. The recorded event keeps the URL built by
            // requestEncryptedV2, and the description falls back to "Socket timeout" for a timeout
            // with a blank message.
            if (t is SocketTimeoutException) {
                descRef.element = t.localizedMessage.takeIf { it.isNotBlank() } ?: "Socket timeout"
                onFailure.invoke(ApiError.withError(application.getString(R.string.fin_applet_launch_title_net_exception)))
            } else {
                descRef.element = t.localizedMessage.orEmpty()
                onFailure.invoke(ApiError.withError(application.getString(R.string.fin_applet_launch_title_net_exception)))
            }
            recordAppletEvent(
                appId,
                "",
                ValueUtils.orDefault(versionId, -1),
                appletType,
                false,
                "",
                "",
                finStoreConfig.apiServer,
                urlRef.element,
                descRef.element,
                System.currentTimeMillis()
            )
        }

        @SuppressLint("StaticFieldLeak")
        override fun onResponse(
            call: retrofit2.Call<ApiResponse<EncryptInfo<FinStoreApp>>>,
            response: retrofit2.Response<ApiResponse<EncryptInfo<FinStoreApp>>>
        ) {
            // Decryption and the conversion backed by the applet store run inside doAsync, so
            // onSuccess and onFailure are called from that block rather than directly from
            // Retrofit's callback.
            doAsync {
                var newApplet: FinApplet? = null
                if (response.isSuccessful) {
                    val resp = response.body()!!
                    val data = resp.data
                    if (data != null) {
                        val decryptInfo = data.decryptInfo(
                            finStoreConfig.sdkSecret,
                            FinStoreApp::class.java
                        )
                        if (decryptInfo.uuid == uuid) {
                            newApplet = decryptInfo.data!!.toFinApplet(
                                openDatabase().appletStore(),
                                appletType,
                                finStoreConfig.apiServer,
                                resp.hashcode
                            )
                        } else {
                            // A mismatch leaves newApplet null. Since data is non-null, the branch
                            // below skips a second failure call, so onFailure runs once.
                            ApiError("",  application.getString(R.string.fin_applet_data_decrypt_failure)).apply {
                                httpStatusCode = 500
                            }.let { onFailure.invoke(it) }
                        }
                    } else {
                        newApplet = applet
                    }
                    // As in the synchronous path, the response hashcode is copied onto the applet,
                    // including the fallback applet.
                    newApplet?.hashcode = resp.hashcode
                    if (newApplet != null) {
                        onSuccess(newApplet)
                    } else if (data == null) {
                        onFailure.invoke(parseApiError(response.errorBody()?.string()).apply { httpStatusCode = response.code() })
                    }
                } else {
                    // HTTP error: the parsed body is reported first, then the real request URL and
                    // the body text are stored in the shared refs before the event is recorded.
                    val code = response.code()
                    val errorMessage = response.errorBody()?.string()
                    val apiError = parseApiError(errorMessage)
                    apiError.httpStatusCode = code
                    getResponseError(errorMessage)
                    onFailure.invoke(apiError)
                    urlRef.element = response.raw()?.request?.url?.toString().orEmpty()
                    descRef.element = errorMessage.orEmpty()
                    recordAppletEvent(
                        appId,
                        "",
                        ValueUtils.orDefault(versionId, -1),
                        appletType,
                        false,
                        "",
                        "",
                        finStoreConfig.apiServer,
                        urlRef.element,
                        descRef.element,
                        System.currentTimeMillis()
                    )
                }
            }
        }
    }

    /**
     * Retrofit callback for enqueued plain requests, matching handlePlainResponse. Conversion
     * falls back to the passed applet, and a null result reports an error built from errorBody.
     * Transport failures and HTTP error responses record an event.
     */
    private inner class AppletInfoV1Callback(
        private val appletType: String,
        private val applet: FinApplet?,
        private val onSuccess: (FinApplet) -> Unit,
        private val onFailure: (ApiError) -> Unit,
        private val urlRef: Ref.ObjectRef<String>,
        private val descRef: Ref.ObjectRef<String>,
        private val appId: String,
        private val versionId: Int?
    ) : retrofit2.Callback<ApiResponse<FinStoreApp>> {

        override fun onFailure(
            call: retrofit2.Call<ApiResponse<FinStoreApp>>,
            t: Throwable
        ) {
            // Same failure handling as AppletInfoV2Callback.onFailure, using the v1 URL built by
            // requestPlainV1.
            if (t is SocketTimeoutException) {
                descRef.element = t.localizedMessage.takeIf { it.isNotBlank() } ?: "Socket timeout"
                onFailure.invoke(ApiError.withError(application.getString(R.string.fin_applet_launch_title_net_exception)))
            } else {
                descRef.element = t.localizedMessage.orEmpty()
                onFailure.invoke(ApiError.withError(application.getString(R.string.fin_applet_launch_title_net_exception)))
            }
            recordAppletEvent(
                appId,
                "",
                ValueUtils.orDefault(versionId, -1),
                appletType,
                false,
                "",
                "",
                finStoreConfig.apiServer,
                urlRef.element,
                descRef.element,
                System.currentTimeMillis()
            )
        }

        @SuppressLint("StaticFieldLeak")
        override fun onResponse(call: retrofit2.Call<ApiResponse<FinStoreApp>>, response: retrofit2.Response<ApiResponse<FinStoreApp>>) {
            // All work on the response runs in doAsync, so the success and failure callbacks are
            // invoked from that block.
            doAsync {
                var newApplet: FinApplet? = null
                if (response.isSuccessful) {
                    val resp = response.body()!!
                    val data = resp.data
                    if (data != null) {
                        newApplet = data.toFinApplet(
                            openDatabase().appletStore(),
                            appletType,
                            finStoreConfig.apiServer,
                            resp.hashcode
                        )
                                ?: applet
                    } else {
                        newApplet = applet
                    }
                    newApplet?.hashcode = resp.hashcode
                    // Any null applet is reported here, with the HTTP code of the successful
                    // response, so exactly one callback runs on a 2xx response.
                    if (newApplet != null) {
                        onSuccess(newApplet)
                    } else {
                        onFailure.invoke(parseApiError(response.errorBody()?.string()).apply { httpStatusCode = response.code() })
                    }
                } else {
                    val code = response.code()
                    val errorMessage = response.errorBody()?.string()
                    val apiError = parseApiError(errorMessage)
                    apiError.httpStatusCode = code
                    onFailure.invoke(apiError)
                    // Replaces the constructed v1 URL with the URL actually requested, so the
                    // event shows where the failing call went.
                    urlRef.element = response.raw()?.request?.url?.toString().orEmpty()
                    descRef.element = errorMessage.orEmpty()
                    recordAppletEvent(
                        appId,
                        "",
                        ValueUtils.orDefault(versionId, -1),
                        appletType,
                        false,
                        "",
                        "",
                        finStoreConfig.apiServer,
                        urlRef.element,
                        descRef.element,
                        System.currentTimeMillis()
                    )
                }
            }
        }
    }
}
