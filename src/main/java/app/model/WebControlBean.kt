/*
 * Mutable web control settings; every field defaults to zero or an empty string.
 */
package app.model

data class WebControlBean(
    var status:Int=0,
    var webViewType:Int=0,
    var jumpType:Int=0,
    var jumpUrl:String="",
    var screenType:Int=0)
