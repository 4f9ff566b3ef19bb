/*
 * Supplies the device model, brand and board from Build through one lazily created instance,
 * caching each value in a field after it is first read.
 */
package com.game.sdk.utils

import android.os.Build
import sdk.core.SdkUtil

class PhoneInfoUtils {
    companion object {
        val lazyInstance: PhoneInfoUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PhoneInfoUtils() }
    }

    private var model: String = ""
    private var brand: String = ""
    private var board: String = ""

    fun getModel(): String {
        // The field starts empty, so the first call fills it from Build, and later calls reuse the
        // stored value.
        if (SdkUtil.isBlank(model)) {
            model = Build.MODEL
        }
        return model
    }

    fun getBrand(): String {
        if (SdkUtil.isBlank(brand)) {
            brand = Build.BRAND
        }
        return brand
    }

    fun getBoard(): String {
        if (SdkUtil.isBlank(board)) {
            board = Build.BOARD
        }
        return board
    }
}
