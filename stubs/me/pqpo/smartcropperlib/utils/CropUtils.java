// Stand-in for SmartCropper's CropUtils: the distance between two points, which sizes the crop's output.
package me.pqpo.smartcropperlib.utils;

import android.graphics.Point;

public class CropUtils {
    public static double getPointsDistance(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }
}
