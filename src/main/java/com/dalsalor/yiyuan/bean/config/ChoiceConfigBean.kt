package com.dalsalor.yiyuan.bean.config

/** One app setting by its code. */
class ChoiceConfigBean(var code: Int = 0, var value: String? = null)
