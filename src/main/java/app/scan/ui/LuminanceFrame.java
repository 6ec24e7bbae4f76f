/*
 * Holds a frame's luminance bytes with its width and height, and compares, hashes and prints all
 * three fields.
 */
package app.scan.ui;

import java.util.Arrays;

import app.style.ViewStyler;
import kotlin.jvm.internal.Intrinsics;

public final class LuminanceFrame {
    public final byte[] data;
    public final int width;
    public final int height;
    public LuminanceFrame(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LuminanceFrame)) {
            return false;
        }
        LuminanceFrame other = (LuminanceFrame) object;
        // Intrinsics.areEqual ends in the array's own equals, which compares identity, so two
        // frames match only when they share the same data array.
        if (!Intrinsics.areEqual(this.data, other.data)) {
            return false;
        }
        if (this.width != other.width) {
            return false;
        }
        return this.height == other.height;
    }

    @Override
    public final int hashCode() {
        // Mixes the content hash of data, times 31, with width through ViewStyler.hashStep, then
        // adds the hash of height; a null data array contributes 0.
        return Integer.hashCode(this.height) + ViewStyler.hashStep(this.width, Arrays.hashCode(this.data) * 31, 31);
    }

    @Override
    public final String toString() {
        // Lists every byte, so the string grows with the frame: a 307,200-byte array prints
        // 307,200 values.
        String string = Arrays.toString(this.data);
        StringBuilder sb = new StringBuilder("LuminanceFrame(data=");
        sb.append(string);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        return sb.append(this.height).append(")").toString();
    }
}
