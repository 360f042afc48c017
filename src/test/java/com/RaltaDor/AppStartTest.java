/*
 * Robolectric tests, with native graphics, of how the app starts and of a few simple screens. They
 * cover the launcher path from splash to home, showing an image from a file Uri extra, two screens
 * that finish or stay on setup, and the settings screen. Each test builds real activities through
 * their lifecycle and then checks views, started intents or drawn pixels.
 */
package com.RaltaDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.view.View;
import android.widget.ImageView;

import com.RaltaDor.scanner.CopyDocument;
import com.RaltaDor.scanner.DisplayImage;
import com.RaltaDor.scanner.R;
import com.RaltaDor.scanner.Stack_DC_SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherIsSplashAndGoOpensHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, the splash's Go button appears only after its three-second wait.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Stack_DC_SplashScreen.class.getName(), launch.getComponent().getClassName());

        Stack_DC_SplashScreen splash = Robolectric.buildActivity(Stack_DC_SplashScreen.class, launch).setup().get();
        // Three seconds of looper time is just enough for Go to become visible offline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, splash.goButton.getVisibility());
        splash.goButton.performClick();
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(Stack_DC_MainActivity.class.getName(), home.getComponent().getClassName());
        // Go both starts home and finishes the splash.
        assertTrue(splash.isFinishing());
        // Home is built from the intent the splash sent, to check that this intent sets it up.
        assertNotNull(Robolectric.buildActivity(Stack_DC_MainActivity.class, home).setup().get());
    }

    @Test
    public void displayImageShowsTheGivenUriOrNothing() throws Exception {
        // Writes a 40x30 red PNG to the files folder and passes it to DisplayImage as a file Uri
        // in the imgurl extra.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shown.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayImage.class)
                .putExtra("imgurl", Uri.fromFile(file));
        ImageView shown = Robolectric.buildActivity(DisplayImage.class, intent).setup().get()
                .findViewById(R.id.display_image);
        Bitmap drawn = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // The width of 40 and a red pixel show that the decoded file itself is displayed.
        assertEquals(40, drawn.getWidth());
        assertEquals(Color.RED, drawn.getPixel(5, 5));

        // Without the imgurl extra, no drawable is set.
        ImageView empty = Robolectric.buildActivity(DisplayImage.class).setup().get()
                .findViewById(R.id.display_image);
        assertNull(empty.getDrawable());
    }

    @Test
    public void plainScreens() {
        Activity copy = Robolectric.buildActivity(CopyDocument.class).setup().get();
        assertFalse(copy.isFinishing());
        // CopyDocument stays open after setup, while TestActivity finishes itself during setup.
        assertTrue(Robolectric.buildActivity(TestActivity.class).setup().get().isFinishing());
    }

    @Test
    public void settingsShowTheTourPreference() {
        Stack_DC_SettingsActivity settings = Robolectric.buildActivity(Stack_DC_SettingsActivity.class).setup().get();
        // Idles so pending fragment work is done before the window is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = settings.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        // A pixel 5 px from the right edge and 5 px from the top must be #034395.
        assertEquals(Color.parseColor("#034395"), screen.getPixel(decor.getWidth() - 5, 5));
        PreferenceFragment fragment = settings.settingsFragment;
        assertTrue(fragment.isAdded());
        // guide_read_complete is the key Stack_DC_Activity checks to decide whether to run the
        // tour.
        assertNotNull(fragment.findPreference("guide_read_complete"));
    }
}
