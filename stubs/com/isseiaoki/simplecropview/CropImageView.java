// Stand-in for SimpleCropView's CropImageView: shows an image with a crop frame a finger drags and resizes, turns it in 90° steps, and runs its load/crop/save tasks on mExecutor.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CropImageView extends ImageView {

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);
        final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    /** FREE: the frame takes any width and height. */
    public enum CropMode { FREE }

    /** Output width and height; 0 keeps the frame's size. */
    public int mOutputWidth, mOutputHeight;
    /** Runs the load, crop and save tasks. */
    public final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private Bitmap bitmap;
    private final RectF frame = new RectF(); // in bitmap pixels
    private float frameScale = 1;
    private boolean left, top, right, bottom;
    private float[] last;
    private final Paint paint = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setCropMode(CropMode mode) {
    }

    /** Share of the image the first frame covers, centred; outside (0, 1] the whole image. */
    public void setInitialFrameScale(float scale) {
        frameScale = scale > 0 && scale <= 1 ? scale : 1;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        float w = bm.getWidth(), h = bm.getHeight(), s = frameScale;
        frame.set(w * (1 - s) / 2, h * (1 - s) / 2, w * (1 + s) / 2, h * (1 + s) / 2);
    }

    /** Turns the image; the frame starts again. */
    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** The frame's part of the (turned) image, sized mOutputWidth x mOutputHeight when both are set. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) throw new IllegalStateException("No image loaded");
        Rect r = new Rect();
        frame.round(r);
        Bitmap out = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
        return mOutputWidth > 0 && mOutputHeight > 0 ? Bitmap.createScaledBitmap(out, mOutputWidth, mOutputHeight, true) : out;
    }

    /** Dragging near an edge or corner moves it; dragging inside moves the frame. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (bitmap == null) return false;
        float[] p = {ev.getX() - getPaddingLeft(), ev.getY() - getPaddingTop()};
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        inverse.mapPoints(p);
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float r = inverse.mapRadius(24 * getResources().getDisplayMetrics().density);
            RectF near = new RectF(frame);
            near.inset(-r, -r);
            boolean in = near.contains(p[0], p[1]);
            left = in && Math.abs(p[0] - frame.left) < r;
            right = in && !left && Math.abs(p[0] - frame.right) < r;
            top = in && Math.abs(p[1] - frame.top) < r;
            bottom = in && !top && Math.abs(p[1] - frame.bottom) < r;
            if (in && !(left || right || top || bottom)) left = right = top = bottom = true;
        } else if (left && right) {
            frame.offset(Math.max(-frame.left, Math.min(p[0] - last[0], w - frame.right)),
                    Math.max(-frame.top, Math.min(p[1] - last[1], h - frame.bottom)));
        } else {
            if (left) frame.left = Math.max(0, Math.min(p[0], frame.right - 1));
            if (right) frame.right = Math.min(w, Math.max(p[0], frame.left + 1));
            if (top) frame.top = Math.max(0, Math.min(p[1], frame.bottom - 1));
            if (bottom) frame.bottom = Math.min(h, Math.max(p[1], frame.top + 1));
        }
        last = p;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        RectF r = new RectF();
        getImageMatrix().mapRect(r, frame);
        r.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(r, paint);
    }
}
