package com.syvonix.lib.applet.modules.appletloadinglayout

import android.content.Context
import android.widget.TextView
import com.syvonix.lib.applet.R

/**
 * The loading page used when the host gives none: the applet's name while loading, the failure
 * and its reason after.
 */
class FinAppletDefaultLoadingPage(context: Context) : IFinAppletLoadingPage(context) {

    override fun getLoadingLayoutRes(): Int = R.layout.fin_applet_loading

    override fun getFailureLayoutRes(): Int = R.layout.fin_applet_loading_failure

    override fun onUpdate(title: String, avatarUrl: String) {
        loadingLayout.findViewById<TextView>(R.id.fin_applet_loading_title).text = title
    }

    override fun onLoadingFailure(title: String, tips: String) {
        failureLayout.findViewById<TextView>(R.id.fin_applet_failure_title).text = title
        onLoadingFailure(tips)
    }

    override fun onLoadingFailure(tips: String) {
        failureLayout.findViewById<TextView>(R.id.fin_applet_failure_tips).text = tips
    }
}
