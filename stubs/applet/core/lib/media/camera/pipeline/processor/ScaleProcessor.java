// Stand-in for the pipeline step that scales frames (see Pipeline).
package applet.core.lib.media.camera.pipeline.processor;

public class ScaleProcessor extends Processor {
    public void setZoom(float zoom) {
    }
}
