package com.dalsalor.yiyuan.bean.recharge

/** A page of platform-coin records with the number of the page it answers. */
class TBBListBeanWarp(var bean: TBBListBean, var pageNo: Int)
