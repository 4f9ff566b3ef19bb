/*
 * Contract for host code that fetches applet info, batch applet info and the latest framework
 * info, and downloads applet or framework packages into a given File; every call takes a
 * FinStoreConfig and answers through a FinCallback.
 */
package com.syvonix.lib.applet.sdk.api

import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.sdk.model.FetchAppletInfo
import com.syvonix.lib.applet.sdk.model.FetchFrameworkInfo
import java.io.File

interface ILocalInterfaceAppletHandler {
  fun getAppletInfo(
    finStoreConfig: FinStoreConfig,
    appId: String,
    appType: String,
    extInfo: Map<String, Any?>?,
    callback: FinCallback<FetchAppletInfo>
  )

  /**
   * Ids and extension maps arrive as two separate lists, and the answer is a list of
   * FetchAppletInfo.
   */
  fun getAppletsInfo(
    finStoreConfig: FinStoreConfig,
    appIds: List<String>,
    extInfos: List<Map<String, Any?>>,
    callback: FinCallback<List<FetchAppletInfo>>
  )

  fun getLatestFrameworkInfo(
    finStoreConfig: FinStoreConfig,
    extInfo: Map<String, Any?>?,
    callback: FinCallback<FetchFrameworkInfo>
  )

  fun downloadApplet(
    finStoreConfig: FinStoreConfig,
    appId: String,
    url: String,
    extInfo: Map<String, Any?>?,
    file: File,
    callback: FinCallback<String>
  )

  fun downloadFramework(
    finStoreConfig: FinStoreConfig,
    appId: String,
    url: String,
    extInfo: Map<String, Any?>?,
    file: File,
    callback: FinCallback<String>
  )
}
