/*
 * Declares the Retrofit endpoints the applet runtime calls on its store server. They cover applet
 * metadata and gray releases, privacy settings, favorites, reporting, base framework packs, domain
 * data, search, file upload, QR parsing and license config. Every method sends the configJson
 * header and returns a Retrofit Call around ApiResponse, so nothing is sent until the caller
 * executes or enqueues it. The GET methods and uploadFile sign their query: timestamp and uuid
 * default to fresh values, and sign defaults to SignUtil.sign over configJson plus the listed
 * key=value strings. Several paths are declared twice, one decoding the plain model and one an
 * EncryptInfo wrapper.
 */
package applet.store.api

import retrofit2.http.Path
import retrofit2.http.Query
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
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.POST
import client.applet.core.base.net.SignUtil
import java.util.UUID

/**
 * Kotlin evaluates default arguments left to right on each call, so sign is built from the same
 * timestamp and uuid that go out as query values. A caller who passes timestamp or uuid explicitly
 * but keeps the default sign gets the passed value signed. Timestamps are whole seconds, so 5,999
 * ms becomes 5.
 */
internal interface AppletStoreApi {

    /**
     * Retrofit omits a header whose value is null, so hashcode and qrCodeSign are sent only when
     * given. This POST carries no query signature.
     */
    @POST("runtime/build/app-info")
    fun getAppletInfo(
        @Header("fin-applet-store-config-json") configJson: String,
        @Header("mop-device-id") deviceId: String,
        @Header("hashcode") hashcode: String?,
        @Header("mop-qrcode-sign") qrCodeSign: String?,
        @Body req: AppletInfoReq
    ): Call<ApiResponse<FinStoreApp>>

    /**
     * Same path and headers as the POST getAppletInfo. Only the declared response differs, so the
     * caller must pick the variant that matches the payload shape returned, here an EncryptInfo
     * wrapper around FinStoreApp.
     */
    @POST("runtime/build/app-info")
    fun getAppletInfoEncrypted(
        @Header("fin-applet-store-config-json") configJson: String,
        @Header("mop-device-id") deviceId: String,
        @Header("hashcode") hashcode: String?,
        @Header("mop-qrcode-sign") qrCodeSign: String?,
        @Body req: AppletInfoReq
    ): Call<ApiResponse<EncryptInfo<FinStoreApp>>>

    /**
     * Gray-release lookup for one applet. Unlike app-info, it takes no QR code sign header. The
     * Encrypted variant below shares this path.
     */
    @POST("runtime/gray-release/app")
    fun getGrayAppletInfo(
        @Header("fin-applet-store-config-json") configJson: String,
        @Header("mop-device-id") deviceId: String,
        @Header("hashcode") hashcode: String?,
        @Body req: GrayAppletVersionReq
    ): Call<ApiResponse<FinStoreApp>>

    @POST("runtime/gray-release/app")
    fun getGrayAppletInfoEncrypted(
        @Header("fin-applet-store-config-json") configJson: String,
        @Header("mop-device-id") deviceId: String,
        @Header("hashcode") hashcode: String?,
        @Body req: GrayAppletVersionReq
    ): Call<ApiResponse<EncryptInfo<FinStoreApp>>>

    /**
     * The batch gray-release lookup sends only the config and device id headers, with no hashcode.
     * The plain and encrypted variants differ only in the decoded response type.
     */
    @POST("runtime/gray-release/batch/app")
    fun getGrayAppletBatchInfo(
        @Header("fin-applet-store-config-json") configJson: String,
        @Header("mop-device-id") deviceId: String,
        @Body req: GrayAppletVersionBatchReq
    ): Call<ApiResponse<GrayAppletVersionBatchResp>>

    @POST("runtime/gray-release/batch/app")
    fun getGrayAppletBatchInfoEncrypted(
        @Header("fin-applet-store-config-json") configJson: String,
        @Header("mop-device-id") deviceId: String,
        @Body req: GrayAppletVersionBatchReq
    ): Call<ApiResponse<EncryptInfo<GrayAppletVersionBatchResp>>>

    /**
     * GET overload of getAppletInfo, chosen by its parameter list. appId and version go into the
     * path and are left out of the signed strings, which cover only timestamp and uuid.
     */
    @GET("runtime/app/{appId}/{version}")
    fun getAppletInfo(
        @Header("fin-applet-store-config-json") configJson: String,
        @Header("mop-device-id") deviceId: String,
        @Path("appId") appId: String,
        @Path("version") version: Int,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuid: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = SignUtil.sign(
            configJson = configJson,
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): Call<ApiResponse<FinStoreApp>>

    /**
     * appId travels in the path and is not signed, the same as in getAppletPrivacyDoc below.
     */
    @GET("runtime/privacy/setting/get/{appId}")
    fun getAppletPrivacy(
        @Header("fin-applet-store-config-json") configJson: String,
        @Path("appId") appId: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuid: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = SignUtil.sign(
            configJson = configJson,
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): Call<ApiResponse<PrivacySetting>>

    @GET("runtime/privacy/doc/get/{appId}")
    fun getAppletPrivacyDoc(
        @Header("fin-applet-store-config-json") configJson: String,
        @Path("appId") appId: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuid: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = SignUtil.sign(
            configJson = configJson,
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): Call<ApiResponse<PrivacyDoc>>

    /**
     * Favorite add and del POST the same request and response types with no query signature. Only
     * the path separates the two actions.
     */
    @POST("finclip-app-ext-svr/favorite/add")
    fun addToFavorites(
        @Header("fin-applet-store-config-json") configJson: String,
        @Body req: AppletFavoriteStateChangeReq
    ): Call<ApiResponse<AppletFavoriteStateChangeResp>>

    @POST("finclip-app-ext-svr/favorite/del")
    fun removeFromFavorites(
        @Header("fin-applet-store-config-json") configJson: String,
        @Body req: AppletFavoriteStateChangeReq
    ): Call<ApiResponse<AppletFavoriteStateChangeResp>>

    /**
     * The signed strings are listed in ascending key order and match each query name. A new query
     * parameter needs a matching entry here, since sign is derived only from configJson and the
     * strings passed to SignUtil.
     */
    @GET("finclip-app-ext-svr/favorite/list")
    fun requestFavoriteAppletList(
        @Header("fin-applet-store-config-json") configJson: String,
        @Query("currentUserId") currentUserId: String,
        @Query("pageNo") pageNo: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuid: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = SignUtil.sign(
            configJson = configJson,
            "currentUserId=$currentUserId",
            "pageNo=$pageNo",
            "pageSize=$pageSize",
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): Call<ApiResponse<FavoriteAppletListResp>>

    /**
     * Both appId and currentUserId are signed here, unlike the path-based appId of the privacy
     * endpoints.
     */
    @GET("finclip-app-ext-svr/favorite/state")
    fun requestAppletFavoriteState(
        @Header("fin-applet-store-config-json") configJson: String,
        @Query("appId") appId: String,
        @Query("currentUserId") currentUserId: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuid: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = SignUtil.sign(
            configJson = configJson,
            "appId=$appId",
            "currentUserId=$currentUserId",
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): Call<ApiResponse<AppletFavoriteStateResp>>

    /**
     * deviceUuid is signed together with the fresh timestamp and uuid.
     */
    @GET("runtime/data-report/config")
    fun getReportConfig(
        @Header("fin-applet-store-config-json") configJson: String,
        @Query("deviceUuid") deviceUuid: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuid: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = SignUtil.sign(
            configJson = configJson,
            "deviceUuid=$deviceUuid",
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): Call<ApiResponse<ReportConfig>>

    /**
     * Content-Encoding is supplied by the caller and sent as is. Nothing in this interface encodes
     * the body, so the value has to describe how PrivateReportReq is actually sent. The response
     * is declared as ReportConfig.
     */
    @POST("runtime/data-report/apm/private")
    fun privateReportApm(
        @Header("fin-applet-store-config-json") configJson: String,
        @Body req: PrivateReportReq,
        @Header("Content-Encoding") contentEncoding: String
    ): Call<ApiResponse<ReportConfig>>

    /**
     * The basic-pack version and organId headers are not covered by the signature. sdkPlat
     * defaults to Android and is signed along with sdkVer. getLatestFrameworkInfoV2 uses the same
     * path but decodes an EncryptInfo wrapper.
     */
    @GET("runtime/latest-basic-pack")
    fun getLatestFrameworkInfo(
        @Header("fin-applet-store-config-json") configJson: String,
        @Header("mop-basic-pack-version") basicPackVersion: String,
        @Header("organId") organId: String,
        @Query("sdkPlat") sdkPlat: String = "Android",
        @Query("sdkVer") sdkVer: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuid: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = SignUtil.sign(
            configJson = configJson,
            "sdkPlat=$sdkPlat",
            "sdkVer=$sdkVer",
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): Call<ApiResponse<FrameworkInfo>>

    @GET("runtime/latest-basic-pack")
    fun getLatestFrameworkInfoV2(
        @Header("fin-applet-store-config-json") configJson: String,
        @Header("mop-basic-pack-version") basicPackVersion: String,
        @Header("organId") organId: String,
        @Query("sdkPlat") sdkPlat: String = "Android",
        @Query("sdkVer") sdkVer: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuid: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = SignUtil.sign(
            configJson = configJson,
            "sdkPlat=$sdkPlat",
            "sdkVer=$sdkVer",
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): Call<ApiResponse<EncryptInfo<FrameworkInfo>>>

    /**
     * Unsigned POST whose data comes back as a plain String inside ApiResponse.
     */
    @POST("runtime/domain/crt")
    fun getDomainCrt(
        @Header("fin-applet-store-config-json") configJson: String,
        @Body req: DomainCrtReq
    ): Call<ApiResponse<String>>

    /**
     * Only this version-info POST is declared with an EncryptInfo response alone, with no plain
     * counterpart.
     */
    @POST("runtime/app/version/info")
    fun appInfo(
        @Header("fin-applet-store-config-json") configJson: String,
        @Header("mop-device-id") deviceId: String,
        @Body req: AppletInfoVersionReq
    ): Call<ApiResponse<EncryptInfo<FinStoreApp>>>

    /**
     * searchText is signed as the caller passed it. Retrofit URL-encodes the query value it
     * actually sends.
     */
    @GET("runtime/search/app")
    fun searchApplets(
        @Header("fin-applet-store-config-json") configJson: String,
        @Query("searchText") searchText: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuid: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = SignUtil.sign(
            configJson = configJson,
            "searchText=$searchText",
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): Call<ApiResponse<SearchAppletResponse>>

    /**
     * Multipart with a single part. Because file follows defaulted parameters, Kotlin callers pass
     * it by name to keep the default timestamp, uuid and sign. fileCount, index and originId are
     * all signed, so each call gets its own signature.
     */
    @Multipart
    @POST("runtime/app/file/upload")
    fun uploadFile(
        @Header("fin-applet-store-config-json") configJson: String,
        @Query("fileCount") fileCount: Int,
        @Query("index") index: Int,
        @Query("originId") originId: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuid: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = SignUtil.sign(
            configJson = configJson,
            "fileCount=$fileCount",
            "index=$index",
            "originId=$originId",
            "timestamp=$timestamp",
            "uuid=$uuid"
        ),
        @Part file: MultipartBody.Part
    ): Call<ApiResponse<NetDiskUploadResponse>>

    /**
     * The qrcode text is sent as a query value and included in the signed strings.
     */
    @GET("runtime/qrcode/app")
    fun parseAppletInfoFromWXQrCode(
        @Header("fin-applet-store-config-json") configJson: String,
        @Query("qrcode") qrcode: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuid: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = SignUtil.sign(
                configJson = configJson,
                "qrcode=$qrcode",
                "timestamp=$timestamp",
                "uuid=$uuid"
        )
    ): Call<ApiResponse<ParsedAppletInfo>>

    /**
     * isSign defaults to 0 and is part of the signed strings even when left at its default.
     */
    @GET("runtime/control/config-info")
    fun getLicenseConfig(
        @Header("fin-applet-store-config-json") configJson: String,
        @Query("isSign") isSign: Int = 0,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuid: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = SignUtil.sign(
            configJson = configJson,
            "isSign=$isSign",
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): Call<ApiResponse<LicenseConfigCipherText>>

    /**
     * Overload adding deviceId, which Kotlin resolves by argument list. deviceId is signed ahead
     * of isSign, keeping ascending key order.
     */
    @GET("runtime/control/config-info")
    fun getLicenseConfig(
        @Header("fin-applet-store-config-json") configJson: String,
        @Query("deviceId") deviceId: String,
        @Query("isSign") isSign: Int = 0,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000,
        @Query("uuid") uuid: String = UUID.randomUUID().toString(),
        @Query("sign") sign: String = SignUtil.sign(
            configJson = configJson,
            "deviceId=$deviceId",
            "isSign=$isSign",
            "timestamp=$timestamp",
            "uuid=$uuid"
        )
    ): Call<ApiResponse<LicenseConfigCipherText>>

}
