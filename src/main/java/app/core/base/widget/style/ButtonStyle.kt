package app.core.base.widget.style

import android.content.Context
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalsalor.yiyuan.main.download.DownloadButton
import com.welvezo.youxiaofuksyz01.R

/** The download button's look in the game lists: the app colour, white text on a full bar. */
class ButtonStyle(private val context: Context) : DownloadButton.OnCustomStyle {
    override fun onStyle(status: Int, progress: Int, progressBar: ProgressBar, stateText: TextView, text: CharSequence) {
        progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.shape_stroke_gradient180)
        stateText.setTextColor(ContextCompat.getColor(context, R.color.btn_content_color))
    }
}
