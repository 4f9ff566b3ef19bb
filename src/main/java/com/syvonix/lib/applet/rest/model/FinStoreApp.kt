/*
 * Converts one store applet answer into the local FinApplet record, copying its fields, the first
 * source file's package data, and the use history of a stored record with the same id.
 */
package com.syvonix.lib.applet.rest.model

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.syvonix.lib.applet.db.entity.FinApplet
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.sdk.model.FetchCustomData
import com.syvonix.lib.applet.sdk.model.FetchWechatLoginInfo
import com.syvonix.lib.applet.store.manager.StoreManager

/**
 * An applet as the store describes it.
 */
class FinStoreApp(
    val appId: String? = null,
    val codeId: String? = null,
    val name: String? = null,
    val sequence: Int? = null,
    val developerId: String? = null,
    val developerStatus: Int = 0,
    val created: Long? = null,
    val createdBy: String? = null,
    val customData: FetchCustomData? = null,
    val version: String? = null,
    val coreDescription: String? = null,
    val logo: String? = null,
    val groupId: String? = null,
    val groupName: String? = null,
    val inGrayRelease: Boolean? = null,
    val needCrt: Boolean? = null,
    val wechatLoginInfo: FetchWechatLoginInfo? = null,
    val appTag: List<String>? = null,
    val privacySettingType: Int? = null,
    val extInfo: JsonObject? = null,
    val projectType: Int? = null
) {

    /**
     * The applet record for this answer; a stored record of the same applet keeps its use counts
     * and downloaded file.
     */
    fun toFinApplet(store: StoreManager, type: String, apiServer: String, hashcode: String?): FinApplet? {
        // No appId means no record, and the store is not read.
        val id = appId ?: return null
        // Only the first source file counts; with none, framework version, url, MD5, packages and
        // package config stay null.
        val source = customData?.sourceFile?.firstOrNull()
        // Read before building so the new record can keep local state the store does not send.
        val stored = store.appletDao().get(id)
        return FinApplet().also {
            it.id = id
            it.codeId = codeId
            it.name = name
            it.appletType = type
            it.developer = developerId
            it.developerStatus = developerStatus
            it.icon = logo
            it.description = coreDescription
            // Icon and thumbnail both come from logo.
            it.thumbnail = logo
            it.version = version
            it.versionDescription = customData?.versionDescription
            it.sequence = sequence
            // Null counts as false, as for needCrt below.
            it.inGrayRelease = inGrayRelease == true
            it.groupId = groupId
            it.groupName = groupName
            it.info = customData?.detailDescription
            it.frameworkVersion = source?.basicPackVer
            it.url = source?.url
            it.fileMd5 = source?.fileMd5
            // Each package becomes a rest.model Package; password is not copied and stays null.
            it.packages = source?.packages?.map { p ->
                Package(p.name, p.filename, p.fileUrl, p.fileMd5, p.pages, p.root, p.independent)
            }
            it.packageConfig = source?.packageConfig
            it.createdBy = createdBy
            it.createdTime = created
            it.wechatLoginInfo = wechatLoginInfo
            it.appTag = appTag
            it.privacySettingType = privacySettingType
            it.projectType = projectType
            // Domain groups are copied into this package's AppRuntimeDomain.
            it.appRuntimeDomain = customData?.appRuntimeDomain?.let { d -> AppRuntimeDomain(d.service, d.business, d.whitelist, d.blacklist) }
            it.apiInfo = customData?.apiInfo
            it.apiUrl = apiServer
            it.isNeedCrt = needCrt == true
            it.hashcode = hashcode
            // A TypeToken carries the generic Map type to Gson, which a plain class literal could
            // not.
            it.extInfo = extInfo?.let { json -> gSon.fromJson<Map<String, Any?>>(json, object : TypeToken<Map<String, Any?>>() {}.type) }
            // Only path, last use time and use count survive from the stored record; every other
            // field comes from this answer.
            if (stored != null) {
                it.path = stored.path
                it.timeLastUsed = stored.timeLastUsed
                it.numberUsed = stored.numberUsed
            }
        }
    }
}
