// Stand-in for Glide's CenterInside transformation (c.d.a.m.w.c.j): a marker; the stand-in shows decoded images unchanged.
package c.d.a.m.w.c;

public class j {
}
