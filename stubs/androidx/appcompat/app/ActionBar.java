// Stand-in for AppCompat's ActionBar: hands each call on to the platform ActionBar.
package androidx.appcompat.app;

import android.graphics.drawable.Drawable;

public class ActionBar {
    private final android.app.ActionBar bar;

    /**
     * A null platform bar is kept and later calls throw; AppCompat's getSupportActionBar returns
     * null instead.
     */
    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void hide() {
        bar.hide();
    }

    public void setBackgroundDrawable(Drawable background) {
        bar.setBackgroundDrawable(background);
    }

    public void setDisplayHomeAsUpEnabled(boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void setDisplayShowHomeEnabled(boolean showHome) {
        bar.setDisplayShowHomeEnabled(showHome);
    }

    public void setHomeAsUpIndicator(int indicator) {
        bar.setHomeAsUpIndicator(indicator);
    }

    public void setIcon(int icon) {
        bar.setIcon(icon);
    }

    public void setTitle(int title) {
        bar.setTitle(title);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }
}
