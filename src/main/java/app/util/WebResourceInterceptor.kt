/*
 * Serves WebView image and font requests by fetching them through URLConnection. It adds a Referer
 * built from the applet's info and returns the stream with permissive CORS and no-cache headers.
 * intercept selects a resource either by the request's Accept header (image/ or font/) or by the
 * URL's file extension. Anything else, or any exception, yields null.
 */
package app.util

import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import app.context.isLocalApplet
import app.context.isLocalAssetsApplet
import com.syvonix.lib.applet.client.FinAppInfo
import java.net.URL
import java.net.URLConnection

object WebResourceInterceptor {
  @JvmStatic
  fun intercept(
    finAppInfo: FinAppInfo,
    request: WebResourceRequest?,
    url: String
  ): WebResourceResponse? {
    try {
      val urlConnection = URL(url).openConnection()

      // requestHeaders needs API 21. On older devices, or without an image/font Accept value, the
      // extension check below decides.
      val acceptSuitable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
          request?.requestHeaders?.get("Accept")?.let { accept ->
            accept.contains("image/") || accept.contains("font/")
          } ?: false
      if (acceptSuitable) {
        val headerFields = request!!.requestHeaders!!
        addRequestHeaders(finAppInfo, urlConnection, headerFields)
        val webResourceResponse = WebResourceResponse(
          urlConnection.contentType,
          urlConnection.contentEncoding,
          urlConnection.inputStream
        )
        return addCorsHeaders(webResourceResponse)
      }

      val extensions = listOf(
        ".jpg",
        ".png",
        ".jpeg",
        ".webp",
        ".gif",
        ".ttf",
        ".otf"
      )
      // The extension match ignores case, so "photo.PNG" qualifies. Here no request headers are
      // copied, only the Referer.
      extensions.any { url.endsWith(it, true) }.takeIf { it }?.let {
        addRequestHeaders(finAppInfo, urlConnection, mapOf())
        val webResourceResponse = WebResourceResponse(
          urlConnection.contentType,
          urlConnection.contentEncoding,
          urlConnection.inputStream
        )
        return addCorsHeaders(webResourceResponse)
      }
    } catch (e: Exception) {
    }
    return null
  }

  @JvmStatic
  fun buildViewUrl(finAppInfo: FinAppInfo): String {
    // Local applets use a fixed base URL instead of the store config's API server. Non-release
    // builds use version "0", so a trial build of app X gives base/X/0/view.html.
    val baseUrl = if (finAppInfo.isLocalApplet() || finAppInfo.isLocalAssetsApplet()) {
      "https://applet-api.example"
    } else {
      finAppInfo.finStoreConfig.apiServer
    }
    val appId = if (finAppInfo.appId.isNullOrEmpty()) {
      "tempAppid"
    } else {
      finAppInfo.appId
    }
    val version = if (finAppInfo.appType == "release") {
      finAppInfo.appVersion
    } else {
      "0"
    }
    return "$baseUrl/$appId/$version/view.html"
  }

  fun addCorsHeaders(webResourceResponse: WebResourceResponse): WebResourceResponse {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Existing response headers are kept, and these three overwrite any headers with the same
      // names.
      val headers = webResourceResponse.responseHeaders ?: mutableMapOf()
      headers["Access-Control-Allow-Origin"] = "*"
      headers["Access-Control-Allow-Headers"] = "Content-Type"
      headers["Cache-Control"] = "no-store, no-cache"
      webResourceResponse.responseHeaders = headers
    }
    return webResourceResponse
  }

  fun addRequestHeaders(
    finAppInfo: FinAppInfo,
    urlConnection: URLConnection,
    headerFields: Map<String, String>
  ) {
    headerFields.forEach { (key, value) ->
      urlConnection.addRequestProperty(key, value)
    }
    urlConnection.addRequestProperty("Referer", buildViewUrl(finAppInfo))
  }
}
