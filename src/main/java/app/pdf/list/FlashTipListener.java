package app.pdf.list;

import android.graphics.Color;

import com.RaltaDor.scanner.R;
import com.RaltaDor.scanner.Stack_DC_Activity;

public class FlashTipListener  implements h.a.a.a.i.f_2 {
    public final Stack_DC_Activity activity;

    public FlashTipListener(Stack_DC_Activity scanActivity) {
        activity=scanActivity;
    }

    @Override
    public void a(h.a.a.a.i prompt, int state) {
        if (state == 3 || state == 6) {
            Stack_DC_Activity scanActivity=activity;
            h.a.a.a.n.c_2 options = new h.a.a.a.i.e_2(scanActivity);
            options.b(R.id.ll_flashMode);
            options.r = true;
            options.d = "Flash";
            options.e = "You can Turn ON/OFF Flash.";
            // "#00FFFFFF" has alpha 00, so this colour is fully transparent white.
            options.i = Color.parseColor("#00FFFFFF");
            // Next in the chain is the gallery tip.
            options. s =new GalleryTipListener(activity);
            options.c();
        }
    }
}
