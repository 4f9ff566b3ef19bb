package app.common.helpers

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.welvezo.youxiaofuksyz01.R

object TagViewFactory {

    /**
     * 创建标签视图
     * @param context 上下文
     * @param tagStyle 标签样式
     * @param tagName 标签文本
     * @return TextView
     */
    /** The first tag of a list stands out (orange), the others are green. */
    fun createTagView(context: Context?, first: Boolean, tagName: String): TextView =
        createTagView(context!!, if (first) 1 else 3, tagName)

    fun createTagView(context: Context, tagStyle: Int, tagName: String): TextView {
        return TextView(context).apply {
            // Any style other than 1–3 gets no background and keeps the default text color.
            when (tagStyle) {
                1 -> {
                    // 橙红背景
                    setBackgroundResource(R.drawable.bg_round_2_red)
                    setTextColor(context.resources.getColor(R.color._FB941B))
                }
                2 -> {
                    // 浅红背景
                    setBackgroundResource(R.drawable.bg_round_2_red1)
                    setTextColor(context.resources.getColor(R.color._FF8080))
                }
                3 -> {
                    // 绿色背景
                    setBackgroundResource(R.drawable.bg_round_2_green)
                    setTextColor(context.resources.getColor(R.color._64B190))
                }
            }
            // With font padding off and centred gravity, the 10 sp text sits centred inside the
            // small rounded background.
            includeFontPadding = false
            gravity = Gravity.CENTER
            text = tagName
            // The textSize property is in sp.
            textSize = 10f
        }
    }
}
