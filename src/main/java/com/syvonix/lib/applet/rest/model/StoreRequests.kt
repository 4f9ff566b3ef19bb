/*
 * Request bodies for the store: BaseReq stamps each with a time in seconds and a random uuid, and
 * generateSign fills sign from the secret over that request's chosen fields.
 */
package com.syvonix.lib.applet.rest.model

import shaded.applet.sdk.core.sign.SignUtil
import java.util.UUID

open class BaseReq {
    var sign: String = ""
    /**
     * Seconds since the epoch, fixed at construction along with uuid; both go into every
     * signature.
     */
    var timestamp: Long = System.currentTimeMillis() / 1000
    var uuid: String = UUID.randomUUID().toString()

    /**
     * Parts are passed as key=value sorted by key, here and in every override below.
     */
    open fun generateSign(sdkSecret: String, encryptionType: String) {
        sign = SignUtil.sign(sdkSecret, encryptionType, "timestamp=$timestamp", "uuid=$uuid")
    }

    /**
     * Delegates, so a subclass's generateSign override also applies to V2.
     */
    open fun generateSignV2(sdkSecret: String, encryptionType: String) = generateSign(sdkSecret, encryptionType)
}

class AppletInfoVersionReq(val appId: String, val version: Int, val userId: String?) : BaseReq() {
    override fun generateSign(sdkSecret: String, encryptionType: String) {
        sign = SignUtil.sign(sdkSecret, encryptionType, "appId=$appId", "timestamp=$timestamp", "uuid=$uuid", "version=$version")
    }
}

class Exp

/**
 * Only appId, timestamp and uuid are signed; the configs and exp are not.
 */
class GrayAppletVersionReq(val appId: String, val grayAppletVersionConfigs: List<GrayAppletVersionConfig>, val exp: Exp) : BaseReq() {
    override fun generateSign(sdkSecret: String, encryptionType: String) {
        sign = SignUtil.sign(sdkSecret, encryptionType, "appId=$appId", "timestamp=$timestamp", "uuid=$uuid")
    }
}

class AppletInfoReqConf(val key: String, val value: String)

class AppletInfoReqExt(val key: String, val value: String?)

class AppletInfoReq(
    val apiServer: String,
    val codeId: String,
    val confs: List<AppletInfoReqConf>,
    val exts: List<AppletInfoReqExt>,
    val type: String
) : BaseReq() {
    override fun generateSign(sdkSecret: String, encryptionType: String) {
        sign = SignUtil.sign(sdkSecret, encryptionType, "codeId=$codeId", "timestamp=$timestamp", "type=$type", "uuid=$uuid")
    }
}

class DomainCrtReq(val domains: List<String>) : BaseReq()

class GrayAppletVersionBatchReq(val reqList: List<GrayAppletVersionReq>) : BaseReq()

/**
 * Not a BaseReq, so it has no sign, timestamp or uuid.
 */
class PrivateReportReq(val events: List<Any>)
