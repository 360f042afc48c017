/*
 * Orders OpenCV points ascending by y minus x: (10,2) gives -8 and sorts before (2,10), which
 * gives 8.
 */
package app.pdf.list;

import org.opencv.core.Point;

import java.util.Comparator;

public class DifferenceComparator implements Comparator {

    public DifferenceComparator(CornerDetector detector) {
    }

    @Override
    public int compare(Object a, Object b) {

        Point ca = (Point) a;
        Point cb = (Point) b;
        Double diffA = ca.y - ca.x;
        Double diffB = cb.y - cb.x;
        return diffA.compareTo(diffB);
    }
}
