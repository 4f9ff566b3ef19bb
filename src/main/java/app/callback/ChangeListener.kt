/*
 * Callback with no arguments, fired when some watched data changes.
 */
package app.callback

/**
 * 通用的数据变更回调
 */
interface ChangeListener {
    fun onChange()
}
