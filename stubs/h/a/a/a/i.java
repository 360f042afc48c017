// Stand-in for MaterialTapTargetPrompt (h.a.a.a.i): a dialog with the primary and secondary text just above the target view; a tap on it reports state 3 and closes it, closing it otherwise (back, or a touch outside when r is set) reports 6.
package h.a.a.a;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class i {
    private final f_2 listener;
    private boolean reported;

    public i(h.a.a.a.n.c_2 options) {
        listener = options.s;
        final Dialog dialog = new Dialog(options.activity);
        TextView text = new TextView(options.activity);
        text.setText(TextUtils.concat(options.d, "\n", options.e));
        text.setTextColor(Color.WHITE);
        text.setPadding(40, 40, 40, 40);
        text.setOnClickListener(v -> {
            dialog.dismiss();
            report(3);
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(text);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(options.i));
        dialog.setCanceledOnTouchOutside(options.r);
        dialog.setOnDismissListener(d -> report(6));
        final View target = options.activity.findViewById(options.target);
        target.post(() -> {
            int[] at = new int[2];
            target.getLocationInWindow(at);
            WindowManager.LayoutParams place = dialog.getWindow().getAttributes();
            place.gravity = Gravity.BOTTOM | Gravity.START;
            place.x = at[0];
            place.y = target.getRootView().getHeight() - at[1];
            dialog.show();
        });
    }

    private void report(int state) {
        if (!reported && listener != null) {
            reported = true;
            listener.a(this, state);
        }
    }

    /** MaterialTapTargetPrompt.Builder. */
    public static class e_2 extends h.a.a.a.n.c_2 {
        public e_2(android.app.Activity activity) {
            super(activity);
        }
    }

    /** PromptStateChangeListener: 3 = focal pressed, 6 = dismissed. */
    public interface f_2 {
        void a(i prompt, int state);
    }
}
