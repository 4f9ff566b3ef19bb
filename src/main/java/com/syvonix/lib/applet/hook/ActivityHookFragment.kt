/*
 * Attaches one headless fragment per FragmentActivity, found again by a fixed tag, so code outside
 * the activity can hear its configuration changes. Callers get it through getOrCreate and register
 * Callback objects with addCallback. onConfigurationChanged then forwards each new Configuration
 * to them, onDestroy drops them, and lifecycle and visibility events are passed to VdsAgent after
 * the base class handles them.
 */
package com.syvonix.lib.applet.hook

import android.content.res.Configuration
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import com.syvonix.lib.applet.utils.collection.ListUtils

import java.util.LinkedList

@Instrumented
internal class ActivityHookFragment : Fragment() {

    /**
     * 配置变化回调列表
     */
    internal val callbacks = LinkedList<Callback>()

    internal interface Callback {
        fun onConfigurationChanged(config: Configuration)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ListUtils.forEachItem(callbacks) { callback ->
            callback.onConfigurationChanged(newConfig)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing here releases every registered callback along with the fragment, so none hears
        // a change after the activity is gone.
        callbacks.clear()
    }

    fun addCallback(callback: Callback) {
        // contains compares with equals, so adding the same callback twice leaves one entry that
        // is notified once per change.
        if (callbacks.contains(callback)) {
            return
        }
        callbacks.add(callback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        VdsAgent.onFragmentHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        VdsAgent.onFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        VdsAgent.onFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser)
    }

    internal companion object Factory {
        private const val TAG = "com.syvonix.lib.applet.TAG_HOOKER"

        fun getOrCreate(activity: FragmentActivity): ActivityHookFragment {
            val manager = activity.supportFragmentManager
            // The tag lookup lets repeated calls for one activity share a single fragment and its
            // callback list.
            val fragment = manager.findFragmentByTag(TAG) as? ActivityHookFragment
            if (fragment != null) {
                return fragment
            }
            return ActivityHookFragment()
                .let {
                    val transaction = manager.beginTransaction()
                    val added = transaction.add(it, TAG)
                    VdsAgent.onFragmentTransactionAdd(transaction, it, TAG, added)
                    // commitNow attaches the fragment before returning, so an immediate second
                    // call finds it by tag instead of adding another.
                    added.commitNow()
                    it
                }
        }
    }
}
