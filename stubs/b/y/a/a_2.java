// Stand-in for AndroidX's PagerAdapter (b.y.a.a_2): the page source that androidx.viewpager.widget.ViewPager asks for pages.
package b.y.a;

import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {

    /** getCount(). */
    public abstract int c();

    /** isViewFromObject(view, key). */
    public abstract boolean f(View view, Object object);

    /** instantiateItem(container, position): adds the page and returns its key. */
    public Object e(ViewGroup container, int position) {
        throw new UnsupportedOperationException("instantiateItem not implemented");
    }

    /** destroyItem(container, position, key): removes the page. */
    public void a(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("destroyItem not implemented");
    }
}
