/*
 * Declares nothing in its body, so it carries no state.
 */
package com.dalsalor.yiyuan.bean.login

class VerifyIMGCodeBean
