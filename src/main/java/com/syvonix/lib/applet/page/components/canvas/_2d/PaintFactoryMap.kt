package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionFactory

/**
 * Each entry maps a script-side method name to the factory that builds its draw step, so keys must
 * match incoming names exactly. A fresh map is built on every call, and each factory receives this
 * map so it can reach the shared context.
 */
@Suppress("FunctionName")
class PaintFactoryMap(val context: Canvas2DContext) : (() -> Map<String, OnDrawActionFactory>) {

    override fun invoke() = mapOf(
        "setStrokeStyle" to context.factory(SetStrokeStyleFactory(this)),
        "setFillStyle" to context.factory(SetFillStyleFactory(this)),
        "setLineWidth" to context.factory(SetLineWidthFactory(this)),
        "setFont" to context.factory(SetFontFactory(this)),
        "setFontSize" to context.factory(SetFontSizeFactory(this)),
        "setFontStyle" to context.factory(SetFontStyleFactory(this)),
        "setFontFamily" to context.factory(SetFontFamilyFactory(this)),
        "setFontWeight" to context.factory(SetFontWeightFactory(this)),
        "setLineCap" to context.factory(SetLineCapFactory(this)),
        "setLineDash" to context.factory(SetLineDashFactory(this)),
        "setLineJoin" to context.factory(SetLineJoinFactory(this)),
        "setMiterLimit" to context.factory(SetMiterLimitFactory(this)),
        "setShadow" to context.factory(SetShadowFactory(this)),
        "setTextAlign" to context.factory(SetTextAlignFactory(this)),
        "setTextBaseline" to context.factory(SetTextBaselineFactory(this)),
        "setGlobalAlpha" to context.factory(SetGlobalAlphaFactory(this)),
        "setGlobalCompositeOperation" to context.factory(SetGlobalCompositeOperationFactory(this)),
        "setLineDashOffset" to context.factory(SetLineDashOffsetFactory(this))
    )
}
