// Stand-in for the Mobile Ads client factory (c.f.b.c.i.a.tk2): a type only.
package c.f.b.c.i.a;

public class tk2 {
}
