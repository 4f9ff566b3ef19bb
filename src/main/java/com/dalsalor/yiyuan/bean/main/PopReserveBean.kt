package com.dalsalor.yiyuan.bean.main

/**
 * An empty class with no fields, so instances hold nothing.
 */
class PopReserveBean
