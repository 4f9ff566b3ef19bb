package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionFactory

class PathFactoryMap(
    val context: Canvas2DContext
) : () -> Map<String, OnDrawActionFactory> {
    /**
     * Each call builds a new map with new factory instances, keyed by the command name the script
     * sends; an unknown name finds no factory.
     */
    override fun invoke(): Map<String, OnDrawActionFactory> = mapOf(
        "strokePath" to context.factory(StrokePathFactory(this)),
        "fillPath" to context.factory(FillPathFactory(this)),
        "clip" to context.factory(ClipFactory(this)),
        "state" to context.factory(StateFactory(this)),
        "beginPath" to context.factory(BeginPathFactory(this)),
        "closePath" to context.factory(ClosePathFactory(this)),
        "moveTo" to context.factory(MoveToFactory(this)),
        "lineTo" to context.factory(LineToFactory(this)),
        "rect" to context.factory(RectFactory(this)),
        "arc" to context.factory(ArcFactory(this)),
        "arcTo" to context.factory(ArcToFactory(this)),
        "bezierCurveTo" to context.factory(BezierCurveToFactory(this)),
        "quadraticCurveTo" to context.factory(QuadraticCurveToFactory(this)),
    )
}
