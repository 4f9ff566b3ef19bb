/*
 * Shows a float-view bubble anchored to the given view, with the wiki title as its text (empty
 * when the title is null), and tells the listener each time the bubble shows or closes.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.core.main.chat.listener.wiki.WikiPopListener
import com.dalsalor.yiyuan.bean.wiki.WikiData
import com.dalsalor.yiyuan.helper.NimFloatViewHelper

/** The game wiki bubble over the quick bar's wiki entry. */
class WikiPopViewHelper(
    activity: Activity,
    anchor: View,
    parent: ViewGroup,
    wikiData: WikiData,
    private val listener: WikiPopListener
) : NimFloatViewHelper.Bubble(anchor, wikiData.title ?: "") {

    override fun show() {
        super.show()
        listener.show()
    }

    override fun dismiss() {
        super.dismiss()
        listener.close()
    }
}
