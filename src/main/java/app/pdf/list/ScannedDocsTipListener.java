package app.pdf.list;

import android.graphics.Color;

import com.RaltaDor.scanner.R;
import com.RaltaDor.scanner.Stack_DC_Activity;

public class ScannedDocsTipListener implements h.a.a.a.i.f_2 {
    public final Stack_DC_Activity activity;

    public ScannedDocsTipListener(Stack_DC_Activity scanActivity) {
        activity=scanActivity;
    }

    @Override
    public void a(h.a.a.a.i prompt, int state) {
        // Runs only on states 3 or 6, matching the earlier steps.
        if (state == 3 || state == 6) {
            Stack_DC_Activity scanActivity=activity;
            h.a.a.a.n.c_2 options = new h.a.a.a.i.e_2(scanActivity);
            options.b(R.id.galleryButton);
            options.r = true;
            options.d = "Scanned Documents";
            options.e = "Scanned Documents can be found here.";
            options.i = Color.parseColor("#00FFFFFF");
            // The last tip; its listener records completion and re-enables the controls.
            options.s = new TutorialCompleteListener(activity);
            options.c();
        }
    }
}
