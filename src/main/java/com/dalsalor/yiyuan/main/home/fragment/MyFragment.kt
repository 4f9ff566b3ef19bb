/*
 * initViews gives the binding its view model, click handler and first values. It also observes
 * three MyViewModel LiveData: each options or H5-games answer rebuilds its grid's adapter, and
 * each red-point answer is passed to the binding. initData starts the view model's loads, asks the
 * server directly for the games being played and builds the pager's adapter from that answer. A
 * coroutine shows the level-system tip when checkRedPointAsync returns true. The direct request is
 * kept in a CompositeDisposable cleared in onDestroyView, while the observers and the coroutine
 * are bound to the view lifecycle.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.common.widget.ImageBindAdapter
import app.shared.lib.page.home.header.ClickHandler
import com.dalsalor.common.view.download.HomeDownTipView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseBindingFragment
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.databinding.FragmentHome4Binding
import com.dalsalor.yiyuan.main.home.viewmodel.MyGamesViewModel
import com.dalsalor.yiyuan.main.home.viewmodel.MyViewModel
import com.dalsalor.yiyuan.main.home.widget.LevelSystemTipView
import com.dalsalor.yiyuan.main.search.activity.SearchActivity
import com.dalsalor.yiyuan.main.user.adapter.PlayingGameAdapter
import com.dalsalor.yiyuan.manager.UserManager
import com.welvezo.youxiaofuksyz01.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch

/**
 * The "my" page: the user (or the sign-in entry), the message and red-envelope red points, the
 * download entry with its tip, the pages of the games the user plays, the H5 games and the options; its search bar opens the search, and a new member is shown
 * the guide to the level system.
 */
class MyFragment : BaseBindingFragment<FragmentHome4Binding>(), ClickHandler {

    val viewModel by viewModels<MyViewModel>()
    val myGamesViewModel by viewModels<MyGamesViewModel>()

    /** The guide to the level system, shown to a new member under the user name until answered. */
    var levelTip: LevelSystemTipView? = null
        private set

    /** The pages of the games the user plays, above the H5 games. */
    var playingGameAdapter: PlayingGameAdapter? = null
        private set
    private val disposables = CompositeDisposable()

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
        }
        viewModel.redPointLiveData.observe(viewLifecycleOwner) { mBinding.setMessageBean(it.data) }
        mBinding.ivDownload.setShowTipCallBack(object : HomeDownTipView.TipCallback {
            // The tip is taken out of whatever parent holds it and added to the activity's content
            // frame with the given layout params. This places it over the whole screen rather than
            // inside this fragment's layout.
            override fun onPositionTip(view: View, params: FrameLayout.LayoutParams) {
                (view.parent as? ViewGroup)?.removeView(view)
                requireActivity().findViewById<FrameLayout>(android.R.id.content).addView(view, params)
            }

            // Removing the tip from its parent undoes onPositionTip.
            override fun onDismiss(view: View) {
                (view.parent as? ViewGroup)?.removeView(view)
            }

            override fun onClick() {
            }
        })
        // Page changes are forwarded to playingGameAdapter, which stays null until the server
        // answers, so a swipe before that is ignored. The field is read on each change, so the
        // latest adapter gets it.
        mBinding.layoutNotH5Game.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                playingGameAdapter?.onPageSelected(position)
            }
        })
        mBinding.rvModule.layoutManager = GridLayoutManager(context, 4)
        mBinding.rvH5Game.layoutManager = GridLayoutManager(context, 4)
    }

    override fun initData() {
        viewModel.loadOptions()
        viewModel.loadH5Games()
        viewModel.loadRedPoint()
        viewModel.loadHbRedPoint()
        myGamesViewModel.loadPackageNames()
        // The request sends an empty map as its body.
        disposables.add(BTApp.getInstances().httpServer.getPlayingGames(BasePresenter.createRequestBody(HashMap()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ answer ->
                val games = answer.data?.gameList.orEmpty()
                // Each answer builds a new adapter and sets it on the pager. An empty or missing
                // list gives an empty pager with the tip hidden.
                playingGameAdapter = PlayingGameAdapter(requireActivity(), ArrayList(games)).also { mBinding.layoutNotH5Game.adapter = it }
                mBinding.setTipVisible(games.isNotEmpty())
                // Setting an adapter does not report page 0 as selected, so it is reported by hand
                // when there are games.
                if (games.isNotEmpty()) playingGameAdapter?.onPageSelected(0)
            }, { showErrorMsg(it.message) }))
        viewLifecycleOwner.lifecycleScope.launch {
            if (viewModel.checkRedPointAsync()) {
                // post waits until the name view has been laid out, so showAt can place the tip
                // against it.
                mBinding.tvLoginRegister.post { levelTip = LevelSystemTipView(requireActivity()).showAt(mBinding.tvLoginRegister, 0) }
            }
        }
    }

    override fun onDestroyView() {
        // The playing-games request is disposed before the view goes, so its answer cannot reach a
        // destroyed binding.
        disposables.clear()
        super.onDestroyView()
    }

    /** Code 0 is the search bar. */
    override fun onClick(code: Int) {
        // Any other code is ignored.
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
