/*
 * A dialog without a title that shows a loaded native ad in a template view, together with yes and
 * no buttons. The yes button calls finishAffinity on the host activity, which finishes it and the
 * activities below it in its task that share its affinity. The no button only dismisses the
 * dialog.
 */
package app.pdf.list;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.RaltaDor.scanner.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdDialog extends Dialog {
    public UnifiedNativeAd nativeAd;
    public Activity activity;
    public NativeAdDialog(Activity hostActivity, UnifiedNativeAd unifiedNativeAd) {
        super(hostActivity);
        activity=hostActivity;
        nativeAd=unifiedNativeAd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_box_ads);

        // The buttons and the template are looked up only after setContentView, because
        // findViewById searches the layout set on that line.
        Button yesButton = findViewById(R.id.yes_btn);
        Button noButton = findViewById(R.id.no_btn);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finishAffinity();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TemplateView template =  findViewById(R.id.my_template);
        if(template== null){
            template.setVisibility(View.GONE);
        }else {
            template.setVisibility(View.VISIBLE);
            template.setNativeAd(nativeAd);
        }
    }
}
