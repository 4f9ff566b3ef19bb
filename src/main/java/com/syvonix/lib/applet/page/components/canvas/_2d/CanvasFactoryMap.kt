/*
 * Builds the tables that map canvas 2D action names to factories of DrawSteps, and helpers that
 * export a rendered canvas to a temp image file. Each canvas-table factory wraps an action's JSON
 * arguments in a step through Canvas2DContext.CreateExtraAction, names the step after its action
 * and draws with the shared MyPaint. save and restore keep the context's saved-paint stack in step
 * with the Canvas save stack, so paint state is undone along with transforms. saveTempFileTask
 * only returns a function; the crop, scale and write happen when it is called.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import app.util.ResultCallback
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionFactory
import org.json.JSONArray
import java.io.File
import java.io.FileOutputStream

internal fun createPaintFactoryMap(context: Canvas2DContext): Map<String, OnDrawActionFactory> = PaintFactoryMap(context)()

internal fun createPathFactoryMap(context: Canvas2DContext): Map<String, OnDrawActionFactory> = PathFactoryMap(context)()

/**
 * The actions that draw on the canvas or change its state: save/restore, transforms, clearRect,
 * fillText/strokeText and drawImage. Coordinates are in the canvas's logical units.
 */
internal fun createCanvasFactoryMap(context: Canvas2DContext): Map<String, OnDrawActionFactory> {
    // Wraps a drawing block as a factory whose step hands the block the canvas, the shared paint
    // and the raw JSON arguments.
    fun onDraw(block: (Canvas, MyPaint, JSONArray) -> Unit) = context.factory { method, data ->
        Canvas2DContext.CreateExtraAction.builder { data }.onDraw(block).createStep(context).also { it.name = method }
    }

    // A missing or non-numeric argument gives NaN, not 0.
    fun JSONArray.float(i: Int) = optDouble(i).toFloat()

    fun transform(data: JSONArray): Canvas2DContext.Transform {
        // Values come in canvas order a, b, c, d, e, f and are laid into setValues's row-major [a
        // c e; b d f; 0 0 1]. For example, [1,0,0,1,10,20] is a shift by 10, 20.
        val v = FloatArray(6) { data.float(it) }
        return Canvas2DContext.Transform(v[0], v[3], v[2], v[1], v[4], v[5],
            Matrix().apply { setValues(floatArrayOf(v[0], v[2], v[4], v[1], v[3], v[5], 0f, 0f, 1f)) })
    }

    fun text(draw: (MyPaint) -> Paint) = context.factory { method, data ->
        Canvas2DContext.CreateExtraAction.builder {
            // maxWidth defaults to -1 when absent, which turns off the squeezing below.
            Canvas2DContext.Text(data.optString(0), data.float(1), data.float(2), data.optDouble(3, -1.0).toFloat())
        }.onDraw { canvas, paint, text ->
            val textPaint = draw(paint)
            val width = textPaint.measureText(text.text)
            // Text wider than maxWidth is squeezed: 200 px of text with maxWidth 150 gets
            // textScaleX 0.75, set on the derived paint only.
            if (text.maxWidth > 0 && width > text.maxWidth) {
                textPaint.textScaleX = text.maxWidth / width
            }
            canvas.drawText(text.text, text.x, text.y + paint.baselineOffset(), textPaint)
        }.createStep(context).also { it.name = method }
    }

    return mapOf(
        "save" to onDraw { canvas, paint, _ ->
            canvas.save()
            // A copy is pushed, since the live paint keeps changing after save.
            context.savedPaints.push(MyPaint().also { it.set(paint) })
        },
        "restore" to onDraw { canvas, paint, _ ->
            if (context.savedPaints.isNotEmpty()) {
                // A restore with nothing saved leaves the paint as it is.
                paint.set(context.savedPaints.pop())
            }
            // Only save levels above initSaveCount plus one are popped, so a stray restore cannot
            // pop the levels the context started with.
            if (canvas.saveCount > context.initSaveCount + 1) {
                canvas.restore()
            }
        },
        "translate" to onDraw { canvas, _, data -> canvas.translate(data.float(0), data.float(1)) },
        "rotate" to onDraw { canvas, _, data -> canvas.rotate(Math.toDegrees(data.optDouble(0)).toFloat()) },
        "scale" to onDraw { canvas, _, data -> canvas.scale(data.float(0), data.float(1)) },
        "transform" to onDraw { canvas, _, data -> canvas.concat(transform(data).matrix) },
        "setTransform" to onDraw { canvas, _, data ->
            canvas.setMatrix(Matrix().apply {
                // setTransform replaces the whole matrix, so the context's x/y scale is put back
                // first and the given transform is applied inside it, which keeps logical units
                // mapped to pixels.
                setScale(context.xScale, context.yScale)
                preConcat(transform(data).matrix)
            })
        },
        "clearRect" to onDraw { canvas, _, data ->
            val clear = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
            // CLEAR makes the covered pixels transparent rather than painting over them; the
            // arguments are x, y, width, height.
            canvas.drawRect(data.float(0), data.float(1), data.float(0) + data.float(2), data.float(1) + data.float(3), clear)
        },
        "fillText" to text { it.toFillPaint() },
        "strokeText" to text { it.toStrokePaint() },
        // data: path, dx, dy[, dWidth, dHeight[, sx, sy, sWidth, sHeight]]
        "drawImage" to context.factory { method, data ->
            Canvas2DContext.CreateExtraAction.builder { BitmapFactory.decodeFile(data.optString(0)) }
                .onDraw { canvas, paint, image ->
                    val dx = data.float(1)
                    val dy = data.float(2)
                    // Without dWidth and dHeight, the image keeps its own size.
                    val dst = RectF(dx, dy, dx + data.optDouble(3, image.width.toDouble()).toFloat(), dy + data.optDouble(4, image.height.toDouble()).toFloat())
                    // A source rectangle is used only when all nine arguments are given; otherwise
                    // the whole image is drawn.
                    val src = if (data.length() >= 9) {
                        Rect(data.optInt(5), data.optInt(6), data.optInt(5) + data.optInt(7), data.optInt(6) + data.optInt(8))
                    } else null
                    canvas.drawBitmap(image, src, dst, paint.toImagePaint())
                }
                .onRecycle(RecycleBitmap)
                .createStep(context).also { it.name = method }
        }
    )
}

/**
 * Only jpg or jpeg, in any case, give JPEG; every other type gives PNG.
 */
internal fun createFileTypeEncoder(fileType: String): Bitmap.CompressFormat =
    if (fileType.equals("jpg", true) || fileType.equals("jpeg", true)) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG

/**
 * Cuts the source rectangle out of the rendered bitmap, scales it to the destination size and
 * writes it to a new file in tempDir.
 */
internal fun saveTempFileTask(bitmap: Bitmap, sx: Int, sy: Int, sWidth: Int, sHeight: Int, dWidth: Int, dHeight: Int,
        tempDir: File, fileType: String, encoder: Bitmap.CompressFormat, quality: Int): (ResultCallback) -> File = {
    val part = Bitmap.createBitmap(bitmap, sx, sy, sWidth, sHeight)
    val scaled = Bitmap.createScaledBitmap(part, dWidth, dHeight, true)
    tempDir.mkdirs()
    val suffix = if (encoder == Bitmap.CompressFormat.JPEG) "jpg" else "png"
    val file = File(tempDir, "tmp_canvas_${System.nanoTime()}.$suffix")
    FileOutputStream(file).use { scaled.compress(encoder, quality, it) }
    bitmap.recycle()
    file
}

internal fun tempFileSuccessCallback(onSuccess: (File) -> Unit): (File) -> Unit = onSuccess

internal fun tempFileErrorCallback(onFail: (Throwable) -> Unit): (Throwable) -> Unit = onFail
