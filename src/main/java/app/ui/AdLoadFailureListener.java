package app.ui;

import c.f.b.c.a.l;

import com.RaltaDor.Stack_DC_MainActivity;

public class AdLoadFailureListener extends c.f.b.c.a.c_2 {

    public final Stack_DC_MainActivity activity;

    public AdLoadFailureListener(Stack_DC_MainActivity mainActivity) {
        activity=mainActivity;
    }

    /**
     * Any load error clears adLoaded; nativeAd itself is left as it was.
     */
    @Override
    public void t(l adError) {
        Stack_DC_MainActivity mainActivity;
        mainActivity= activity;
        mainActivity.adLoaded=false;

    }
}
