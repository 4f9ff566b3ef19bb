package app.request

import com.syvonix.lib.applet.interfaces.FinCallback
import okhttp3.Request

 /**
  * Pairs a Request with an optional typed callback under key.
  */
 class FinRequest<T>(

    val key: String,
    val request: Request,
    val callback: FinCallback<T>? = null,
) {

    override fun toString(): String {
        return "FinRequest(key='$key', request=$request, callback=$callback)"
    }

}
