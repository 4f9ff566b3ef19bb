/*
 * Maps paint-setting method names to draw-action factories for one Canvas2DContext. Every entry
 * passes a per-method factory through context.factory. Some factories receive the context
 * directly. The others receive this map and reach the context through its context property, as
 * SetFontFactory does with owner.context. The caller looks up a method name here and uses the
 * factory to turn that call's JSON arguments into a DrawStep.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionFactory

@Suppress("FunctionName")
class PaintFactoryMap(val context: Canvas2DContext) : (() -> Map<String, OnDrawActionFactory>) {

    /**
     * Builds a new map on every call. Looking up a name that is not listed, such as "fillRect",
     * returns null from the map rather than a factory.
     */
    override fun invoke() = mapOf(
        "setStrokeStyle" to context.factory(Canvas2DContextPaintFactoryMap21(context)),
        "setFillStyle" to context.factory(PaintFactoryMap2Entry2(this)),
        "setLineWidth" to context.factory(PaintFactoryMap2Entry3(this)),
        "setFont" to context.factory(SetFontFactory(this)),
        "setFontSize" to context.factory(SetFontSizeFactory(this)),
        "setFontStyle" to context.factory(SetFontStyleFactory(this)),
        "setFontFamily" to context.factory(SetFontFamilyFactory(this)),
        "setFontWeight" to context.factory(SetFontWeightFactory(this)),
        "setLineCap" to context.factory(SetLineCapFactory(this)),
        "setLineDash" to context.factory(Canvas2DContextPaintFactoryMap210(context)),
        "setLineJoin" to context.factory(Canvas2DContextPaintFactoryMap211(context)),
        "setMiterLimit" to context.factory(Canvas2DContextPaintFactoryMap212(context)),
        "setShadow" to context.factory(Canvas2DContextPaintFactoryMap213(context)),
        "setTextAlign" to context.factory(PaintFactoryMap2Entry14(this)),
        "setTextBaseline" to context.factory(PaintFactoryMap2Entry15(this)),
        "setGlobalAlpha" to context.factory(PaintFactoryMap2Entry16(this)),
        "setGlobalCompositeOperation" to context.factory(PaintFactoryMap2Entry17(this)),
        "setLineDashOffset" to context.factory(PaintFactoryMap2Entry18(this))
    )
}
