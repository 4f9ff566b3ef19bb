package com.dalsalor.yiyuan.main.home.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.common.widget.ImageBindAdapter
import app.shared.lib.page.home.header.ClickHandler
import com.dalsalor.yiyuan.base.BaseBindingFragment
import com.dalsalor.yiyuan.databinding.FragmentHome4Binding
import com.dalsalor.yiyuan.main.home.viewmodel.MyGamesViewModel
import com.dalsalor.yiyuan.main.home.viewmodel.MyViewModel
import com.dalsalor.yiyuan.main.home.widget.LevelSystemTipView
import com.dalsalor.yiyuan.main.search.activity.SearchActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.welvezo.youxiaofuksyz01.R
import kotlinx.coroutines.launch

/**
 * The "my" page: the user (or the sign-in entry), the message and red-envelope red points, the H5
 * games the user plays and the options; its search bar opens the search, and a new member is shown
 * the guide to the level system.
 */
class MyFragment : BaseBindingFragment<FragmentHome4Binding>(), ClickHandler {

    val viewModel by viewModels<MyViewModel>()
    val myGamesViewModel by viewModels<MyGamesViewModel>()

    /** The guide to the level system, shown to a new member under the user name until answered. */
    var levelTip: LevelSystemTipView? = null
        private set

    override fun getLayoutRes() = R.layout.fragment_home_4

    override fun initViews() {
        mBinding.setViewModel(viewModel)
        mBinding.setClickHandler(this)
        mBinding.setAlphaValue(1f)
        mBinding.setKeyword(getString(R.string.search_hint))
        mBinding.setRedPointVisible(true)
        mBinding.setUserData(UserManager.getInstance().userData)
        viewModel.optionsLiveData.observe(viewLifecycleOwner) { options ->
            mBinding.rvModule.adapter = ItemAdapter(options.data.orEmpty().map { it.name to it.icon })
        }
        viewModel.h5GamesLiveData.observe(viewLifecycleOwner) { games ->
            mBinding.rvH5Game.adapter = ItemAdapter(games.map { it.gameName to it.gameIcon })
            mBinding.setTipVisible(games.isEmpty())
        }
        viewModel.redPointLiveData.observe(viewLifecycleOwner) { mBinding.setMessageBean(it.data) }
        mBinding.rvModule.layoutManager = GridLayoutManager(context, 4)
        mBinding.rvH5Game.layoutManager = GridLayoutManager(context, 4)
    }

    override fun initData() {
        viewModel.loadOptions()
        viewModel.loadH5Games()
        viewModel.loadRedPoint()
        viewModel.loadHbRedPoint()
        myGamesViewModel.loadPackageNames()
        viewLifecycleOwner.lifecycleScope.launch {
            if (viewModel.checkRedPointAsync()) {
                mBinding.tvLoginRegister.post { levelTip = LevelSystemTipView(requireActivity()).showAt(mBinding.tvLoginRegister, 0) }
            }
        }
    }

    /** Code 0 is the search bar. */
    override fun onClick(code: Int) {
        if (code == 0) {
            SearchActivity.jump(requireContext(), null)
        }
    }

    /** The options and the H5 games: an icon over a name each. */
    private class ItemAdapter(private val items: List<Pair<String, String>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_my_option, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.tvName).text = items[position].first
            ImageBindAdapter.loadImage(holder.itemView.findViewById<ImageView>(R.id.ivIcon), items[position].second)
        }
    }
}
