package app.pdf.list;

import android.graphics.Color;

import com.RaltaDor.scanner.R;
import com.RaltaDor.scanner.Stack_DC_Activity;

public class ColorModeTipListener implements h.a.a.a.i.f_2 {

    public final Stack_DC_Activity activity;

    public ColorModeTipListener(Stack_DC_Activity scanActivity) {
        activity=scanActivity;
    }

    @Override
    public void a(h.a.a.a.i prompt, int state) {
        // Acts only on states 3 and 6; any other state leaves the tour where it is.
        if (state == 6 || state == 3) {
            Stack_DC_Activity scanActivity=activity;
            h.a.a.a.n.c_2 sequence = new h.a.a.a.i.e_2(scanActivity);
            sequence.b(R.id.ll_colorMode);
            sequence.d = "Colored Mode";
            sequence.r = true;
            sequence.e = "Colored Mode Scans Documents in Colored Mode.";
            sequence.i = Color.parseColor("#00FFFFFF");
            // Chains the next tip: colour mode, then flash, gallery, scanned documents, and
            // finally TutorialCompleteListener.
            sequence.s =new FlashTipListener(activity);
            sequence.c();
        }
    }
}
