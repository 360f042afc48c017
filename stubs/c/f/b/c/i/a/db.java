// Stand-in for the Mobile Ads mediation adapter creator (c.f.b.c.i.a.db): a type only.
package c.f.b.c.i.a;

public class db {
}
