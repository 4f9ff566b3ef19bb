/*
 * Rebuilds a container's children as tag views from a game's tag list, hiding the container when
 * nothing is added.
 */
package app.core.common.binding

import android.view.View
import android.view.ViewGroup
import app.common.helpers.TagViewFactory
import com.dalsalor.yiyuan.bean.chart.GetImGameCardBean

/** A game's tags as tag views in a row (the first three). */
object TagBindingAdapter {
    fun bindTagList(container: ViewGroup, tags: List<GetImGameCardBean.Tag>?, large: Boolean, showAll: Boolean) {
        container.removeAllViews()
        // Without showAll only the first three tags are shown, and the factory gets 1-based
        // positions, so the third tag gets 3; null tags add nothing.
        tags?.take(if (showAll) tags.size else 3)?.forEachIndexed { index, tag ->
            container.addView(TagViewFactory.createTagView(container.context, index + 1, tag.name ?: ""))
        }
        container.visibility = if (container.childCount == 0) View.GONE else View.VISIBLE
    }
}
