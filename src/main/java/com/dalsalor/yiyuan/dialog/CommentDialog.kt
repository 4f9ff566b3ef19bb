/*
 * Collects a comment as text with inline emoji labels plus up to three uploaded images, in a
 * full-width dialog anchored to the bottom of the window, and hands them to an OnSendListener.
 * onCreate wires the views: two click listener classes in this package toggle the emoji panel and
 * open the picker, and a TextWatcher turns emoji labels into spans and refreshes the send state
 * after every edit. The two emoji lists are filled from EmojiTagManager and SysEmojiViewModel.
 * imagePaths and commonEmojiList are shared by reference with their adapters, so they are changed
 * in place and each change is followed by a notify call. Picked images go to ImgUploadManager, and
 * "uploading" placeholder entries sit in imagePaths until a one-shot LiveData result replaces
 * them.
 */
package com.dalsalor.yiyuan.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.bean.chart.emoji.SysEmojiBean
import com.dalsalor.yiyuan.databinding.DialogCommentBinding
import com.dalsalor.yiyuan.help.EmojiTagManager
import com.dalsalor.yiyuan.main.chat.adapter.SysEmojiModelAdapter
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.main.chat.viewmodel.SysEmojiViewModel
import com.dalsalor.yiyuan.main.game.activity.ViewBigImageActivity
import com.dalsalor.yiyuan.main.game.adapter.SubCommentImgAdapter
import com.dalsalor.yiyuan.main.home.adapter.EmojiCommonAdapter
import com.dalsalor.yiyuan.manager.ImgUploadManager
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.dalsalor.yiyuan.utils.extension.addItemSpacing
import com.dalsalor.yiyuan.utils.extension.setupLayoutManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.welvezo.youxiaofuksyz01.R
import app.analytics.EventReporter
import app.analytics.ImageLoader2
import app.common.helpers.DensityUtils
import app.common.helpers.PictureEngines
import app.common.helpers.StringUtils2
import app.core.common.helpers.ext.IdConverter
import app.common.core.helpers.lifecycle.ContextLifecycleScopes
import app.common.helpers.keyboard.KeyboardHelper
import app.core.main.listener.OnEmojiClickListener

/**
 * hint replaces the layout's hint only when non-empty; targetId and commentType go into every
 * analytics event, where commentType 0 maps to 2 and any other value maps to 3.
 */
class CommentDialog(private val hostContext: Context, private val hint: String = "", val targetId: String = "",val commentType: Int = 0) : Dialog(hostContext, R.style.dialog_comment), OnEmojiClickListener {

    /**
     * Inflated at construction rather than in onCreate, so setHint and the click listener classes
     * can reach the views as soon as the dialog object exists.
     */
    val binding = DialogCommentBinding.inflate(LayoutInflater.from(hostContext))

    lateinit var imgAdapter: SubCommentImgAdapter
    /**
     * Holds uploaded image paths and "uploading" placeholders in display order; the same list
     * backs imgAdapter, and placeholders count towards maxImageCount.
     */
    val imagePaths = arrayListOf<String>()
    private val maxImageCount = 3

    var sysEmojiAdapter: SysEmojiModelAdapter? = null
    var emojiAdapter: EmojiCommonAdapter? = null

    /**
     * The same instance is the data of emojiAdapter and is also passed into SysEmojiModelAdapter,
     * so it is refilled in place instead of replaced.
     */
    val commonEmojiList: ArrayList<OnLineEmojiDetailBean> = arrayListOf()

    private var listener: OnSendListener? = null

    public interface OnSendListener {
        fun onSubmit(content: String, imageUris: List<String>)
    }

    /**
     * Requests a fresh common emoji list, closes the emoji panel and hides the keyboard; any
     * exception there is printed and swallowed so that super.dismiss still runs.
     */
    override fun dismiss() {
        try {
            EmojiTagManager.INSTANCE.fetchCommonEmojis()
            binding.setShowEmoji(false)
            KeyboardHelper.hideKeyboard(binding.etComment)
        }catch (e: Exception){
            e.printStackTrace()
        }
        super.dismiss()
    }

    // The host Activity is the lifecycle owner, and the observation is removed when this dialog
    // stops, so it lasts while the dialog is shown. With no Activity found, there are no updates.
    private val emojiListObserver = Observer<List<OnLineEmojiDetailBean>?> { onEmojiListChanged(it) }

    override fun onStart() {
        super.onStart()
        ContextLifecycleScopes.getContextInnerActivity(hostContext)?.let {
            EmojiTagManager.INSTANCE.commonEmojisLiveData.observe(it, emojiListObserver)
        }
    }

    override fun onStop() {
        EmojiTagManager.INSTANCE.commonEmojisLiveData.removeObserver(emojiListObserver)
        super.onStop()
    }

    fun setHint(hint: String) {
        binding.etComment.hint = hint
    }

    fun setListener(listener: OnSendListener) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.tvSend.setOnClickListener { onSendClick(it) }

        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        // Width and height are set after setContentView so the bottom panel spans the full width
        // and takes only the height its content needs.
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = params
        KeyboardHelper.showKeyboard(binding.etComment)

        binding.ivPhoto.setOnClickListener(PhotoPickClickListener(binding.ivPhoto, 800L, this))

        if (!TextUtils.isEmpty(hint)) {
            binding.etComment.hint = hint
        }

        // The adapter receives imagePaths itself, so removeAt and clear in this class change what
        // it shows directly.
        imgAdapter = SubCommentImgAdapter(imagePaths)
        imgAdapter.setOnImageClickListener(object : SubCommentImgAdapter.OnImageClickListener {
            override fun onPreview(position: Int) {
                val imgList = ArrayList<String>()
                // Empty strings are dropped before preview, while position is passed on unchanged
                // as the index in the adapter.
                for (path in imagePaths) {
                    if (path != "") {
                        imgList.add(path)
                    }
                }

                ViewBigImageActivity.showImgList(context, position, imgList)
            }

            override fun onDelete(position: Int) {
                imagePaths.removeAt(position)
                imgAdapter.notifyDataSetChanged()
                EventReporter.reportCommentDeletePictures(if (commentType == 0) 2 else 3, targetId)
                refreshButtonState()
            }
        })
        binding.rvImage.setLayoutManager(GridLayoutManager(context, 3))
        binding.rvImage.adapter = imgAdapter

        binding.ivEmoji.setOnClickListener(EmojiToggleClickListener(binding.ivEmoji, 800L, this))
        // Fills commonEmojiList from EmojiTagManager before the adapters that share it are built.
        loadCommonEmojis()
        initCommonEmojiList()
        initSystemEmojiList()

        // Range of the latest text change, passed on for emoji label replacement
        var changedStart = 0
        var changedCount = 0
        binding.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                changedStart = start
                changedCount = count
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Spans are applied only to the changed range: typing a 5-character label at
                    // offset 3 gives start 3 and count 5.
                    EmojiReplaceUtil.applyEmojiSpansToEditable(context, s, changedStart, changedCount)
                }
                refreshButtonState()
            }
        })

        binding.ivKeyboard.setOnClickListener { onKeyboardButtonClick(it) }
        binding.etComment.setOnClickListener { onEditClick(it) }
        binding.flDelete.setOnClickListener { onBackspaceClick(it) }
        binding.llActions.setOnClickListener { onEmptyClick(it) }
    }

    /**
     * Placeholders count as images here, so the send state turns on and the picker reports full at
     * 3 entries even before uploads finish.
     */
    private fun refreshButtonState() {
        val hasText = StringUtils2.isNotEmpty(binding.etComment.text.toString())
        val hasImage = imagePaths.isNotEmpty()
        val hasAnyContent = hasText || hasImage
        binding.setHasContent(hasAnyContent)
        binding.setShowImage(imagePaths.isNotEmpty())
        binding.setImageFull(imagePaths.size >= maxImageCount)
        // Posted so the width check runs after the state flags above have been laid out and
        // measured.
        binding.etComment.post {
            adjustInputWidth(hasAnyContent)
        }
    }

    /**
     * With a container of 1000 px, an action bar of 200 px, margins of 105 px and a send button of
     * 228 px, the limit is 467 px; an input measured at 467 px or wider sets limitWidth.
     */
    private fun adjustInputWidth(hasAnyContent: Boolean) {
        val inputWidth = binding.etComment.measuredWidth
        val containerWidth = binding.clInput.measuredWidth
        val emojiWidth = binding.llActions.measuredWidth
        val buttonWidth = if (hasAnyContent) DensityUtils.dp2px(76, context) else 0
        val margins = DensityUtils.dp2px(35, context)
        val maxAvailableWidth = containerWidth - emojiWidth - margins - buttonWidth
        val shouldLimitMaxWidth = inputWidth >= maxAvailableWidth
        binding.setLimitWidth(shouldLimitMaxWidth)
    }

    fun onKeyboardButtonClick(v: View) {
        KeyboardHelper.showKeyboard(binding.etComment)
        binding.setShowEmoji(false)
    }

    fun onEditClick(v: View) {
        binding.setShowEmoji(false)
    }

    /**
     * Text is trimmed, and the listener gets a copy of imagePaths without the "uploading"
     * placeholders, so later changes in the dialog do not alter what it received.
     */
    fun onSendClick(v: View) {
        // The dialog is neither cleared nor dismissed here; clearContent resets it.
        listener?.onSubmit(binding.etComment.text.toString().trim(), ArrayList(imagePaths).also { ImgUploadManager.getInstance().removeUploading(it) })
    }

    fun onBackspaceClick(v: View?) {
        // EditText handles KEYCODE_DEL on key down, so this deletes at the cursor as a hardware
        // backspace would.
        binding.etComment.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
    }

    /**
     * Setting this listener makes the action bar clickable, so taps on its empty parts are
     * consumed here.
     */
    fun onEmptyClick(v: View?) {}

    /**
     * setText already triggers the watcher's refresh, but imagePaths is cleared afterwards, so
     * refreshButtonState runs again.
     */
    fun clearContent() {
        binding.etComment.setText("")
        imagePaths.clear()
        imgAdapter.notifyDataSetChanged()
        refreshButtonState()
    }

    /**
     * When hostContext is an Activity, FlavorsUtil.checkAccess must pass first. Selection is
     * capped at the free slots: with one entry, up to two images can be picked. The event is
     * reported when the gallery opens, whatever the user then picks, and a cancel does nothing.
     */
    fun openPhotoPicker() {
        if (hostContext is Activity) {
            if (!FlavorsUtil.checkAccess(hostContext, true)) {
                return
            }
        }
        if (imagePaths.size >= maxImageCount) return

        PictureSelector.create(hostContext).openGallery(SelectMimeType.ofImage()).setImageEngine(ImageLoader2.getAdapter()).setMaxSelectNum(maxImageCount - imagePaths.size).setCompressEngine(PictureEngines.createCompressEngine()).setPermissionsInterceptListener(PictureEngines.getPermissionInterceptor()).forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                result?.let { uploadImages(it) }
            }

            override fun onCancel() {}
        })
        EventReporter.reportCommentAddPictures(if (commentType == 0) 2 else 3, targetId)
    }

    /**
     * Without an Activity, nothing observes the result, so the placeholders added below stay in
     * the list.
     */
    private fun uploadImages(selected: List<LocalMedia>) {
        val filePaths = selected.map { it.realPath }

        val imageLiveData = MutableLiveData<BaseDataListModel<String>>()
        val activity = ContextLifecycleScopes.getContextInnerActivity(hostContext)
        activity?.let {
            imageLiveData.observe(it, object : Observer<BaseDataListModel<String>> {
                override fun onChanged(baseDataListModel: BaseDataListModel<String>) {
                    // Removes itself on the first result, so each upload batch is handled once.
                    imageLiveData.removeObserver(this)
                    val lastIndex = imagePaths.size

                    // Placeholders are removed before results are appended, so returned paths take
                    // their place; on failure only earlier paths remain.
                    ImgUploadManager.getInstance().removeUploading(imagePaths)

                    // Codes 0 and 102 append the returned paths, and 102 also shows the server
                    // message; -1 shows a fixed error toast, and any other code shows the server
                    // message without adding paths.
                    when (baseDataListModel.code) {
                        0 -> {
                            imagePaths.addAll(baseDataListModel.dataList)
                            ImgUploadManager.getInstance().updateImageList(imgAdapter, imagePaths, maxImageCount)
                            imgAdapter.notifyItemChanged(lastIndex)
                            refreshButtonState()
                        }

                        102 -> {
                            IdConverter.showToast(baseDataListModel.message)
                            imagePaths.addAll(baseDataListModel.dataList)
                            ImgUploadManager.getInstance().updateImageList(imgAdapter, imagePaths, maxImageCount)
                            imgAdapter.notifyItemChanged(lastIndex)
                            refreshButtonState()
                        }

                        -1 -> {
                            ImgUploadManager.getInstance().updateImageList(imgAdapter, imagePaths, maxImageCount)
                            IdConverter.showToast("系统错误")
                        }

                        else -> {
                            ImgUploadManager.getInstance().updateImageList(imgAdapter, imagePaths, maxImageCount)
                            IdConverter.showToast(baseDataListModel.message)
                        }
                    }

                    //如果所有上传都失败了，隐藏图片加载提示
                    if (baseDataListModel.code != 0 && imagePaths.size == 0) {
                        binding.setShowImage(false)
                    }
                }
            })
        }

        ImgUploadManager.getInstance().upload(filePaths, imageLiveData)

        for (filePath in filePaths) {
            // One placeholder is added per selected file, so picking two images with one entry
            // present gives three entries until the result arrives.
            imagePaths.add("uploading")
        }

        binding.setShowImage(true)
        ImgUploadManager.getInstance().updateImageList(imgAdapter, imagePaths, maxImageCount)
    }

    private fun loadCommonEmojis() {
        // Does nothing on a non-empty list, so callers must clear it first to force a reload.
        if (commonEmojiList.isEmpty()) {
            commonEmojiList.addAll(EmojiTagManager.INSTANCE.commonEmojis)
        }
    }

    private fun initCommonEmojiList() {
        emojiAdapter = EmojiCommonAdapter(commonEmojiList)
        val firstPadding = DensityUtils.dp2px(20, context)
        val padding = DensityUtils.dp2px(22, context)
        val paddingTop = DensityUtils.dp2px(8, context)
        val paddingBottom = DensityUtils.dp2px(13, context)

        binding.rvCommonEmoji.apply {
            setupLayoutManager(true)
            adapter = emojiAdapter
            // The first item gets a 20 dp left inset and the others 22 dp, each with 8 dp top, 13
            // dp bottom and no right inset.
            addItemSpacing { position, count, outRect ->
                if (count == 0) return@addItemSpacing
                if (position == 0) {
                    outRect.set(firstPadding, paddingTop, 0, paddingBottom)
                } else {
                    outRect.set(padding, paddingTop, 0, paddingBottom)
                }
            }
        }

        // A tap inserts the label, records the emoji as recent through EmojiTagManager and reports
        // the event.
        emojiAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = commonEmojiList[position]
            insertEmoji(bean)
            if (position < commonEmojiList.size) {
                recordRecentEmoji(commonEmojiList[position])
            }
            EventReporter.reportCommentKeyboardQuickEmojiClick(getSpanCount())
        }
    }

    private fun initSystemEmojiList() {
        val vm = SysEmojiViewModel()
        ContextLifecycleScopes.findActivity(hostContext)?.let {
            // observeForever runs only when an Activity is found and removes itself on the first
            // value, so rvSysEmoji stays empty until the data arrives.
            vm.getSysEmojiData().observeForever(object : Observer<BaseDataListModel<SysEmojiBean>> {
                override fun onChanged(t: BaseDataListModel<SysEmojiBean>) {
                    vm.getSysEmojiData().removeObserver(this)

                    sysEmojiAdapter = SysEmojiModelAdapter(t.dataList, commonEmojiList)
                    binding.rvSysEmoji.setLayoutManager(LinearLayoutManager(context))
                    binding.rvSysEmoji.setAdapter(sysEmojiAdapter)
                    sysEmojiAdapter!!.setOnEmojiClickListener(this@CommentDialog)
                }
            })
            vm.loadSysEmoji()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onEmojiListChanged(emojis: List<OnLineEmojiDetailBean>?) {
        if (emojis != null) {
            commonEmojiList.clear()
            loadCommonEmojis()
            sysEmojiAdapter?.refreshCommonEmoji()
            emojiAdapter?.notifyDataSetChanged()
        }
    }

    private fun insertEmoji(bean: OnLineEmojiDetailBean) {
        // A missing selection reads as -1 and is clamped to 0, so the label goes to the start of
        // the text. The replace passes through the TextWatcher, which turns the label into a span.
        var start = binding.etComment.selectionStart
        var end = binding.etComment.selectionEnd

        if (start < 0) start = 0
        if (end < 0) end = 0

        binding.etComment.text?.replace(start, end, bean.emojiCommonLabel)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onEmojiSelected(emojiBean: OnLineEmojiDetailBean, isUnicode: Boolean) {
        recordRecentEmoji(emojiBean)
        insertEmoji(emojiBean)
        EventReporter.reportCommentKeyboardEmojiIconClick(getSpanCount())
    }

    private fun recordRecentEmoji(bean: OnLineEmojiDetailBean) {
        EmojiTagManager.INSTANCE.selectEmojiIfChanged(bean)
    }

    /**
     * This value is only passed as an event argument: 2 for commentType 0, otherwise 3.
     */
    fun getSpanCount() :Int{
        return if (commentType == 0) 2 else 3
    }
}
