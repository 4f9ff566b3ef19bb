/*
 * Makes one TabItemView per entry of the config's tab list, each with an equal share of the width.
 * It keeps the selected index and the normal and selected colours taken from the config's tab bar
 * style. Each change of selection, item or style rebinds the items, so the selected one shows
 * selectedColor and its selected icon. TabItemView loads its icons as files under the applet's
 * source path.
 */
package com.syvonix.lib.applet.page.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.model.TabItemInfo
import com.syvonix.lib.applet.utils.ColorUtil
import java.io.File

/**
 * The applet's tab bar, from the tabBar of its config: one item per tab, the selected one in its
 * selected colour and icon.
 */
@SuppressLint("ViewConstructor")
class TabBar(context: Context, private val appConfig: AppConfig) : LinearLayout(context) {

    interface OnTabItemClickListener {
        fun onTabItemClick(index: Int, tabItemInfo: TabItemInfo?)
    }

    private var listener: OnTabItemClickListener? = null
    /**
     * Items are built while the fields initialise, before init runs. Each click handler captures
     * its own index and reads the listener and item.info at tap time, so later setTabBarListener
     * and setItem calls take effect.
     */
    private val items = appConfig.getTabItemList().orEmpty().mapIndexed { i, info ->
        TabItemView(context, appConfig, info).also { item ->
            item.setOnClickListener { listener?.onTabItemClick(i, item.info) }
            addView(item, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }
    /**
     * -1 means no tab is selected, so every item binds unselected until selectTab finds one.
     */
    private var current = -1
    private var color = appConfig.getTabBarStyle("color", "#7a7e83")
    private var selectedColor = appConfig.getTabBarStyle("selectedColor", "#3cc51f")

    init {
        minimumHeight = (50 * resources.displayMetrics.density).toInt()
        // Runs after the items exist, so this first bind gives each item its text, colour and
        // icon, all unselected.
        setStyle(color, selectedColor, appConfig.getTabBarStyle("backgroundColor", "#ffffff"), null)
    }

    fun setTabBarListener(listener: OnTabItemClickListener?) {
        this.listener = listener
    }

    /**
     * Selects the tab at index, else the tab showing path.
     */
    fun selectTab(path: String?, index: Int) {
        // An index outside the tabs falls back to matching pagePath against the config's form of
        // path. selectTab(null, 1) picks the second tab; a path with no matching tab leaves
        // current at -1 and no tab selected.
        current = if (index in items.indices) index else items.indexOfFirst { it.info.pagePath == appConfig.getPath(path, true) }
        items.forEachIndexed { i, item -> item.bind(i == current, color, selectedColor) }
    }

    fun getCurrentTabItemView(): TabItemView? = items.getOrNull(current)

    fun setItemHidden(index: Int, hide: Boolean) {
        items.getOrNull(index)?.visibility = if (hide) View.GONE else View.VISIBLE
    }

    fun setItem(index: Int, text: String?, iconPath: String?, selectedIconPath: String?) {
        val item = items.getOrNull(index) ?: return
        text?.let { item.info.text = it }
        iconPath?.let { item.info.iconPath = it }
        selectedIconPath?.let { item.info.selectedIconPath = it }
        // Only the given fields change, and the item rebinds with its selection kept.
        item.bind(index == current, color, selectedColor)
    }

    fun setBadge(index: Int, text: String?) {
        items.getOrNull(index)?.setBadge(text)
    }

    fun setStyle(color: String?, selectedColor: String?, backgroundColor: String?, borderStyle: String?) {
        // Null arguments keep the current value. backgroundColor is applied at once but not
        // stored.
        color?.let { this.color = it }
        selectedColor?.let { this.selectedColor = it }
        backgroundColor?.let { setBackgroundColor(ColorUtil.parseRGB(it)) }
        items.forEachIndexed { i, item -> item.bind(i == current, this.color, this.selectedColor) }
    }
}

/**
 * One tab: its icon over its text, and a badge.
 */
@SuppressLint("ViewConstructor")
class TabItemView(context: Context, private val appConfig: AppConfig, val info: TabItemInfo) : LinearLayout(context) {

    private val icon = ImageView(context)
    private val text = TextView(context)
    private val badge = TextView(context).apply {
        visibility = View.GONE
        setTextColor(0xffffffff.toInt())
        setBackgroundColor(0xfff43530.toInt())
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val size = (24 * resources.displayMetrics.density).toInt()
        addView(icon, LayoutParams(size, size))
        addView(text)
        addView(badge)
    }

    fun getPagePath(): String = info.pagePath

    fun bind(selected: Boolean, color: String, selectedColor: String) {
        text.text = info.text
        text.setTextColor(ColorUtil.parseRGB(if (selected) selectedColor else color))
        // An empty path counts as none. A leading slash is dropped so that "/img/home.png"
        // resolves to img/home.png under the applet's source directory.
        val iconFile = (if (selected) info.selectedIconPath else info.iconPath)?.takeIf { it.isNotEmpty() }
            ?.let { File(appConfig.getMiniAppSourcePath(context), it.removePrefix("/")) }
        // A path naming no file gives a null bitmap, but the icon stays visible, holding its 24dp
        // square.
        icon.setImageBitmap(iconFile?.takeIf { it.isFile }?.let { BitmapFactory.decodeFile(it.path) })
        icon.visibility = if (iconFile == null) View.GONE else View.VISIBLE
    }

    fun setBadge(value: String?) {
        badge.text = value
        // Null hides the badge; any other string, even an empty one, shows it.
        badge.visibility = if (value == null) View.GONE else View.VISIBLE
    }
}
