/*
 * Exercises the gallery grid activity under Robolectric: each test writes numbered JPEGs into the
 * app's DocumentScanner/Images folder, opens the activity with a fromActivity extra, and drives it
 * through clicks, raw touches on the recycler view and menu items. Work posted to the main looper
 * is run by idling it, and activities the gallery starts are polled for. The tests cover the grid
 * and folder-strip layout, opening the viewer, long-press and drag selection, sharing as PDF or
 * JPG, deletion, folder creation, back navigation and share-result toasts.
 */
package com.RaltaDor.scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.RaltaDor.Stack_DC_MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.pdfbox.Loader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    /**
     * Reassigned by every call to open, so the helpers act on the most recently opened gallery.
     */
    Stack_Stack_DC_GalleryGridActivity a;
    /**
     * Lies under the application's files directory; its parent also holds the PDF folder that
     * sharing writes to.
     */
    File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DocumentScanner/Images");

    // Writes n JPEGs (b0 red, the rest green) and opens the gallery as home does.
    void open(int n, String from) throws Exception {
        dir.mkdirs();
        // Counts down, so b0, the only red image, is written last.
        for (int i = n - 1; i >= 0; i--) {
            Bitmap b = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
            b.eraseColor(i == 0 ? Color.RED : Color.GREEN);
            try (FileOutputStream out = new FileOutputStream(new File(dir, "b" + i + ".jpg"))) {
                b.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
        }
        // The fromActivity extra decides where back leads, as backGoesHomeOnlyFromMain checks.
        a = Robolectric.buildActivity(Stack_Stack_DC_GalleryGridActivity.class,
                new Intent().putExtra("fromActivity", from)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper after the click so any work the click posts has run before the test
     * checks state.
     */
    void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Index of a laid-out child, which the tests treat as the adapter position since their few
     * images all fit on screen.
     */
    View item(int i) { return a.selectRecyclerView.getChildAt(i); }

    /**
     * The event goes to the recycler view itself, so its position is the target's centre in the
     * recycler's own coordinates: the item's window location minus the recycler's, plus half the
     * item's size.
     */
    void touch(int action, View on) {
        int[] p = new int[2], g = new int[2];
        on.getLocationInWindow(p);
        a.selectRecyclerView.getLocationInWindow(g);
        a.selectRecyclerView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
                p[0] - g[0] + on.getWidth() / 2f, p[1] - g[1] + on.getHeight() / 2f, 0));
    }

    /**
     * Polls about four seconds (200 tries, 20 ms apart), idling the main looper each time, and
     * returns the first intent the gallery started, or null if none, so intents started after
     * background work are still caught.
     */
    Intent started() throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void gridShowsEveryImageInThreeColumns() throws Exception {
        open(4, "MainActivity");
        assertEquals(4, a.selectRecyclerView.getChildCount());
        assertEquals(View.GONE, a.noData.getVisibility());
        // The second item starting a third of the way across and the fourth starting where the
        // first ends show three columns, with the fourth wrapping to a second row.
        assertEquals(a.selectRecyclerView.getWidth() / 3, item(1).getLeft());
        assertEquals(item(0).getBottom(), item(3).getTop());
        ImageView first = (ImageView) item(0);
        // Thumbnails load asynchronously, so the first one is awaited before sampling it.
        for (int i = 0; i < 200 && first.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        int px = ((BitmapDrawable) first.getDrawable()).getBitmap().getPixel(10, 10);
        // The first cell must show b0, the red image.
        assertTrue(Color.red(px) > 200 && Color.green(px) < 60);
    }

    @Test
    public void emptyFolderShowsNoData() throws Exception {
        open(0, "MainActivity");
        assertEquals(0, a.selectRecyclerView.getChildCount());
        assertEquals(View.VISIBLE, a.noData.getVisibility());
    }

    @Test
    public void foldersStripIsOneRow() throws Exception {
        open(0, "MainActivity");
        ViewGroup strip = a.rv_folders;
        // Even with no images the strip holds five entries on one line: the fifth has the first's
        // top and starts four widths in, and it is labelled abc with an icon.
        assertEquals(5, strip.getChildCount());
        ViewGroup last = (ViewGroup) strip.getChildAt(4);
        assertEquals(strip.getChildAt(0).getTop(), last.getTop());
        assertEquals(4 * last.getWidth(), last.getLeft());
        assertEquals("abc", ((TextView) last.getChildAt(1)).getText().toString());
        assertNotNull(((ImageView) last.getChildAt(0)).getDrawable());
    }

    @Test
    public void tapOpensViewerAtPosition() throws Exception {
        open(3, "MainActivity");
        // Outside selection mode a tap opens the full-screen viewer with the tapped index as
        // position.
        item(2).performClick();
        Intent next = started();
        assertEquals(Stack_DC_FullScreenViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("position", -1));
    }

    @Test
    public void longPressDragAndTapSelect() throws Exception {
        open(4, "MainActivity");
        touch(MotionEvent.ACTION_DOWN, item(0));
        // Advancing the clock one second lets the long-press timeout fire for the held touch.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(a.selectionMode);
        assertTrue(a.shareMenuItem.isVisible() && a.deleteMenuItem.isVisible());
        a.invalidateOptionsMenu(); // a rebuilt menu keeps them
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(a.shareMenuItem.isVisible() && a.deleteMenuItem.isVisible());
        // The pressed item is marked with a colour filter.
        assertNotNull(((ImageView) item(0)).getColorFilter());
        // Moving from item 0 to item 2 passes item 1, which is why 1 is expected between them; the
        // later tap on item 1 is expected to take it out again.
        touch(MotionEvent.ACTION_MOVE, item(2));
        touch(MotionEvent.ACTION_UP, item(2));
        assertFalse(a.selectRecyclerView.H0);
        assertEquals(Arrays.asList(0, 1, 2), a.galleryAdapter.d);
        item(1).performClick();
        assertEquals(Arrays.asList(0, 2), a.galleryAdapter.d);
    }

    /**
     * The long press enters selection mode, so the plain clicks that follow add items instead of
     * opening the viewer.
     */
    void select(int... items) {
        item(items[0]).performLongClick();
        for (int i = 1; i < items.length; i++) item(items[i]).performClick();
    }

    /**
     * Choosing the radio button in the share dialog is the whole action; no confirm button is
     * pressed.
     */
    void share(int radio) {
        shadowOf(a).clickMenuItem(R.id.action_share);
        ShadowDialog.getLatestDialog().findViewById(radio).performClick();
    }

    @Test
    public void shareAsPdfThenAsJpg() throws Exception {
        open(3, "MainActivity");
        select(0, 2);
        share(R.id.pdf_rd);
        Intent send = started();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("application/pdf", send.getType());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Selection order is kept, so b0 comes first, and the content URI path mirrors the file's
        // place under the files directory.
        assertEquals("content://com.RaltaDor.scanner/DocumentScanner/PDF/b0.pdf", uris.get(0).toString());
        // Each selected image gets its own one-page PDF in the sibling PDF folder, named after the
        // image.
        File pdf = new File(dir.getParentFile(), "PDF/b2.pdf");
        assertEquals(1, Loader.loadPDF(pdf).getNumberOfPages());
        // Sharing the same selection as JPG sends the two image files themselves.
        share(R.id.jpg_rd);
        uris = started().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertEquals("content://com.RaltaDor.scanner/DocumentScanner/Images/b2.jpg", uris.get(1).toString());
    }

    @Test
    public void deleteAsksFirst() throws Exception {
        open(3, "MainActivity");
        select(1);
        shadowOf(a).clickMenuItem(R.id.action_delete);
        // The negative button must leave the file; the positive one deletes it, refreshes the grid
        // to two items and ends selection mode with the share item hidden.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(new File(dir, "b1.jpg").exists());
        shadowOf(a).clickMenuItem(R.id.action_delete);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(new File(dir, "b1.jpg").exists());
        assertEquals(2, a.selectRecyclerView.getChildCount());
        assertFalse(a.selectionMode || a.shareMenuItem.isVisible());
    }

    @Test
    public void menuFolderAndPdf() throws Exception {
        open(0, "MainActivity");
        // The folder menu creates folderDir at once, before any name is given, toasts, and asks
        // for a name in a dialog.
        shadowOf(a).clickMenuItem(R.id.menu_folder);
        assertTrue(new File(a.getFilesDir(), "folderDir").isDirectory());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Create folder"));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((android.widget.EditText) d.findViewById(R.id.userInputDialog)).setText("Receipts");
        click(d.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(new File(a.getFilesDir(), "folderDir/Receipts").isDirectory());
        // A new folder is appended after the five entries the strip starts with.
        ViewGroup added = (ViewGroup) a.rv_folders.getChildAt(5);
        assertEquals("Receipts", ((TextView) added.getChildAt(1)).getText().toString());
        shadowOf(a).clickMenuItem(R.id.menu_folder);
        AlertDialog d2 = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling a second dialog closes it; the first was already dismissed by its positive
        // button.
        click(d2.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(d.isShowing() || d2.isShowing());
        // Opening the PDF list also finishes the gallery.
        shadowOf(a).clickMenuItem(R.id.action_pdf);
        assertEquals(Stack_PDF_Files_View.class.getName(), started().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void backGoesHomeOnlyFromMain() throws Exception {
        open(0, "MainActivity");
        // Back from a gallery opened from home starts the home activity; opened from the camera it
        // only finishes.
        a.onBackPressed();
        assertEquals(Stack_DC_MainActivity.class.getName(), started().getComponent().getClassName());
        // Opens a second gallery, and a now refers to it.
        open(0, "CameraActivity");
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void shareResultsToast() throws Exception {
        open(0, "MainActivity");
        // Request codes 101 and 102 each toast which share came back; any other code adds no
        // toast, so the count stays at two.
        a.onActivityResult(101, 0, null);
        assertEquals("pdf share", ShadowToast.getTextOfLatestToast());
        a.onActivityResult(102, 0, null);
        assertEquals("jpg share", ShadowToast.getTextOfLatestToast());
        a.onActivityResult(7, 0, null);
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
