// Stand-in for AndroidX's ViewPager: shows the adapter's page for the current item, swipes left/right to the next/previous one.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's ViewPager, which keeps neighbouring pages alive and slides between them,
 * this stub holds only the current page and swaps it instantly when a swipe ends, with no drag or
 * animation.
 */
public class ViewPager extends ViewGroup {

    /** OnPageChangeListener. */
    public interface i {
        /** onPageScrolled(position, offset, offsetPixels). */
        void a(int position, float positionOffset, int positionOffsetPixels);

        /** onPageScrollStateChanged(state). */
        void b(int state);

        /** onPageSelected(position). */
        void c(int position);
    }

    private final List<i> listeners = new ArrayList<>();
    private final int touchSlop;
    private b.y.a.a_2 adapter;
    private int curItem;
    private int pageItem = -1;
    private Object page;
    private float downX, downY;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** addOnPageChangeListener. */
    public void b(i listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return curItem;
    }

    public void setAdapter(b.y.a.a_2 newAdapter) {
        if (adapter != null) {
            dropPage();
            curItem = 0;
        }
        adapter = newAdapter;
        populate();
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.c() == 0) return;
        item = Math.max(0, Math.min(item, adapter.c() - 1));
        boolean changed = item != curItem;
        curItem = item;
        populate();
        if (!changed) return;
        // Listeners get one zero-offset call, the selection and an idle state for each change, not
        // the stream of offsets the library reports while a swipe moves.
        for (i l : new ArrayList<>(listeners)) {
            l.a(item, 0f, 0);
            l.c(item);
            l.b(0);
        }
    }

    private void dropPage() {
        if (page != null) adapter.a(this, pageItem, page);
        page = null;
        pageItem = -1;
    }

    private void populate() {
        if (adapter == null || pageItem == curItem) return;
        dropPage();
        if (curItem >= adapter.c()) return;
        page = adapter.e(this, curItem);
        pageItem = curItem;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            return false;
        }
        float dx = ev.getX() - downX;
        // A horizontal drag past the slop becomes a swipe unless the page itself can still scroll that way.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getPointerCount() == 1
                && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)
                && !canScroll(this, dx < 0 ? 1 : -1);
    }

    private static boolean canScroll(View v, int direction) {
        if (v.canScrollHorizontally(direction)) return true;
        for (int n = 0; v instanceof ViewGroup && n < ((ViewGroup) v).getChildCount(); n++) {
            if (canScroll(((ViewGroup) v).getChildAt(n), direction)) return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > touchSlop) setCurrentItem(curItem + (dx < 0 ? 1 : -1));
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int n = 0; n < getChildCount(); n++) getChildAt(n).measure(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int n = 0; n < getChildCount(); n++) getChildAt(n).layout(0, 0, r - l, b - t);
    }
}
