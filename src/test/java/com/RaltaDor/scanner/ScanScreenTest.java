/*
 * Robolectric tests of the scan screen: the first-run tour, capture in grey and in colour, flash,
 * corner finding with auto-capture, the gallery pick and the link to scanned documents. frame
 * writes a 320×240 PNG and puts its path in the camera.image system property, which plainCamera
 * clears after each test. start stores guide_read_complete before the activity is built, so the
 * tour either runs or is skipped. next idles the looper and polls until an activity is started,
 * and cropped checks that it is SmartCrop with an image saved in files/DocumentScanner/Images.
 */
package com.RaltaDor.scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.*;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.RaltaDor.Stack_DC_MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Native graphics mode makes Bitmap drawing, PNG and JPEG encoding and getPixel work on real
 * pixels, which the colour and corner assertions depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanScreenTest {

    @After
    public void plainCamera() {
        // System properties are JVM-wide, so without this a picture set by one test would still be
        // set in later tests.
        System.clearProperty("camera.image");
    }

    static void idle() {
        // Runs the tasks already posted to the main looper, such as dialogs being shown or results
        // handed back to the activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * tourDone true marks the tour as read; the value is committed before setup() so it is stored
     * while the activity is being created.
     */
    static Stack_DC_Activity start(boolean tourDone) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("guide_read_complete", tourDone).commit();
        return Robolectric.buildActivity(Stack_DC_Activity.class).setup().get();
    }

    /** Camera frames come from this picture: a light quad (corners lt, rt, rb, lb) on grey, or plain red. */
    static void frame(int[] quad) throws Exception {
        Bitmap b = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        b.eraseColor(quad == null ? Color.RED : Color.DKGRAY);
        if (quad != null) {
            Path p = new Path();
            p.moveTo(quad[0], quad[1]);
            // i = 2, 4, 6 adds the other three corners, and the default fill paint closes the
            // path, so {100,40,250,70,220,200,70,170} fills a white four-sided area from (100,40)
            // round to (70,170).
            for (int i = 2; i < 8; i += 2) p.lineTo(quad[i], quad[i + 1]);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            new Canvas(b).drawPath(p, paint);
        }
        File f = File.createTempFile("frame", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("camera.image", f.getPath());
    }

    static Intent next(Activity a) throws Exception {
        // Up to 500 rounds of 10 ms, about five seconds: the sleep gives work on other threads
        // time to finish, and idle runs whatever they posted back.
        for (int i = 0; i < 500; i++) {
            idle();
            Intent n = shadowOf(a).getNextStartedActivity();
            if (n != null) return n;
            Thread.sleep(10);
        }
        throw new AssertionError("nothing started");
    }

    static String cropped(Activity a) throws Exception {
        Intent crop = next(a);
        assertEquals(SmartCrop.class.getName(), crop.getComponent().getClassName());
        String path = crop.getStringExtra("imagePath");
        // The saved image must sit directly in files/DocumentScanner/Images, not in a subfolder.
        assertEquals(new File(a.getFilesDir(), "DocumentScanner/Images"), new File(path).getParentFile());
        return path;
    }

    static TextView tip() {
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Expects the tip dialog's content to be a TextView, as the first child of the
        // android.R.id.content frame.
        return (TextView) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void homeScanButtonOpensTourOnFirstStartOnly() {
        // Offline, so the store check in home's onCreate stays off the internet.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Stack_DC_MainActivity home = Robolectric.buildActivity(Stack_DC_MainActivity.class).setup().get();
        // Dialogs shown by home are counted first, so later counts measure only the scan screen's
        // tips.
        int shown = ShadowDialog.getShownDialogs().size();
        home.scanButton.performClick();
        Intent scan = shadowOf(home).getNextStartedActivity();
        assertEquals(Stack_DC_Activity.class.getName(), scan.getComponent().getClassName());
        assertTrue(home.isFinishing());
        Stack_DC_Activity a = Robolectric.buildActivity(Stack_DC_Activity.class, scan).setup().get();
        View[] controls = {a.captureButton, a.scannedDocsButton, a.galleryPickButton,
                a.colorModeButton, a.autoCaptureButton, a.flashModeButton};
        for (View c : controls) assertFalse(c.isEnabled());
        assertTrue(tip().getText().toString().startsWith("Colored Mode\n"));
        tip().performClick();
        assertTrue(tip().getText().toString().startsWith("Flash\n"));
        tip().performClick();
        assertTrue(tip().getText().toString().startsWith("Pick from Gallery\n"));
        // Cancelling the gallery tip instead of tapping it still moves the tour on, and capture
        // stays disabled until the last tip is tapped.
        ShadowDialog.getLatestDialog().cancel();
        assertEquals("Scanned Documents\nScanned Documents can be found here.", tip().getText().toString());
        assertFalse(a.captureButton.isEnabled());
        tip().performClick();
        idle();
        for (View c : controls) assertTrue(c.isEnabled());
        // Four tips in all: colour mode, flash, gallery pick and scanned documents.
        assertEquals(shown + 4, ShadowDialog.getShownDialogs().size());
        assertTrue(a.preferences.getBoolean("guide_read_complete", false));

        // A second start finds the stored preference: no new dialog is shown and capture is
        // enabled at once.
        Stack_DC_Activity again = Robolectric.buildActivity(Stack_DC_Activity.class).setup().get();
        idle();
        assertEquals(shown + 4, ShadowDialog.getShownDialogs().size());
        assertTrue(again.captureButton.isEnabled());
    }

    @Test
    public void captureSavesGreyJpegWithProgressAndOpensSmartCrop() throws Exception {
        frame(null);
        Stack_DC_Activity a = start(true);
        a.captureButton.performClick();
        Bitmap saved = BitmapFactory.decodeFile(cropped(a));
        assertEquals(View.GONE, a.progressView.getVisibility());
        assertEquals(320, saved.getWidth());
        int c = saved.getPixel(160, 120);
        // Red and green within 8 of each other means a grey pixel, and red above 40 rules out an
        // all-black image, so the red frame was turned grey.
        assertTrue(Color.red(c) - Color.green(c) < 8 && Color.red(c) > 40);
    }

    @Test
    public void colourModeKeepsColourAndFlashSwitches() throws Exception {
        frame(null);
        Stack_DC_Activity a = start(true);
        // Flash alternates between on and off with each click, and the button label follows.
        a.flashModeButton.performClick();
        assertEquals("on", a.camera.getParameters().getFlashMode());
        assertEquals("Flash: on", ((TextView) a.flashModeButton).getText().toString());
        a.flashModeButton.performClick();
        assertEquals("off", a.camera.getParameters().getFlashMode());
        a.colorModeButton.performClick();
        assertEquals("Colour: on", ((TextView) a.colorModeButton).getText().toString());
        a.captureButton.performClick();
        int c = BitmapFactory.decodeFile(cropped(a)).getPixel(160, 120);
        assertTrue(Color.red(c) > 200 && Color.green(c) < 50);
    }

    @Test
    public void cornersOfTurnedDocumentAndAutoCapture() throws Exception {
        // Corners in order lt (100,40), rt (250,70), rb (220,200), lb (70,170): a tilted white
        // document on grey.
        int[] quad = {100, 40, 250, 70, 220, 200, 70, 170};
        frame(quad);
        Stack_DC_Activity a = start(true);
        idle();
        for (int i = 0; i < 4; i++) {
            // Detected corners must come in the same order as the quad and lie within 2 pixels of
            // it.
            assertEquals(quad[2 * i], a.corners[i].x, 2);
            assertEquals(quad[2 * i + 1], a.corners[i].y, 2);
        }
        a.autoCaptureButton.performClick();
        // With a document in view, auto-capture starts SmartCrop within 100 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        cropped(a);

        // Without the picture, the next activity finds no corners, and 300 ms of auto-capture
        // starts nothing.
        System.clearProperty("camera.image");
        Stack_DC_Activity plain = start(true);
        plain.autoCaptureButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(plain.corners);
        assertNull(shadowOf(plain).getNextStartedActivity());
    }

    @Test
    public void pickFromGalleryCopiesAndOpensSmartCrop() throws Exception {
        Stack_DC_Activity a = start(true);
        a.galleryPickButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        File picked = File.createTempFile("picked", ".jpg");
        // Three bytes that are no image: comparing them byte for byte shows the pick is copied
        // unchanged, not decoded and re-encoded.
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(cropped(a)).toPath()));
    }

    @Test
    public void scannedDocumentsOpensGalleryAndBackReturns() {
        Stack_DC_Activity a = start(true);
        a.scannedDocsButton.performClick();
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals("CameraActivity", gallery.getStringExtra("fromActivity"));
        Activity g = Robolectric.buildActivity(Stack_Stack_DC_GalleryGridActivity.class, gallery).setup().get();
        // Back in a gallery opened from here only closes it: nothing new is started and the scan
        // screen is not finished.
        g.onBackPressed();
        assertTrue(g.isFinishing());
        assertNull(shadowOf(g).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }
}
