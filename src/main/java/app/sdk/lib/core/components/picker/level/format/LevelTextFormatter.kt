/*
 * Formats wheel rows: a LevelModel shows its label text, any other item its toString(), and null
 * an empty string.
 */
package app.sdk.lib.core.components.picker.level.format

import app.sdk.lib.core.components.picker.level.model.LevelModel
import com.syvonix.lib.applet.externallib.wheel.WheelView

/**
 * A wheel row shows its level's text.
 */
class LevelTextFormatter : WheelView.TextFormatter {
    override fun formatText(item: Any?): String = (item as? LevelModel)?.text() ?: item?.toString().orEmpty()
}
