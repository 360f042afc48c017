/*
 * A step in a chained guide on the scan screen. When the prompt this listener watches reaches
 * state 3 or 6, it builds a new tap-target prompt on the colour mode control, with auto dismiss
 * and a transparent background. It then shows that prompt. The new prompt gets a FlashTipListener,
 * so the flash step follows once this prompt reaches state 3 or 6 in turn.
 */
package app.pdf.list;

import android.graphics.Color;

import com.RaltaDor.scanner.R;
import com.RaltaDor.scanner.Stack_DC_Activity;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions;

public class ColorModeTipListener implements MaterialTapTargetPrompt.PromptStateChangeListener {

    public final Stack_DC_Activity activity;

    public ColorModeTipListener(Stack_DC_Activity scanActivity) {
        activity=scanActivity;
    }

    @Override
    public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
        if (state == 6 || state == 3) {
            Stack_DC_Activity scanActivity=activity;
            PromptOptions sequence = new MaterialTapTargetPrompt.Builder(scanActivity);
            sequence.setTarget(R.id.ll_colorMode);
            sequence.d = "Colored Mode";
            sequence.setAutoDismiss(true);
            sequence.e = "Colored Mode Scans Documents in Colored Mode.";
            // Color.parseColor reads #AARRGGBB, so the 00 alpha makes this background fully
            // transparent.
            sequence.setBackgroundColour(Color.parseColor("#00FFFFFF"));
            sequence.setPromptStateChangeListener(new FlashTipListener(activity));
            sequence.show();
        }
    }
}
