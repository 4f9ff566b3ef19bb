/*
 * An empty class with no members, so instances store no data.
 */
package com.dalsalor.yiyuan.bean.recharge

class RechargeData
