// Stand-in for Glide's CenterCrop transformation (c.d.a.m.w.c.i): a marker; the stand-in shows decoded images unchanged.
package c.d.a.m.w.c;

public class i {
}
