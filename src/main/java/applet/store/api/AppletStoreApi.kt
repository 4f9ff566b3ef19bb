package applet.store.api

import com.syvonix.lib.applet.shaded.rest.http.PathAnnotation
import com.syvonix.lib.applet.shaded.rest.http.QueryAnnotation
import com.syvonix.lib.applet.modules.favorite.req.AppletFavoriteStateChangeReq
import com.syvonix.lib.applet.modules.favorite.resp.AppletFavoriteStateChangeResp
import com.syvonix.lib.applet.modules.favorite.resp.AppletFavoriteStateResp
import com.syvonix.lib.applet.modules.favorite.resp.FavoriteAppletListResp
import com.syvonix.lib.applet.netdisk.NetDiskUploadResponse
import com.syvonix.lib.applet.rest.model.ApiResponse
import com.syvonix.lib.applet.rest.model.AppletInfoReq
import com.syvonix.lib.applet.rest.model.AppletInfoVersionReq
import com.syvonix.lib.applet.rest.model.DomainCrtReq
import com.syvonix.lib.applet.rest.model.EncryptInfo
import com.syvonix.lib.applet.rest.model.FinStoreApp
import com.syvonix.lib.applet.rest.model.FrameworkInfo
import com.syvonix.lib.applet.rest.model.GrayAppletVersionBatchReq
import com.syvonix.lib.applet.rest.model.GrayAppletVersionBatchResp
import com.syvonix.lib.applet.rest.model.GrayAppletVersionReq
import com.syvonix.lib.applet.rest.model.LicenseConfigCipherText
import com.syvonix.lib.applet.rest.model.PrivacyDoc
import com.syvonix.lib.applet.rest.model.PrivacySetting
import com.syvonix.lib.applet.rest.model.PrivateReportReq
import com.syvonix.lib.applet.rest.model.ReportConfig
import com.syvonix.lib.applet.sdk.model.ParsedAppletInfo
import com.syvonix.lib.applet.sdk.model.SearchAppletResponse
import okhttp3.MultipartBody
import client.applet.core.base.vendor.rest.ApiCall
import client.applet.core.base.vendor.rest.http.BodyAnnotation
import client.applet.core.base.vendor.rest.http.GetMethod
import client.applet.core.base.vendor.rest.http.HeaderAnnotation
import client.applet.core.base.vendor.rest.http.MultipartAnnotation
import client.applet.core.base.vendor.rest.http.PartAnnotation
import client.applet.core.base.vendor.rest.http.PostMethod
import client.applet.core.base.net.SignUtil
import java.util.UUID

/**
 * Applet store endpoints. Every call sends the store config JSON as a header. Signed GET calls
 * build their sign from that JSON and their own query values, so callers normally leave timestamp,
 * uuid and sign unset.
 */
internal interface AppletStoreApi {

    /**
     * Same path as getAppletInfoEncrypted. The two differ only in the declared response type, so
     * call the one that matches the body the server returns.
     */
    @PostMethod("runtime/build/app-info")
    fun getAppletInfo(
        @HeaderAnnotation("fin-applet-store-config-json") configJson: String,
        @HeaderAnnotation("mop-device-id") deviceId: String,
        @HeaderAnnotation("hashcode") hashcode: String?,
        @HeaderAnnotation("mop-qrcode-sign") qrCodeSign: String?,
        @BodyAnnotation req: AppletInfoReq
    ): ApiCall<ApiResponse<FinStoreApp>>

    /**
     * Same headers and body as the call above, with the response wrapped in EncryptInfo.
     */
    @PostMethod("runtime/build/app-info")
    fun getAppletInfoEncrypted(
        @HeaderAnnotation("fin-applet-store-config-json") configJson: String,
        @HeaderAnnotation("mop-device-id") deviceId: String,
        @HeaderAnnotation("hashcode") hashcode: String?,
        @HeaderAnnotation("mop-qrcode-sign") qrCodeSign: String?,
        @BodyAnnotation req: AppletInfoReq
    ): ApiCall<ApiResponse<EncryptInfo<FinStoreApp>>>

    /**
     * Single-applet gray-release lookup. Shares its path with getGrayAppletInfoEncrypted.
     */
    @PostMethod("runtime/gray-release/app")
    fun getGrayAppletInfo(
        @HeaderAnnotation("fin-applet-store-config-json") configJson: String,
        @HeaderAnnotation("mop-device-id") deviceId: String,
        @HeaderAnnotation("hashcode") hashcode: String?,
        @BodyAnnotation req: GrayAppletVersionReq
    ): ApiCall<ApiResponse<FinStoreApp>>

    /**
     * Same parameters as getGrayAppletInfo; only the response is wrapped in EncryptInfo.
     */
    @PostMethod("runtime/gray-release/app")
    fun getGrayAppletInfoEncrypted(
        @HeaderAnnotation("fin-applet-store-config-json") configJson: String,
        @HeaderAnnotation("mop-device-id") deviceId: String,
        @HeaderAnnotation("hashcode") hashcode: String?,
        @BodyAnnotation req: GrayAppletVersionReq
    ): ApiCall<ApiResponse<EncryptInfo<FinStoreApp>>>

    /**
     * Batch form of the gray-release lookup. Unlike the single-applet calls, it sends no hashcode
     * header.
     */
    @PostMethod("runtime/gray-release/batch/app")
    fun getGrayAppletBatchInfo(
        @HeaderAnnotation("fin-applet-store-config-json") configJson: String,
        @HeaderAnnotation("mop-device-id") deviceId: String,
        @BodyAnnotation req: GrayAppletVersionBatchReq
    ): ApiCall<ApiResponse<GrayAppletVersionBatchResp>>

    /**
     * Same request as getGrayAppletBatchInfo, with the response wrapped in EncryptInfo.
     */
    @PostMethod("runtime/gray-release/batch/app")
    fun getGrayAppletBatchInfoEncrypted(
        @HeaderAnnotation("fin-applet-store-config-json") configJson: String,
        @HeaderAnnotation("mop-device-id") deviceId: String,
        @BodyAnnotation req: GrayAppletVersionBatchReq
    ): ApiCall<ApiResponse<EncryptInfo<GrayAppletVersionBatchResp>>>

    /**
     * GET overload of getAppletInfo. The path values appId and version are not signed; only
     * timestamp and uuid are. Defaults are evaluated left to right, so sign uses this call's own
     * timestamp and uuid, including values the caller passes. timestamp is in seconds: 12_345_678
     * ms becomes 12_345.
     */
    @GetMethod("runtime/app/{appId}/{version}")
    fun getAppletInfo(
        @HeaderAnnotation("fin-applet-store-config-json") configJson: String,
        @HeaderAnnotation("mop-device-id") deviceId: String,
        @PathAnnotation("appId") appId: String,
        @PathAnnotation("version") version: Int,
        @QueryAnnotation("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @QueryAnnotation("uuid") uuid: String = UUID.randomUUID().toString(),
        @QueryAnnotation("sign") sign: String = SignUtil.sign(
            configJson = configJson,
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): ApiCall<ApiResponse<FinStoreApp>>

    /**
     * appId goes into the path, so it is not part of the signature.
     */
    @GetMethod("runtime/privacy/setting/get/{appId}")
    fun getAppletPrivacy(
        @HeaderAnnotation("fin-applet-store-config-json") configJson: String,
        @PathAnnotation("appId") appId: String,
        @QueryAnnotation("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @QueryAnnotation("uuid") uuid: String = UUID.randomUUID().toString(),
        @QueryAnnotation("sign") sign: String = SignUtil.sign(
            configJson = configJson,
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): ApiCall<ApiResponse<PrivacySetting>>

    /**
     * Signed the same way as getAppletPrivacy: only timestamp and uuid.
     */
    @GetMethod("runtime/privacy/doc/get/{appId}")
    fun getAppletPrivacyDoc(
        @HeaderAnnotation("fin-applet-store-config-json") configJson: String,
        @PathAnnotation("appId") appId: String,
        @QueryAnnotation("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @QueryAnnotation("uuid") uuid: String = UUID.randomUUID().toString(),
        @QueryAnnotation("sign") sign: String = SignUtil.sign(
            configJson = configJson,
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): ApiCall<ApiResponse<PrivacyDoc>>

    @PostMethod("finclip-app-ext-svr/favorite/add")
    fun addToFavorites(
        @HeaderAnnotation("fin-applet-store-config-json") configJson: String,
        @BodyAnnotation req: AppletFavoriteStateChangeReq
    ): ApiCall<ApiResponse<AppletFavoriteStateChangeResp>>

    @PostMethod("finclip-app-ext-svr/favorite/del")
    fun removeFromFavorites(
        @HeaderAnnotation("fin-applet-store-config-json") configJson: String,
        @BodyAnnotation req: AppletFavoriteStateChangeReq
    ): ApiCall<ApiResponse<AppletFavoriteStateChangeResp>>

    /**
     * pageNo and pageSize may be null. The string template then signs the literal text, e.g.
     * "pageNo=null". Signed pairs are listed alphabetically by key, as in every signed call here.
     */
    @GetMethod("finclip-app-ext-svr/favorite/list")
    fun requestFavoriteAppletList(
        @HeaderAnnotation("fin-applet-store-config-json") configJson: String,
        @QueryAnnotation("currentUserId") currentUserId: String,
        @QueryAnnotation("pageNo") pageNo: Int?,
        @QueryAnnotation("pageSize") pageSize: Int?,
        @QueryAnnotation("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @QueryAnnotation("uuid") uuid: String = UUID.randomUUID().toString(),
        @QueryAnnotation("sign") sign: String = SignUtil.sign(
            configJson = configJson,
            "currentUserId=$currentUserId",
            "pageNo=$pageNo",
            "pageSize=$pageSize",
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): ApiCall<ApiResponse<FavoriteAppletListResp>>

    /**
     * Here appId is a query parameter, so unlike in the path-based calls it is signed.
     */
    @GetMethod("finclip-app-ext-svr/favorite/state")
    fun requestAppletFavoriteState(
        @HeaderAnnotation("fin-applet-store-config-json") configJson: String,
        @QueryAnnotation("appId") appId: String,
        @QueryAnnotation("currentUserId") currentUserId: String,
        @QueryAnnotation("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @QueryAnnotation("uuid") uuid: String = UUID.randomUUID().toString(),
        @QueryAnnotation("sign") sign: String = SignUtil.sign(
            configJson = configJson,
            "appId=$appId",
            "currentUserId=$currentUserId",
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): ApiCall<ApiResponse<AppletFavoriteStateResp>>

    /**
     * deviceUuid is signed alongside timestamp and uuid. It is separate from the random uuid
     * generated for each call.
     */
    @GetMethod("runtime/data-report/config")
    fun getReportConfig(
        @HeaderAnnotation("fin-applet-store-config-json") configJson: String,
        @QueryAnnotation("deviceUuid") deviceUuid: String,
        @QueryAnnotation("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @QueryAnnotation("uuid") uuid: String = UUID.randomUUID().toString(),
        @QueryAnnotation("sign") sign: String = SignUtil.sign(
            configJson = configJson,
            "deviceUuid=$deviceUuid",
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): ApiCall<ApiResponse<ReportConfig>>

    /**
     * The caller supplies Content-Encoding, and it has to describe how the request body is
     * actually encoded.
     */
    @PostMethod("runtime/data-report/apm/private")
    fun privateReportApm(
        @HeaderAnnotation("fin-applet-store-config-json") configJson: String,
        @BodyAnnotation req: PrivateReportReq,
        @HeaderAnnotation("Content-Encoding") contentEncoding: String
    ): ApiCall<ApiResponse<ReportConfig>>

    /**
     * sdkPlat has a default but comes before the required sdkVer, so sdkVer must be passed by name
     * when sdkPlat is left out. The basic-pack version and organId headers are not signed.
     */
    @GetMethod("runtime/latest-basic-pack")
    fun getLatestFrameworkInfo(
        @HeaderAnnotation("fin-applet-store-config-json") configJson: String,
        @HeaderAnnotation("mop-basic-pack-version") basicPackVersion: String,
        @HeaderAnnotation("organId") organId: String,
        @QueryAnnotation("sdkPlat") sdkPlat: String = "Android",
        @QueryAnnotation("sdkVer") sdkVer: String,
        @QueryAnnotation("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @QueryAnnotation("uuid") uuid: String = UUID.randomUUID().toString(),
        @QueryAnnotation("sign") sign: String = SignUtil.sign(
            configJson = configJson,
            "sdkPlat=$sdkPlat",
            "sdkVer=$sdkVer",
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): ApiCall<ApiResponse<FrameworkInfo>>

    /**
     * Same request as getLatestFrameworkInfo; only the response is wrapped in EncryptInfo.
     */
    @GetMethod("runtime/latest-basic-pack")
    fun getLatestFrameworkInfoV2(
        @HeaderAnnotation("fin-applet-store-config-json") configJson: String,
        @HeaderAnnotation("mop-basic-pack-version") basicPackVersion: String,
        @HeaderAnnotation("organId") organId: String,
        @QueryAnnotation("sdkPlat") sdkPlat: String = "Android",
        @QueryAnnotation("sdkVer") sdkVer: String,
        @QueryAnnotation("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @QueryAnnotation("uuid") uuid: String = UUID.randomUUID().toString(),
        @QueryAnnotation("sign") sign: String = SignUtil.sign(
            configJson = configJson,
            "sdkPlat=$sdkPlat",
            "sdkVer=$sdkVer",
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): ApiCall<ApiResponse<EncryptInfo<FrameworkInfo>>>

    /**
     * The response payload is a plain String.
     */
    @PostMethod("runtime/domain/crt")
    fun getDomainCrt(
        @HeaderAnnotation("fin-applet-store-config-json") configJson: String,
        @BodyAnnotation req: DomainCrtReq
    ): ApiCall<ApiResponse<String>>

    /**
     * This call is declared only with an EncryptInfo response; there is no plain variant.
     */
    @PostMethod("runtime/app/version/info")
    fun appInfo(
        @HeaderAnnotation("fin-applet-store-config-json") configJson: String,
        @HeaderAnnotation("mop-device-id") deviceId: String,
        @BodyAnnotation req: AppletInfoVersionReq
    ): ApiCall<ApiResponse<EncryptInfo<FinStoreApp>>>

    @GetMethod("runtime/search/app")
    fun searchApplets(
        @HeaderAnnotation("fin-applet-store-config-json") configJson: String,
        @QueryAnnotation("searchText") searchText: String,
        @QueryAnnotation("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @QueryAnnotation("uuid") uuid: String = UUID.randomUUID().toString(),
        @QueryAnnotation("sign") sign: String = SignUtil.sign(
            configJson = configJson,
            "searchText=$searchText",
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): ApiCall<ApiResponse<SearchAppletResponse>>

    /**
     * The file part comes after the defaulted sign, so it must be passed by name unless every
     * earlier argument is given. fileCount, index and originId are all signed.
     */
    @MultipartAnnotation
    @PostMethod("runtime/app/file/upload")
    fun uploadFile(
        @HeaderAnnotation("fin-applet-store-config-json") configJson: String,
        @QueryAnnotation("fileCount") fileCount: Int,
        @QueryAnnotation("index") index: Int,
        @QueryAnnotation("originId") originId: String,
        @QueryAnnotation("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @QueryAnnotation("uuid") uuid: String = UUID.randomUUID().toString(),
        @QueryAnnotation("sign") sign: String = SignUtil.sign(
            configJson = configJson,
            "fileCount=$fileCount",
            "index=$index",
            "originId=$originId",
            "timestamp=$timestamp",
            "uuid=$uuid"
        ),
        @PartAnnotation file: MultipartBody.Part
    ): ApiCall<ApiResponse<NetDiskUploadResponse>>

    /**
     * qrcode is signed exactly as the string passed in.
     */
    @GetMethod("runtime/qrcode/app")
    fun parseAppletInfoFromWXQrCode(
        @HeaderAnnotation("fin-applet-store-config-json") configJson: String,
        @QueryAnnotation("qrcode") qrcode: String,
        @QueryAnnotation("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @QueryAnnotation("uuid") uuid: String = UUID.randomUUID().toString(),
        @QueryAnnotation("sign") sign: String = SignUtil.sign(
                configJson = configJson,
                "qrcode=$qrcode",
                "timestamp=$timestamp",
                "uuid=$uuid"
        )
    ): ApiCall<ApiResponse<ParsedAppletInfo>>

    /**
     * isSign defaults to 0 and is signed even when left at that default.
     */
    @GetMethod("runtime/control/config-info")
    fun getLicenseConfig(
        @HeaderAnnotation("fin-applet-store-config-json") configJson: String,
        @QueryAnnotation("isSign") isSign: Int = 0,
        @QueryAnnotation("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @QueryAnnotation("uuid") uuid: String = UUID.randomUUID().toString(),
        @QueryAnnotation("sign") sign: String = SignUtil.sign(
            configJson = configJson,
            "isSign=$isSign",
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): ApiCall<ApiResponse<LicenseConfigCipherText>>

    /**
     * Overload that adds deviceId. A positional String as the second argument selects this form,
     * because the other overload expects the Int isSign there.
     */
    @GetMethod("runtime/control/config-info")
    fun getLicenseConfig(
        @HeaderAnnotation("fin-applet-store-config-json") configJson: String,
        @QueryAnnotation("deviceId") deviceId: String,
        @QueryAnnotation("isSign") isSign: Int = 0,
        @QueryAnnotation("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @QueryAnnotation("uuid") uuid: String = UUID.randomUUID().toString(),
        @QueryAnnotation("sign") sign: String = SignUtil.sign(
            configJson = configJson,
            "deviceId=$deviceId",
            "isSign=$isSign",
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): ApiCall<ApiResponse<LicenseConfigCipherText>>

}
