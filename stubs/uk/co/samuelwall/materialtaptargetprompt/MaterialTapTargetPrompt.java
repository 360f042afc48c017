// Stand-in for MaterialTapTargetPrompt's MaterialTapTargetPrompt: a dialog with the primary and secondary text just above the target view; a tap on it reports STATE_FOCAL_PRESSED (3) and closes it, closing it otherwise (back, or a touch outside when auto-dismiss is set) reports STATE_DISMISSED (6).
package uk.co.samuelwall.materialtaptargetprompt;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions;

public class MaterialTapTargetPrompt {
    public static final int STATE_FOCAL_PRESSED = 3;
    public static final int STATE_DISMISSED = 6;

    private final PromptStateChangeListener listener;
    private boolean reported;

    public MaterialTapTargetPrompt(PromptOptions options) {
        listener = options.mPromptStateChangeListener;
        final Dialog dialog = new Dialog(options.activity);
        TextView text = new TextView(options.activity);
        text.setText(TextUtils.concat(options.d, "\n", options.e));
        text.setTextColor(Color.WHITE);
        text.setPadding(40, 40, 40, 40);
        text.setOnClickListener(v -> {
            dialog.dismiss();
            report(STATE_FOCAL_PRESSED);
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(text);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(options.mBackgroundColour));
        dialog.setCanceledOnTouchOutside(options.mAutoDismiss);
        dialog.setOnDismissListener(d -> report(STATE_DISMISSED));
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
            listener.onPromptStateChanged(this, state);
        }
    }

    /** The prompt's builder: its options, for the given Activity. */
    public static class Builder extends PromptOptions {
        public Builder(android.app.Activity activity) {
            super(activity);
        }
    }

    /** Hears the prompt's state: STATE_FOCAL_PRESSED or STATE_DISMISSED. */
    public interface PromptStateChangeListener {
        void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state);
    }
}
