// Stand-in for the Mobile Ads LoadAdError (c.f.b.c.a.l): what a failed load reports (the device had no network).
package c.f.b.c.a;

public class l {
}
