/*
 * The activity asks the system picker for an image when it is first created. It decodes the chosen
 * picture's pixels with ZXing's QR reader, either returns the text or shows a toast, and then
 * finishes. decode is in the companion so it can be called without this activity's own state.
 */
package com.game.sdk.finclip.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.welvezo.youxiaofuksyz01.R
import sdk.core.ToastUtil

/**
 * Reads a QR code from a picture the user picks and returns its text in the "result" extra.
 */
class ScanQRCodeActivity : AppCompatActivity() {

    companion object {
        const val REQUEST_PICK = 1

        /** The text of the QR code in the picture, or null when it holds none. */
        fun decode(activity: Activity, picture: Uri): String? = try {
            // use closes the stream after decoding. An unreadable picture gives a null bitmap, so
            // reading its width throws, and the catch below turns that into null.
            val bitmap = activity.contentResolver.openInputStream(picture).use { BitmapFactory.decodeStream(it) }
            // ARGB pixels are stored row by row with a stride equal to the width. For example, a
            // 100×50 picture fills 5000 ints.
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            // QRCodeReader throws when it finds no code in the picture. The catch turns that into
            // a null result.
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: Exception) {
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The picker opens only on first creation, so a recreated activity waits for the result
        // instead of opening a second picker.
        if (savedInstanceState == null) {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val picture = data?.data
        if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK && picture != null) {
            val text = decode(this, picture)
            if (text == null) {
                ToastUtil.showToast(this, getString(R.string.scan_qr_code_none))
            } else {
                // The result is set only for decoded text. A cancel or a failed decode leaves the
                // default cancelled result.
                setResult(Activity.RESULT_OK, Intent().putExtra("result", text))
            }
        }
        // Every result ends the activity, including a cancelled pick or a picture with no code.
        finish()
    }
}
