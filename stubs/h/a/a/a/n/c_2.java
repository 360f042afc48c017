// Stand-in for MaterialTapTargetPrompt's PromptOptions (h.a.a.a.n.c_2): target view, texts, colour and listener of one prompt.
package h.a.a.a.n;

import android.app.Activity;

public class c_2 {
    public final Activity activity;
    public int target;
    public CharSequence d;
    public CharSequence e;
    public int i;
    public boolean r;
    public h.a.a.a.i.f_2 s;

    public c_2(Activity activity) {
        this.activity = activity;
    }

    public c_2 b(int viewId) {
        target = viewId;
        return this;
    }

    public h.a.a.a.i c() {
        return new h.a.a.a.i(this);
    }
}
