/*
 * Builds RCAdapter with a callback that records each reported value, then binds every position
 * into its own holder by hand instead of through a RecyclerView. Binding alone reports 5 once. The
 * fourth item shows "1000" and reports 100 when clicked. After a rebind, the selected mark shows
 * on the chosen item and stays hidden on the first item.
 */
package com.dalsalor.yiyuan.main.user.adapter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.dalsalor.yiyuan.base.CommonVH
import com.dalsalor.yiyuan.databinding.ItemAsdfBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RCAdapterTest {

    @Test
    fun aRechargeAmountIsSelectedAndReportedInYuan() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val reported = ArrayList<Int>()
        val adapter = RCAdapter(activity, reported::add)
        val parent = FrameLayout(activity)
        val holders = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }
        }
        // Only binding has happened so far, so this single 5 comes from the adapter's default
        // selection during bind.
        assertEquals(listOf(5), reported)
        assertEquals("1000", holders[3].binding.tvAmount.text.toString())
        holders[3].binding.root.performClick()
        assertEquals(listOf(5, 100), reported)
        // Holder views change only on bind, so holder 3 is bound again after the click before its
        // selected mark is read.
        val rebound: CommonVH<ItemAsdfBinding> = holders[3].also { adapter.onBindViewHolder(it, 3) }
        assertEquals(View.VISIBLE, rebound.binding.selectedMark.visibility)
        adapter.onBindViewHolder(holders[0], 0)
        assertEquals(View.GONE, holders[0].binding.selectedMark.visibility)
    }
}
