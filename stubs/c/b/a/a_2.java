// Stand-in for the drag-select list's adapter (c.b.a.a_2, DragSelectRecyclerViewAdapter, listener a_3): keeps the selected positions.
package c.b.a;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class a_2 extends RecyclerView.e {

    public ArrayList<Integer> d = new ArrayList<>();
    public a_3 e;
    public int g = -1;

    // Tells the selection listener; a_3 declares no callbacks, so there is no one to tell.
    public void f() {
    }

    public void g(int index, boolean selected) {
        if (!selected) {
            d.remove(Integer.valueOf(index));
        } else if (!d.contains(index) && (g == -1 || d.size() < g)) {
            d.add(index);
        }
        b_4.c(index, 1);
        f();
    }

    public interface a_3 {
    }
}
