// Stand-in for AndroidX RecyclerView (with Adapter e, ViewHolder a0, AdapterDataObservable): one holder per item, laid out by the layout manager, scrolls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's RecyclerView, which creates holders only for on-screen items and recycles
 * them, this stub makes one holder and view per item, keeps them all attached, lays them out
 * itself rather than through the layout manager, and rebinds as soon as it is notified.
 */
public class RecyclerView extends ViewGroup {

    e adapter;
    LinearLayoutManager layout = new LinearLayoutManager(null, 1, false);
    final List<a0> holders = new ArrayList<>();
    int extent, cross;
    float lastX, lastY;
    boolean scrolling;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        layout = manager;
        requestLayout();
    }

    public void setAdapter(e newAdapter) {
        if (adapter != null) adapter.b_4.view = null;
        adapter = newAdapter;
        removeAllViews();
        holders.clear();
        if (adapter != null) adapter.b_4.view = this;
        update(0, Integer.MAX_VALUE);
    }

    // Makes one holder per item (creating or dropping views as the count changes) and binds the given range.
    void update(int from, int count) {
        int n = adapter == null ? 0 : adapter.a();
        while (holders.size() > n) removeView(holders.remove(holders.size() - 1).b_4);
        while (holders.size() < n) {
            a0 holder = adapter.e(this, 0);
            holders.add(holder);
            addView(holder.b_4);
        }
        for (int i = from; i < n && i - from < count; i++) {
            holders.get(i).pos = i;
            adapter.d(holders.get(i), i);
        }
    }

    boolean across() {
        return layout.orientation == 0;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            child.measure(across() ? getChildMeasureSpec(0, 0, lp.width)
                            : MeasureSpec.makeMeasureSpec(width / layout.span, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(across() ? heightSpec : 0, 0, lp.height));
        }
        place(false, width);
        setMeasuredDimension(width, resolveSize(across() ? cross : extent, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(true, r - l);
    }

    // A single row when horizontal, otherwise rows of span items; records the scrollable extent.
    void place(boolean apply, int width) {
        int x = 0, y = 0, row = 0, cell = width / layout.span;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!across() && i % layout.span == 0) {
                y += row;
                row = 0;
            }
            int left = across() ? x : i % layout.span * cell;
            if (apply) child.layout(left, y, left + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
            row = Math.max(row, child.getMeasuredHeight());
        }
        extent = across() ? x : y + row;
        cross = row;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return scroll(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scroll(event);
        return true;
    }

    // Scrolls along the list once the finger has moved past the touch slop.
    boolean scroll(MotionEvent event) {
        // Scrolling follows the finger only, because this stub has neither the fling after release
        // nor the nested scrolling of the library's RecyclerView.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) scrolling = false;
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float delta = across() ? lastX - event.getX() : lastY - event.getY();
            if (!scrolling && Math.abs(delta) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) return false;
            scrolling = true;
            int max = Math.max(0, extent - (across() ? getWidth() : getHeight()));
            int to = Math.max(0, Math.min(max, (across() ? getScrollX() : getScrollY()) + (int) delta));
            scrollTo(across() ? to : 0, across() ? 0 : to);
        }
        lastX = event.getX();
        lastY = event.getY();
        return scrolling;
    }

    public abstract static class e {
        public final AdapterDataObservable b_4 = new AdapterDataObservable();

        public abstract int a();

        public abstract void d(a0 holder, int position);

        public abstract a0 e(ViewGroup parent, int viewType);
    }

    public abstract static class a0 {
        public final View b_4;
        int pos = -1;

        public a0(View itemView) {
            b_4 = itemView;
        }

        public final int g() {
            return pos;
        }
    }

    public static class AdapterDataObservable {
        RecyclerView view;

        public void b() {
            if (view != null) view.update(0, Integer.MAX_VALUE);
        }

        public void c(int position, int count) {
            if (view != null) view.update(position, count);
        }
    }
}
