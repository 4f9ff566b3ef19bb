/*
 * Has no fields or methods, so an instance carries no values.
 */
package com.dalsalor.yiyuan.bean.init

class WelfareIconBean
