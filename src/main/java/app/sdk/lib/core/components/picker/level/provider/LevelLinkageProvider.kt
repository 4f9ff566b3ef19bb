package app.sdk.lib.core.components.picker.level.provider

import app.sdk.lib.core.components.picker.level.model.LevelModel
import com.syvonix.lib.applet.externallib.picker.LinkagePickerView

/**
 * The next wheel of a linked picker lists the selected level's children.
 */
class LevelLinkageProvider : LinkagePickerView.LinkageProvider {
    override fun children(item: Any?): List<*> = (item as? LevelModel)?.children.orEmpty()
}
