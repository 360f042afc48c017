/*
 * Robolectric tests for the full-screen image viewer: paging, pinch zoom and pan, tap, and the
 * delete, share, crop, up and tag menu actions. open writes n solid-colour JPEGs into
 * files/DocumentScanner/Images, keeps MediaProvider's list of them in paths and starts the viewer
 * at a position. shown waits for the loaded page and checks its colour. touch sends hand-built
 * MotionEvents through the pager, with t as the shared event clock.
 */
package com.RaltaDor.scanner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.view.MotionEvent.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.pdf.list.media.MediaProvider;

import com.RaltaDor.scanner.views.Stack_DC_TouchImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.apache.pdfbox.Loader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Stack_DC_FullScreenViewActivityTest {
    static final int[] COLORS = {Color.RED, Color.BLUE, Color.GREEN};
    /**
     * Background tints of a tag button when marked (ON) and unmarked (OFF).
     */
    static final int ON = 0xFF00E676, OFF = 0xFFA0A0A0;
    Stack_DC_FullScreenViewActivity a;
    List<String> paths;
    long t;

    // Writes n wide JPEGs (scan0 red, scan1 blue, scan2 green) and opens the viewer at position.
    void open(int n, int position) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DocumentScanner/Images");
        dir.mkdirs();
        for (int i = 0; i < n; i++) {
            // 60×20, so (30,10) is the centre pixel that shown samples.
            Bitmap b = Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888);
            b.eraseColor(COLORS[i]);
            try (FileOutputStream out = new FileOutputStream(new File(dir, "scan" + i + ".jpg"))) {
                b.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
        }
        paths = new MediaProvider(RuntimeEnvironment.getApplication()).getAllImages();
        a = Robolectric.buildActivity(Stack_DC_FullScreenViewActivity.class,
                new Intent().putExtra("position", position)).setup().get();
    }

    void idle() {
        shadowOf(getMainLooper()).idle();
    }

    // The page's view once the loader has filled it; its centre pixel must be the colour of image i.
    Stack_DC_TouchImageView shown(int i) throws Exception {
        // Waits up to 500 × 10 ms for the loader to set a drawable, idling the looper each round
        // so its result is delivered.
        for (int n = 0; n < 500 && ((ImageView) a.findViewById(R.id.imgDisplay)).getDrawable() == null; n++) {
            Thread.sleep(10);
            idle();
        }
        Stack_DC_TouchImageView v = a.findViewById(R.id.imgDisplay);
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        // The colour index is the digit before .jpg: for .../scan1.jpg, charAt(length - 5) is '1',
        // and minus '0' gives 1, so BLUE is expected.
        int px = b.getPixel(30, 10), want = COLORS[paths.get(i).charAt(paths.get(i).length() - 5) - '0'];
        // A red-plus-blue distance below 40 allows for JPEG loss; green is not compared.
        assertTrue(Math.abs(Color.red(px) - Color.red(want)) + Math.abs(Color.blue(px) - Color.blue(want)) < 40);
        return v;
    }

    void touch(int action, float... xy) {
        int n = xy.length / 2;
        PointerProperties[] pp = new PointerProperties[n];
        PointerCoords[] pc = new PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new PointerProperties();
            pp[i].id = i;
            pp[i].toolType = TOOL_TYPE_FINGER;
            pc[i] = new PointerCoords();
            pc[i].x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
        }
        t += action == ACTION_DOWN ? 1000 : 20; // gestures far apart: no double tap
        // downTime 0, eventTime t, no meta or button state, precision 1, and source 0x1002, the
        // touchscreen source.
        a.findViewById(R.id.pager).dispatchTouchEvent(obtain(0, t, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0x1002, 0));
    }

    void drag(float x0, float y0, float x1, float y1) {
        touch(ACTION_DOWN, x0, y0);
        touch(ACTION_MOVE, x1, y1);
        touch(ACTION_UP, x1, y1);
    }

    float trans(Stack_DC_TouchImageView v, int i) {
        float[] m = new float[9];
        v.matrix.getValues(m);
        return m[i];
    }

    @Test
    public void showsPositionAndSwipesToNext() throws Exception {
        open(3, 1);
        assertEquals(4096, a.maxTextureSize);
        shown(1);
        // A 200 px leftward drag with 5 px of drift swipes from page 1 to page 2.
        drag(250, 200, 50, 205);
        assertEquals(2, ((ViewPager) a.findViewById(R.id.pager)).getCurrentItem());
        shown(2);
    }

    @Test
    public void pinchZoomsThenPansOnlyAcrossAndTapClicks() throws Exception {
        open(2, 0);
        Stack_DC_TouchImageView v = shown(0);
        assertEquals(v.viewWidth, v.imageWidth, 0.5f);
        touch(ACTION_DOWN, 60, 200);
        // 0x100 puts pointer index 1 into the action's pointer-index bits: the second finger goes
        // down at 260, so the fingers start 200 px apart, centred on 160.
        touch(ACTION_POINTER_DOWN | 0x100, 60, 200, 260, 200);
        // s = 300, 450, 600 spreads the fingers to 160 ∓ s/2, ending at -140 and 460, so the gap
        // triples from 200 to 600.
        for (int s = 300; s <= 600; s += 150) touch(ACTION_MOVE, 160 - s / 2, 200, 160 + s / 2, 200);
        touch(ACTION_POINTER_UP | 0x100, -140, 200, 460, 200);
        touch(ACTION_UP, -140, 200);
        assertTrue(v.scale > 1.4f);
        float x = trans(v, Matrix.MTRANS_X), y = trans(v, Matrix.MTRANS_Y);
        // After the zoom, a drag of +30 across and +40 down moves the image 30 px across but not
        // at all down.
        drag(100, 200, 130, 240);
        assertEquals(x + 30, trans(v, Matrix.MTRANS_X), 0.5f);
        assertEquals(y, trans(v, Matrix.MTRANS_Y), 0.01f);
        // An 800 px drag to the right stops with translate X at 0, the image's left edge on the
        // view's left edge, and the pager stays on page 0.
        drag(100, 200, 900, 200);
        assertEquals(0, trans(v, Matrix.MTRANS_X), 0.5f);
        assertEquals(0, ((ViewPager) a.findViewById(R.id.pager)).getCurrentItem());
        int[] clicks = {0};
        v.setOnClickListener(c -> clicks[0]++);
        // A drift of 2 px and 1 px still counts as a click while a 4 px one does not, so exactly
        // one click is counted.
        drag(100, 200, 102, 201);
        drag(100, 200, 100, 204);
        assertEquals(1, clicks[0]);
    }

    /**
     * Opens delete from the menu, checks the confirmation text, presses the given button and idles
     * so that its action runs.
     */
    void delete(int button) {
        shadowOf(a).clickMenuItem(R.id.action_delete);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.confirm_delete_text), shadowOf(d).getMessage());
        d.getButton(button).performClick();
        idle();
        assertFalse(d.isShowing());
    }

    @Test
    public void deleteYesShowsNextNoKeepsAndLastClosesViewer() throws Exception {
        open(2, 0);
        // Yes removes the file and the viewer moves on to image 1; No keeps the file; deleting the
        // last image finishes the viewer.
        delete(AlertDialog.BUTTON_POSITIVE);
        assertFalse(new File(paths.get(0)).exists());
        shown(1);
        delete(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(new File(paths.get(1)).exists());
        assertFalse(a.isFinishing());
        delete(AlertDialog.BUTTON_POSITIVE);
        assertFalse(new File(paths.get(1)).exists());
        assertTrue(a.isFinishing());
    }

    /**
     * Chooses a share format by its radio button, waits up to about five seconds for the send
     * intent and returns its EXTRA_STREAM uri.
     */
    Uri share(int radio) throws Exception {
        shadowOf(a).clickMenuItem(R.id.action_share);
        ShadowDialog.getLatestDialog().findViewById(radio).performClick();
        for (int i = 0; i < 500 && shadowOf(a).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals(radio == R.id.pdf_rd ? "application/pdf" : "image/*", i.getType());
        return i.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void shareSendsJpgOrOnePagePdf() throws Exception {
        open(2, 1);
        Uri jpg = share(R.id.jpg_rd);
        assertTrue(jpg.toString().startsWith("content://") && jpg.getPath().endsWith("/scan1.jpg"));
        assertTrue(share(R.id.pdf_rd).getPath().endsWith("PDF/scan1.pdf"));
        // The PDF is written to files/DocumentScanner/PDF under the image's base name and has one
        // page when PDFBox reads it.
        File f = new File(a.getFilesDir(), "DocumentScanner/PDF/scan1.pdf");
        assertEquals(1, Loader.loadPDF(f).getNumberOfPages());
        // Overwriting the image with text makes the PDF step fail: a toast starting with Something
        // wrong appears and nothing is sent.
        java.nio.file.Files.write(new File(paths.get(1)).toPath(), "not an image".getBytes());
        shadowOf(a).clickMenuItem(R.id.action_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.pdf_rd).performClick();
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++, Thread.sleep(10)) idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Something wrong"));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void cropOpensSmartCropWithPathAndCloses() throws Exception {
        open(2, 1);
        shadowOf(a).clickMenuItem(R.id.crop_iv);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(SmartCrop.class.getName(), i.getComponent().getClassName());
        assertEquals(paths.get(1), i.getStringExtra("imagePath"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void upArrowCloses() throws Exception {
        open(2, 0);
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
    }

    // Opens the tag editor on image 0, checks which tags are marked, taps some, presses Done.
    String tag(String comment, int[] taps, boolean[] marked) throws Exception {
        if (comment != null) {
            ExifInterface e = new ExifInterface(paths.get(0));
            e.setAttribute(ExifInterface.TAG_USER_COMMENT, comment);
            e.saveAttributes();
        }
        shadowOf(a).clickMenuItem(R.id.action_tag);
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.buttonRocket, R.id.buttonGift, R.id.buttonTv, R.id.buttonBell, R.id.buttonGame, R.id.buttonStar, R.id.buttonMagnet};
        // marked follows the ids order, rocket to magnet; after the taps the first tapped button
        // must be ON, and the saved UserComment is returned.
        for (int i = 0; i < 7; i++) assertEquals(marked[i] ? ON : OFF, d.findViewById(ids[i]).getBackgroundTintList().getDefaultColor());
        for (int i : taps) d.findViewById(ids[i]).performClick();
        assertEquals(ON, d.findViewById(ids[taps[0]]).getBackgroundTintList().getDefaultColor());
        d.findViewById(R.id.tag_done).performClick();
        assertFalse(d.isShowing());
        return new ExifInterface(paths.get(0)).getAttribute(ExifInterface.TAG_USER_COMMENT);
    }

    @Test
    public void tagsMarkedFromCommentToggleAndSave() throws Exception {
        open(2, 0);
        // With no comment, tapping rocket and star saves <rocket><star>.
        assertEquals("<rocket><star>", tag(null, new int[]{0, 5}, new boolean[7]));
        boolean[] m = {false, true, false, false, false, true, false};
        // gift and star are marked from the comment; tapping tv, gift and star turns tv on and the
        // other two off, so the free text note stays and only <tv> follows it.
        assertEquals("note<tv>", tag("note<gift><star>", new int[]{2, 1, 5}, m));
        new File(paths.get(0)).delete(); // unreadable: the editor opens blank and Done only closes it
        // The helper's closing ExifInterface read has no file left to open.
        assertThrows(java.io.FileNotFoundException.class, () -> tag(null, new int[]{0}, new boolean[7]));
    }
}
