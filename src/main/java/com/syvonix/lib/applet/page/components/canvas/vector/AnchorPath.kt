/*
 * Each overridden drawing call passes through to Path and then records the point it ended on;
 * moveTo and addRect also record a new subpath start. close moves the anchor back to that start,
 * and transform maps both points along with the path. The five-argument arcTo reads the anchor and
 * finds the corner circle with trigonometry. It then draws through lineTo and the oval arcTo,
 * which in turn keep the anchor current.
 */
package com.syvonix.lib.applet.page.components.canvas.vector

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

/**
 * A Path that keeps its current point (the anchor) and the start of its subpath, as a canvas path
 * does, so that arcTo(x1, y1, x2, y2, radius) can join the current point with a tangent arc.
 */
class AnchorPath : Path() {

    private val anchor = PointF()
    private val subpathStart = PointF()
    /**
     * False until something is drawn, and again after reset. While it is false, lineTo and the
     * five-argument arcTo begin with a moveTo instead of drawing from a stale point.
     */
    private var hasAnchor = false

    private fun anchorAt(x: Float, y: Float) {
        anchor.set(x, y)
        hasAnchor = true
    }

    override fun reset() {
        super.reset()
        hasAnchor = false
    }

    override fun moveTo(x: Float, y: Float) {
        super.moveTo(x, y)
        subpathStart.set(x, y)
        anchorAt(x, y)
    }

    override fun lineTo(x: Float, y: Float) {
        if (!hasAnchor) {
            moveTo(x, y)
            return
        }
        super.lineTo(x, y)
        anchorAt(x, y)
    }

    override fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        super.quadTo(x1, y1, x2, y2)
        anchorAt(x2, y2)
    }

    override fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        super.cubicTo(x1, y1, x2, y2, x3, y3)
        anchorAt(x3, y3)
    }

    override fun close() {
        super.close()
        // As with canvas closePath, the current point returns to the subpath's first point, so a
        // following arcTo joins from there.
        if (hasAnchor) anchor.set(subpathStart)
    }

    fun addRect(rect: RectF) {
        super.addRect(rect, Direction.CW)
        // The clockwise rectangle begins and ends at its top-left corner, so that corner is both
        // the subpath start and the current point.
        subpathStart.set(rect.left, rect.top)
        anchorAt(rect.left, rect.top)
    }

    override fun arcTo(oval: RectF, startAngle: Float, sweepAngle: Float, forceMoveTo: Boolean) {
        super.arcTo(oval, startAngle, sweepAngle, forceMoveTo)
        // An oval arc opens a new subpath at the point of startAngle when nothing was drawn or
        // forceMoveTo is set. Either way the anchor ends at startAngle + sweepAngle.
        if (!hasAnchor || forceMoveTo) subpathStart.set(pointOn(oval, startAngle))
        anchor.set(pointOn(oval, startAngle + sweepAngle))
        hasAnchor = true
    }

    /**
     * Angles are degrees clockwise from +x in screen coordinates (y down), as Path.arcTo takes
     * them: 90° on a 10×10 oval centred at (0, 0) gives (0, 5).
     */
    private fun pointOn(oval: RectF, degrees: Float): PointF {
        val radians = Math.toRadians(degrees.toDouble())
        return PointF(oval.centerX() + (oval.width() / 2 * cos(radians)).toFloat(), oval.centerY() + (oval.height() / 2 * sin(radians)).toFloat())
    }

    override fun transform(matrix: Matrix) {
        super.transform(matrix)
        // Both stored points go through the same matrix as the path, so they stay at its ends
        // after it is moved, scaled or rotated.
        val points = floatArrayOf(anchor.x, anchor.y, subpathStart.x, subpathStart.y)
        matrix.mapPoints(points)
        anchor.set(points[0], points[1])
        subpathStart.set(points[2], points[3])
    }

    /**
     * Canvas arcTo: a line from the current point towards (x1, y1), then an arc of the radius
     * tangent to both the lines (current point, (x1, y1)) and ((x1, y1), (x2, y2)).
     */
    fun arcTo(x1: Float, y1: Float, x2: Float, y2: Float, radius: Float) {
        // With no current point, canvas arcTo only moves to (x1, y1).
        if (!hasAnchor) {
            moveTo(x1, y1)
            return
        }
        val corner = PointF(x1, y1)
        val toStart = VectorLineF(corner, PointF(anchor.x, anchor.y))
        val toEnd = VectorLineF(corner, PointF(x2, y2))
        val angle = toStart.radianWith(toEnd)
        // A zero radius, an end point equal to the corner, or lines meeting at an angle near 0 or
        // π (or NaN) leave no circle to fit, so only a line to the corner is drawn.
        if (radius == 0f || toStart.module == 0f || toEnd.module == 0f || angle.isNaN() || angle < 1e-6f || abs(angle - Math.PI.toFloat()) < 1e-6f) {
            lineTo(x1, y1)
            return
        }
        // Each tangent point lies radius / tan(angle/2) from the corner along its line; for a
        // right angle and radius 10 that is 10 / tan(45°) = 10.
        val tangentLength = radius / tan(angle / 2)
        val t1 = PointF(x1 + toStart.unit.x * tangentLength, y1 + toStart.unit.y * tangentLength)
        val t2 = PointF(x1 + toEnd.unit.x * tangentLength, y1 + toEnd.unit.y * tangentLength)
        // The sum of the two unit vectors points along the corner's bisector, where the centre
        // lies.
        val bisector = VectorLineF(toStart.unit.x + toEnd.unit.x, toStart.unit.y + toEnd.unit.y)
        // For a right angle and radius 10 the centre is 10 / sin(45°) ≈ 14.14 from the corner,
        // which is 10 from each line.
        val centerDistance = radius / sin(angle / 2)
        val cx = x1 + bisector.unit.x * centerDistance
        val cy = y1 + bisector.unit.y * centerDistance
        val start = Math.toDegrees(atan2((t1.y - cy).toDouble(), (t1.x - cx).toDouble())).toFloat()
        var sweep = Math.toDegrees(atan2((t2.y - cy).toDouble(), (t2.x - cx).toDouble())).toFloat() - start
        // The difference of two atan2 results can reach ±360°; folding it into -180..180 keeps the
        // short arc between the tangent points.
        if (sweep > 180) sweep -= 360
        if (sweep < -180) sweep += 360
        // The line to the first tangent point comes first, and false keeps the arc in the same
        // subpath, continuing from t1.
        lineTo(t1.x, t1.y)
        arcTo(RectF(cx - radius, cy - radius, cx + radius, cy + radius), start, sweep, false)
    }
}
