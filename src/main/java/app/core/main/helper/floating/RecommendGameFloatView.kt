package app.core.main.helper.floating

import android.app.Activity
import android.view.View
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.helper.NimFloatViewHelper

/** First-entry guide to the room's "good game" recommendation button. */
class RecommendGameFloatView(activity: Activity, anchor: View, groupInfo: EnterChartBean.DataList?) :
    NimFloatViewHelper.Bubble(anchor, "Good games for ${groupInfo?.realRoomName ?: "this group"}")
