/*
 * Shows a group notice as a tinted text banner in the given container. dismiss removes the banner,
 * hides the container and has the view model mark the notice read for the room.
 */
package app.client.core.module.chat.notice

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.helper.NimFloatViewHelper
import com.dalsalor.yiyuan.main.chat.viewmodel.NimGroupDetailViewModel

/** The group's notice on the room's title bar; closing it marks it read. */
class NimNoticeFloatView(
    private val notice: EnterChartBean.DataList.Notice,
    private val info: EnterChartBean.DataList,
    private val container: FrameLayout,
    private val viewModel: NimGroupDetailViewModel,
    private val activity: Activity
) : NimFloatViewHelper.FloatView {

    override fun show() {
        // Cleared first, so showing the banner again leaves a single one.
        container.removeAllViews()
        container.addView(TextView(activity).apply {
            text = notice.content
            setTextColor(Color.DKGRAY)
            setBackgroundColor(Color.rgb(0xFF, 0xF4, 0xD6))
            setPadding(24, 16, 24, 16)
            // A tap hands the close to NimFloatViewHelper's dismissFloatView with 0.
            setOnClickListener { NimFloatViewHelper.getInstance().dismissFloatView(0) }
        })
        container.visibility = View.VISIBLE
    }

    override fun dismiss() {
        container.removeAllViews()
        container.visibility = View.GONE
        viewModel.readNotice(info.roomId, notice)
    }
}
