/*
 * Holds a full list plus an optional contiguous slice copied from it. Reads go to the slice only
 * while a range is selected and range mode is enabled, otherwise to the full list. setData keeps
 * any earlier slice, so selectRange must run again to slice new data.
 */
package com.syvonix.lib.applet.externallib.wheel.data

abstract class RangeDataHolder<T>(data: List<T>? = null) {

    private val dataList = ArrayList<T>()
    val rangeDataList: MutableList<T> by lazy { ArrayList<T>() }
    private var hasRange: Boolean = false
    private var rangeDisabled: Boolean = false

    init {
        data?.let { setData(it) }
    }

    fun setData(data: List<T>) {
        dataList.clear()
        dataList.addAll(data)
    }

    fun setRangeDisabled(rangeDisabled: Boolean) {
        this.rangeDisabled = rangeDisabled
    }

    /**
     * Accepts only 0 <= start <= end < size, inclusive at both ends. For example, selectRange(2,
     * 4) on ten items keeps three, and getItem(0) then returns item 2. Any other input clears the
     * range.
     */
    fun selectRange(start: Int, end: Int) {
        if (start in 0..end && isIndexValid(start, dataList) && isIndexValid(end, dataList)) {
            hasRange = true
            rangeDataList.clear()
            for (i in start..end) {
                rangeDataList.add(dataList[i])
            }
        } else {
            hasRange = false
            rangeDataList.clear()
        }
    }

    fun getItem(index: Int): T? = if (rangeDisabled || !hasRange) {
        if (isIndexValid(index, dataList)) dataList[index] else null
    } else {
        if (isIndexValid(index, rangeDataList)) rangeDataList[index] else null
    }

    fun getVisibleSize(): Int = getVisibleList().size

    fun getDataSize(): Int = dataList.size

    fun getVisibleList(): List<T> {
        return if (rangeDisabled || !hasRange) dataList else rangeDataList
    }

    fun isRangeDisabled(): Boolean = rangeDisabled

    fun isIndexValid(index: Int, dataList: List<T>): Boolean {
        if (dataList.isEmpty()) {
            return false
        }
        val size = dataList.size
        return index in 0 until size
    }
}
