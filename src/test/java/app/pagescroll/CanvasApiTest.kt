package app.pagescroll

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.util.Base64
import android.widget.FrameLayout
import com.google.gson.Gson
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.components.canvas.CanvasManager
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CanvasApiTest {

    private fun call(api: CanvasApi, event: String, params: String): JSONObject {
        var answer: JSONObject? = null
        api.invoke(event, JSONObject(params), Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICallback::class.java)) { _, _, args ->
            answer = args?.firstOrNull() as? JSONObject
            null
        } as ICallback)
        while (answer == null) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return answer!!
    }

    @Test
    fun theServiceDrawsOnAPageCanvasReadsItsPixelsAndSavesItAsPng() {
        val app = RuntimeEnvironment.getApplication()
        val config = FinAppConfig.Builder().setSdkKey("key").setSdkSecret("secret").build()
        FinAppClient.init(app, config, null)
        val intent = Intent(app, FinAppHomeActivity::class.java)
            .putExtra("finAppConfig", Gson().toJson(config))
            .putExtra("finAppInfo", IFinAppletRequest.fromAppId("canvasApp").toFinAppInfo())
        val activity = Robolectric.buildActivity(FinAppHomeActivity::class.java, intent).create().get()
        val canvas = CanvasManager.obtain(activity).createCanvas("c1", "2d")
        activity.setContentView(FrameLayout(activity).apply { addView(canvas, 100, 100) })
        canvas.measure(100 or (1 shl 30), 100 or (1 shl 30))
        canvas.layout(0, 0, 100, 100)
        val api = CanvasApi(activity, activity.appContext)

        assertEquals("drawCanvas:ok", call(api, "drawCanvas", """{"canvasId":"c1","actions":[
            {"method":"setFillStyle","data":["normal",[255,0,0,255]]},
            {"method":"fillPath","data":[{"method":"rect","data":[10,10,30,30]}]},
            {"method":"noSuchAction","data":[1]}]}""").getString("errMsg"))
        val pixels = call(api, "canvasGetImageData", """{"canvasId":"c1","x":20,"y":20,"width":2,"height":1}""")
        assertArrayEquals(byteArrayOf(-1, 0, 0, -1, -1, 0, 0, -1), Base64.decode(pixels.getString("data"), 0))

        val saved = call(api, "canvasToTempFilePath", """{"canvasId":"c1"}""").getString("tempFilePath")
        val file = File(activity.appContext.appConfig.getMiniAppTempPathWithUserId(activity), saved.removePrefix("finfile://"))
        assertEquals(Color.RED, BitmapFactory.decodeFile(file.path).getPixel(20, 20))
        file.copyTo(File("target/screens/canvas-api.png"), true)

        assertEquals("drawCanvas:fail No value for actions", call(api, "drawCanvas", """{"canvasId":"c1"}""").getString("errMsg"))
    }
}
