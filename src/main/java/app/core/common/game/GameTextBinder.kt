package app.core.common.game

import android.view.View
import android.widget.TextView

/** A game's score and tags as texts. */
object GameTextBinder {
    fun bindScore(view: TextView, score: String?) {
        view.text = score
        view.visibility = if (score.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun bindTags(view: TextView, tags: List<String>?) {
        view.text = tags?.joinToString(" · ")
    }
}
