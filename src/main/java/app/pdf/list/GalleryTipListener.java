/*
 * Follows the flash step of the scan-screen guide. On state 3 or 6 of the watched prompt, it shows
 * a tap-target prompt on the gallery pick icon, with auto dismiss and a transparent background.
 * The prompt's listener is a ScannedDocsTipListener, so the scanned documents step comes next. A
 * fresh Builder is made each time the listener fires.
 */
package app.pdf.list;

import android.graphics.Color;

import com.RaltaDor.scanner.R;
import com.RaltaDor.scanner.Stack_DC_Activity;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions;

public class GalleryTipListener implements MaterialTapTargetPrompt.PromptStateChangeListener {

    public final Stack_DC_Activity activity;

    public GalleryTipListener(Stack_DC_Activity scanActivity) {
        activity=scanActivity;
    }

    @Override
    public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
        if (state == 3 || state == 6) {
            Stack_DC_Activity scanActivity=activity;
            PromptOptions options = new MaterialTapTargetPrompt.Builder(scanActivity);
            options.setTarget(R.id.iv_gallery);
            options.setAutoDismiss(true);
            options.d = "Pick from Gallery";
            options.e = "Pick already Captured Documents from Gallery to Scan.";
            options.setBackgroundColour(Color.parseColor("#00FFFFFF"));
            options.setPromptStateChangeListener(new ScannedDocsTipListener(activity));
            options.show();
        }
    }
}
