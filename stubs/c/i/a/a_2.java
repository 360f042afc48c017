// Stand-in for the merged static helpers (c.i.a.a_2): jsoup's connect and Validate (hands on to org.jsoup), and the crop library's distance between two points.
package c.i.a;

import android.graphics.Point;

public class a_2 {
    /** Jsoup.connect */
    public static Object c(String url) {
        return new g.a.f.c_2(url);
    }

    /** distance between two points */
    public static double i(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }

    /** Validate.isTrue */
    public static void r(boolean condition, String message) {
        if (!condition) throw new IllegalArgumentException(message);
    }

    /** Validate.notNull */
    public static void x(Object object, String message) {
        if (object == null) throw new IllegalArgumentException(message);
    }
}
