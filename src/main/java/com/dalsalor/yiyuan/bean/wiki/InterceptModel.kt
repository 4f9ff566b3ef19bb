/*
 * An empty class with no fields, so instances carry no values.
 */
package com.dalsalor.yiyuan.bean.wiki

class InterceptModel
