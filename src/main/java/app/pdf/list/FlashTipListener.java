/*
 * The step that follows the colour mode prompt in the scan-screen guide. When the watched prompt
 * reaches state 3 or 6, this listener shows a tap-target prompt on the flash mode control, with
 * auto dismiss and a transparent background. That prompt gets a GalleryTipListener, so the gallery
 * step comes next.
 */
package app.pdf.list;

import android.graphics.Color;

import com.RaltaDor.scanner.R;
import com.RaltaDor.scanner.Stack_DC_Activity;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions;

public class FlashTipListener  implements MaterialTapTargetPrompt.PromptStateChangeListener {
    public final Stack_DC_Activity activity;

    public FlashTipListener(Stack_DC_Activity scanActivity) {
        activity=scanActivity;
    }

    @Override
    public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
        if (state == 3 || state == 6) {
            Stack_DC_Activity scanActivity=activity;
            PromptOptions options = new MaterialTapTargetPrompt.Builder(scanActivity);
            options.setTarget(R.id.ll_flashMode);
            options.setAutoDismiss(true);
            options.d = "Flash";
            options.e = "You can Turn ON/OFF Flash.";
            options.setBackgroundColour(Color.parseColor("#00FFFFFF"));
            options.setPromptStateChangeListener(new GalleryTipListener(activity));
            options.show();
        }
    }
}
