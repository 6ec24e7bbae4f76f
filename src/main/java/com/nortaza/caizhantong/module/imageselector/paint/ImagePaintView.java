/*
 * Shows an image fitted inside the view, within optional margins, and lets the user either paint
 * freehand strokes over it or drag text labels, depending on status. Touch events extend
 * strokePath or move the selected TextEntity. draw then paints, in order, a black fill, the newest
 * bitmap in bitmapHistory, the live stroke in an offscreen layer, and the labels on top. When a
 * stroke ends, getBitmap renders the view with the labels taken out and pushes the cropped result
 * onto bitmapHistory, so each finished stroke becomes the new base image. A PaintHandler that
 * holds a weak reference to this view receives a delayed message after a long enough text drag.
 */
package com.nortaza.caizhantong.module.imageselector.paint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ImagePaintView extends View {
    public final Paint bitmapPaint;
    /**
     * Shared by the stroke and by the MULTIPLY fill in draw. That fill changes its style and
     * xfermode and sets the xfermode back to null, so any new use must expect those changes.
     */
    public final Paint strokePaint;
    public final Paint textPaint;
    public final Paint textBackgroundPaint;
    public final Paint framePaint;

    /**
     * Holds the stroke in progress. draw resets it whenever no touch is active, so a finished
     * stroke survives only in the snapshot taken on touch-up.
     */
    public final Path strokePath;

    /**
     * The image last passed to setBitmap. getDstRect and getBitmap size everything by it, even
     * when the newest history entry is a snapshot; snapshots keep its aspect ratio up to int
     * rounding.
     */
    public Bitmap bitmap;

    /**
     * 画笔颜色
     */
    public int paintColor=0;
    /**
     * 画笔粗细 默认16像素
     */
    public float strokeWidth = 16;
    /**
     * 上一个点的横坐标
     */
    public float lastX;
    /**
     * 上一个点的纵坐标
     */
    public float lastY;

    /**
     * Padding in px added around a label's half extents for its selection frame and its touch
     * region, so a touch up to 48 px outside the text still grabs the label.
     */
    public final int frameOffSet = 48;
    /**
     * Padding in px for the label background rect. draw also uses it as that rect's corner radius.
     */
    public final int backgroundOffSet = 24;
    /**
     * Applied to framePaint when a drag moves a label. Nothing here sets the alpha back.
     */
    public final int frameAlpha = 200;

    /**
     * 预留的边距
     */
    public int marginBorder = 0;

    /**
     * Created in the constructor, so onTouchEvent can always post to it. Its weak reference lets
     * the view be collected while a delayed message is still queued.
     */
    public final PaintHandler handler;

    /**
     * Stack of base images. draw shows only the last entry. setBitmap and every finished stroke
     * push onto it, and earlier entries stay in memory without being drawn.
     */
    public final ArrayList<Bitmap> bitmapHistory = new ArrayList<>();

    /**
     * True from touch-down until touch-up or cancel. draw keeps strokePath only while it is true.
     */
    public boolean isTouching = false;

    /**
     * Time of the last touch-down in ms, set back to 0 on touch-up. A value of 0 at touch-up
     * counts as a long press.
     */
    public long touchDownTime = 0L;

    /**
     * 涂鸦状态，1 为画笔模式
     */
    public int status = 0;

    /**
     * Index into textEntities of the label that draw outlines and that a drag moves. It starts at
     * 0, and with an empty list nothing is outlined.
     */
    public int selectedIndex = 0;
    /**
     * Set only when a touch-down outside paint mode hits a label. Move events then translate that
     * label.
     */
    public boolean isDraggingText = false;
    /**
     * List order is draw order, so the last label is on top. Touch-down searches from the end so
     * that the topmost label wins a hit.
     */
    public final ArrayList<TextEntity> textEntities = new ArrayList<>();

    public ImagePaintView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The back reference is set before the constructor returns, so PaintHandler.handleMessage
        // can reach the view.
        handler = new PaintHandler(0);
        handler.viewRef = new WeakReference<>(this);
        bitmapPaint = new Paint();

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        // paintColor starts at 0, a fully transparent ARGB value, so strokes stay invisible until
        // setPaintColor is called.
        strokePaint.setColor(paintColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        strokePath = new Path();

        textPaint = new Paint();
        textPaint.setStrokeWidth(5.f);
        textPaint.setTextSize(66);
        // Center alignment makes a label's positionX the horizontal middle of its text.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setElegantTextHeight(true);
        textPaint.setAlpha(150);

        textBackgroundPaint = new Paint();
        textBackgroundPaint.setAlpha(150);
        textBackgroundPaint.setStyle(Paint.Style.FILL);

        framePaint = new Paint();
        framePaint.setColor(Color.GRAY);
        framePaint.setStrokeWidth(3.f);
        framePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Paints one frame in a fixed order, each layer over the previous one. The selected label's
     * frame is drawn right after that label's text.
     */
    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.drawColor(Color.BLACK);
        // With an empty history only black and the labels are drawn, because the stroke layer
        // needs a bitmap to size it.
        if (bitmapHistory.size() > 0) {
            Bitmap bitmap = bitmapHistory.get(bitmapHistory.size() - 1);
            if (bitmap != null) {
                Rect srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                Rect dstRect = getDstRect();
                canvas.drawBitmap(bitmap, srcRect, dstRect, bitmapPaint);

                // The stroke goes into its own layer bounded by the image rect, so the MULTIPLY
                // fill below blends only with stroke pixels and not with the photo.
                int layerID = canvas.saveLayer(dstRect.left, dstRect.top, dstRect.right, dstRect.bottom, strokePaint,
                        Canvas.ALL_SAVE_FLAG);
                strokePaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(strokePath, strokePaint);

                // Under MULTIPLY the result alpha is source alpha times layer alpha, so the
                // full-rect fill leaves the empty parts of the layer transparent and only
                // re-blends the painted stroke pixels with paintColor.
                strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
                strokePaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(dstRect, strokePaint);

                // Cleared before the restore because strokePaint draws the plain stroke again on
                // the next frame.
                strokePaint.setXfermode(null);
                canvas.restoreToCount(layerID);
            }
        }

        // Runs after the path was painted, so the draw made at touch-up, including the one inside
        // getBitmap, still shows the stroke, and later frames do not.
        if (!isTouching) {
            strokePath.reset();
        }

        for (int i = 0; i < textEntities.size(); i++) {
            TextEntity textEntity = textEntities.get(i);
            // A background color of 0 means the label has no background.
            if (textEntity.getTextBackGroundColor() != 0) {
                textBackgroundPaint.setColor(textEntity.getTextBackGroundColor());
                // setColor also replaces the alpha, so the 150 alpha must be applied after it on
                // every label.
                textBackgroundPaint.setAlpha(150);
                canvas.drawRoundRect(textEntity.getTextBackGroundRect(),
                        backgroundOffSet, backgroundOffSet, textBackgroundPaint);
            }
            textPaint.setColor(textEntity.getTextColor());
            // Same reason as above: setColor just overwrote the alpha set in the constructor.
            textPaint.setAlpha(150);
            canvas.drawText(textEntity.getText(), textEntity.getPositionX(), textEntity.getPositionY() - textEntity.getTextOffSet(), textPaint);
            if (i == selectedIndex) {
                canvas.drawPath(textEntities.get(i).getTextFramePath(), framePaint);
            }
        }
    }

    /**
     * Fits the bitmap inside the view minus marginBorder on each side, keeping its aspect ratio
     * and centering it. sampleSize is the larger of the two size ratios, so the image can shrink
     * or grow. Example: a 1000×500 bitmap in a 600×600 view with no margin gives sampleSize
     * 1000/600, a scaled size of 600×300 and the rect (0,150)-(600,450). It needs bitmap set and a
     * non-zero view size.
     */
    private Rect getDstRect() {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float viewWidth = getWidth() - (marginBorder * 2);
        float viewHeight = getHeight() - (marginBorder * 2);
        float widthScale = width / viewWidth;
        float heightScale = height / viewHeight;
        float sampleSize = Math.max(widthScale, heightScale);
        float offsetX = (viewWidth - (width / sampleSize)) / 2;
        int left = (int) offsetX + marginBorder;
        int right = (int) (getWidth() - offsetX) - marginBorder;
        float offsetY = (viewHeight - (height / sampleSize)) / 2;
        int top = (int) offsetY + marginBorder;
        int bottom = (int) (getHeight() - offsetY) - marginBorder;
        return new Rect(left, top, right, bottom);
    }


    /**
     * Renders the whole view through draw into a new view-sized ARGB_8888 bitmap, then crops the
     * image area with the same math as getDstRect. The result therefore has the on-screen size,
     * not the source size: in the example above it crops x 0, y 150, 600×300. Labels in
     * textEntities are included unless the caller removes them first, as touch-up does.
     */
    public Bitmap getBitmap() {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        float viewWidth = getWidth() - (marginBorder * 2);
        float viewHeight = getHeight() - (marginBorder * 2);
        float widthScale = width / viewWidth;
        float heightScale = height / viewHeight;
        float sampleSize = Math.max(widthScale, heightScale);
        int srcWidth = (int) (width / sampleSize);
        int srcHeight = (int) (height / sampleSize);

        int x = (int) ((viewWidth - srcWidth) / 2) + marginBorder;
        int y = (int) ((viewHeight - srcHeight) / 2) + marginBorder;
        Bitmap targetBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas newCanvas = new Canvas(targetBitmap);
        draw(newCanvas);
        newCanvas.save();
        return Bitmap.createBitmap(targetBitmap, x, y, srcWidth, srcHeight);
    }

    /**
     * Sets the sizing reference and pushes the image as the newest base in one call.
     * postInvalidate can be called from any thread.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        bitmapHistory.add(bitmap);
        postInvalidate();
    }

    public void setImagePaintListener(ImagePaintListener imagePaintListener) {

    }

    /**
     * Down records the start point and either picks a label or starts a path. Move extends the
     * stroke or drags the label. Up or cancel commits a stroke snapshot or ends the drag.
     * Returning true on down is what makes the view receive the following move and up events.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                touchDownTime = System.currentTimeMillis();
                lastX = event.getX();
                lastY = event.getY();

                // Outside paint mode (any status but 1), a touch selects a label instead of
                // drawing.
                if (status != 1) {
                    for (int i = (textEntities.size() - 1); i >= 0; i--) {
                        if (textEntities.get(i).getTextRegion().contains((int) event.getX(), (int) event.getY())) {
                            isDraggingText = true;
                            TextEntity textEntity = textEntities.get(i);
                            // Moving the hit label to the end puts it on top of the draw order and
                            // makes it the last index. Example: hitting A in [A,B,C] gives [B,C,A]
                            // with selectedIndex 2. A miss leaves selectedIndex unchanged.
                            textEntities.remove(i);
                            textEntities.add(textEntity);
                            selectedIndex = (textEntities.size()) - 1;
                            break;
                        }
                    }
                } else {
                    //手指按住时 画笔移动到手指位置
                    strokePath.moveTo(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();

                if (status == 1) {
                    //手指在控件上平移 dx >= 3 或者 dy >= 3 移动有效 画出移动轨迹
                    float dx = Math.abs(x - lastX);
                    float dy = Math.abs(y - lastY);
                    // Moves under 3 px on both axes add no segment and keep lastX and lastY, so
                    // slow moves add up until they reach 3 px.
                    if (dx >= 3 || dy >= 3) {
                        //画笔轨迹是根据贝塞尔曲线的规则移动的
                        float cX = (x + lastX) / 2;
                        // The last point is the control point and the midpoint is the end point,
                        // so each curve ends halfway to the finger. Example: last (0,0) and finger
                        // (10,4) add a curve ending at (5,2).
                        float cY = (y + lastY) / 2;
                        //画笔根据曲线轨迹移动
                        strokePath.quadTo(lastX, lastY, cX, cY);
                    } else {
                        return true;
                    }
                } else if (isDraggingText) {
                    framePaint.setAlpha(frameAlpha);
                    // Deltas are cut to whole px while lastX takes the exact x, so the fraction is
                    // lost on each event: a 2.7 px move shifts the label by 2 px.
                    int transitionX = (int) (x - lastX);
                    int transitionY = (int) (y - lastY);
                    TextEntity textEntity = textEntities.get(selectedIndex);
                    textEntity.setPositionX(textEntity.getPositionX() + transitionX);
                    textEntity.setPositionY(textEntity.getPositionY() + transitionY);
                    // The frame path, background rect and touch region are all rebuilt from the
                    // new center, so drawing and hit-testing follow the label.
                    Path path = new Path();
                    path.reset();
                    path.moveTo(textEntity.getPositionX() - textEntity.getTextHalfWidth() - frameOffSet,
                            textEntity.getPositionY() - textEntity.getTextHalfHeight() - frameOffSet);
                    path.lineTo(textEntity.getPositionX() + textEntity.getTextHalfWidth() + frameOffSet,
                            textEntity.getPositionY() - textEntity.getTextHalfHeight() - frameOffSet);
                    path.lineTo(textEntity.getPositionX() + textEntity.getTextHalfWidth() + frameOffSet,
                            textEntity.getPositionY() + textEntity.getTextHalfHeight() + frameOffSet);
                    path.lineTo(textEntity.getPositionX() - textEntity.getTextHalfWidth() - frameOffSet,
                            textEntity.getPositionY() + textEntity.getTextHalfHeight() + frameOffSet);
                    path.lineTo(textEntity.getPositionX() - textEntity.getTextHalfWidth() - frameOffSet,
                            textEntity.getPositionY() - textEntity.getTextHalfHeight() - frameOffSet);

                    textEntity.setTextFramePath(path);
                    textEntity.setTextBackGroundRect(new RectF(textEntity.getPositionX() - textEntity.getTextHalfWidth() - backgroundOffSet,
                            textEntity.getPositionY() - textEntity.getTextHalfHeight() - backgroundOffSet,
                            textEntity.getPositionX() + textEntity.getTextHalfWidth() + backgroundOffSet,
                            textEntity.getPositionY() + textEntity.getTextHalfHeight() + backgroundOffSet));
                    textEntity.setTextRegion(new Region(textEntity.getPositionX() - textEntity.getTextHalfWidth() - frameOffSet,
                            textEntity.getPositionY() - textEntity.getTextHalfHeight() - frameOffSet,
                            textEntity.getPositionX() + textEntity.getTextHalfWidth() + frameOffSet,
                            textEntity.getPositionY() + textEntity.getTextHalfHeight() + frameOffSet));

                }

                // Updated in both modes, and even when neither a stroke nor a drag is active.
                lastX = x;
                lastY = y;
                //不断刷新界面
                postInvalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cleared before the snapshot, so the draw inside getBitmap resets strokePath
                // after painting it once.
                isTouching = false;
                if (status == 1) {
                    // Snapshots the rendered view, including the current path, into history. The
                    // texts stay out of it, since draw puts them on top of the snapshot again.
                    ArrayList<TextEntity> texts = new ArrayList<>(textEntities);
                    textEntities.clear();
                    bitmapHistory.add(getBitmap());
                    textEntities.addAll(texts);
                } else if (isDraggingText) {
                    // A press of 300 ms or more, or an up with no recorded down, posts message 103
                    // to the handler after 500 ms. Shorter taps post nothing.
                    if (touchDownTime == 0L || (System.currentTimeMillis() - touchDownTime) >= 300L) {
                        handler.sendEmptyMessageDelayed(103, 500L);
                    }
                    isDraggingText = false;
                }

                // Reset so that a later up without a down counts as a long press.
                touchDownTime = 0L;
                break;
            default:
                // Other actions go to View's own handling and skip the postInvalidate below.
                return super.onTouchEvent(event);
        }
        postInvalidate();
        return true;
    }

    /**
     * Used by getDstRect and getBitmap on their next call. No invalidate is posted here, so the
     * new margin shows on the next redraw.
     */
    public void setMarginBorder(int marginBorder) {
        this.marginBorder = marginBorder;
    }

    /**
     * 1 selects painting; any other value selects label dragging. Move and up read it on every
     * event, so changing it mid-gesture switches the branch they take.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Pushed to strokePaint at once. The path is redrawn every frame, so the color of a stroke in
     * progress changes too.
     */
    public void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
        this.strokePaint.setColor(paintColor);
    }

    /**
     * Applied to strokePaint immediately, so it also affects a stroke still being drawn.
     */
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        this.strokePaint.setStrokeWidth(strokeWidth);
    }

    public static final int initialValue = 0;
}
