/*
 * A mutable 2D vector that keeps its length and unit direction in step with its components. Every
 * set recomputes module and unit, while the arithmetic operators return new vectors and leave this
 * one unchanged. Angles come from the dot product divided by both lengths.
 */
package com.syvonix.lib.applet.page.components.canvas.vector

import android.graphics.PointF
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.pow
import kotlin.math.sqrt

class VectorLineF {
    var x: Float = 0f
        private set
    var y: Float = 0f
        private set

    val unit = PointF()

    var module: Float = 0f
        private set

    operator fun set(x: Float, y: Float) {
        this.x = x
        this.y = y
        // module must be updated before unit, which divides by it; for example, (3, 4) gives
        // module 5 and unit (0.6, 0.8).
        module = module()
        unit.set(x / module, y / module)
    }

    operator fun set(from: PointF, to: PointF) {
        set(to.x - from.x, to.y - from.y)
    }

    fun set(vector: VectorLineF) {
        set(vector.x, vector.y)
    }

    private fun module(): Float {
        return sqrt((x.pow(2) + y.pow(2)))
    }

    constructor(x: Float, y: Float) {
        set(x, y)
    }

    constructor() : this(0f, 0f)

    constructor(from: PointF, to: PointF) : this(to.x - from.x, to.y - from.y)

    fun symbolOfX(): Int {
        // Returns the sign of x as -1, 0 or 1; x = -3 gives -3 / 3 = -1.
        return if (x == 0F) 0 else (x / abs(x)).toInt()
    }

    fun symbolOfY(): Int {
        return if (y == 0F) 0 else (y / abs(y)).toInt()
    }

    fun radianWith(line: VectorLineF): Float {
        // Clamping keeps rounding errors past ±1 out of acos; (1, 0) with (0, 1) gives acos(0) =
        // π/2, so degreesWith returns 90.
        return acos((innerProduct(line) / (module() * line.module())).toDouble().coerceIn(-1.0, 1.0)).toFloat()
    }

    fun degreesWith(line: VectorLineF): Float {
        val degrees = radianWith(line)
        return Math.toDegrees(degrees.toDouble()).toFloat()
    }

    fun innerProduct(line: VectorLineF): Float {
        return x * line.x + y * line.y
    }

    operator fun plus(other: VectorLineF): VectorLineF {
        return VectorLineF(x + other.x, y + other.y)
    }

    operator fun times(number: Number): VectorLineF {
        return VectorLineF(x * number.toFloat(), y * number.toFloat())
    }

    operator fun div(number: Number): VectorLineF {
        return VectorLineF(x / number.toFloat(), y / number.toFloat())
    }

    fun reverseVectorLineF(): VectorLineF {
        return VectorLineF(-x, -y)
    }

    override fun toString(): String {
        return "VectorLineF(x=$x, y=$y)"
    }


}
