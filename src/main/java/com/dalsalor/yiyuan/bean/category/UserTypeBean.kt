/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.dalsalor.yiyuan.bean.category

class UserTypeBean
