package app.pdf.list;

import org.opencv.core.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Finds a document in a camera preview frame (NV21: the first width*height bytes are the
 * luminance). The document is the light area on a darker background: pixels brighter than the
 * midpoint of the frame's darkest and lightest value. The first and last light pixel of each row
 * are its outline, and the corners are the outline's extreme points.
 */
public class CornerDetector {

    /**
     * Returns the corners ordered left-top, right-top, right-bottom, left-bottom, or null when the
     * frame is nearly plain (contrast below 64) or the light area covers under 1/20 of it.
     */
    public Point[] detect(byte[] frame, int width, int height) {
        int min = 255, max = 0;
        for (int i = 0; i < width * height; i++) {
            min = Math.min(min, frame[i] & 0xff);
            max = Math.max(max, frame[i] & 0xff);
        }
        if (max - min < 64) {
            return null;
        }
        int threshold = (min + max) / 2;
        int light = 0;
        List<Point> outline = new ArrayList<>();
        for (int y = 0; y < height; y++) {
            int first = -1, last = -1;
            for (int x = 0; x < width; x++) {
                if ((frame[y * width + x] & 0xff) > threshold) {
                    if (first < 0) first = x;
                    last = x;
                    light++;
                }
            }
            if (first >= 0) {
                outline.add(new Point(first, y));
                outline.add(new Point(last, y));
            }
        }
        if (light < width * height / 20) {
            return null;
        }
        // Left-top has the smallest x+y and right-bottom the largest; right-top has the smallest
        // y-x and left-bottom the largest.
        Comparator<Point> sum = new SumComparator(this);
        Comparator<Point> difference = new DifferenceComparator(this);
        return new Point[]{Collections.min(outline, sum), Collections.min(outline, difference),
                Collections.max(outline, sum), Collections.max(outline, difference)};
    }
}
