package app.pdf.list;

import android.graphics.Color;

import com.RaltaDor.scanner.R;
import com.RaltaDor.scanner.Stack_DC_Activity;

public class GalleryTipListener implements h.a.a.a.i.f_2 {

    public final Stack_DC_Activity activity;

    public GalleryTipListener(Stack_DC_Activity scanActivity) {
        activity=scanActivity;
    }

    @Override
    public void a(h.a.a.a.i prompt, int state) {
        // Same state check as the other tip listeners, so every step advances on identical states.
        if (state == 3 || state == 6) {
            Stack_DC_Activity scanActivity=activity;
            h.a.a.a.n.c_2 options = new h.a.a.a.i.e_2(scanActivity);
            options.b(R.id.iv_gallery);
            options.r = true;
            options.d = "Pick from Gallery";
            options.e = "Pick already Captured Documents from Gallery to Scan.";
            options.i = Color.parseColor("#00FFFFFF");
            // Next is the scanned documents tip, the last before the guide is marked complete.
            options.s = new ScannedDocsTipListener(activity);
            options.c();
        }
    }
}
