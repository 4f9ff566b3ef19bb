/*
 * Every request goes through load, which subscribes on the io scheduler and delivers on the main
 * thread into one LiveData per kind of answer. An error is turned into a failure value built by
 * the caller's lambda, so observers get a value whether the call succeeds or fails. Queries take
 * their map from query, which adds the common parameters, while the comment and the gift draw send
 * a body made by createRequestBody. All subscriptions sit in one CompositeDisposable that is
 * cleared in onCleared, so answers arriving after the ViewModel is cleared are dropped.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.CommentIdBean
import com.dalsalor.yiyuan.bean.details.GameCommentBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameRelateResult
import com.dalsalor.yiyuan.bean.details.GameWelfareCommunityBean
import com.dalsalor.yiyuan.bean.details.Gift648Code
import com.dalsalor.yiyuan.bean.details.Gift648InfoBean
import com.dalsalor.yiyuan.bean.details.TopicLikeBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The game detail's data: the game, its comments, related games, owner welfare and community
 * lists, its 648 gift, and the answers of a like, a gift draw and a posted comment.
 */
class GameInfoVM : ViewModel() {

    val detail = MutableLiveData<GameInfoResult>()
    val comments = MutableLiveData<GameCommentBean>()
    val commentResult = MutableLiveData<BaseDataModel<CommentIdBean>>()
    val data = MutableLiveData<GameRelateResult>()
    val topicLike = MutableLiveData<TopicLikeBean>()
    val gift648 = MutableLiveData<BaseDataModel<Gift648InfoBean>>()
    val gift648Code = MutableLiveData<BaseDataModel<Gift648Code>>()
    val communityData = MutableLiveData<BaseDataListModel<GameWelfareCommunityBean>>()

    private val requests = CompositeDisposable()
    private val api get() = BTApp.getInstances().httpServer

    /**
     * On an error, observers get an empty GameInfoResult with code -1, so they tell it from a
     * server answer by the code alone. loadComments, loadGameInfo and likeComment fail the same
     * way.
     */
    fun loadDetail(gameId: Int) = load(api.getGameDetail(query("gameId" to gameId)), detail) { GameInfoResult().apply { code = -1 } }

    fun loadComments(gameId: Int) = load(api.getGameComments(query("gameId" to gameId)), comments) { GameCommentBean().apply { code = -1 } }

    /** Posts a comment on the game: its text and the uploaded images' urls. */
    fun sendComment(gameId: Int, content: String, images: List<String>) = load(
        api.addOrUpdateComment(BasePresenter.createRequestBody(mutableMapOf<String, Any>("gameId" to gameId, "content" to content, "images" to images.joinToString(",")))),
        commentResult
    ) { BaseDataModel.onFail(it.message) }

    /** The related games. */
    fun loadGameInfo(gameId: Int) = load(api.getRelatedSearchGames(query("gameId" to gameId)), data) { GameRelateResult().apply { code = -1 } }

    fun likeComment(commentId: Int) = load(api.praiseComment(query("commentId" to commentId)), topicLike) { TopicLikeBean().apply { code = -1 } }

    fun loadGift648(gameId: Int) = load(api.getGameAuthActivity(query("gameId" to gameId)), gift648) { BaseDataModel.onFail(it.message) }

    /**
     * The draw's answer, a code or a failure carrying the error's message, lands in gift648Code
     * and not in gift648, so the gift info stays as loaded.
     */
    fun drawGift648(gameId: Int) = load(
        api.joinAuthActivity(BasePresenter.createRequestBody(mutableMapOf<String, Any>("gameId" to gameId))), gift648Code
    ) { BaseDataModel.onFail(it.message) }

    /** Page 0 is the owner welfare list, page 1 the community list. */
    fun loadCommunity(gameId: Int, page: Int) = load(
        api.getGameActivityList(query("gameId" to gameId, "page" to page)), communityData
    ) { BaseDataListModel.onFail(it.message) }

    /**
     * Spreads the pairs into a new mutable map and lets addCommonParams add to it. For example,
     * query("gameId" to 5) gives gameId=5 plus the common parameters.
     */
    private fun query(vararg params: Pair<String, Any>): MutableMap<String, Any> =
        mutableMapOf(*params).also { BasePresenter.addCommonParams(it) }

    /**
     * The lambda's result is assigned with value rather than postValue, which is allowed only
     * because observeOn has already moved delivery to the main thread.
     */
    private fun <T : Any> load(call: Observable<T>, result: MutableLiveData<T>, failed: (Throwable) -> T) {
        requests.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result.value = it }, { result.value = failed(it) }))
    }

    override fun onCleared() {
        // clear disposes every pending request but leaves the container usable.
        requests.clear()
    }
}
