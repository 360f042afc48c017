/*
 * Shows a single image whose Uri arrives in the "imgurl" extra; the extra is read as a plain
 * Object and cast to Uri, so it must have been put as a Uri, and with no extras imageUri stays
 * null.
 */
package com.RaltaDor.scanner;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class DisplayImage extends AppCompatActivity {
    public Object imageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_image);

        //Fetch IntentData
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imageUri = extras.get("imgurl");
        }

        ImageView displayImage = (ImageView) findViewById(R.id.display_image);
        displayImage.setImageURI((Uri) imageUri);
    }

}
