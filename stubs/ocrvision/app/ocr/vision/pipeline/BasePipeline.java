/* Stand-in for the OCR recognizer engine (app.ocr.vision.*, an ML Kit text-recognition build that is
 * not in this tree and not served for these machines): plain holders with only the members that the
 * app.ocr.pipeline.model classes call. No recognition happens here. */
package app.ocr.vision.pipeline;

public class BasePipeline {
    public final PipelineConfig config;
    public final String name;

    public BasePipeline(PipelineConfig config, String name) {
        this.config = config;
        this.name = name;
    }
}
