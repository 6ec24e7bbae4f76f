// Stand-in for CameraX's androidx.camera.core.ImageAnalysis (camera-core): CameraX is not served by any registry (the camera is a device),
// so this plain class has only the members the app calls, and works with no camera.
package androidx.camera.core;

import android.util.Size;

import java.util.concurrent.Executor;

/** The analysis use case: hands camera frames to an analyzer; with no camera no frame comes. */
public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    private Analyzer analyzer;
    private Executor executor;

    /** Receives each analysed frame; it must close the image. */
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** Builds an analysis use case. */
    public static final class Builder {
        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Builder setTargetResolution(Size size) {
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
