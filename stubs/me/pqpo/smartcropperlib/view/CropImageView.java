// Stand-in for SmartCropper's CropImageView: shows a bitmap with four corner points that a finger drags.
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import me.pqpo.smartcropperlib.SmartCropper;

public class CropImageView extends ImageView {

    /** Crop points in bitmap pixels: left-top, right-top, right-bottom, left-bottom. */
    public Point[] mCropPoints;
    private Bitmap bitmap;
    private boolean autoScan = true;
    private int dragged = -1;
    private final float density = getResources().getDisplayMetrics().density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        // Line colour and width are fixed here; the library's view reads them, with its mask,
        // guide-line and magnifier settings, from its own XML attributes, which this stub ignores.
        paint.setColor(Color.CYAN);
        paint.setStrokeWidth(2 * density);
    }

    /** Shows bitmap; the points go where the detector finds the document (auto-scan on), else on the image's corners. */
    public void setImageToCrop(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        mCropPoints = autoScan && SmartCropper.sImageDetector != null ? SmartCropper.sImageDetector.detectPoints(bitmap) : null;
        if (mCropPoints == null && bitmap != null) {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            mCropPoints = new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setAutoScanEnable(boolean enable) {
        autoScan = enable;
    }

    /** Redraws the points. */
    public void m() {
        invalidate();
    }

    /** True when p is four points turning clockwise at every corner: a convex quadrilateral in the order above. */
    public boolean checkPoints(Point[] p) {
        if (p == null || p.length != 4) return false;
        for (int i = 0; i < 4; i++) {
            Point a = p[i], b = p[(i + 1) % 4], c = p[(i + 2) % 4];
            if ((long) (b.x - a.x) * (c.y - b.y) - (long) (b.y - a.y) * (c.x - b.x) <= 0) return false;
        }
        return true;
    }

    private float[] onScreen() {
        float[] q = new float[8];
        for (int i = 0; i < 4; i++) {
            q[2 * i] = mCropPoints[i].x;
            q[2 * i + 1] = mCropPoints[i].y;
        }
        getImageMatrix().mapPoints(q);
        return q;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mCropPoints == null) return false;
        float x = ev.getX() - getPaddingLeft(), y = ev.getY() - getPaddingTop();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float[] q = onScreen();
            double best = 24 * density;
            dragged = -1;
            for (int i = 0; i < 4; i++) {
                double d = Math.hypot(q[2 * i] - x, q[2 * i + 1] - y);
                if (d < best) {
                    best = d;
                    dragged = i;
                }
            }
        } else if (dragged >= 0) {
            float[] p = {x, y};
            Matrix inverse = new Matrix();
            getImageMatrix().invert(inverse);
            inverse.mapPoints(p);
            mCropPoints[dragged].set(Math.round(Math.max(0, Math.min(p[0], bitmap.getWidth()))),
                    Math.round(Math.max(0, Math.min(p[1], bitmap.getHeight()))));
            invalidate();
        }
        return dragged >= 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCropPoints == null) return;
        float[] q = onScreen();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        for (int i = 0; i < 4; i++) {
            int j = (i + 1) % 4;
            canvas.drawLine(q[2 * i], q[2 * i + 1], q[2 * j], q[2 * j + 1], paint);
            canvas.drawCircle(q[2 * i], q[2 * i + 1], 8 * density, paint);
        }
    }
}
