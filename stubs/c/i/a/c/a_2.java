// Stand-in for PermissionX's DefaultDialog (c.i.a.c.a_2): the rationale dialog (layout dialog_permission) with the message, the positive button and, when a negative text is given, the negative button.
package c.i.a.c;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.RaltaDor.scanner.R;

import java.util.List;

public class a_2 extends Dialog {
    /** the permissions still to ask for */
    public List<String> b;
    /** negative-button text, or null */
    public String e_3;
    private final String message;
    private final String positiveText;

    public a_2(Context context, List<String> permissions, String message, String positiveText,
               String negativeText, int lightColor, int darkColor) {
        super(context);
        b = permissions;
        this.message = message;
        this.positiveText = positiveText;
        e_3 = negativeText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permission);
        ((TextView) findViewById(R.id.messageText)).setText(message);
        ((Button) findViewById(R.id.positiveBtn)).setText(positiveText);
        Button negative = findViewById(R.id.negativeBtn);
        if (e_3 == null) negative.setVisibility(View.GONE);
        else negative.setText(e_3);
    }
}
