// Stand-in for PermissionX's DefaultDialog: the rationale dialog (layout dialog_permission) with the message, the positive button and, when a negative text is given, the negative button.
package com.permissionx.guolindev.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.RaltaDor.scanner.R;

import java.util.List;

public class DefaultDialog extends Dialog {
    /** the permissions still to ask for */
    public List<String> permissions;
    /** or null */
    public String negativeText;
    private final String message;
    private final String positiveText;

    public DefaultDialog(Context context, List<String> permissions, String message, String positiveText,
               String negativeText, int lightColor, int darkColor) {
        super(context);
        this.permissions = permissions;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permission);
        ((TextView) findViewById(R.id.messageText)).setText(message);
        ((Button) findViewById(R.id.positiveBtn)).setText(positiveText);
        Button negative = findViewById(R.id.negativeBtn);
        if (negativeText == null) negative.setVisibility(View.GONE);
        else negative.setText(negativeText);
    }
}
