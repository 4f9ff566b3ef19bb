package com.syvonix.lib.applet.model

/**
 * The style of a page's input as the page lays it out (rpx, px font size).
 */
class Style(
    val color: String = "#000000",
    val textAlign: String? = null,
    val fontSize: Float = 16f,
    val left: Int = 0,
    val top: Int = 0,
    val width: Int = 0,
    val height: Int = 0,
    val maxHeight: Int? = null,
    val offsetTop: Int? = null,
    val scrollY: Int? = null,
    val marginBottom: Int = 0
)

class PlaceholderStyle(val color: String = "#999999", val fontSize: Float = 16f)

/**
 * What the page sends to show an editor over one of its inputs.
 */
abstract class ShowParams {
    val inputId: Long? = null
    val adjustPosition: Boolean = true
    val maxLength: Int = 140
    val style: Style = Style()
    val placeholder: String = ""
    val placeholderStyle: PlaceholderStyle = PlaceholderStyle()
    val defaultValue: String = ""
    val selectionStart: Int = -1
    val selectionEnd: Int? = null
    val cursor: Int = -1
    val holdKeyboard: Boolean = false
    val data: String? = null
}

class ShowKeyboardParams : ShowParams() {
    val confirmHold: Boolean = false
    val confirmType: String? = null
    val password: Boolean = false
    val type: String? = null
}

class ShowTextAreaParams : ShowParams() {
    val autoHeight: Boolean = false
    val showConfirmBar: Boolean = true
}

/**
 * What the page sends to change a shown editor; unset fields stay as they are.
 */
abstract class UpdateParams {
    val inputId: Long? = null
    val adjustPosition: Boolean? = null
    val placeholderStyle: PlaceholderStyle? = null
    val holdKeyboard: Boolean? = null
    val style: Style? = null
    val value: String? = null
    val cursor: Int? = null
}

class UpdateInputParams : UpdateParams() {
    val confirmHold: Boolean? = null
    val password: Boolean? = null
    val type: String? = null
    val confirmType: String? = null
}

class UpdateTextAreaParams : UpdateParams() {
    val showConfirmBar: Boolean? = null
    val autoHeight: Boolean? = null
}
