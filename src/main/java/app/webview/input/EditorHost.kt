/*
 * Host contract: reports screen and status-bar heights, takes the keyboard height, refreshes
 * layout and supplies the confirm bar.
 */
package app.webview.input

import com.syvonix.lib.applet.page.editor.TextAreaConfirmBar

interface EditorHost {
    fun getScreenHeight(): Int

    fun getStatusBarHeight(): Int

    fun setKeyboardHeight(keyboardHeight: Int)

    fun refreshLayout()

    fun getPageState(): TextAreaConfirmBar
}
