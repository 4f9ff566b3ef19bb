package applet.core.lib.media.camera.pipeline.processor;

import app.sdk.media.camera.api.CameraView;

/**
 * Mirrors frames left to right (the front camera's picture as the user sees it).
 */
public class MirrorProcessor extends Processor {

    @Override
    public byte[] process(byte[] frame, CameraView.Size size) {
        return planes(frame, size, (src, srcOffset, width, height, dst, dstOffset, dstWidth, dstHeight) -> {
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    dst[dstOffset + y * width + x] = src[srcOffset + y * width + width - 1 - x];
                }
            }
        });
    }
}
