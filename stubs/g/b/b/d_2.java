// Stand-in for OpenCV's Point (g.b.b.d_2): a point with x in a and y in b.
package g.b.b;

public class d_2 {
    public double a;
    public double b;

    public d_2(double x, double y) {
        a = x;
        b = y;
    }
}
