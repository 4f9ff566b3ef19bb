/*
 * Small store answer bodies, each wrapping a single field.
 */
package com.syvonix.lib.applet.rest.model

class GrayAppletVersionBatchResp(val appList: List<FinStoreApp>?)

class LicenseConfigCipherText(val cipherText: String?)

class PrivacyDoc(val content: String?)

class ReportConfig(val enabled: Boolean)
