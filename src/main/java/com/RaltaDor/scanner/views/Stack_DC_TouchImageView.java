package com.RaltaDor.scanner.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import app.pdf.list.tag.ImageTouchListener;

/**
 * Full-screen page image. The image is fitted and centred in the view; a pinch zooms it between 1x
 * and 3x and ImageTouchListener pans it with one finger. Pans and zooms are clamped by
 * fixTranslation so the image cannot be dragged out of view.
 */
public class Stack_DC_TouchImageView extends ImageView {

    public static final float MAX_SCALE = 3f;

    public Matrix matrix = new Matrix();
    // 0 = none, 1 = one-finger drag, 2 = pinch zoom
    public int mode;
    public PointF last = new PointF();
    public PointF start = new PointF();
    // Zoom factor over the fitted image, 1 when not zoomed.
    public float scale = 1f;
    public float viewWidth, viewHeight;
    // Size of the fitted image at scale 1.
    public float imageWidth, imageHeight;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;

    public Stack_DC_TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(new ImageTouchListener(this));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        fitImage();
    }

    /** Scales the image to fit the view, centres it and resets the zoom. */
    public void fitImage() {
        Drawable d = getDrawable();
        // Also skips the call made by the ImageView constructor, before the fields exist.
        if (d == null || viewWidth == 0 || viewHeight == 0 || d.getIntrinsicWidth() <= 0) return;
        float fit = Math.min(viewWidth / d.getIntrinsicWidth(), viewHeight / d.getIntrinsicHeight());
        imageWidth = fit * d.getIntrinsicWidth();
        imageHeight = fit * d.getIntrinsicHeight();
        scale = 1f;
        matrix.setScale(fit, fit);
        matrix.postTranslate((viewWidth - imageWidth) / 2, (viewHeight - imageHeight) / 2);
        setImageMatrix(matrix);
    }

    /**
     * Moves the image back so that, on each axis, it covers the view when it is larger than the
     * view and stays inside the view when it is smaller.
     */
    public void fixTranslation() {
        float[] m = new float[9];
        matrix.getValues(m);
        matrix.postTranslate(fixTrans(m[Matrix.MTRANS_X], viewWidth, imageWidth * scale),
                fixTrans(m[Matrix.MTRANS_Y], viewHeight, imageHeight * scale));
    }

    private static float fixTrans(float trans, float viewSize, float contentSize) {
        float min = Math.min(0, viewSize - contentSize);
        float max = Math.max(0, viewSize - contentSize);
        return trans < min ? min - trans : trans > max ? max - trans : 0;
    }

    /** A zoomed image can still be panned this way, so a surrounding pager must not take the drag. */
    @Override
    public boolean canScrollHorizontally(int direction) {
        float[] m = new float[9];
        matrix.getValues(m);
        float x = m[Matrix.MTRANS_X];
        return direction < 0 ? x < -1 : x + imageWidth * scale > viewWidth + 1;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            mode = 2;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float oldScale = scale;
            scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
            float factor = scale / oldScale;
            matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            fixTranslation();
            setImageMatrix(matrix);
            return true;
        }
    }
}
