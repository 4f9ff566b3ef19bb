/*
 * Base class for bottom-sheet picker dialogs. Subclasses supply a layout and wire their views;
 * this class inflates the layout in onCreate, sets the window animation, then calls setupViews.
 * Whenever the window gains focus, it passes the current orientation to onOrientationChanged. That
 * makes the window full screen in landscape and gives it a transparent status bar otherwise.
 */
package com.syvonix.lib.applet.page.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.annotation.LayoutRes
import app.ext.util.setFullScreen
import app.ext.util.setStatusBarTransparent
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.widget.OrientationListenLayout

@Suppress("LeakingThis")
internal abstract class BasePickerDialog(context: Context) : Dialog(context, R.style.FinCommonDialogTheme), OrientationListenLayout.OnOrientationChangedListener {

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun setupViews()

    fun inflateContent() {
        setContentView(getLayoutId())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupViews, because a subclass's findViewById lookups only find views
        // once the content view is set.
        inflateContent()
        window?.setWindowAnimations(R.style.FinCommonDialogAnim)
        setupViews()
    }

    override fun onOrientationChanged(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window?.setFullScreen(null, -1)
        } else {
            window?.setStatusBarTransparent(null, -1)
        }
    }

    override fun onStart() {
        super.onStart()
        // Full-width sheet anchored to the bottom of the screen
        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Applies the orientation-specific window style on first show and each time focus
            // returns, even when no orientation change was reported.
            onOrientationChanged(context.resources.configuration.orientation)
        }
    }

}
