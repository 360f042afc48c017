// Stand-in for SmartCropper's SmartCropper: holds the edge detector and warps a quadrilateral of a bitmap (native in the library).
package me.pqpo.smartcropperlib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;

public class SmartCropper {

    /** Detector the crop view's auto-scan asks for the document's corners. */
    public static ImageDetector sImageDetector;

    /** Maps the quadrilateral pts (left-top, right-top, right-bottom, left-bottom) of src onto the whole of out. */
    public static void nativeCrop(Bitmap src, Point[] pts, Bitmap out) {
        int w = out.getWidth(), h = out.getHeight();
        float[] from = new float[8];
        for (int i = 0; i < 4; i++) {
            from[2 * i] = pts[i].x;
            from[2 * i + 1] = pts[i].y;
        }
        Matrix matrix = new Matrix();
        matrix.setPolyToPoly(from, 0, new float[]{0, 0, w, 0, w, h, 0, h}, 0, 4);
        new Canvas(out).drawBitmap(src, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
    }
}
