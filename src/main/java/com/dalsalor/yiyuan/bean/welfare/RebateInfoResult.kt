/*
 * Declares nothing inside it, so an instance stores no data.
 */
package com.dalsalor.yiyuan.bean.welfare

class RebateInfoResult
