package app.sdk.lib.core.components.picker.level.model

/**
 * One row of a picker wheel: its value, the text it shows, and the rows of the next wheel when
 * it is selected.
 */
open class LevelModel @JvmOverloads constructor(
    val value: String,
    private val label: String = value,
    val children: List<LevelModel> = emptyList()
) {
    fun text(): String = label

    override fun toString(): String = value
}
