/*
 * Copies an InputStream into the file at filePath, replacing any existing content. Progress goes
 * to the callback as 1 while copying, 0 on success and -1 on failure. Both streams are closed
 * afterwards, including when a Throwable is rethrown.
 */
package app.startup;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.progress.ProgressCallback;

public abstract class FileUtils {
    public static final void writeStreamToFile(String filePath, InputStream inputStream, long total, ProgressCallback progressCallback) throws IOException {
        progressCallback.onProgress(1);
        File file = new File(filePath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                // ignored: opening the output stream below reports any real failure
            }
        }
        FileOutputStream fileOutputStream = null;
        try {
            try {
                fileOutputStream = new FileOutputStream(file);
                byte[] bytes = new byte[1024];
                // Trace for a 2,500-byte stream: reads of 1024, 1024 and 452 bytes are written,
                // each followed by onProgress(1), and then read returns -1 and the loop ends.
                int read = inputStream.read(bytes);
                while (read >= 0) {
                    fileOutputStream.write(bytes, 0, read);
                    read = inputStream.read(bytes);
                    progressCallback.onProgress(1);
                }
                progressCallback.onProgress(0);
            } catch (Exception e2) {
                // Copy failures are absorbed here: the message only passes a null check, -1 is
                // reported, and the method returns normally, so callers see IOException only from
                // closing the streams.
                Intrinsics.checkNotNullParameter("writeFileFormIS: " + e2.getMessage(), "msg");
                progressCallback.onProgress(-1);
            }
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
            inputStream.close();
            throw th;
        }
        if (fileOutputStream != null) {
            fileOutputStream.close();
        }
        inputStream.close();
    }
}
