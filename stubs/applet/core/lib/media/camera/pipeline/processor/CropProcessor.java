// Stand-in for the pipeline step that cuts frames to the recording size (see Pipeline).
package applet.core.lib.media.camera.pipeline.processor;

public class CropProcessor extends Processor {
    public CropProcessor(int width, int height) {
    }

    public void setSize(int width, int height) {
    }
}
