package applet.core.lib.media.camera.pipeline.processor;

import app.sdk.media.camera.api.CameraView;

/**
 * The step a colour filter would take; no filter is set, so frames pass through as they are.
 */
public class FilterProcessor extends Processor {

    @Override
    public byte[] process(byte[] frame, CameraView.Size size) {
        return frame;
    }
}
