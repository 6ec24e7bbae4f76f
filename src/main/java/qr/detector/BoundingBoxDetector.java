/*
 * Finds the four corners of the dark region around a point in a ZXing BitMatrix. The constructor
 * places a small square box around the start point. findCorners then grows that box one side at a
 * time until every side lies on a line with no dark pixel. After that, it walks diagonal lines
 * inward from each box corner with findDarkPointBetween to find the nearest dark pixel. Reaching
 * the matrix border, or finding no dark pixel for a corner, ends with NotFoundException.
 */
package qr.detector;

import com.google.zxing.common.detector.MathUtils;

public final class BoundingBoxDetector {

  public final com.google.zxing.common.BitMatrix image;
  public final int width;
  public final int height;
  public final int leftInit;
  public final int rightInit;
  public final int downInit;
  public final int upInit;

  /**
   * Example: initSize 10 at (50, 40) gives left 45, right 55, up 35 and down 45. Integer halving
   * rounds an odd initSize down.
   */
  public BoundingBoxDetector(com.google.zxing.common.BitMatrix image, int initSize, int x, int y) throws com.google.zxing.NotFoundException {
    this.image = image;
    this.width = image.getHeight();
    this.height = image.getWidth();

    int halfSize = initSize / 2;
    this.leftInit = x - halfSize;
    this.rightInit = x + halfSize;
    this.upInit = y - halfSize;
    this.downInit = y + halfSize;

    // Throws NotFoundException when the start box extends past the bounds held in the width and
    // height fields, so findCorners always starts inside them.
    if (upInit < 0 || leftInit < 0 || downInit >= width || rightInit >= height) {
      throw com.google.zxing.NotFoundException.getNotFoundInstance();
    }
  }

  public BoundingBoxDetector(com.google.zxing.common.BitMatrix image) throws com.google.zxing.NotFoundException {
    // Uses a default box of 10 pixels centred on the matrix.
    this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
  }

  /**
   * Scans inclusively from start to end, along row line when isHorizontal and down column line
   * otherwise, and returns true at the first set bit.
   */
  public final boolean hasDarkInRange(int start, boolean isHorizontal, int end, int line) {
    if (isHorizontal) {
      for (int x = start; x <= end; x++) {
        if (image.get(x, line)) {
          return true;
        }
      }
    } else {
      for (int y = start; y <= end; y++) {
        if (image.get(line, y)) {
          return true;
        }
      }
    }
    return false;
  }

  public final com.google.zxing.ResultPoint[] findCorners() throws com.google.zxing.NotFoundException {
    int left = leftInit;
    int right = rightInit;
    int up = upInit;
    int down = downInit;
    boolean foundPixel = false;

    boolean leftValid = false;
    boolean rightValid = false;
    boolean upValid = false;
    boolean downValid = false;
    boolean changed = true;

    // Push each side outward while it still touches a dark pixel
    while (changed) {
      // The pass repeats because widening one side lengthens the lines the other sides test. It
      // ends when a full pass moves no side because of a dark hit.
      changed = false;

      // Setting foundPixel first makes each inner loop test its side at least once. A side that
      // has never met a dark pixel keeps moving outward over empty lines. Once it has met one, it
      // stops at the first empty line, so it ends just outside the region.
      foundPixel = true;
      while ((foundPixel || !rightValid) && right < height) {
        foundPixel = hasDarkInRange(up, false, down, right);
        if (foundPixel) {
          right++;
          changed = true;
          rightValid = true;
        } else if (!rightValid) {
          right++;
        }
      }
      // Reaching the border means the region touches that edge or no dark pixel lies in that
      // direction, so no bounded box exists.
      if (right >= height) {
        throw com.google.zxing.NotFoundException.getNotFoundInstance();
      }

      foundPixel = true;
      while ((foundPixel || !downValid) && down < width) {
        foundPixel = hasDarkInRange(left, true, right, down);
        if (foundPixel) {
          down++;
          changed = true;
          downValid = true;
        } else if (!downValid) {
          down++;
        }
      }
      if (down >= width) {
        throw com.google.zxing.NotFoundException.getNotFoundInstance();
      }

      foundPixel = true;
      while ((foundPixel || !leftValid) && left >= 0) {
        foundPixel = hasDarkInRange(up, false, down, left);
        if (foundPixel) {
          left--;
          changed = true;
          leftValid = true;
        } else if (!leftValid) {
          left--;
        }
      }
      if (left < 0) {
        throw com.google.zxing.NotFoundException.getNotFoundInstance();
      }

      foundPixel = true;
      while ((foundPixel || !upValid) && up >= 0) {
        foundPixel = hasDarkInRange(left, true, right, up);
        if (foundPixel) {
          up--;
          changed = true;
          upValid = true;
        } else if (!upValid) {
          up--;
        }
      }
      if (up < 0) {
        throw com.google.zxing.NotFoundException.getNotFoundInstance();
      }
    }

    // For each corner, the longest diagonal tried spans maxSize - 1 pixels along each axis.
    int maxSize = right - left;

    com.google.zxing.ResultPoint topLeft = null;
    for (int j = 1; j < maxSize; j++) {
      // Each try samples the diagonal that cuts off a j-by-j triangle at the box corner (left,
      // down). Growing j sweeps that line inward until it meets a dark pixel.
      topLeft = findDarkPointBetween(left, down - j, left + j, down);
      if (topLeft != null) {
        break;
      }
    }
    if (topLeft == null) {
      throw com.google.zxing.NotFoundException.getNotFoundInstance();
    }

    com.google.zxing.ResultPoint bottomLeft = null;
    for (int j = 1; j < maxSize; j++) {
      bottomLeft = findDarkPointBetween(left, up + j, left + j, up);
      if (bottomLeft != null) {
        break;
      }
    }
    if (bottomLeft == null) {
      throw com.google.zxing.NotFoundException.getNotFoundInstance();
    }

    com.google.zxing.ResultPoint topRight = null;
    for (int j = 1; j < maxSize; j++) {
      topRight = findDarkPointBetween(right, up + j, right - j, up);
      if (topRight != null) {
        break;
      }
    }

    if (topRight == null) {
      throw com.google.zxing.NotFoundException.getNotFoundInstance();
    }

    com.google.zxing.ResultPoint bottomRight = null;
    for (int j = 1; j < maxSize; j++) {
      bottomRight = findDarkPointBetween(right, down - j, right - j, down);
      if (bottomRight != null) {
        break;
      }
    }

    if (bottomRight == null) {
      throw com.google.zxing.NotFoundException.getNotFoundInstance();
    }

    float startLeft = topLeft.getX();
    float startRight = topRight.getX();
    float endLeft = bottomLeft.getX();
    float endRight = bottomRight.getX();

    float startUp = topLeft.getY();
    float startDown = topRight.getY();
    float endUp = bottomLeft.getY();
    float endDown = bottomRight.getY();

    // The branch depends on whether endRight lies left of half the height field. The two branches
    // differ only in the signs of the one-pixel nudges, and both return points built from
    // bottomLeft, topLeft, topRight and bottomRight, in that order.
    if (endRight < (float) height / 2.0f) {
      return new com.google.zxing.ResultPoint[]{
              new com.google.zxing.ResultPoint(endLeft - 1.0F, endUp + 1.0F),
              new com.google.zxing.ResultPoint(startLeft + 1.0F, startUp + 1.0F),
              new com.google.zxing.ResultPoint(startRight - 1.0F, startDown - 1.0F),
              new com.google.zxing.ResultPoint(endRight + 1.0F, endDown - 1.0F)
      };
    } else {
      return new com.google.zxing.ResultPoint[]{
              new com.google.zxing.ResultPoint(endLeft + 1.0F, endUp + 1.0F),
              new com.google.zxing.ResultPoint(startLeft + 1.0F, startUp - 1.0F),
              new com.google.zxing.ResultPoint(startRight - 1.0F, startDown + 1.0F),
              new com.google.zxing.ResultPoint(endRight - 1.0F, endDown - 1.0F)
      };
    }
  }

  public final com.google.zxing.ResultPoint findDarkPointBetween(float startX, float startY, float endX, float endY) {
    // Example from (10, 20) to (13, 17): the distance rounds from 4.24 to 4, the steps are 0.75
    // and -0.75, and the samples round to (10, 20), (11, 19), (12, 19) and (12, 18). The end point
    // itself is never sampled, and a zero distance samples nothing and returns null.
    int distance = MathUtils.round(MathUtils.distance(startX, startY, endX, endY));

    float dx = (endX - startX) / (float) distance;
    float dy = (endY - startY) / (float) distance;

    for (int i = 0; i < distance; i++) {
      float currentX = startX + dx * (float) i;
      float currentY = startY + dy * (float) i;
      int pixelX = MathUtils.round(currentX);
      int pixelY = MathUtils.round(currentY);
      if (image.get(pixelX, pixelY)) {
        // Returns whole-pixel coordinates, not the fractional sample position.
        return new com.google.zxing.ResultPoint(pixelX, pixelY);
      }
    }
    return null;
  }
}
