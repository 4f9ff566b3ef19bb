package com.syvonix.lib.applet.page.components.canvas._2d.step

import android.graphics.Canvas
import com.syvonix.lib.applet.page.components.canvas._2d.MyPaint
import org.json.JSONArray

/**
 * One parsed canvas action: created when parsed, prepared once, drawn on every frame.
 */
interface DrawStep {
    var name: String

    fun onCreate()

    fun onPrepare()

    fun onDraw(canvas: Canvas)

    fun onRecycle()
}

interface OnDrawAction {
    fun onCreate(paint: MyPaint)

    fun onPrepare(paint: MyPaint)

    fun onDraw(canvas: Canvas, paint: MyPaint)

    fun onRecycle()
}

open class OnDrawActionAdapter : OnDrawAction {
    override fun onCreate(paint: MyPaint) {}

    override fun onPrepare(paint: MyPaint) {}

    override fun onDraw(canvas: Canvas, paint: MyPaint) {}

    override fun onRecycle() {}
}

interface OnDrawActionFactory {
    fun create(action: String, data: JSONArray): DrawStep
}

/**
 * The steps of one path action (fillPath, strokePath, clip); each child was created when parsed.
 */
class DrawStepGroup(val steps: List<DrawStep>) : DrawStep {
    override var name: String = ""

    override fun onCreate() {}

    override fun onPrepare() = steps.forEach { it.onPrepare() }

    override fun onDraw(canvas: Canvas) = steps.forEach { it.onDraw(canvas) }

    override fun onRecycle() = steps.forEach { it.onRecycle() }
}
