/*
 * Has no fields or methods, so instances store no values.
 */
package com.dalsalor.yiyuan.bean.xiaohao

class XHHSBean
