package applet.event

//小程序事件数据
data class AppletEvent(val appId : String, val name : String, val timestamp : Long)
