// Stand-in for the pipeline step that turns frames by a right angle (see Pipeline).
package applet.core.lib.media.camera.pipeline.processor;

public class RotateProcessor extends Processor {
    public RotateProcessor(int degrees) {
    }
}
