// Stand-in for MaterialTapTargetPrompt's PromptOptions: target view, texts (primary in d, secondary in e), colour, auto-dismiss and listener of one prompt.
package uk.co.samuelwall.materialtaptargetprompt.extras;

import android.app.Activity;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class PromptOptions {
    public final Activity activity;
    public int target;
    public CharSequence d;
    public CharSequence e;
    public int mBackgroundColour;
    public boolean mAutoDismiss;
    public MaterialTapTargetPrompt.PromptStateChangeListener mPromptStateChangeListener;

    public PromptOptions(Activity activity) {
        this.activity = activity;
    }

    public PromptOptions setTarget(int viewId) {
        target = viewId;
        return this;
    }

    /** Closes the prompt on a touch outside it when set. */
    public PromptOptions setAutoDismiss(boolean autoDismiss) {
        mAutoDismiss = autoDismiss;
        return this;
    }

    public PromptOptions setBackgroundColour(int colour) {
        mBackgroundColour = colour;
        return this;
    }

    public PromptOptions setPromptStateChangeListener(MaterialTapTargetPrompt.PromptStateChangeListener listener) {
        mPromptStateChangeListener = listener;
        return this;
    }

    public MaterialTapTargetPrompt show() {
        return new MaterialTapTargetPrompt(this);
    }
}
