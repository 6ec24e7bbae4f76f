package app.progress;

/** Hears the progress of a file copy: 1 per chunk written, 0 when done, -1 on failure. */
public interface ProgressCallback {
    void onProgress(int state);
}
