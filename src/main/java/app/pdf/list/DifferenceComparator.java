package app.pdf.list;

import java.util.Comparator;

public class DifferenceComparator implements Comparator {

    public DifferenceComparator(CornerDetector detector) {
    }

    @Override
    public int compare(Object a, Object b) {

        g.b.b.d_2 ca = (g.b.b.d_2) a;
        g.b.b.d_2 cb = (g.b.b.d_2) b;
        Double diffA = ca.b - ca.a;
        Double diffB = cb.b - cb.a;
        return diffA.compareTo(diffB);
    }
}
