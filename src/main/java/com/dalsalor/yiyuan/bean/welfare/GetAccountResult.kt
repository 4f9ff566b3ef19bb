/*
 * Has no fields or methods, so instances carry no state.
 */
package com.dalsalor.yiyuan.bean.welfare

class GetAccountResult
