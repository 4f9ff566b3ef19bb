/*
 * An empty class with no fields, so instances hold nothing.
 */
package com.dalsalor.yiyuan.bean.other

class GDTokenBean
