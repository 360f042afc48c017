// Stand-in for AppCompat's ActionBar (b.b.c.a_2): hands each call on to the platform ActionBar.
package b.b.c;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public class a_2 {
    private final ActionBar bar;

    public a_2(ActionBar bar) {
        this.bar = bar;
    }

    public void g() {
        bar.hide();
    }

    public void n(Drawable background) {
        bar.setBackgroundDrawable(background);
    }

    public void q(boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void s(boolean showHome) {
        bar.setDisplayShowHomeEnabled(showHome);
    }

    public void u(int indicator) {
        bar.setHomeAsUpIndicator(indicator);
    }

    public void v(int icon) {
        bar.setIcon(icon);
    }

    public void y(int title) {
        bar.setTitle(title);
    }

    public void z(CharSequence title) {
        bar.setTitle(title);
    }
}
