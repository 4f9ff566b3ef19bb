package app.client.core.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.web.DataOfTime

/** One countdown (a red envelope's opening) that ticks every second into timeData. */
class CountDownHelper {
    val timeData = MutableLiveData<DataOfTime>()
    private val handler = Handler(Looper.getMainLooper())
    private var end = 0L
    private val tick = object : Runnable {
        override fun run() {
            val left = end - System.currentTimeMillis()
            timeData.value = DataOfTime(maxOf(0L, left), left <= 0)
            if (left > 0) handler.postDelayed(this, 1000)
        }
    }

    /** Counts down time ms from now; stop ends the running countdown instead. */
    fun start(context: Context, time: Long, resume: Boolean, stop: Boolean) {
        handler.removeCallbacks(tick)
        if (stop || time <= 0) return
        end = System.currentTimeMillis() + time
        tick.run()
    }

    companion object {
        private val single by lazy { CountDownHelper() }

        fun getInstance(): CountDownHelper = single
    }
}
