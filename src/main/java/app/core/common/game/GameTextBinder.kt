/*
 * Puts a game's score and tags into text views.
 */
package app.core.common.game

import android.view.View
import android.widget.TextView

/** A game's score and tags as texts. */
object GameTextBinder {
    fun bindScore(view: TextView, score: Float) {
        view.text = score.toString()
        // A zero or negative score hides the view, though its text is still set.
        view.visibility = if (score > 0) View.VISIBLE else View.GONE
    }

    fun bindTags(view: TextView, tags: List<String>?) {
        view.text = tags?.joinToString(" · ")
    }
}
