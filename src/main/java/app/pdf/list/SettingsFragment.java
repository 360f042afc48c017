package app.pdf.list;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.RaltaDor.scanner.R;

/**
 * Settings screen over res/xml/preferences.xml, stored in the app's default preferences.
 */
public class SettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
