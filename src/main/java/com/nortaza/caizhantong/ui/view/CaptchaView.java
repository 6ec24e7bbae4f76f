/*
 * Draws a four-character code, taken from uppercase letters and digits, over a light gray
 * background with random coloured lines and dots. The code is generated in the constructor and
 * again by refreshCaptcha, which the static onCaptchaClick also reaches. getCaptchaCode returns
 * the current code. Every onDraw picks new random lines, dots, colours and rotations, so the
 * picture changes on each redraw while the code stays the same until it is refreshed.
 */
package com.nortaza.caizhantong.ui.view;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.CharRange;

import kotlin.collections.CollectionsKt;

import app.ui.draw.ViewStyler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.datepicker.ScreenClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.random.Random;

public final class CaptchaView extends View {
    private String captchaText;
    private final List<Character> charPool;
    private final Paint paint;

    public CaptchaView(Context context) {
        // Mask 6 sets bits 2 and 4, so the attribute set becomes null and the default style
        // becomes 0.
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    private final void drawCaptchaText(Canvas canvas) {
        Rect rect = new Rect();
        Paint paint = this.paint;
        String str = this.captchaText;
        paint.getTextBounds(str, 0, str.length(), rect);
        // The starting x centres the whole text's bounds horizontally. The baseline at (text
        // height + view height) / 2 puts the glyphs roughly in the vertical middle.
        float width = (getWidth() - rect.width()) / 2.0f;
        float height = (rect.height() + getHeight()) / 2.0f;
        int length = this.captchaText.length();
        for (int index = 0; index < length; index++) {
            this.paint.setColor(getRandomColor());
            // Save and restore keep each character's translate and rotate from adding up across
            // characters.
            canvas.save();
            canvas.translate(ViewStyler.columnOffset(rect.width(), 4.0f, index, width), height);
            // Kotlin's nextInt excludes its upper bound, so each character tilts between -15 and
            // 14 degrees.
            canvas.rotate(Random.Default.nextInt(-15, 15));
            canvas.drawText(String.valueOf(this.captchaText.charAt(index)), 0.0f, 0.0f, this.paint);
            canvas.restore();
        }
    }

    private final void drawInterference(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(-7829368);
        paint.setStrokeWidth(2.0f);
        // Five random lines are drawn first, then 30 dots with a radius under 3 px. Because onDraw
        // calls this before the text, the characters sit on top.
        for (int line = 0; line < 5; line++) {
            paint.setColor(getRandomColor());
            canvas.drawLine(Random.Default.nextFloat() * getWidth(), Random.Default.nextFloat() * getHeight(), Random.Default.nextFloat() * getWidth(), Random.Default.nextFloat() * getHeight(), paint);
        }
        for (int dot = 0; dot < 30; dot++) {
            paint.setColor(getRandomColor());
            canvas.drawCircle(Random.Default.nextFloat() * getWidth(), Random.Default.nextFloat() * getHeight(), Random.Default.nextFloat() * 3, paint);
        }
    }

    private final int getRandomColor() {
        Random random = Random.Default;
        // Each channel falls between 150 and 254, so every colour is fairly light.
        return Color.rgb(random.nextInt(150, 255), random.nextInt(150, 255), random.nextInt(150, 255));
    }

    private static final void refreshFromClick(CaptchaView captchaView, View view) {
        captchaView.refreshCaptcha();
    }

    public static void onCaptchaClick(CaptchaView captchaView, View view) {
        refreshFromClick(captchaView, view);
    }

    public final String getCaptchaCode() {
        return this.captchaText;
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        canvas.drawColor(Color.parseColor("#F0F0F0"));
        drawInterference(canvas);
        drawCaptchaText(canvas);
    }

    public final void refreshCaptcha() {
        generateCaptcha();
        // A new code alone would not show; invalidate schedules the redraw.
        invalidate();
    }

    public CaptchaView(Context context, AttributeSet attributeSet) {
        // Mask 4 replaces only the default style with 0 and keeps the attribute set.
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    private final void generateCaptcha() {
        StringBuilder sb = new StringBuilder();
        for (int count = 0; count < 4; count++) {
            List<Character> charPool = this.charPool;
            if (charPool.isEmpty()) {
                throw new NoSuchElementException("Collection is empty.");
            }
            int size = charPool.size();
            // Each of the four picks is uniform and independent, so repeated characters are
            // possible.
            sb.append(charPool.get(Random.Default.nextInt(size)).charValue());
        }
        this.captchaText = sb.toString();
    }

    public CaptchaView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // The text size is 160 px whatever the view's size.
        paint.setTextSize(160.0f);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        this.paint = paint;
        this.captchaText = "";
        // The pool ends up as 'A' to 'Z' followed by '0' to '9', 36 characters on either branch.
        CharRange letters = new CharRange('A', 'Z');
        CharRange digits = new CharRange('0', '9');
        ArrayList list;
        if ((Object) letters instanceof Collection) {
            list = (ArrayList) CollectionsKt.plus((Collection) (Object) letters, digits);
        } else {
            list = new ArrayList<>();
            CollectionsKt.addAll(list, letters);
            CollectionsKt.addAll(list, digits);
        }
        this.charPool = list;
        // Generating here means the code is never empty by the time the view is first drawn or
        // read.
        generateCaptcha();
        setOnClickListener(new ScreenClickListener(1, this));
    }

    public CaptchaView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // This is Kotlin's default-argument bridge: a set mask bit replaces the matching argument
        // with its default.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
