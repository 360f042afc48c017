/*
 * Orders OpenCV points ascending by x plus y, so (1,2), with sum 3, sorts before (5,0), with sum
 * 5.
 */
package app.pdf.list;

import org.opencv.core.Point;

import java.util.Comparator;

public class SumComparator  implements Comparator {

    public SumComparator(CornerDetector detector) {
    }

    @Override
    public int compare(Object a, Object b) {

        Point ca = (Point) a;
        Point cb = (Point) b;
        Double sumA = ca.y + ca.x;
        Double sumB = cb.y + cb.x;
        return sumA.compareTo(sumB);
    }
}
