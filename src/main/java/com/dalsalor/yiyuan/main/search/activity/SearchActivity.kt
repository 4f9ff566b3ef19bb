/*
 * Searches games by keyword on the server and shows the first page of matches above a hot list.
 * initData loads five hot games and, when the intent carries a keyword, fills the box and runs
 * search at once. search stores the trimmed keyword and drops answers that belong to an older
 * keyword. It then hands the rows to showResult, which also decides whether the hot list shows.
 * Every request goes into one CompositeDisposable, which onDestroy clears, so late answers never
 * reach the views.
 */
package com.dalsalor.yiyuan.main.search.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.helpers.LogUtils
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.search.SearchBean
import com.dalsalor.yiyuan.main.search.adapter.SearchAdapter
import com.dalsalor.yiyuan.main.search.adapter.ShowPtAdapter
import com.welvezo.youxiaofuksyz01.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.simple.eventbus.Subscriber

/**
 * The game search: the hot list until a search is made (and again when it finds nothing), then the
 * games whose name or tags match the keyword, closed by the tip row that leads to the home page.
 */
class SearchActivity : BaseActivity() {

    lateinit var etSearch: EditText
    lateinit var rvResult: RecyclerView
    lateinit var rvHot: RecyclerView
    lateinit var hotTitle: TextView
    val results = ArrayList<SearchBean>()
    val hotGames = ArrayList<SearchBean>()
    /**
     * Built on first use over the results list itself, so showResult only has to refill that list
     * and notify.
     */
    private val searchAdapter by lazy { SearchAdapter(this, results) }
    private val disposables = CompositeDisposable()
    /**
     * The trimmed text of the latest search, set before its request goes out. A pending answer is
     * shown only if this still matches, and report sends it.
     */
    var keyword = ""
        private set

    /**
     * The layout is set before super.onCreate because initViewProperty looks its views up by id,
     * so the layout must already be in place whenever that runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_search)
        super.onCreate(savedInstanceState)
    }

    override fun initViewProperty() {
        etSearch = findViewById(R.id.etSearch)
        rvResult = findViewById(R.id.rvResult)
        rvHot = findViewById(R.id.rvHot)
        hotTitle = findViewById(R.id.tvHotTitle)
        rvResult.layoutManager = LinearLayoutManager(this)
        rvResult.adapter = searchAdapter
        rvHot.layoutManager = LinearLayoutManager(this)
        rvHot.adapter = ShowPtAdapter(this, hotGames)
        findViewById<View>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<View>(R.id.tvSearch).setOnClickListener { search(etSearch.text.toString()) }
        // Returning true consumes every editor action, not only search and enter; only those two
        // start a search.
        etSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                search(etSearch.text.toString())
            }
            true
        }
    }

    override fun initData() {
        // The hot list is a fixed first page of five. A failure is only logged and leaves the list
        // as it was, which is empty on first load.
        disposables.add(BTApp.getInstances().httpServer.searchHotGames(BasePresenter.e(hashMapOf<String, Any>("pageNo" to 1, "pageSize" to 5)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ page ->
                hotGames.clear()
                // A page without dataPage leaves the hot list empty, because it was cleared just
                // above.
                page.dataPage?.let { hotGames.addAll(it.result) }
                rvHot.adapter?.notifyDataSetChanged()
            }, { LogUtils.log(TAG, "hot list: ${it.message}") }))
        // jump may pass a null keyword, and then nothing is searched and only the hot list loads.
        intent.getStringExtra(KEY_KEYWORD)?.let {
            etSearch.setText(it)
            search(it)
        }
    }

    /** Searches the first page of games for a keyword; a blank keyword shows the hot list again. */
    fun search(text: String) {
        // Because of the trim, "  " counts as blank. The keyword becomes "", the results are
        // cleared, and with no rows left the hot list shows again.
        keyword = text.trim()
        if (keyword.isEmpty()) {
            showResult(emptyList())
            return
        }
        // Holds this request's keyword. If the user searches "a" and then "ab" and the "a" answer
        // arrives last, "a" != "ab" and that answer is dropped; a blank search drops pending
        // answers the same way.
        val requested = keyword
        disposables.add(BTApp.getInstances().httpServer.searchGames(BasePresenter.e(hashMapOf<String, Any>("keyword" to keyword, "pageNo" to 1, "pageSize" to 20)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ page ->
                if (requested != keyword) return@subscribe
                // The isDone tip row is always appended after the matches, so zero matches still
                // give one row: the tip.
                showResult(page.dataPage?.result.orEmpty() + SearchBean(isDone = true))
            }, {
                // On failure a toast is shown and the rows on screen stay as they were.
                showErrorMsg(it.message)
            }))
    }

    private fun showResult(rows: List<SearchBean>) {
        results.clear()
        results.addAll(rows)
        searchAdapter.setSearchText(keyword)
        searchAdapter.notifyDataSetChanged()
        // Only isDone rows count as nothing. [] or [tip] show the hot list, while [game, tip]
        // hides it.
        val nothingFound = rows.none { !it.isDone }
        rvHot.visibility = if (nothingFound) View.VISIBLE else View.GONE
        // The title follows the hot list so the two always show or hide together.
        hotTitle.visibility = rvHot.visibility
    }

    override fun showErrorMsg(msg: String?) = showToast_(msg)

    /** Tells the server which game of the result was opened, for its hot list. */
    fun report(gameId: Int) {
        // There is no observeOn here because success does nothing and a failure is only logged, so
        // no view is touched.
        disposables.add(BTApp.getInstances().httpServer.reportSearchClick(BasePresenter.createRequestBody(hashMapOf<String, Any>("keyword" to keyword, "gameId" to gameId)))
            .subscribeOn(Schedulers.io())
            .subscribe({}, { LogUtils.log(TAG, "report: ${it.message}") }))
    }

    /**
     * Any event posted under this tag closes the search; the String payload is not read.
     */
    @Subscriber(tag = "goto_homepage_first_recommend")
    fun onGotoHomepage(ignored: String) {
        finish()
    }

    override fun onDestroy() {
        // Disposing pending requests here keeps their callbacks off the views once the screen is
        // destroyed.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        const val KEY_KEYWORD = "keyword"

        /**
         * JvmStatic lets Java callers use SearchActivity.jump directly. A null keyword starts the
         * screen with no search.
         */
        @JvmStatic
        fun jump(context: Context, keyword: String?) {
            context.startActivity(Intent(context, SearchActivity::class.java).putExtra(KEY_KEYWORD, keyword))
        }
    }
}
