/*
 * Keeps in-memory indexes of online emoji definitions by id and by label, plus a list of "common"
 * emojis, and stores both as JSON in preferences. The lazily created singleton's init rebuilds the
 * indexes from the cached tag JSON, then loads the cached common emojis and requests the server's
 * list, which replaces them and is published through commonEmojisLiveData. Selecting an emoji
 * moves it to the front of the common list and reports it to the server. Images are fetched with
 * Glide and re-saved under EmojiResourceManager's path, and drawables are served only for emojis
 * whose file exists there.
 */
package com.dalsalor.yiyuan.help

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.common.helpers.EmojiResourceManager
import app.common.helpers.PrefUtils
import app.common.helpers.StringUtils2
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.utils.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class EmojiTagManager {

    /**
     * Server-provided definitions keyed by emojiCommonId and emojiCommonLabel, filled by
     * indexEmojis, which only adds or overwrites and never clears.
     */
    private var emojiById = HashMap<Int, OnLineEmojiDetailBean>()
    private var emojiByLabel = HashMap<String, OnLineEmojiDetailBean>()
    private var currentEmojiId = -1  // 当前选中的表情ID，-1表示未选中

    // 常用表情列表
    val commonEmojis = ArrayList<OnLineEmojiDetailBean>()
    /**
     * Ids mirroring commonEmojis, used for membership tests in addCommonEmoji and kept in step by
     * resetCommonEmojiIds and trimCommonEmojis.
     */
    private val commonEmojiIds = ArrayList<Int>()

    //全部已经下载的表情
    private val downloadedByLabel = HashMap<String, OnLineEmojiDetailBean>()
    /**
     * Emojis written by saveEmojiBitmap while this instance lives; consulted as a fallback after
     * the server indexes.
     */
    private var downloadedById = HashMap<Int, OnLineEmojiDetailBean>()

    /**
     * Receives only the server's list from fetchCommonEmojis; the list read from the cache is not
     * posted.
     */
    val commonEmojisLiveData = MutableLiveData<List<OnLineEmojiDetailBean>>()

    // 初始化时读取本地缓存的 emojiTag JSON，
    // 解析为 List<OnLineEmojiDetailBean> 建立索引，并加载常用表情
    init {
        val recordTagJson = PrefUtils.getString("emoji_tag_key")
        Log.d(TAG, " recordTagJson: $recordTagJson")
        if (StringUtils2.isNotEmpty(recordTagJson)) {
            GsonUtils.fromJson(
                recordTagJson,
                object : TypeToken<ArrayList<OnLineEmojiDetailBean>>() {})
                ?.let {
                    indexEmojis(it)
                    Log.d(TAG, " emojiTagMap size: ${it.size}")
                }
        }
        loadCommonEmojis()
    }

    companion object {
        /**
         * The first access runs init, which does two preference reads and starts a network
         * request.
         */
        @JvmStatic
        val INSTANCE: EmojiTagManager by lazy { EmojiTagManager() }
        val TAG: String = "EmojiManager_"
    }

    // 非空时更新内存索引，并覆盖本地缓存的表情记录
    fun saveEmojiTags(list: List<OnLineEmojiDetailBean>?) {
        // Null or empty input is ignored, so the stored JSON is never cleared here.
        if (list.isNullOrEmpty()) {
            return
        }
        indexEmojis(list)

        // The cache holds only the latest list, while the in-memory indexes also keep entries from
        // earlier lists.
        val emojiTagJson: String = GsonUtils.toJson(list)
        //保存 表情记录json
        PrefUtils.putString("emoji_tag_key", emojiTagJson)
    }

    //插入常用表情
    fun addCommonEmoji(bean: OnLineEmojiDetailBean) {
        // A known id has its old copy removed from commonEmojis, so the emoji moves to the front
        // instead of appearing twice; a new id is recorded before trimming.
        if (commonEmojiIds.contains(bean.emojiCommonId)) {
            commonEmojis.find { emoji -> emoji.emojiCommonId == bean.emojiCommonId }
                ?.let { commonEmojis.remove(it) }
        } else {
            commonEmojiIds.add(bean.emojiCommonId)
        }

        // 超出数量时移除最后一个常用表情
        trimCommonEmojis()

        // 添加到列表
        val newCommonEmojis = ArrayList<OnLineEmojiDetailBean>()
        // Example: with 14 entries and a new id, the trim drops the last to leave 13 and
        // prepending gives 14 again, while re-adding an existing id removes its copy first, so the
        // count also stays at 14.
        newCommonEmojis.add(bean)
        newCommonEmojis.addAll(commonEmojis)

        commonEmojis.clear()
        commonEmojis.addAll(newCommonEmojis)
        PrefUtils.putString("common_emoji_key", GsonUtils.toJson(commonEmojis))
    }

    /**
     * Returns true and records, moves and reports the emoji only when its id differs from
     * currentEmojiId, so choosing the current one again does nothing.
     */
    fun selectEmojiIfChanged(emojiBean: OnLineEmojiDetailBean): Boolean {
        // 与当前选中的表情不同时才处理
        if (emojiBean.emojiCommonId != currentEmojiId) {
            addCommonEmoji(emojiBean)
            currentEmojiId = emojiBean.emojiCommonId
            // 上报选中的表情
            reportEmojiSelected(emojiBean.emojiCommonId)
            return true
        }
        return false
    }

    /**
     * 重置常用表情id
     */
    fun resetCommonEmojiIds(list: ArrayList<OnLineEmojiDetailBean>) {
        commonEmojiIds.clear()
        for (emoji in list) {
            commonEmojiIds.add(emoji.emojiCommonId)
        }
        // An empty list leaves currentEmojiId as it was; otherwise the first entry counts as
        // selected.
        if (commonEmojiIds.size > 0) {
            currentEmojiId = commonEmojiIds[0]
        }
    }

    private fun loadCommonEmojis() {
        // 从本地缓存加载常用表情
        val commonEmojisJson = PrefUtils.getString("common_emoji_key", "")
        if (!TextUtils.isEmpty(commonEmojisJson)) {
            val emojiList: ArrayList<OnLineEmojiDetailBean>? = GsonUtils.fromJson(
                    commonEmojisJson,
                    object : TypeToken<ArrayList<OnLineEmojiDetailBean>>() {})
            if (emojiList != null) {
                commonEmojis.clear()
                commonEmojis.addAll(emojiList)
                resetCommonEmojiIds(emojiList)
            }
        }

        // Runs even when the cache was read, so the server list replaces the cached one once it
        // arrives.
        fetchCommonEmojis()
    }

    fun getEmojiById(emojiId: Int): OnLineEmojiDetailBean? {
        return emojiById[emojiId]
    }

    fun getEmojiByLabel(label: String): OnLineEmojiDetailBean? {
        return emojiByLabel[label]
    }

    fun getDownloadedEmojiById(emojiId: Int): OnLineEmojiDetailBean? {
        return downloadedById[emojiId]
    }

    fun getDownloadedEmojiByLabel(label: String): OnLineEmojiDetailBean? {
        return downloadedByLabel[label]
    }

    /**
     * 下载表情包并保存到本地
     */
    suspend fun downloadEmoji(
        context: Context,
        url: String,
        bean: OnLineEmojiDetailBean
    ): File? {
        // get() waits until Glide holds the file in its cache, so this returns only after the
        // download completes or throws.
        val emojiFile = Glide.with(context)
            .load(url)
            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .get()

        // Copies the image into the emoji directory before the existence check below; the file
        // returned is Glide's cached copy, not that copy.
        saveEmojiBitmap(emojiFile, bean)

        // 检查下载是否成功
        return if (emojiFile?.exists() == true) {
            emojiFile
        } else {
            null
        }
    }

    /**
     * 获取表情包图片drawable
     */
    fun getEmojiDrawable(emojiId: Int): Drawable? {
        // Looks in the server index first, then in the saved downloads, and returns null unless a
        // file exists at the emoji's path, so an indexed emoji that was never saved yields no
        // drawable.
        val emojiInfo = getEmojiById(emojiId) ?: getDownloadedEmojiById(emojiId)
        if (emojiInfo != null && isEmojiDownloaded(emojiInfo.emojiCommonName)) {
            val emojiPath = EmojiResourceManager.getInstance()
                .getEmojiFilePath(emojiInfo.emojiCommonName)
            return EmojiReplaceUtil
                .getCachedDrawable(BTApp.getContext(), emojiPath)
        }
        return null
    }

    /**
     * 获取表情包图片drawable
     */
    fun getEmojiDrawableByLabel(label: String): Drawable? {
        // Same lookup and file check as getEmojiDrawable, keyed by label instead of id.
        val emojiInfo = getEmojiByLabel(label) ?: getDownloadedEmojiByLabel(label)
        if (emojiInfo != null && isEmojiDownloaded(emojiInfo.emojiCommonName)) {
            val emojiPath = EmojiResourceManager.getInstance()
                .getEmojiFilePath(emojiInfo.emojiCommonName)
            return EmojiReplaceUtil
                .getCachedDrawable(BTApp.getContext(), emojiPath)
        }
        return null
    }

    /**
     * 判断表情包是否保存在了本地
     */
    fun isEmojiDownloaded(emojiName: String): Boolean {
        val emojiFilePath = EmojiResourceManager.getInstance().getEmojiFilePath(emojiName)
        val emojiFile = File(emojiFilePath)
        return emojiFile.exists()
    }

    /**
     * A later entry with the same id or label replaces the earlier one in that map.
     */
    private fun indexEmojis(list: List<OnLineEmojiDetailBean>) {
        list.forEach { emoji ->
            emojiById[emoji.emojiCommonId] = emoji
            emojiByLabel[emoji.emojiCommonLabel] = emoji
        }
    }

    @SuppressLint("CheckResult")
    fun fetchCommonEmojis() {
        val requestBean = HashMap<String, Any>()
        val yiyuanService = BTApp.getInstances().getHttpServer()
        BasePresenter.addCommonParams(requestBean)
        yiyuanService.getEmojiCommonInUse(requestBean)
            .subscribe({ t ->
                if (t.isSuccess) {
                    // Runs only for a successful response, so failures and errors leave the
                    // current list and cache unchanged; postValue can be called from any thread.
                    commonEmojis.clear()
                    commonEmojis.addAll(t.dataList)
                    resetCommonEmojiIds(commonEmojis)
                    PrefUtils.putString("common_emoji_key", GsonUtils.toJson(commonEmojis))
                    commonEmojisLiveData.postValue(t.dataList)
                }
            }, {})
    }

    private fun trimCommonEmojis() {
        try {
            // Removes at most one entry per call, which holds the size only because it runs before
            // each single insertion.
            if (commonEmojis.size > 13) {
                val lastEmojiId = commonEmojis.removeAt(commonEmojis.size - 1).emojiCommonId
                commonEmojiIds.remove(lastEmojiId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun refresh() {
        loadCommonEmojis()
    }

    /**
     * 选中了表情包进行上报
     */
    @SuppressLint("CheckResult")
    private fun reportEmojiSelected(emojiCommonId: Int) {
        val map = HashMap<String, Any>()
        map["emojiCommonId"] = emojiCommonId
        // Fire-and-forget: both the response and any error are ignored.
        BTApp.getInstances().getHttpServer().coverEmojiCommonInUse(BasePresenter.createRequestBody(map))
            .subscribe({ t ->
            }, { })
    }

    /**
     * 将表情图片保存到本地
     */
    private fun saveEmojiBitmap(emojiFile: File?, emojiInfo: OnLineEmojiDetailBean) {
        if (emojiFile == null) {
            return
        }
        try {
            val bitmap = BitmapFactory.decodeFile(emojiFile.absolutePath)
            // Skips writing when a file already exists at the target path, and the downloaded maps
            // are then not updated either.
            if (!isEmojiDownloaded(emojiInfo.emojiCommonName)) {
                //存储路径
                val emojiFilePath = EmojiResourceManager.getInstance()
                    .getEmojiFilePath(emojiInfo.emojiCommonName)
                val fos = try {
                    FileOutputStream(emojiFilePath)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                try {
                    // Re-encodes as JPEG at quality 100; the emoji is recorded as downloaded only
                    // if compress and flush do not throw.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                    downloadedByLabel[emojiInfo.emojiCommonLabel] = emojiInfo
                    downloadedById[emojiInfo.emojiCommonId] = emojiInfo
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        fos.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
