package applet.core.lib.media.camera.pipeline.processor;

import app.sdk.media.camera.api.CameraView;

/**
 * Cuts the recording size from the centre of frames; a frame smaller than that on a side keeps
 * that side whole.
 */
public class CropProcessor extends Processor {

    private int width;
    private int height;

    public CropProcessor(int width, int height) {
        setSize(width, height);
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public CameraView.Size outputSize(CameraView.Size size) {
        return new CameraView.Size(Math.min(width, size.getWidth()) / 2 * 2, Math.min(height, size.getHeight()) / 2 * 2);
    }

    @Override
    public byte[] process(byte[] frame, CameraView.Size size) {
        CameraView.Size out = outputSize(size);
        // Even offsets, so the half-size U and V planes are cut at the same place.
        int left = (size.getWidth() - out.getWidth()) / 4 * 2;
        int top = (size.getHeight() - out.getHeight()) / 4 * 2;
        return planes(frame, size, (src, srcOffset, srcWidth, srcHeight, dst, dstOffset, dstWidth, dstHeight) -> {
            // The U and V planes are cut at half the offsets.
            int x = left * srcWidth / size.getWidth();
            int y0 = top * srcHeight / size.getHeight();
            for (int y = 0; y < dstHeight; y++) {
                System.arraycopy(src, srcOffset + (y0 + y) * srcWidth + x, dst, dstOffset + y * dstWidth, dstWidth);
            }
        });
    }
}
