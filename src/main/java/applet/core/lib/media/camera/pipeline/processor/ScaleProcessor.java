/*
 * A pipeline step: process fills the outputSize frame plane by plane through planes, copying each
 * pixel from the nearest source pixel.
 */
package applet.core.lib.media.camera.pipeline.processor;

import app.sdk.media.camera.api.CameraView;

/**
 * Scales frames by the zoom (nearest pixel), to even sizes.
 */
public class ScaleProcessor extends Processor {

    private float zoom = 1f;

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    @Override
    public CameraView.Size outputSize(CameraView.Size size) {
        // Even sizes keep the half-size U and V planes whole: a side of 719 at zoom 1.0 becomes
        // 718.
        return new CameraView.Size(Math.round(size.getWidth() * zoom) / 2 * 2, Math.round(size.getHeight() * zoom) / 2 * 2);
    }

    @Override
    public byte[] process(byte[] frame, CameraView.Size size) {
        return planes(frame, size, (src, srcOffset, width, height, dst, dstOffset, dstWidth, dstHeight) -> {
            for (int y = 0; y < dstHeight; y++) {
                // Source row is y*height/dstHeight, so scaling 720 rows to 360 reads every second
                // row.
                int row = srcOffset + y * height / dstHeight * width;
                for (int x = 0; x < dstWidth; x++) {
                    dst[dstOffset + y * dstWidth + x] = src[row + x * width / dstWidth];
                }
            }
        });
    }
}
