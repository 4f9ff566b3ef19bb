/*
 * Sizes its window in onCreate and takes gravity and outside-touch cancelling from two subclass
 * hooks.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.dalsalor.yiyuan.base.BaseDialog

/** A dialog as wide as the screen, placed where getGravity says. */
abstract class BaseFullScreenDialog<B : ViewDataBinding>(context: Context) : BaseDialog<B>(context) {

    abstract fun getGravity(): Int

    abstract fun isCancelOnTouchOutside(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both hooks run here, after the base onCreate, so they cannot depend on state set after
        // the dialog is created.
        super.onCreate(savedInstanceState)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(getGravity())
        setCanceledOnTouchOutside(isCancelOnTouchOutside())
    }
}
