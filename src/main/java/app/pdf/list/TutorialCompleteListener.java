/*
 * Ends the scan-screen guide. When the last guide prompt reaches state 3 or 6, this listener
 * records guide_read_complete as true in the activity's preferences. It then re-enables the six
 * scan controls.
 */
package app.pdf.list;

import com.RaltaDor.scanner.Stack_DC_Activity;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class TutorialCompleteListener implements MaterialTapTargetPrompt.PromptStateChangeListener {
    public final Stack_DC_Activity activity;

    public TutorialCompleteListener(Stack_DC_Activity scanActivity) {
        activity=scanActivity;
    }

    @Override
    public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {

        if (state == 3 || state == 6) {
            Stack_DC_Activity main=activity;
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background, without blocking the caller.
            main.preferences.edit().putBoolean("guide_read_complete", true).apply();
            // Unlock the controls that were disabled while the guide was shown.
            main.captureButton.setEnabled(true);
            main.scannedDocsButton.setEnabled(true);
            main.galleryPickButton.setEnabled(true);
            main.colorModeButton.setEnabled(true);
            main.autoCaptureButton.setEnabled(true);
            main.flashModeButton.setEnabled(true);
        }

    }
}
