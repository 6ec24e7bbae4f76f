/*
 * Checks, under Robolectric's native graphics mode so drawing really renders, that ImageCheckView
 * ignores out-of-range numbers, measures to a fixed width and paints its expected colour near the
 * top.
 */
package com.nortaza.caizhantong.ui.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCheckViewTest {
  @Test
  public void badgeTakesOnlyOneToNineAndDrawsAtItsFixedSize() {
    ImageCheckView view = new ImageCheckView(RuntimeEnvironment.getApplication());
    view.setNumber(3);
    // Both 10 and 0 are ignored, so the earlier value, 3, is still what getNumber returns.
    view.setNumber(10);
    view.setNumber(0);
    assertEquals(3, view.getNumber());
    // An EXACTLY spec of 300 still measures to 65, so the view keeps its own width instead of
    // taking the parent's.
    view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), 0);
    assertEquals(65, view.getMeasuredWidth());
    view.layout(0, 0, 65, 65);
    Bitmap bitmap = Bitmap.createBitmap(65, 65, Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    // Pixel (32, 5), near the top middle of the 65-pixel square, must be this exact opaque colour.
    assertEquals(0xFFE53935, bitmap.getPixel(32, 5));
  }
}
