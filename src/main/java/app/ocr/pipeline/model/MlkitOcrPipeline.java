/*
 * Creates a BasePipeline from the given config under one fixed pipeline name, with no behaviour of
 * its own.
 */
package app.ocr.pipeline.model;

import app.ocr.vision.pipeline.BasePipeline;
import app.ocr.vision.pipeline.PipelineConfig;

public final class MlkitOcrPipeline extends BasePipeline {

  public MlkitOcrPipeline(PipelineConfig graphConfig) {
    super(graphConfig, "mlkit_google_ocr_pipeline");
  }
}
