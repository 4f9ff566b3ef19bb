package lib.applet.core.base.kit.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

object BitmapUtil {
    /**
     * The file's image, or null when it is missing or no image.
     */
    @JvmStatic
    fun decodeFile(file: File, options: BitmapFactory.Options?): Bitmap? =
        if (file.isFile) BitmapFactory.decodeFile(file.path, options) else null
}
