package app.fileio;

import java.io.ByteArrayOutputStream;

/** A byte stream whose backing array can be read without a copy. */
public final class ExposedByteArrayOutputStream extends ByteArrayOutputStream {

    public ExposedByteArrayOutputStream(int size) {
        super(size);
    }

    /** The backing array; only the first size() bytes are valid. */
    public byte[] buffer() {
        return this.buf;
    }
}
