/*
 * Lists the user's group chats from MyGroupViewModel. On every resume, NimManager runs
 * loadGroupList once IM is signed in: at once if it already is, otherwise queued until login.
 * initData's observer rebuilds the groups list on each emission, turning each item into a
 * ShareGroupInfo with a one-line preview. The adapter shares that same list, so a tap reads the
 * team id of whatever is at that position now.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.chart.share.ShareGroupInfo
import com.dalsalor.yiyuan.databinding.ActMyGroupBinding
import com.dalsalor.yiyuan.dialog.nim.adapter.GroupSelectAdapter
import com.dalsalor.yiyuan.main.chat.activity.ChartRoomActivity
import com.dalsalor.yiyuan.main.user.viewmodel.MyGroupViewModel
import com.dalsalor.yiyuan.manager.NimManager

/**
 * The user's group chats, each with its last message, red envelope tip and the count of emoji replies to the
 * user's messages since the user left it; a tap opens the group's room.
 */
class MyGroupActivity : BaseActivity() {
    /**
     * Lazy so that onCreate can set it as the content view before super.onCreate, when
     * initViewProperty binds into it.
     */
    private val binding by lazy { ActMyGroupBinding.inflate(layoutInflater) }
    private val viewModel: MyGroupViewModel by viewModels()
    private val groups = ArrayList<ShareGroupInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initViewProperty() {
        binding.setVm(viewModel)
        binding.rvGroup.layoutManager = LinearLayoutManager(this)
        // groups[position] is read at tap time, so it follows the latest rebuild of the list.
        binding.rvGroup.adapter = GroupSelectAdapter(groups) { position ->
            ChartRoomActivity.startFromMyGroup(this, groups[position].tid, true)
        }
    }

    override fun initData() {
        viewModel.getGroupDataLive().observe(this) { list ->
            groups.clear()
            list.mapTo(groups) { item ->
                ShareGroupInfo(item.team.name, item.team.icon ?: "").also { info ->
                    info.tid = item.team.id
                    // Null when the group has no recent contact.
                    val last = item.recentContact?.let { "${it.fromNick}: ${it.content}" }
                    // With showTips and no recent contact the line is "[Red envelope] " with
                    // nothing after it. Without showTips it is last, which may be null.
                    info.lastMessage = if (item.showTips) "[Red envelope] ${last ?: ""}" else last
                    // The emoji prefix goes in front of what the step above left. A count of 1
                    // gives "[1 emoji reply] …", 3 gives "[3 emoji replies] …", and a null message
                    // leaves only the prefix and a space.
                    item.emoReply?.let { info.lastMessage = "[${it.count} emoji repl${if (it.count == 1) "y" else "ies"}] ${info.lastMessage ?: ""}" }
                }
            }
            binding.rvGroup.adapter?.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list reloads each time the screen comes back.
        NimManager.getInstance().doOnNimReady { viewModel.loadGroupList(null) }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MyGroupActivity::class.java))
        }
    }
}
