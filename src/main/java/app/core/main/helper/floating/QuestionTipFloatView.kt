package app.core.main.helper.floating

import android.app.Activity
import android.view.View
import com.dalsalor.yiyuan.helper.NimFloatViewHelper

/** First-entry guide to asking the group a question, under the quick bar's first entry. */
class QuestionTipFloatView(activity: Activity, anchor: View) :
    NimFloatViewHelper.Bubble(anchor, "Ask the group: tap + then Question")
