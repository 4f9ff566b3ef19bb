package applet.core.lib.media.camera.pipeline.processor;

import app.sdk.media.camera.api.CameraView;

/**
 * Turns frames clockwise by 90 or 270 degrees (the camera's landscape frames upright), so width
 * and height swap.
 */
public class RotateProcessor extends Processor {

    private final int degrees;

    public RotateProcessor(int degrees) {
        this.degrees = degrees;
    }

    @Override
    public CameraView.Size outputSize(CameraView.Size size) {
        return new CameraView.Size(size.getHeight(), size.getWidth());
    }

    @Override
    public byte[] process(byte[] frame, CameraView.Size size) {
        return planes(frame, size, (src, srcOffset, width, height, dst, dstOffset, dstWidth, dstHeight) -> {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // At 90 the left column becomes the top row, read from the bottom up; at 270
                    // the right column does, read from the top down.
                    int to = degrees == 90 ? x * dstWidth + (dstWidth - 1 - y) : (width - 1 - x) * dstWidth + y;
                    dst[dstOffset + to] = src[srcOffset + y * width + x];
                }
            }
        });
    }
}
