/*
 * Shows one section of the recommendation data already held by ClassifyVM, chosen by the type
 * given to newInstance. The section's games and then its hot activities appear in one list, with
 * the section title above. Tapping a game posts it to the discuss event and closes the host
 * activity; tapping an activity does nothing.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.classifyGame.ActivesTypeBean
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyEvent
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyVM
import com.dalsalor.yiyuan.bean.classifyGame.GameInfoBean
import com.dalsalor.yiyuan.databinding.FragmentClassifyBinding
import com.dalsalor.yiyuan.main.chat.adapter.TextRowAdapter

/** One tab of the "good game" popup: the games ("0") or activities ("1") recommended to the group; a game can be discussed. */
class ClassifyGameFragment : BTBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentClassifyBinding.inflate(inflater, container, false)
        val type = requireArguments().getString(TYPE)
        // The data is read once, when the view is made. With no matching section, the list is
        // empty and the title is null.
        val entry = ClassifyVM.classifyData.value?.dataList?.firstOrNull { it.type == type }
        // Games come first, then activities. With 3 games and 2 activities, positions 0 to 2 are
        // games and 3 to 4 are activities.
        val rows: MutableList<Any> = ArrayList(entry?.gameGameList ?: emptyList())
        entry?.hotActivityList?.let { rows.addAll(it) }
        binding.rvClassType.layoutManager = LinearLayoutManager(requireContext())
        binding.rvClassType.adapter = object : TextRowAdapter<Any>(rows) {
            // Any row that is not a game is taken to be an ActivesTypeBean.
            override fun convert(holder: BaseViewHolder, item: Any) {
                (holder.itemView as TextView).text = (item as? GameInfoBean)?.gameName ?: (item as ActivesTypeBean).title
            }
        }.apply {
            setOnItemClickListener { _, _, position ->
                (rows[position] as? GameInfoBean)?.let {
                    ClassifyEvent.getInstance().discussLiveData.value = it
                    requireActivity().finish()
                }
            }
        }
        binding.gameRecommendTips.text = entry?.title
        return binding.root
    }

    companion object {
        private const val TYPE = "type"

        fun newInstance(type: String): ClassifyGameFragment =
            ClassifyGameFragment().apply { arguments = Bundle().apply { putString(TYPE, type) } }
    }
}
