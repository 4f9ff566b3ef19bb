/*
 * Exposes native YUV rotate, mirror, scale, crop and format conversions from a library loaded
 * once, when the object is first used, plus a pure-Kotlin NV21 to RGBA converter. If loading
 * fails, the error is only printed, and the external functions then throw UnsatisfiedLinkError
 * when called.
 */
package com.syvonix.lib.applet.media

object YuvUtil {

    init {
        try {
            System.loadLibrary("fin-yuvutil")
        } catch (e: UnsatisfiedLinkError) {
            e.printStackTrace()
        }
    }

    external fun yuvRotateI420(i420Src: ByteArray?, width: Int, height: Int, i420Dst: ByteArray?, degree: Int)
    external fun yuvMirrorI420LeftRight(i420Src: ByteArray?, width: Int, height: Int, i420Dst: ByteArray?)
    external fun yuvScaleI420(i420Src: ByteArray?, width: Int, height: Int, i420Dst: ByteArray?, dstWidth: Int, dstHeight: Int, mode: Int)
    external fun yuvNV12ToI420(nv12Src: ByteArray?, width: Int, height: Int, i420Dst: ByteArray?)
    external fun yuvI420ToNV21(i420Src: ByteArray?, width: Int, height: Int, nv21Dst: ByteArray?)
    external fun yuvCropI420(i420Src: ByteArray?,
                             width: Int,
                             height: Int,
                             i420Dst: ByteArray?,
                             dst_width: Int,
                             dst_height: Int,
                             left: Int,
                             top: Int)

    /**
     * Expects NV21 layout: width*height Y bytes followed by interleaved V,U pairs at quarter
     * resolution, so the input is 1.5 bytes per pixel and the output 4. Example: a 4x2 frame needs
     * 4*2/2*3 = 12 input bytes and 32 output bytes.
     */
    fun nv21ToRgba(inputNv21: ByteArray, outputRGBA: ByteArray, width: Int, height: Int) {
        if (inputNv21.size != width * height / 2 * 3) {
            throw IllegalArgumentException("Invalid inputNv21.size and width, height")
        }
        if (outputRGBA.size != width * height * 4) {
            throw IllegalArgumentException("Invalid outputRGBA.size and width, height")
        }
        for (i in 0 until height) {
            for (j in 0 until width) {
                val yIndex = i * width + j
                // Each pair of rows shares one chroma row of width bytes. Example: width 4, height
                // 2, pixel row 1 column 3 gives indexVuStart 8, vIndex 10 and uIndex 11.
                val indexVuStart = width * height + i / 2 * width
                val vIndex = indexVuStart + j / 2 * 2
                val uIndex = vIndex + 1
                // Masking with 0xff turns signed bytes into 0..255.
                val y = inputNv21[yIndex].toInt() and 0xff
                val v = inputNv21[vIndex].toInt() and 0xff
                val u = inputNv21[uIndex].toInt() and 0xff
                // Each pixel writes R, G, B and A at four times its Y index.
                val rgbaIndex = yIndex * 4
                // Each result is clamped to 0..255 before it is stored as a byte.
                outputRGBA[rgbaIndex] = (y + 1.370705 * (v - 128)).toInt().coerceIn(0, 255).toByte()
                outputRGBA[rgbaIndex + 1] = (y - 0.698001 * (u - 128) - 0.703125 * (v - 128)).toInt().coerceIn(0, 255).toByte()
                outputRGBA[rgbaIndex + 2] = (y + 1.732446 * (u - 128)).toInt().coerceIn(0, 255).toByte()
                // Alpha is always fully opaque.
                outputRGBA[rgbaIndex + 3] = 0xff.toByte()
            }
        }
    }
}
