/*
 * Declares no members, so an instance of it holds no data.
 */
package com.dalsalor.yiyuan.bean.xiaohao

class XHBean
