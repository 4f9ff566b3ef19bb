/*
 * Results of favourite calls: change success, favourite state, list and total.
 */
package com.syvonix.lib.applet.modules.favorite.resp

class AppletFavoriteStateChangeResp(val success: Boolean)

class AppletFavoriteStateResp(val isFavorite: Boolean)

class FavoriteAppletListResp(val list: List<String>?, val total: Int)
