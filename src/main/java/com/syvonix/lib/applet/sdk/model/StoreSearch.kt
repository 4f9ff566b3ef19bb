/*
 * Hold an applet's parsed ids, path and query, and search results with a total.
 */
package com.syvonix.lib.applet.sdk.model

class ParsedAppletInfo(val appId: String?, val codeId: String?, val path: String?, val query: String?)

class SearchAppletResponse(val list: List<FetchAppletInfo>?, val total: Int)
