package sdk.applet.base.core.utils.json

import com.google.gson.JsonElement

/**
 * Null, JSON null, or an object or array with nothing in it.
 */
fun JsonElement?.isNullOrEmpty(): Boolean = this == null || isJsonNull ||
    isJsonObject && asJsonObject.size() == 0 || isJsonArray && asJsonArray.size() == 0
