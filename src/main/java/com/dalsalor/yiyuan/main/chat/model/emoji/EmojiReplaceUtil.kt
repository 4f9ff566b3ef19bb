/*
 * Turns bracketed emoji tags such as "[ok]" in chat text into inline image spans, without changing
 * the characters. Each entry point runs the same regex and attaches an ImageSpan over each matched
 * tag whose label EmojiTagManager resolves. The other tags stay as plain text. replaceEmojiTags
 * instead maps a tag to an emoji file on disk and decodes it through the shared LRU bitmap cache,
 * keyed by absolute path. If the file is missing, it shows a loading placeholder, downloads the
 * file in the view's lifecycle scope, then adds the real span and resets the TextView text.
 * findCutIndex uses the same regex to find the tag around a cursor position.
 */
package com.dalsalor.yiyuan.main.chat.model.emoji

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.DisplayMetrics
import android.widget.TextView

import androidx.collection.LruCache

import app.common.helpers.DensityUtils
import app.common.helpers.EmojiResourceManager
import app.common.core.helpers.resources.ColorUtils
import app.common.core.helpers.lifecycle.ContextLifecycleScopes

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.help.EmojiTagManager
import com.welvezo.youxiaofuksyz01.R

import java.io.File
import java.io.InputStream
import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * emoji检测替换工具
 */
object EmojiReplaceUtil {
    /**
     * Emoji 图片缓存 (LRU)
     * 最多缓存 1024 张 emoji，超出后自动回收最久未使用的图片
     */
    private val bitmapCache = object : LruCache<String, Bitmap>(1024) {
        // Evicted or replaced bitmaps are not recycled here, because drawables already shown may
        // still draw them. They are left to the garbage collector.
        override fun entryRemoved(evicted: Boolean, key: String, oldValue: Bitmap, newValue: Bitmap?) {
        }
    }

    /**
     * Builds spans from EmojiTagManager drawables at 0.45 scale; the context argument is not read.
     * Empty input gives an empty SpannableString, and the result is never null despite the
     * nullable return type.
     */
    fun applyEmojiSpans(context: Context, targetValue: SpannableString) : SpannableString? {
        val text: SpannableString = if (TextUtils.isEmpty(targetValue)) {
            SpannableString("")
        } else {
            targetValue
        }

        // Spans go on a copy, so the caller's SpannableString object is not modified. Indices
        // found in the original apply unchanged to the copy.
        val spannableString: SpannableString = SpannableString(text)
        val pattern = Pattern.compile(getEmojiTagRegex())
        val matcher = pattern.matcher(text)

        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val emojiTag = text.subSequence(start, end).toString()

            // A label with no drawable is skipped, so its tag text stays visible.
            val drawable = EmojiTagManager.INSTANCE.getEmojiDrawableByLabel(emojiTag) ?: continue
            spannableString.setSpan(
                createImageSpan(drawable, scale = 0.45f),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannableString
    }

    /**
     * Spans tags only inside editable[start, start + length), such as a freshly inserted range.
     * For example, editable "hi[ok]" with start 2 and length 4 gives substring "[ok]", which
     * matches at 0..4 and is spanned at 2..6.
     */
    fun applyEmojiSpansToEditable(context: Context, editable: Editable, start: Int, length: Int) {
        // 范围无效，直接返回
        if (length <= 0) return
        // A range running past the end returns without spans. For example, a length-6 editable
        // with start 3 and length 4 needs index 7.
        if (editable.length < start + length) return

        val sub: CharSequence = editable.subSequence(start, start + length)
        val matcher = Pattern.compile(getEmojiTagRegex()).matcher(sub)

        while (matcher.find()) {
            val subStart = matcher.start()
            val subEnd = matcher.end()
            // Matcher offsets are relative to the substring, so start is added back to address the
            // editable.
            val replaceStart = start + subStart
            val replaceEnd = start + subEnd

            val emojiTag: String = editable.subSequence(replaceStart, replaceEnd).toString()
            val drawable: Drawable = EmojiTagManager.INSTANCE
                .getEmojiDrawableByLabel(emojiTag) ?: continue

            editable.setSpan(
                createImageSpan(drawable),
                replaceStart,
                replaceEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * 检测并替换指定 TextView 文本中的 emoji 标签
     * @param textView 目标 TextView
     * @param targetValue
     * @param gravity ImageSpan 的垂直对齐方式，默认底部对齐
     * @param scale Emoji 图片缩放比例
     */
    fun replaceEmojiTags(textView: TextView,
                         targetValue: SpannableString,
                         gravity: Int = ImageSpan.ALIGN_BOTTOM,
                         scale : Float = 0.35f): SpannableString {

        // Unlike applyEmojiSpans, each tag is resolved to an emoji record whose file is loaded
        // from disk or downloaded. gravity and scale apply to spans for files already on disk.
        // Placeholder and downloaded spans use the createImageSpan defaults.
        val text: SpannableString = if (TextUtils.isEmpty(targetValue)) {
            SpannableString("")
        } else {
            targetValue
        }

        val spannableString: SpannableString = SpannableString(text)
        val pattern = Pattern.compile(getEmojiTagRegex())
        val matcher = pattern.matcher(text)

        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val emojiTag = text.subSequence(start, end).toString()

            // 从缓存中获取 emoji，如果不存在则尝试从下载缓存中获取
            var emoji = EmojiTagManager.INSTANCE.getEmojiByLabel(emojiTag)
            // The downloaded-emoji lookup is a fallback when the primary label lookup misses. A
            // tag found in neither keeps its text.
            if (emoji == null) {
                emoji = EmojiTagManager.INSTANCE.getDownloadedEmojiByLabel(emojiTag)
            }
            if (emoji == null) continue
            
            // 从本地获取
            val file = File(EmojiResourceManager.getInstance().getEmojiFilePath(emoji.emojiCommonName))

            // 加载图片
            if (file.exists()) {
                // A file that exists but fails to decode is skipped: no placeholder is shown and
                // no download starts.
                val drawable = getCachedDrawable(textView.context, file.absolutePath) ?: continue
                spannableString.setSpan(
                    createImageSpan(drawable, gravity, scale),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }else{

                // When the placeholder drawable is unavailable, no placeholder span is set, but
                // the download still starts.
                val placeholderSpan = createLoadingPlaceholder()
                if (placeholderSpan != null) {
                    spannableString.setSpan(
                        placeholderSpan,
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // The coroutine later sets a span on this same spannableString at start..end and
                // reassigns the TextView text. So the object returned below can gain spans after
                // this method returns.
                loadEmojiByUrl(emoji.emojiCommonUrl, emoji, textView, spannableString,start, end)
            }
        }

        // 设置替换后文字
        textView.text = spannableString

        return spannableString
    }

    /**
     * 检测并替换指定 TextView 文本中的 emoji 标签
     * @param textView 目标 TextView
     * @param targetValue
     */
    fun replaceEmojiTagsInView(textView: TextView, targetValue: SpannableString) : SpannableString {
        // Fixed bottom alignment and 0.4 scale for in-view use.
        return replaceEmojiTags(textView, targetValue, gravity = ImageSpan.ALIGN_BOTTOM, scale = 0.4f)
    }

    /**
     * 安全地构建带 Emoji 的 Spannable
     * @param context 上下文
     * @param targetValue
     */
    fun replaceEmoji(context: Context, targetValue: SpannableString): SpannableString {
        // Same steps as applyEmojiSpans, but spans use createImageSpan's default 0.35 scale.
        val text: SpannableString = if (TextUtils.isEmpty(targetValue)) {
            SpannableString("")
        } else {
            targetValue
        }

        val spannableString: SpannableString = SpannableString(text)
        val pattern: Pattern = Pattern.compile(getEmojiTagRegex())
        val matcher: Matcher = pattern.matcher(text)

        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val emojiTag: String = text.subSequence(start, end).toString()

            val drawable: Drawable? =
                EmojiTagManager.INSTANCE.getEmojiDrawableByLabel(emojiTag)

            if (drawable != null) {
                val imageSpan: ImageSpan = createImageSpan(drawable)
                spannableString.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return spannableString
    }

    /**
     * 查找指定文本中的 emoji 标签范围
     * @param chatContent 原始文本
     * @param originalSelection 原始 selection 位置
     * @return Pair(startIndex, endIndex)，如果未找到则返回 null
     */
    fun findCutIndex(chatContent: String, originalSelection: Int): Pair<Int, Int>? {
        // A selection at or past the last index returns null. For example, "ab[ok]" with selection
        // 6 returns null even though the tag ends at 6.
        if (chatContent.isEmpty() || chatContent.length <= originalSelection) return null
        val pattern = Pattern.compile(getEmojiTagRegex())
        val matcher = pattern.matcher(chatContent)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            // Matches arrive in increasing start order. Once a tag starts after the selection, no
            // later tag can contain it.
            if (start > originalSelection) break
            // Both ends are inclusive. In "ab[ok]cd" the tag spans 2..6, so selections 2 through 6
            // return (2, 6), while selection 1 returns null.
            if (start <= originalSelection && originalSelection <= end) {
                return Pair(start, end)
            }
        }
        return null
    }

    /**
     * 获取emoji标签匹配正则
     */
    private fun getEmojiTagRegex(): String {
        // Matches "[", then 1 to 20 characters that are not "[", then the nearest "]", so in
        // "[a]b]" only "[a]" matches. In "[[ok]" only "[ok]" matches.
        return "\\[[^\\[]{1,20}?\\]"
    }

    /**
     * 创建加载中占位 Span
     */
    private fun createLoadingPlaceholder(): ImageSpan? {
        // Returns null when the placeholder resource yields no drawable; the caller then skips the
        // placeholder.
        val drawable = ColorUtils.getDrawable(R.drawable.ic_loading_placeholder) ?: return null
        return createImageSpan(drawable)
    }

    /**
     * 从 URL 异步加载 emoji 图片并替换占位 Span
     * @param url emoji 图片地址
     * @param detail 在线 emoji 详情
     * @param textView 目标 TextView，用于刷新
     * @param spannableString 要替换的 SpannableString
     * @param start 替换起始位置
     * @param end 替换结束位置
     */
    private fun loadEmojiByUrl(
        url: String,
        detail: OnLineEmojiDetailBean,
        textView: TextView,
        spannableString: SpannableString,
        start: Int,
        end: Int
    ) {
        // Without a lifecycle scope for this context, nothing is downloaded and any placeholder
        // stays in place.
        val context = textView.context
        // 使用 lifecycleScope，Activity 销毁时自动取消
        val lifecycleScope = ContextLifecycleScopes.getLifecycleScope(context) ?: return

        lifecycleScope.launch {
            // The download runs on the IO dispatcher. A null file ends the coroutine, leaving the
            // placeholder.
            val file = withContext(Dispatchers.IO) {
                EmojiTagManager.INSTANCE.downloadEmoji(context, url, detail)
            } ?: return@launch

            // Decoding happens after withContext returns, so it runs on the scope's own
            // dispatcher, not IO.
            val drawable = getCachedDrawable(context, file.absolutePath)

            // 协程取消后（Activity 已销毁）不再执行后续UI操作
            if (drawable != null && isActive) {
                val realSpan = createImageSpan(drawable)
                spannableString.setSpan(realSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                // 更新 TextView
                textView.text = spannableString
            }
        }
    }


    /**
     * 从文件路径解码 Bitmap
     * @param context 上下文
     * @param filePath 文件路径
     */
    private fun decodeBitmapFile(context: Context, filePath: String): Bitmap? {
        // inDensity is DENSITY_HIGH (240) and the target is the device dpi, so the decoder scales
        // by dpi/240. For example, at 480 dpi a 60px image decodes at 120px. scaleBitmap then
        // resizes it, and the result is cached under filePath.
        var inputStream: InputStream? = null
        return try {
            val res = context.resources

            val options = BitmapFactory.Options().apply {
                inDensity = DisplayMetrics.DENSITY_HIGH
                inScreenDensity = res.displayMetrics.densityDpi
                inTargetDensity = res.displayMetrics.densityDpi
            }
            
            inputStream = java.io.FileInputStream(filePath)
            val bitmap: Bitmap? = BitmapFactory.decodeStream(inputStream, Rect(), options)

            if (bitmap == null) return null

            // Only the scaled bitmap is cached, so later hits skip both decoding and scaling.
            val scaledBitmap = scaleBitmap(bitmap)
            // 缓存缩放后的 Bitmap
            bitmapCache.put(filePath, scaledBitmap)
            scaledBitmap
        } catch (e: Exception) {
            // Any decode or I/O exception is printed and yields null. The finally block still
            // closes the stream.
            e.printStackTrace()
            null
        } finally {
            inputStream?.close()
        }
    }

    /**
     * 获取缓存的 Drawable，如果没有缓存则从文件加载
     * @param context 上下文
     * @param filePath emoji 文件路径
     * @return Drawable（解码失败时为 null）
     */
    fun getCachedDrawable(context: Context, filePath: String): Drawable? {
        // Each hit wraps the shared bitmap in a new BitmapDrawable. Each span therefore gets its
        // own bounds, even though the pixels are shared.
        val cached = bitmapCache.get(filePath)
        if (cached != null) {
            return BitmapDrawable(context.resources, cached)
        }

        // A failed decode yields null.
        return decodeBitmapFile(context, filePath)?.let { BitmapDrawable(context.resources, it) }
    }

    /**
     * 创建 ImageSpan
     * @param drawable emoji 对应的 Drawable
     * @param gravity ImageSpan 的垂直对齐方式
     * @param scale Emoji 图片缩放比例
     * @return 设置好的 ImageSpan
     */
    private fun createImageSpan(
        drawable: Drawable, 
        gravity: Int = ImageSpan.ALIGN_BOTTOM,
        scale: Float = 0.35f
    ): ImageSpan {
        // Bounds are the intrinsic size times scale, truncated. For example, a 120px-wide drawable
        // at 0.35 gives 42px.
        val scaledWidth = (drawable.intrinsicWidth * scale).toInt()
        val scaledHeight = (drawable.intrinsicHeight * scale).toInt()

        drawable.setBounds(0, 0, scaledWidth, scaledHeight)

        return ImageSpan(drawable, gravity)
    }

    /**
     * 缩放 Bitmap
     * @param source 源 Bitmap
     * @return 缩放后的 Bitmap
     */
    private fun scaleBitmap(source: Bitmap): Bitmap {
        // Each axis is scaled independently to the pixel length dp2px returns for 45, so
        // non-square images are stretched. If that length is 135, a 270x135 bitmap gets factors
        // 0.5 and 1.0 and ends up 135x135.
        return try {
            val width = source.width
            val height = source.height
            // 缩放比例 - 45dp 作为统一尺寸
            val scale = DensityUtils.dp2px(45, BTApp.getContext()).toFloat()
            val scaleWidth = scale / width
            val scaleHeight = scale / height
            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight)
            Bitmap.createBitmap(source, 0, 0, width, height, matrix, true)
        } catch (e: Exception) {
            // On any exception the unscaled source is returned, and decodeBitmapFile caches it as
            // is.
            source
        }
    }
}
