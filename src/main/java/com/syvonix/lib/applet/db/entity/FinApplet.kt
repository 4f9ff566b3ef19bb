/*
 * Mutable holder for one applet's details: identity, listing text, version and release state, code
 * source and packages, usage counters, login and privacy settings, and extra data. Every field is
 * a var with a default, so an instance can be made empty and filled in field by field. The id
 * starts as an empty string, counters and flags start at zero or false, and all other fields stay
 * null until set.
 */
package com.syvonix.lib.applet.db.entity

import com.syvonix.lib.applet.rest.model.AppRuntimeDomain
import com.syvonix.lib.applet.sdk.model.FetchApi

import com.syvonix.lib.applet.rest.model.Package
import com.syvonix.lib.applet.sdk.model.FetchPackageConfig
import com.syvonix.lib.applet.sdk.model.FetchWechatLoginInfo

class FinApplet {
    var id: String = ""
    var codeId: String? = null
    var name: String? = null
    var appletType: String? = null
    var developer: String? = null
    var developerStatus: Int = 0
    var icon: String? = null
    var description: String? = null
    var thumbnail: String? = null
    var version: String? = null
    var versionDescription: String? = null
    var sequence: Int? = null
    var inGrayRelease: Boolean = false
    var groupId: String? = null
    var groupName: String? = null
    var info: String? = null
    var frameworkVersion: String? = null
    var url: String? = null
    var path: String? = null
    var createdBy: String? = null
    var createdTime: Long? = null
    var fileMd5: String? = null
    var packages: List<Package>? = null
    var wechatLoginInfo: FetchWechatLoginInfo? = null
    var appTag: List<String>? = null
    var privacySettingType: Int? = null
    var packageConfig: FetchPackageConfig? = null
    var projectType: Int? = null
    /**
     * Usage tracking starts at zero, so a new instance has no last-use time and no use count until
     * they are set.
     */
    var timeLastUsed: Long = 0
    var numberUsed: Int = 0
    var apiUrl: String? = null
    var isNeedCrt: Boolean = false
    var hashcode: String? = null
    var extInfo: Map<String, Any?>? = null
    var password: String? = null
    var finStoreName: String? = null
    var appRuntimeDomain: AppRuntimeDomain? = null
    var apiInfo: List<FetchApi>? = null
}
