package com.dalsalor.yiyuan.main.download.report

/**
 * A failure while building a report, posted to the crash reporter with what was collected.
 */
class ReportException(message: String) : Exception(message)
