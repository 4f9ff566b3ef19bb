/*
 * Turns canvas drawing commands, given as a JSON array of objects with "method" and "data", into
 * DrawStep objects through a merged table of factories, and replays those steps on an Android
 * Canvas. newDrawEvent parses a batch and passes it to performDraw, which builds allSteps,
 * prepends a size step that scales logical units to pixels, prepares the new steps and asks the
 * canvas to render. onDraw then runs each queued step between a save and restoreToCount, and moves
 * the steps into backupSteps so that frames with nothing new redraw the same picture. A step gets
 * onCreate when it is built, onPrepare when performDraw takes it in, onDraw on each replay and
 * onRecycle on release. Pixel readback and export convert between caller RGBA bytes and Android
 * ARGB ints, and use xScale and yScale to map logical coordinates.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import com.eclipsesource.v8.V8
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.components.canvas.ICanvas
import com.syvonix.lib.applet.page.components.canvas.ICanvasContext
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawAction
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionAdapter
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionFactory
import com.syvonix.lib.applet.page.components.canvas.vector.AnchorPath
import com.syvonix.lib.applet.page.components.canvas.webgl.WebGLContextAttributes
import com.syvonix.lib.applet.utils.AsyncUtils
import com.syvonix.lib.applet.utils.CanvasRenderUtils
import app.ext.util.ValueUtils
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Stack
import org.json.JSONArray

open class Canvas2DContext(override val iCanvas: ICanvas) : ICanvasContext {

    companion object {
        const val TAG = "Canvas2DContext"
        @JvmField
        val LINE_CAPS = arrayOf("butt", "round", "square")
        @JvmField
        val LINE_JOINS = arrayOf("miter", "round", "bevel")
        @JvmField
        val TEXT_ALIGNS = arrayOf("start", "end", "left", "center", "right")
    }

    val context: Context
        get() = iCanvas.context

    /**
     * Its fields throw unless isDrawing is true, which onPreDraw sets and onPostDraw clears, so
     * they can only be reached while onDraw is running.
     */
    internal val onDrawStates = OnDrawStates()

    /**
     * When true, steps built through thePath target clipPath instead of thePath. The choice is
     * made when the step is created during parsing, not when it is drawn.
     */
    internal var isClipping = false

    /**
     * -1 means no clip save has been recorded. putImageData restores to this count only when it is
     * above initSaveCount.
     */
    internal var clipSaveCount = -1

    /**
     * Save count returned by canvas.save() at the start of onDraw; the whole frame is restored to
     * it at the end.
     */
    internal var initSaveCount = 0

    private val thePath = AnchorPath()

    private var lastPaint: MyPaint? = null

    /**
     * The extra value is a pair of the current target path and the result of onCreate. newStep
     * runs onCreate at once, so both are captured at parse time, and toggling isClipping later
     * does not move an existing step to the other path.
     */
    internal fun <T> thePath(onCreate: () -> T, onDraw: (Canvas, MyPaint, AnchorPath, T) -> Unit): DrawStep =
        CreateExtraAction.builder { Pair(if (isClipping) clipPath else thePath, onCreate.invoke()) }
            .onDraw { canvas, paint, pair -> onDraw.invoke(canvas, paint, pair.first, pair.second) }
            .createStep(this)

    private fun <T> thePath(params: T, onDraw: (Canvas, MyPaint, AnchorPath, T) -> Unit): DrawStep =
        CreateExtraAction.builder { Pair(if (isClipping) clipPath else thePath, params) }
            .onDraw { canvas, paint, pair -> onDraw.invoke(canvas, paint, pair.first, pair.second) }
            .createStep(this)

    /**
     * Variant with no extra value; the draw callback receives only the target path picked at
     * creation.
     */
    internal fun thePath(onDraw: (Canvas, MyPaint, AnchorPath) -> Unit): DrawStep =
        CreateExtraAction.builder { if (isClipping) clipPath else thePath }
            .onDraw(onDraw)
            .createStep(this)

    internal val clipPath = AnchorPath()

    /**
     * Pixels per logical unit, set by the size step during a frame. onPreDraw resets it to 1, so
     * it stays 1 until a size step has run.
     */
    internal var xScale = 1f

    internal var yScale = 1f

    override val canvasType: ICanvasContext.Type
        get() = ICanvasContext.Type.TWO_D

    override val isContextLost: Boolean
        get() = false

    /**
     * The single paint that newStep(action) hands to every step. onPreDraw resets it each frame,
     * so paint state set by one step reaches later steps only in replay order within that frame.
     */
    private val defaultPaint = MyPaint()

    private val paintFactoryMap: Map<String, OnDrawActionFactory> by lazy {
        createPaintFactoryMap(this)
    }

    private val pathFactoryMap: Map<String, OnDrawActionFactory> by lazy {
        createPathFactoryMap(this)
    }

    private val canvasFactoryMap: Map<String, OnDrawActionFactory> by lazy {
        createCanvasFactoryMap(this)
    }

    /**
     * Maps are merged in the order paint, path, canvas. A method name found in several maps
     * resolves to the later one, so canvas wins over path and path wins over paint.
     */
    private val actionFactoryMap by lazy {
        val map = HashMap<String, OnDrawActionFactory>()
        map.putAll(paintFactoryMap)
        map.putAll(pathFactoryMap)
        map.putAll(canvasFactoryMap)
        map
    }

    /**
     * The most recently prepared step named "setSize"; once it is set, later replacing batches
     * start with it instead of a new SizeInit step.
     */
    private var workingSizeStep: DrawStep? = null

    /**
     * allSteps holds the steps queued for the next onDraw and is emptied after drawing.
     * cachedSteps holds the last full list built by performDraw. backupSteps holds the last drawn
     * list, which is replayed when nothing is queued.
     */
    private val allSteps = ArrayList<DrawStep>()
    private val cachedSteps = ArrayList<DrawStep>()
    private val backupSteps = ArrayList<DrawStep>()

    internal val savedPaints = Stack<MyPaint>()

    override val contextAttributes: WebGLContextAttributes
        get() = WebGLContextAttributes()

    override fun initV8Runtime(v8: V8) {
    }

    fun onSizeChanged(width: Int, height: Int) {
    }

    /**
     * Any exception thrown while building a step, such as a missing or wrongly typed JSON entry,
     * becomes an UnsupportedAction step, so one bad command does not abort the batch.
     */
    internal fun factory(block: (String, JSONArray) -> DrawStep): OnDrawActionFactory = object : OnDrawActionFactory {
        override fun create(action: String, data: JSONArray): DrawStep {
            return kotlin.runCatching {
                block(action, data)
            }.getOrElse {
                newStep(UnsupportedAction(action, data))
            }
        }
    }

    /**
     * These helpers build a step from lambdas on OnDrawActionAdapter and leave the other phases to
     * the adapter. newStep creates the step at once, so an onCreate block runs at parse time.
     */
    private fun onCreateOnly(block: (MyPaint) -> Unit): DrawStep = newStep(object : OnDrawActionAdapter() {
        override fun onCreate(paint: MyPaint) {
            block.invoke(paint)
        }
    })

    /**
     * The block runs on every replay of the step, not once.
     */
    internal fun onDrawOnly(block: (Canvas, MyPaint) -> Unit): DrawStep = newStep(object : OnDrawActionAdapter() {
        override fun onDraw(canvas: Canvas, paint: MyPaint) {
            block.invoke(canvas, paint)
        }
    })

    /**
     * prepare runs when performDraw takes the batch; draw runs on each replay.
     */
    private fun onPrepareAndDraw(prepare: (MyPaint) -> Unit, draw: (Canvas, MyPaint) -> Unit): DrawStep = newStep(object : OnDrawActionAdapter() {
        override fun onPrepare(paint: MyPaint) {
            prepare.invoke(paint)
        }

        override fun onDraw(canvas: Canvas, paint: MyPaint) {
            draw.invoke(canvas, paint)
        }
    })

    private fun onPrepareOnly(block: (MyPaint) -> Unit): DrawStep = newStep(object : OnDrawActionAdapter() {
        override fun onPrepare(paint: MyPaint) {
            block(paint)
        }
    })

    /**
     * Holds one SizeF that onPrepare fills and onDraw reads, so the size is fixed when the batch
     * is prepared and reused on each replay. Subclasses implement the size-taking overloads
     * because the plain ones are final.
     */
    abstract class SizeChangeAction : OnDrawAction {

        private var size: SizeF = SizeF(0F, 0F)

        final override fun onPrepare(paint: MyPaint) {
            onPrepare(paint, size)
        }

        final override fun onDraw(canvas: Canvas, paint: MyPaint) {
            onDraw(canvas, paint, size)
        }

        override fun onCreate(paint: MyPaint) {
        }

        abstract fun onPrepare(paint: MyPaint, size: SizeF)

        abstract fun onDraw(canvas: Canvas, paint: MyPaint, size: SizeF)

        override fun onRecycle() {
        }

    }

    /**
     * Moves each 4-byte pixel from R,G,B,A to A,R,G,B, for example [10,20,30,255] becomes
     * [255,10,20,30]. It returns a new array and throws IllegalArgumentException when the length
     * is not a multiple of 4.
     */
    private fun rgba2argb(rgba: ByteArray): ByteArray {
        if (rgba.size % 4 != 0) {
            throw IllegalArgumentException("Illegal argument argb, size must be times of 4")
        }
        val size = rgba.size
        val bytes = ByteArray(size)
        for (i in 0 until size step 4) {
            val r = rgba[i]
            val g = rgba[i + 1]
            val b = rgba[i + 2]
            val a = rgba[i + 3]
            bytes[i] = a
            bytes[i + 1] = r
            bytes[i + 2] = g
            bytes[i + 3] = b
        }
        return bytes
    }

    /**
     * Inverse of rgba2argb: [255,10,20,30] becomes [10,20,30,255]. It has the same multiple-of-4
     * rule.
     */
    private fun argb2rgba(argb: ByteArray): ByteArray {
        if (argb.size % 4 != 0) {
            throw IllegalArgumentException("Illegal argument argb, size must be times of 4")
        }
        val size = argb.size
        val bytes = ByteArray(size)
        for (i in 0 until size step 4) {
            val a = argb[i]
            val r = argb[i + 1]
            val g = argb[i + 2]
            val b = argb[i + 3]
            bytes[i] = r
            bytes[i + 1] = g
            bytes[i + 2] = b
            bytes[i + 3] = a
        }
        return bytes
    }

    /**
     * Creates a per-step value in onCreate and passes it to the typed overloads in later phases.
     * onCreateExtra must return non-null, and onPrepare or onDraw before onCreate or after
     * onRecycle throws NullPointerException through t!!. A second onRecycle is a no-op because t
     * is already null.
     */
    abstract class CreateExtraAction<T> : OnDrawAction {

        private var t: T? = null

        abstract fun onCreateExtra(): T?

        open fun onCreate(paint: MyPaint, t: T) {}

        open fun onPrepare(paint: MyPaint, t: T) {}

        open fun onDraw(canvas: Canvas, paint: MyPaint, t: T) {}

        open fun onRecycle(t: T) {}

        final override fun onCreate(paint: MyPaint) {
            val extra = onCreateExtra()
            t = extra
            onCreate(paint, extra!!)
        }

        final override fun onPrepare(paint: MyPaint) {
            onPrepare(paint, t!!)
        }

        final override fun onDraw(canvas: Canvas, paint: MyPaint) {
            onDraw(canvas, paint, t!!)
        }

        final override fun onRecycle() {
            t?.also { onRecycle(it) }
            t = null
        }

        /**
         * build wraps the collected lambdas in an anonymous CreateExtraAction. The extra creator
         * runs once and is then dropped, and the onCreate and onPrepare lambdas are dropped after
         * their first call, so each runs at most once. onDraw keeps running until onRecycle drops
         * it.
         */
        class Builder<T>(extraCreatorBlock: () -> T) {
            private var onCreate: ((MyPaint, T) -> Unit)? = null
            private var onPrepare: ((MyPaint, T) -> Unit)? = null
            private var onDraw: ((Canvas, MyPaint, T) -> Unit)? = null
            private var onRecycle: ((T) -> Unit)? = null
            private var t: T? = null
            private var extraCreator: (() -> T)? = extraCreatorBlock

            fun onCreate(block: (MyPaint, T) -> Unit): Builder<T> {
                onCreate = block
                return this
            }

            fun onPrepare(block: (MyPaint, T) -> Unit): Builder<T> {
                onPrepare = block
                return this
            }

            fun onDraw(block: (Canvas, MyPaint, T) -> Unit): Builder<T> {
                onDraw = block
                return this
            }

            fun onRecycle(block: (T) -> Unit): Builder<T> {
                onRecycle = block
                return this
            }

            fun build(): CreateExtraAction<T> {
                return object : CreateExtraAction<T>() {
                    override fun onCreateExtra(): T? = extraCreator!!.invoke().also { extraCreator = null }

                    override fun onCreate(paint: MyPaint, t: T) {
                        onCreate?.invoke(paint, t)
                        onCreate = null
                    }

                    override fun onPrepare(paint: MyPaint, t: T) {
                        onPrepare?.invoke(paint, t)
                        onPrepare = null
                    }

                    override fun onDraw(canvas: Canvas, paint: MyPaint, t: T) {
                        onDraw?.invoke(canvas, paint, t)
                    }

                    /**
                     * Clears the held lambdas so the recycled action no longer keeps the callbacks
                     * or what they capture.
                     */
                    override fun onRecycle(t: T) {
                        onDraw = null
                        onRecycle?.invoke(t)
                        onRecycle = null
                    }
                }
            }

            /**
             * Building and creating happen together on the context's shared paint, so the extra
             * creator runs here and not at first draw.
             */
            fun createStep(context: Canvas2DContext): DrawStep {
                return context.newStep(this.build())
            }
        }

        companion object {
            fun <T> builder(extraCreatorBlock: () -> T): Builder<T> = Builder(extraCreatorBlock)
        }
    }

    /**
     * Converts a centre and radius into the bounding oval Android arc drawing takes; x=50, y=50,
     * r=10 gives RectF(40,40,60,60). The angles are kept as given.
     */
    class Arc(x: Float, y: Float, r: Float, startDegrees: Float, sweepDegrees: Float) {
        val rect: RectF = RectF(x - r, y - r, x + r, y + r)
        val startDegrees: Float = startDegrees
        val sweepDegrees: Float = sweepDegrees
    }

    /**
     * Converts origin and size into edges: x=10, y=20, width=30, height=40 gives
     * RectF(10,20,40,60).
     */
    class Rect(x: Float, y: Float, width: Float, height: Float) {
        val rect: RectF = RectF(x, y, x + width, y + height)
    }

    /**
     * Each read rebuilds the same Matrix instance from scale, then skew, then translate,
     * post-concatenated so they apply in that order. A reference held from an earlier read changes
     * on the next one.
     */
    class State(val scaleX: Float, val scaleY: Float, val skewX: Float, val skewY: Float, val translateX: Float, val translateY: Float) {
        val matrix = Matrix()
            get() {
                field.reset()
                field.postScale(scaleX, scaleY)
                field.postSkew(skewX, skewY)
                field.postTranslate(translateX, translateY)
                return field
            }
        /**
         * With zero skew this undoes matrix. For scale 2 and translate 10, matrix maps p to 2p+10,
         * and this maps that back through 0.5p'-5 to p.
         */
        val balanceMatrix = Matrix()
            get() {
                field.reset()
                field.postScale(1f / scaleX, 1f / scaleY)
                field.postSkew(-skewX, -skewY)
                field.postTranslate(-translateX / scaleX, -translateY / scaleY)
                return field
            }
    }

    class OnDrawStates {
        var isDrawing: Boolean = false
        var lastState: State? = null
            get() {
                checkState()
                return field
            }
            set(value) {
                checkState()
                field = value
            }
        private val saveCountStackReal = Stack<Int>()
        val saveCountStack: Stack<Int>
            get() {
                checkState()
                return saveCountStackReal
            }

        private fun checkState() {
            if (!isDrawing) {
                throw IllegalStateException("All fields are only accessible during drawing. Set isDrawing field before use fields.")
            }
        }
    }

    /**
     * Binds an action to the paint it was created with, so every lifecycle call forwards that
     * paint. name starts empty; performDraw looks for the name "setSize".
     */
    class DrawStepWrapper(private val action: OnDrawAction, val paint: MyPaint) : DrawStep {

        override var name: String = ""

        override fun onCreate() = action.onCreate(paint)

        override fun onPrepare() = action.onPrepare(paint)

        override fun onDraw(canvas: Canvas) = action.onDraw(canvas, paint)

        override fun onRecycle() = action.onRecycle()
    }

    /**
     * Logs in every phase, including each replay, so an unknown method is logged again on every
     * redraw.
     */
    class UnsupportedAction(private val method: String, private val data: JSONArray) : OnDrawActionAdapter() {
        override fun onCreate(paint: MyPaint) {
            FLog.e(TAG, "onCreate - Not supported action(method=$method, data=$data)")
        }

        override fun onPrepare(paint: MyPaint) {
            FLog.e(TAG, "onPrepare - Not supported action(method=$method, data=$data)")
        }

        override fun onDraw(canvas: Canvas, paint: MyPaint) {
            FLog.e(TAG, "onDraw - Not supported action(method=$method, data=$data)")
        }

        override fun onRecycle() {
            FLog.e(TAG, "onRecycle - Not supported action(method=$method, data=$data)")
        }
    }

    class SizeF(var width: Float, var height: Float) {

        fun setSize(width: Float, height: Float) {
            this.width = width
            this.height = height
        }
    }

    /**
     * Always returns defaultPaint, so every step created through newStep(action) shares one paint.
     */
    private fun lastPaint(): MyPaint = defaultPaint

    /**
     * Value holders for command arguments such as text, transforms, shadows and path segments.
     */
    data class Text(val text: String, val x: Float, val y: Float, val maxWidth: Float)

    data class Transform(val scaleX: Float, val scaleY: Float, val skewX: Float, val skewY: Float,
                             val translateX: Float, val translateY: Float, val matrix: Matrix)

    data class ShadowLayer(val radius: Float, val dx: Float, val dy: Float, val shadowColor: Int)

    data class BezierCurveTo(val cp1x: Float, val cp1y: Float, val cp2x: Float, val cp2y: Float, val x: Float, val y: Float)

    data class QuadraticCurveTo(val cpx: Float, val cpy: Float, val x: Float, val y: Float)

    data class ArcTo(val x1: Float, val y1: Float, val x2: Float, val y2: Float, val radius: Float)

    data class To(val x: Float, val y: Float)

    /**
     * bytes holds width*height pixels, 4 bytes each in R,G,B,A order.
     */
    class ImageData(val bytes: ByteArray, val width: Int, val height: Int)

    internal fun newStep(action: OnDrawAction): DrawStep = newStep(lastPaint(), action)

    /**
     * onCreate runs right away, so whatever a step does to the paint in onCreate happens at parse
     * time, in command order.
     */
    private fun newStep(paint: MyPaint, action: OnDrawAction): DrawStep {
        val it = DrawStepWrapper(action, paint)
        it.onCreate()
        lastPaint = paint
        return it
    }

    /**
     * Resets scale and paint so each replay starts from the same state; the size step then sets
     * the real scale.
     */
    private fun onPreDraw() {
        xScale = 1f
        yScale = 1f
        defaultPaint.reset()
        onDrawStates.isDrawing = true
    }

    private fun onPostDraw() {
        onDrawStates.isDrawing = false
    }

    /**
     * With reserve, new steps are appended to cachedSteps and no size step is added; with an empty
     * cache the batch has none at all. A non-reserve empty batch replays cachedSteps. Any other
     * batch replaces everything and gets a size step in front. Only new steps get onPrepare, so
     * cached steps keep their prepared state. If allSteps ends up empty, nothing is cached and no
     * render is requested.
     */
    private fun performDraw(newSteps: List<DrawStep>, reserve: Boolean) {
        allSteps.clear()
        if (reserve) {
            allSteps.addAll(cachedSteps)
            allSteps.addAll(newSteps)
        } else if (newSteps.isEmpty()) {
            allSteps.addAll(cachedSteps)
        } else {
            allSteps.addAll(newSteps)

            if (workingSizeStep == null) {
                // Scales the logical canvas size (dp) to the real canvas pixels
                val step = newStep(object : SizeChangeAction() {
                    override fun onPrepare(paint: MyPaint, size: SizeF) {
                        size.setSize(iCanvas.widthDp, iCanvas.heightDp)
                    }

                    override fun onDraw(canvas: Canvas, paint: MyPaint, size: SizeF) {
                        // For example, widthDp 360 at density 3 on a canvas 1080 pixels wide gives
                        // xScale 3, so drawing happens in the smaller logical units.
                        xScale = canvas.width / size.width
                        yScale = canvas.height / size.height
                        canvas.scale(xScale, yScale)
                    }
                })
                step.name = "SizeInit"
                allSteps.add(0, step)
                // The SizeInit step is not in newSteps, so it has to be prepared here.
                step.onPrepare()
            } else {
                // The remembered setSize step is reused without being prepared again.
                allSteps.add(0, workingSizeStep!!)
            }
        }
        if (allSteps.isNotEmpty()) {
            cachedSteps.clear()
            cachedSteps.addAll(allSteps)

            newSteps.forEach {
                it.onPrepare()
                // A setSize step becomes the size step for later replacing batches.
                if ("setSize" == it.name) {
                    workingSizeStep = it
                }
            }

            invalidate()
        }
    }

    /**
     * reserve true keeps earlier commands and draws these on top.
     */
    fun newDrawEvent(actions: JSONArray, reserve: Boolean) {
        performDraw(parse(actions), reserve)
    }

    /**
     * Each element must be an object with a string "method" and an array "data"; otherwise the
     * org.json getters throw and the whole parse fails. Only unknown methods and factory errors
     * become UnsupportedAction. Output order follows input order.
     */
    internal fun parse(actions: JSONArray): List<DrawStep> = actions.run {
        val length = this.length()
        val list = ArrayList<DrawStep>(length)
        for (i in 0 until length) {
            val item = getJSONObject(i)
            val method = item.getString("method")
            val data = item.getJSONArray("data")
            val step = actionFactoryMap[method]?.create(method, data) ?: newStep(UnsupportedAction(method, data))
            list.add(step)
        }
        list
    }

    internal fun hasAction(steps: List<DrawStep>, actionName: String): Boolean {
        steps.forEach {
            if (it.name == actionName) {
                return true
            }
        }
        return false
    }

    /**
     * Uses the shared paint as it stands at the time of the call.
     */
    fun measureText(text: String): Float {
        return lastPaint().measureText(text)
    }

    fun invalidate() {
        iCanvas.renderer()
    }

    private fun putImageDataRecycler() : (Bitmap) -> Unit = { it : Bitmap -> it.recycle() }

    /**
     * Clamps the dirty rectangle to the image: imageWidth 100, dirtyX 80 and dirtyWidth 50 give
     * right 100 and width 20. The destination is offset by x+dirtyX. The bitmap is decoded when
     * the step is created, and the step is appended with reserve true, so it draws over the
     * earlier commands.
     */
    fun putImageData(rgbaBytes: ByteArray, imageWidth: Int, imageHeight: Int, x: Float, y: Float, dirtyX: Int, dirtyY: Int, dirtyWidth: Int, dirtyHeight: Int) {
        val right = Math.min(dirtyX + dirtyWidth, imageWidth )
        val bottom = Math.min(dirtyY + dirtyHeight, imageHeight)
        val rect = android.graphics.Rect(dirtyX, dirtyY, right, bottom)

        val width = right - dirtyX
        val height = bottom - dirtyY
        val left = x + dirtyX
        val top = y + dirtyY
        val dstRectF = RectF(left, top, left + width, top + height)

        performDraw(listOf(CreateExtraAction.builder {
            val bytes = rgba2argb(rgbaBytes)
            // Big-endian reads of A,R,G,B bytes give 0xAARRGGBB ints, the colour format setPixels
            // expects.
            val dst = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN).asIntBuffer()
            val argbBytes = IntArray(rgbaBytes.size / 4)
            dst.get(argbBytes)
            Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888).also {
                it.setPixels(argbBytes, 0, imageWidth, 0, 0, imageWidth, imageHeight)
            }
        }.onDraw { canvas, paint, bitmap ->
            if (clipSaveCount > initSaveCount) {
                canvas.restoreToCount(clipSaveCount)
            }
            canvas.drawBitmap(bitmap, rect, dstRectF, paint.toImagePaint())
        }.onRecycle(putImageDataRecycler()).createStep(this)), true)
    }

    /**
     * Coordinates are logical units: the canvas size goes from dp to pixels and is then divided by
     * the scale. The request is clamped to what remains from x and y, so canvasWidth 360, x 300
     * and width 100 give w 60. A start outside the scaled bitmap makes Bitmap.createBitmap throw.
     */
    fun getImageData(x: Int, y: Int, width: Int, height: Int): ImageData {
        val canvasWidth: Int = (ValueUtils.dpToPx(iCanvas.widthDp, context) / xScale).toInt()
        val canvasHeight: Int = (ValueUtils.dpToPx(iCanvas.heightDp, context) / yScale).toInt()
        val w = Math.min(canvasWidth - x, width)
        val h = Math.min(canvasHeight - y, height)

        val oldBitmap = iCanvas.bitmap
        //缩放与内部使用像素一致
        val newBitmap = Bitmap.createScaledBitmap(oldBitmap, (oldBitmap.width / xScale).toInt(), (oldBitmap.height / yScale).toInt(), true)
        val cacheBitmap = Bitmap.createBitmap(newBitmap, x , y, w, h)
        val rgbaBytes = bitmap2RgbaBytes(cacheBitmap)
        oldBitmap.recycle()
        newBitmap.recycle()
        cacheBitmap.recycle()
        return ImageData(rgbaBytes, w, h)
    }

    /**
     * A step held in more than one list is recycled once per list. CreateExtraAction steps ignore
     * repeats because their value is already cleared.
     */
    fun release() {
        val releaseClear = { steps: ArrayList<DrawStep> ->
            steps.forEach { it.onRecycle() }
            steps.clear()
        }
        releaseClear(backupSteps)
        releaseClear(cachedSteps)
        releaseClear(allSteps)
        savedPaints.clear()
    }

    /**
     * Queued steps are drawn once and then moved to backupSteps; when nothing is queued, the
     * backup is replayed. The save and restore pair keeps step transforms and clips from leaking
     * out of the frame.
     */
    fun onDraw(canvas: Canvas) {
        if (!CanvasRenderUtils.canRender()) {
            return
        }

        onPreDraw()

        initSaveCount = canvas.save()

        if (allSteps.isNotEmpty()) {
            allSteps.forEach {
                it.onDraw(canvas)
            }
            backupSteps.clear()
            backupSteps.addAll(allSteps)
            allSteps.clear()
        } else if (backupSteps.isNotEmpty()) {
            backupSteps.forEach {
                it.onDraw(canvas)
            }
        }

        canvas.restoreToCount(initSaveCount)

        onPostDraw()
    }

    /**
     * getPixels gives ARGB ints, and the buffer's default big-endian order writes each int as
     * A,R,G,B bytes before they are reordered. For example 0xFF0A141E becomes [255,10,20,30] and
     * then [10,20,30,255].
     */
    fun bitmap2RgbaBytes(bitmap: Bitmap): ByteArray {
        val colorBytes = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(colorBytes, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val byteBuffer = ByteBuffer.allocate(bitmap.width * bitmap.height * 4)
        val src = byteBuffer.asIntBuffer()
        src.put(colorBytes)
        val bytes = byteBuffer.array()
        return argb2rgba(bytes)
    }

    /**
     * The source rectangle goes from logical units to pixels, so x=10 at xScale 3 gives 30. A dest
     * size of -1 means the source size. quality is clamped to 0..100 after scaling, so 0.85 gives
     * 85 and 1.5 gives 100. The scale is read before onDraw resets it.
     */
    open fun canvasToTempFilePath(tempDir: File, x: Float, y: Float, width: Float, height: Float,
            destWidth: Int, destHeight: Int, fileType: String, quality: Float, onSuccess: (File) -> Unit,
            onFail: (Throwable) -> Unit) {
        val fileTypeEncoder = createFileTypeEncoder(fileType)

        val sx = (x * xScale).toInt()
        val sy = (y * yScale).toInt()
        val sWidth = (width * xScale).toInt()
        val sHeight = (height * yScale).toInt()
        val dWidth = if (destWidth == -1) sWidth else destWidth
        val dHeight = if (destHeight == -1) sHeight else destHeight
        val dQuality = Math.max(0, Math.min((quality * 100).toInt(), 100))

        val bitmap = Bitmap.createBitmap(ValueUtils.dpToPx(iCanvas.widthDp, context), ValueUtils.dpToPx(iCanvas.heightDp, context), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.save()
        // This call consumes any queued steps, moving them to backupSteps, so the view's next
        // frame replays them from there.
        onDraw(canvas)
        canvas.restore()

        // Cropping, scaling and encoding run off this thread, and the result is reported through
        // onSuccess or onFail.
        AsyncUtils.runAsync(saveTempFileTask(bitmap, sx, sy, sWidth, sHeight, dWidth, dHeight, tempDir, fileType, fileTypeEncoder, dQuality)).apply {
            setOnSuccess(tempFileSuccessCallback(onSuccess))
            setOnError(tempFileErrorCallback(onFail))
        }.start()
    }

}
