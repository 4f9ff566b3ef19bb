package app.common.core.page.chat.label

import android.view.ViewGroup
import app.common.helpers.TagViewFactory

/** The labels (titles) a member wears beside the name in chat, from the IM profile's "labels" entry. */
object UserLabelHelper {
    fun parseLabels(extensionMap: Map<String, Any>): List<String>? =
        extensionMap["labels"]?.toString()?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }

    fun showLabels(container: ViewGroup, accId: String, labels: List<String>?, style: Int) {
        container.removeAllViews()
        labels?.forEach { container.addView(TagViewFactory.createTagView(container.context, style, it)) }
    }
}
