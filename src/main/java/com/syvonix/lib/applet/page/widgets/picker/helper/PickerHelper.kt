/*
 * Builds LevelModel trees or index-labelled columns from the page's JSON params, opens the
 * matching dialog, and answers through callbackIds on confirm or cancel. The multi-column dialog
 * and its columns are kept in this object, so updateMultiPicker works only after showMultiSelector
 * has opened one, and each new multi-selector replaces both.
 */
package com.syvonix.lib.applet.page.widgets.picker.helper

import android.content.Context
import app.sdk.lib.core.components.picker.level.model.LevelModel
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.page.dialog.DatePickerDialog
import com.syvonix.lib.applet.page.dialog.LinkagePickerDialog
import com.syvonix.lib.applet.page.dialog.MultiplePickerDialog
import com.syvonix.lib.applet.page.dialog.SinglePickerDialog
import com.syvonix.lib.applet.page.dialog.TimePickerDialog
import org.json.JSONArray
import org.json.JSONObject

/**
 * Opens the picker a page asks for and answers the page with what was picked ("...:ok" with the
 * value) or that it was cancelled.
 */
object PickerHelper {

    private var multiPicker: MultiplePickerDialog? = null
    private var multiColumns: MutableList<List<LevelModel>> = mutableListOf()

    /**
     * A null value leaves no "value" key, since JSONObject.put with null removes it.
     */
    private fun answer(page: PageCore, callbackIds: String?, event: String, value: Any?) =
        page.invokeCallbackHandler(callbackIds, apiOk(event).put("value", value).toString())

    private fun cancel(page: PageCore, callbackIds: String?, event: String) =
        page.invokeCallbackHandler(callbackIds, JSONObject().put("errMsg", "$event:cancel").toString())

    /**
     * Zero-pads to two digits: 3 gives "03", while 12 and 123 stay as they are.
     */
    private fun two(n: Int) = n.toString().padStart(2, '0')

    /**
     * {value "yyyy-MM-dd", start, end, fields "year" | "month" | "day"}: years start..end, each with
     * its months and their days.
     */
    fun showDatePicker(context: Context, params: String?, callbackIds: String?, page: PageCore) {
        val json = JSONObject(params ?: "{}")
        val y = context.getString(R.string.fin_time_picker_year)
        val m = context.getString(R.string.fin_time_picker_month)
        val d = context.getString(R.string.fin_time_picker_day)
        // Only the year part of start and end bounds the range: "2000-05-01" to "2002-01-01" gives
        // years 2000 to 2002, each with all twelve months.
        val start = json.optString("start").ifEmpty { "1900-01-01" }.split("-")
        val end = json.optString("end").ifEmpty { "2100-12-31" }.split("-")
        // Two "01" parts are appended so a short value still has month and day: "2024" reads as
        // 2024, 01, 01. A part that is not a number makes toInt throw.
        val value = json.optString("value").ifEmpty { java.time.LocalDate.now().toString() }.split("-") + listOf("01", "01")
        val years = (start[0].toInt()..end[0].toInt()).map { year ->
            LevelModel(year.toString() + y, year.toString() + y, (1..12).map { month ->
                val days = java.time.YearMonth.of(year, month).lengthOfMonth()
                LevelModel(two(month) + m, two(month) + m, (1..days).map { LevelModel(two(it) + d) })
            })
        }
        // "year" answers the year only, "month" year and month, and any other value the full date.
        val fields = json.optString("fields").ifEmpty { "day" }
        // The initial selection is padded like the labels, so value "2024-3-5" selects 03 and 05.
        DatePickerDialog(context, years, Triple(value[0] + y, two(value[1].toInt()) + m, two(value[2].toInt()) + d),
            fields, json.optString("title"), { cancel(page, callbackIds, "showDatePickerView") }) { year, month, day ->
            val picked = when (fields) {
                "year" -> year
                "month" -> "$year-$month"
                else -> "$year-$month-$day"
            }
            answer(page, callbackIds, "showDatePickerView", picked)
        }.show()
    }

    /**
     * {value "HH:mm"}: hours 00-23, each with minutes 00-59.
     */
    fun showTimePicker(context: Context, params: String?, callbackIds: String?, page: PageCore) {
        val json = JSONObject(params ?: "{}")
        val h = context.getString(R.string.fin_time_picker_hour)
        val mm = context.getString(R.string.fin_time_picker_minute)
        // One minute list is shared as the children of every hour.
        val minutes = (0..59).map { LevelModel(two(it), two(it) + mm) }
        val hours = (0..23).map { LevelModel(two(it), two(it) + h, minutes) }
        // A value without a colon keeps its hour with minute "00"; parts are used as given, not
        // padded.
        val value = json.optString("value").ifEmpty { "00:00" }.split(":")
        TimePickerDialog(context, hours, Pair(value[0], value.getOrElse(1) { "00" }), json.optString("title"),
            { cancel(page, callbackIds, "showDatePickerView") }) { hour, minute ->
            answer(page, callbackIds, "showDatePickerView", "$hour:$minute")
        }.show()
    }

    /**
     * {value [province, city, district]}: the regions of picker/fin_applet_region.txt; the page
     * gets the names and codes picked.
     */
    fun showRegionPicker(context: Context, params: String?, callbackIds: String?, page: PageCore) {
        // The region file is read and parsed on every call; an unreadable asset or bad JSON throws
        // out of this method.
        val regions = JSONArray(context.assets.open("picker/fin_applet_region.txt").use { it.readBytes() }.toString(Charsets.UTF_8))
        // Recurses through children, so the tree is as deep as the file; a missing children array
        // ends a branch.
        fun levels(array: JSONArray?): List<LevelModel> = (0 until (array?.length() ?: 0)).map {
            val o = array!!.getJSONObject(it)
            LevelModel(o.optString("code"), o.optString("name"), levels(o.optJSONArray("children")))
        }
        val tree = levels(regions)
        val value = JSONObject(params ?: "{}").optJSONArray("value")
        var list = tree
        // Walks three levels: at each, the entry whose text() equals the value's entry for that
        // level is chosen, else index 0, and the walk goes on in its children; a level with no
        // entries stays at 0.
        val positions = (0 until 3).map { i ->
            val index = list.indexOfFirst { it.text() == value?.optString(i) }.coerceAtLeast(0)
            val position = index
            list = list.getOrNull(index)?.children.orEmpty()
            position
        }
        LinkagePickerDialog(context, tree, Triple(positions[0], positions[1], positions[2]), JSONObject(params ?: "{}").optString("title"),
            { cancel(page, callbackIds, "showMultiPickerView") }) { p1, p2, p3 ->
            val province = tree.getOrNull(p1)
            val city = province?.children?.getOrNull(p2)
            val district = city?.children?.getOrNull(p3)
            // Levels the tree lacks are null and dropped, so a two-level region answers two names
            // and two codes.
            val picked = listOfNotNull(province, city, district)
            page.invokeCallbackHandler(callbackIds, apiOk("showMultiPickerView")
                .put("value", JSONArray(picked.map { it.text() })).put("code", JSONArray(picked.map { it.value })).toString())
        }.show()
    }

    /**
     * Each item's string form is the label and its index the value, so pickers built from it
     * answer positions, not items.
     */
    private fun column(array: JSONArray?) = (0 until (array?.length() ?: 0)).map {
        val item = array!!.get(it).toString()
        LevelModel(it.toString(), item)
    }

    /**
     * {array [...], current index}: one wheel; the page gets the index picked.
     */
    fun showPicker(context: Context, params: String?, callbackIds: String?, page: PageCore) {
        val json = JSONObject(params ?: "{}")
        SinglePickerDialog(context, column(json.optJSONArray("array")), json.optInt("current"), json.optString("title"),
            { cancel(page, callbackIds, "showPickerView") }) { position ->
            answer(page, callbackIds, "showPickerView", position)
        }.show()
    }

    /**
     * {array [[...], ...], current [i, ...]}: one wheel per column; a column turned tells the page
     * (onMultiPickerViewChange) so it can update the others, and the page gets the indexes picked.
     */
    fun showMultiSelector(context: Context, params: String?, callbackIds: String?, page: PageCore) {
        val json = JSONObject(params ?: "{}")
        val array = json.optJSONArray("array") ?: JSONArray()
        multiColumns = (0 until array.length()).map { column(array.optJSONArray(it)) }.toMutableList()
        val current = json.optJSONArray("current")
        // One start row per column; a missing current array or entry starts at 0.
        val selected = multiColumns.indices.map { current?.optInt(it) ?: 0 }
        multiPicker = MultiplePickerDialog(context, multiColumns, selected, json.optString("title"),
            { column, row ->
                page.subscribeHandler("onMultiPickerViewChange", JSONObject().put("column", column).put("current", row).toString())
            },
            { cancel(page, callbackIds, "showMultiPickerView") }) { positions ->
            answer(page, callbackIds, "showMultiPickerView", positions)
        }.also { it.show() }
    }

    /**
     * {column, array, current}: the open multi-column picker shows new items in that column.
     */
    fun updateMultiPicker(context: Context, params: String?, callbackIds: String?, page: PageCore) {
        val json = JSONObject(params ?: "{}")
        val column = json.optInt("column")
        val picker = multiPicker
        // Fails if no multi-column picker was opened or column is out of range, e.g. column 3 of
        // three columns.
        if (picker == null || column !in multiColumns.indices) {
            page.invokeCallbackHandler(callbackIds, JSONObject().put("errMsg", "updateMultiPickerView:fail").toString())
            return
        }
        // The stored column is replaced before the dialog is told, keeping both in step for later
        // updates.
        multiColumns[column] = column(json.optJSONArray("array"))
        picker.updateColumn(column, json.optInt("current"), multiColumns[column])
        page.invokeCallbackHandler(callbackIds, apiOk("updateMultiPickerView").toString())
    }
}
