/*
 * Estimates a black/white cut-off from a luminance histogram. It finds the tallest bucket, then a
 * second peak far enough away, then the deepest valley between the two. An instance only carries a
 * LuminanceSource, a 32-bucket histogram and a buffer that starts as the shared empty array;
 * findPeakPosition is static and uses none of them.
 */
package app.decode;

import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;

import com.google.zxing.common.BitMatrix;

public final class ThresholdFinder {

    public static final byte[] EMPTY = new byte[0];

    public final LuminanceSource source;
    public final int[] histogram;
    public BitMatrix callback;
    public byte[] buffer;

    public ThresholdFinder(LuminanceSource source) {
        this.source = source;
        buffer = EMPTY;
        histogram = new int[32];
    }

    /**
     * Expects one count per bucket, normally the 32 held in histogram, and throws
     * NotFoundException when no two separate peaks exist.
     */
    public static int findPeakPosition(int[] luminance) {
        int maxCount = 0;
        int maxIndex = 0;
        int length = luminance.length;
        for (int i = 0; i < length; i++) {
            if (luminance[i] > maxCount) {
                maxCount = luminance[i];
                maxIndex = i;
            }
        }

        int secondBestCount = 0;
        int secondBestIndex = 0;
        for (int i = 0; i < length; i++) {
            int temp = i - maxIndex;
            // Weighting by squared distance favours far peaks: a count of 10 three buckets away
            // scores 90, beating a count of 20 one bucket away, which scores 20.
            int score = luminance[i] * temp * temp;
            if (score > secondBestCount) {
                secondBestCount = score;
                secondBestIndex = i;
            }
        }

        // keep the higher of the two peaks in maxIndex
        if (maxIndex <= secondBestIndex) {
            int temp = maxIndex;
            maxIndex = secondBestIndex;
            secondBestIndex = temp;
        }
        // With 32 buckets, peaks two or fewer buckets apart count as one peak, and the search
        // fails.
        if (maxIndex - secondBestIndex <= length / 16) {
            throw NotFoundException.getNotFoundInstance();
        }

        int bestIndex = maxIndex - 1;
        int bestValue = -1;
        for (int i = maxIndex - 1; i > secondBestIndex; i--) {
            int score = i - secondBestIndex;
            // The score grows with squared distance from the lower-index peak, with distance to
            // the upper-index peak, and with how far the bucket falls below the tallest count, so
            // deep valleys near the middle win.
            score *= score * (maxIndex - i) * (maxCount - luminance[i]);
            if (score > bestValue) {
                bestIndex = i;
                bestValue = score;
            }
        }
        // For 32 buckets, shifting by 3 maps a bucket back to the 0–255 luminance scale: bucket 12
        // gives 96.
        return bestIndex << 3;
    }
}
