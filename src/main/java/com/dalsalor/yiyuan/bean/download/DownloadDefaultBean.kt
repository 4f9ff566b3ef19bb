/*
 * An empty class: there are no fields, methods or nested types.
 */
package com.dalsalor.yiyuan.bean.download

class DownloadDefaultBean
