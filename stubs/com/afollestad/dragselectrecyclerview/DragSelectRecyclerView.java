// Stand-in for the drag-select RecyclerView (com.afollestad.dragselectrecyclerview): while a drag is active (H0), the finger extends the selection from G0; lifting it ends the drag.
package com.afollestad.dragselectrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DragSelectRecyclerView extends RecyclerView {

    public int E0 = -1, G0 = -1, I0 = -1, J0 = -1;
    public boolean H0;
    public c.b.a.a_2 F0;
    public b_2 S0;

    public DragSelectRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(e adapter) {
        super.setAdapter(adapter);
        F0 = (c.b.a.a_2) adapter;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!H0) return super.dispatchTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            H0 = false;
            if (S0 != null) S0.a(false);
            return super.dispatchTouchEvent(event); // lets the pressed item see the finger lift
        } else if (action == MotionEvent.ACTION_MOVE) {
            int index = itemAt(event.getX(), event.getY());
            if (index >= 0 && index != E0) {
                E0 = index;
                I0 = I0 == -1 ? index : Math.min(I0, index);
                J0 = J0 == -1 ? index : Math.max(J0, index);
                // Items from the start to the finger are selected; those reached before but now outside are cleared.
                for (int i = Math.min(I0, G0); i <= Math.max(J0, G0); i++) {
                    F0.g(i, i >= Math.min(G0, index) && i <= Math.max(G0, index));
                }
            }
        }
        return true;
    }

    // Index of the item under a point of this view, or -1.
    int itemAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x + getScrollX() >= child.getLeft() && x + getScrollX() < child.getRight()
                    && y + getScrollY() >= child.getTop() && y + getScrollY() < child.getBottom()) return i;
        }
        return -1;
    }

    public interface b_2 {
        void a(boolean dragActive);
    }
}
