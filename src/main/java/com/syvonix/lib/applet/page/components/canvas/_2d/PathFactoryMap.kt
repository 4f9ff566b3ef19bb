/*
 * Maps path command names to draw-step factories, each wrapped by context.factory, and builds a
 * fresh map on every call. Factories that receive this reach the shared context through it, while
 * the arc and curve factories receive the context directly.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionFactory

class PathFactoryMap(
    val context: Canvas2DContext
) : () -> Map<String, OnDrawActionFactory> {
    /**
     * For example, a lineTo command with the arguments [10, 20] is routed to LineToFactory, which
     * yields a step ending the segment at (10, 20).
     */
    override fun invoke(): Map<String, OnDrawActionFactory> = mapOf(
        "strokePath" to context.factory(PathStepGroupFactory(context)),
        "fillPath" to context.factory(BeginPathFactory(this)),
        "clip" to context.factory(ClipPathFactory(this)),
        "state" to context.factory(StateStepFactory(this)),
        "beginPath" to context.factory(FillPathStepFactory(this)),
        "closePath" to context.factory(ClosePathStepFactory(this)),
        "moveTo" to context.factory(MoveToFactory(this)),
        "lineTo" to context.factory(LineToFactory(this)),
        "rect" to context.factory(RectFactory(this)),
        "arc" to context.factory(ArcStepFactory(context)),
        "arcTo" to context.factory(ArcToStepFactory(context)),
        "bezierCurveTo" to context.factory(BezierCurveToStepFactory(context)),
        "quadraticCurveTo" to context.factory(QuadraticCurveToStepFactory(context)),
    )
}
