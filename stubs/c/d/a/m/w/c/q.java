// Stand-in for Glide's FitCenter transformation (c.d.a.m.w.c.q): a marker; the stand-in shows decoded images unchanged.
package c.d.a.m.w.c;

public class q {
}
