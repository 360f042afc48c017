// Stand-in for the PDF viewer's DefaultScrollHandle (c.e.a.a.k.a_2): this plain viewer draws no pages, so there is nothing to scroll.
package c.e.a.a.k;

import android.content.Context;

public class a_2 {
    public a_2(Context context) {
    }
}
