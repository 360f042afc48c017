package app.pdf.list;

import java.util.Comparator;

public class SumComparator  implements Comparator {

    public SumComparator(CornerDetector detector) {
    }

    @Override
    public int compare(Object a, Object b) {

        g.b.b.d_2 ca = (g.b.b.d_2) a;
        g.b.b.d_2 cb = (g.b.b.d_2) b;
        Double sumA = ca.b + ca.a;
        Double sumB = cb.b + cb.a;
        return sumA.compareTo(sumB);
    }
}
