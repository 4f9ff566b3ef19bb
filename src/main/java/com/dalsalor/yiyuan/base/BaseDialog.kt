/*
 * Dialog base that uses the customDialog_1 theme by default. Its binding is built by createBinding
 * on first access and set as content in onCreate, after super.
 */
package com.dalsalor.yiyuan.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.core.main.base.BindingHost
import com.welvezo.youxiaofuksyz01.R

abstract class BaseDialog<B : ViewDataBinding>(
        context: Context, theme: Int = R.style.customDialog_1
) : Dialog(context, theme), BindingHost<B> {
    /** Binding on demand */
    private val bindingLazy = lazy { createBinding() }

    /** Binding */
    val binding get() = bindingLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
