/*
 * Follows the gallery step of the scan-screen guide. On state 3 or 6 of the watched prompt, it
 * shows a tap-target prompt on the scanned documents button, with auto dismiss and a transparent
 * background. It attaches a TutorialCompleteListener, so the guide ends once this prompt reaches
 * state 3 or 6 as well.
 */
package app.pdf.list;

import android.graphics.Color;

import com.RaltaDor.scanner.R;
import com.RaltaDor.scanner.Stack_DC_Activity;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions;

public class ScannedDocsTipListener implements MaterialTapTargetPrompt.PromptStateChangeListener {
    public final Stack_DC_Activity activity;

    public ScannedDocsTipListener(Stack_DC_Activity scanActivity) {
        activity=scanActivity;
    }

    @Override
    public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
        if (state == 3 || state == 6) {
            Stack_DC_Activity scanActivity=activity;
            PromptOptions options = new MaterialTapTargetPrompt.Builder(scanActivity);
            options.setTarget(R.id.galleryButton);
            options.setAutoDismiss(true);
            options.d = "Scanned Documents";
            options.e = "Scanned Documents can be found here.";
            options.setBackgroundColour(Color.parseColor("#00FFFFFF"));
            options.setPromptStateChangeListener(new TutorialCompleteListener(activity));
            options.show();
        }
    }
}
