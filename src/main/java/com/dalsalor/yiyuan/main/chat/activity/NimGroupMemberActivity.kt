/*
 * Shows the current group's members by nickname, built from the group's member list and each
 * member's user info. When the activity is started with type PICK, a tap returns that member to
 * the caller; with any other type, taps do nothing.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.chart.MemberInfo
import com.dalsalor.yiyuan.main.chat.adapter.TextRowAdapter
import com.dalsalor.yiyuan.main.chat.model.receive.ReceiverUtil
import com.dalsalor.yiyuan.manager.NimManager
import com.netease.nimlib.sdk.NIMClient

/** The members of the room's group; opened to pick one (type PICK) it hands the member back to mention. */
class NimGroupMemberActivity : BaseActivity() {
    private val members = ArrayList<MemberInfo>()

    override fun initViewProperty() {
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = object : TextRowAdapter<MemberInfo>(members) {
            override fun convert(holder: BaseViewHolder, item: MemberInfo) {
                (holder.itemView as TextView).text = item.nickOrName
            }
        }.apply {
            // The type is read from the starting intent on each tap. A picked member comes back
            // under "userInfo" with result code RESULT_AIT.
            setOnItemClickListener { _, _, position ->
                if (intent.getIntExtra(TYPE, 0) == PICK) {
                    setResult(RESULT_AIT, Intent().putExtra("userInfo", members[position]))
                    finish()
                }
            }
        }
        setContentView(list)
    }

    override fun initData() {
        // Without a current group id the list stays empty.
        val tid = NimManager.getInstance().getCurrentTid() ?: return
        // Members whose user info cannot be found are dropped. The shown name is the nickname, or
        // the user's name when there is no nickname.
        NIMClient.queryMemberList(tid).mapNotNullTo(members) { member ->
            ReceiverUtil.getInstance().getUserInfo(member.account)?.let {
                MemberInfo(it, ReceiverUtil.getInstance().getNickName(it.account) ?: it.name)
            }
        }
    }

    companion object {
        private const val TYPE = "type"
        const val PICK = 2
        const val RESULT_AIT = 10001

        fun start(activity: Activity, type: Int) {
            // The type doubles as the request code, so a caller picking a member gets PICK back in
            // onActivityResult.
            activity.startActivityForResult(Intent(activity, NimGroupMemberActivity::class.java).putExtra(TYPE, type), type)
        }
    }
}
