/*
 * Declares an empty generic class; no member uses its type parameter T.
 */
package com.dalsalor.yiyuan.bean.chart.nick

class GiftUserAccountsBean<T>
