/*
 * Tests the screen that lists saved PDFs, run under Robolectric with native graphics. Before each
 * test it empties the activity's static lists and writes a fixed set of PDFs, two of them sharing
 * a name, plus one JPEG named after a PDF. Each test then starts the activity, idles the main
 * looper so background results land, and finds grid rows by the name they display. The tests cover
 * de-duplicated listing with thumbnails, checkbox selection and its menu items, deletion behind a
 * dialog, sharing by content URI, opening the viewer, the routes home, and the empty and
 * permission paths.
 */
package com.RaltaDor.scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.RaltaDor.Stack_DC_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.*;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfFilesTest {
    /**
     * The app's DocumentScanner/PDF folder, set anew before each test.
     */
    private File dir;

    @Before
    public void writePdfs() throws Exception {
        // pdfFiles and selectedPaths are static and can outlast one activity, so each test starts
        // by emptying them.
        Stack_PDF_Files_View.pdfFiles.clear();
        Stack_PDF_Files_View.selectedPaths.clear();
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        dir = new File(files, "DocumentScanner/PDF");
        // a.pdf has two pages and sub/a.pdf one; the viewer test uses that difference to tell
        // which file was opened.
        pdf("a.pdf", 2);
        pdf("sub/b.pdf", 1);
        pdf("sub/a.pdf", 1); // same name in a subfolder: listed once
        // Only a.pdf gets a matching image, a red 40x30 JPEG, so the a.pdf row has a thumbnail and
        // b.pdf has none.
        File images = new File(files, "DocumentScanner/Images");
        images.mkdirs();
        Bitmap thumb = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        thumb.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(images, "a.jpg"))) {
            thumb.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** Writes a PDF through the platform's PdfDocument (the host stand-in on this machine). */
    private void pdf(String path, int pages) throws Exception {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        PdfDocument document = new PdfDocument();
        for (int i = 1; i <= pages; i++) {
            // Each page is 60x80, numbered from 1, and filled blue so it has content.
            PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(60, 80, i).create());
            page.getCanvas().drawColor(Color.BLUE);
            document.finishPage(page);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            document.writeTo(out);
        }
        document.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Stack_PDF_Files_View start() {
        Stack_PDF_Files_View activity = Robolectric.buildActivity(Stack_PDF_Files_View.class).setup().get();
        idle(); // the thumbnails arrive on the main looper
        return activity;
    }

    /**
     * Searches only the grid's laid-out children for an exact pdfName match, and fails the test if
     * no row shows the name.
     */
    private static View row(Stack_PDF_Files_View activity, String name) {
        GridView grid = activity.findViewById(R.id.listView_pdf);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            if (((TextView) row.findViewById(R.id.pdfName)).getText().toString().equals(name)) return row;
        }
        throw new AssertionError("no row " + name);
    }

    private static ImageView thumbnail(Stack_PDF_Files_View activity, String name) {
        return row(activity, name).findViewById(R.id.imageViewpdf);
    }

    private static void tick(Stack_PDF_Files_View activity, String name) {
        row(activity, name).findViewById(R.id.itemCheckBox).performClick();
    }

    /**
     * Counts items in the grid's adapter, not drawn rows.
     */
    private static int count(Stack_PDF_Files_View activity) {
        return ((GridView) activity.findViewById(R.id.listView_pdf)).getCount();
    }

    /**
     * Both items are static fields, read as share then delete visibility, e.g. "true true" while
     * something is ticked.
     */
    private static String menu() {
        return Stack_PDF_Files_View.shareMenuItem.isVisible() + " " + Stack_PDF_Files_View.deleteMenuItem.isVisible();
    }

    @Test
    public void listsEachPdfOnceWithItsThumbnail() {
        Stack_PDF_Files_View activity = start();
        // Three files but two rows: sub/a.pdf shares its name with a.pdf and is listed once.
        assertEquals(2, count(activity));
        Bitmap thumb = ((BitmapDrawable) thumbnail(activity, "a.pdf").getDrawable()).getBitmap();
        assertEquals(40, thumb.getWidth());
        // Sampled at the image centre (20, 15); JPEG can shift colours slightly, so only a strong
        // red and a weak green are required.
        assertTrue(Color.red(thumb.getPixel(20, 15)) > 240 && Color.green(thumb.getPixel(20, 15)) < 16);
        assertNull(thumbnail(activity, "b.pdf").getDrawable());
        assertEquals(View.GONE, activity.findViewById(R.id.no_data_pdf).getVisibility());
    }

    @Test
    public void tickingShowsShareAndDeleteUntickingLastHidesThem() {
        Stack_PDF_Files_View activity = start();
        tick(activity, "b.pdf");
        // The selection records the file's absolute path, here the one in sub.
        assertEquals(new File(dir, "sub/b.pdf").getAbsolutePath(), Stack_PDF_Files_View.selectedPaths.get(0));
        assertEquals("true true", menu());
        tick(activity, "b.pdf");
        assertTrue(Stack_PDF_Files_View.selectedPaths.isEmpty());
        assertEquals("false false", menu());
    }

    @Test
    public void deleteAsksThenRemovesSelectedFileCancelOnlyCloses() {
        // Each AsyncTask body runs to completion before execute returns, and pdfFiles must still
        // hold two entries afterwards, so the background work may not change that list itself.
        ShadowPausedAsyncTask.overrideExecutor(r -> { // a worker thread; the grid's list waits for the UI thread
            Thread worker = new Thread(r);
            worker.start();
            while (worker.isAlive()) Thread.yield();
            assertEquals(2, Stack_PDF_Files_View.pdfFiles.size());
        });
        Stack_PDF_Files_View activity = start();
        tick(activity, "b.pdf");
        shadowOf(activity).clickMenuItem(R.id.menu_delete);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to Delete", shadowOf(dialog).getMessage().toString());
        // Cancel closes the dialog and keeps the file.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(new File(dir, "sub/b.pdf").exists());

        shadowOf(activity).clickMenuItem(R.id.menu_delete);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming deletes the ticked file, drops the grid to one row and clears the selection,
        // so both menu items hide again.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(new File(dir, "sub/b.pdf").exists());
        assertFalse(dialog.isShowing());
        assertEquals(1, count(activity));
        assertEquals("false false", menu());
    }

    @Test
    public void shareSendsReadableContentUris() throws Exception {
        Stack_PDF_Files_View activity = start();
        tick(activity, "a.pdf");
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        // One ticked file gets the singular wording.
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("Hi, I have Scanned this Document with "));
        // Ticking b.pdf adds to the a.pdf selection, so two files are sent.
        tick(activity, "b.pdf");
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, intent.getAction());
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hi, I have Scanned these Documents with "));
        // The receiving app needs read access granted on the URIs.
        assertNotEquals(0, intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ArrayList<Uri> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        for (int i = 0; i < 2; i++) {
            assertEquals("content", uris.get(i).getScheme());
            // Each URI must resolve to the same bytes as the selected file at the same index, so
            // URI order follows selection order.
            try (InputStream in = activity.getContentResolver().openInputStream(uris.get(i))) {
                File sent = new File(Stack_PDF_Files_View.selectedPaths.get(i));
                assertArrayEquals(Files.readAllBytes(sent.toPath()), in.readAllBytes());
            }
        }
    }

    @Test
    public void thumbnailOpensViewerShowingNameAndPageCount() {
        Stack_PDF_Files_View activity = start();
        thumbnail(activity, "a.pdf").performClick();
        // The viewer is started through the application, so its intent is read from the
        // application's shadow.
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Stack_PdfViewClass.class.getName(), intent.getComponent().getClassName());
        Stack_PdfViewClass viewer = Robolectric.buildActivity(Stack_PdfViewClass.class, intent).setup().get();
        idle();
        ViewGroup pdfView = viewer.findViewById(R.id.pdfView);
        // Two pages shows the top-level a.pdf was opened, not the one-page sub/a.pdf.
        assertEquals("a.pdf\n2 pages", ((TextView) pdfView.getChildAt(0)).getText().toString());
    }

    @Test
    public void backKeyUpArrowAndBackImageOpenHome() {
        // Each pass starts a fresh activity and leaves by one of the three routes.
        for (int way = 0; way < 3; way++) {
            Stack_PDF_Files_View activity = start();
            if (way == 0) activity.onBackPressed();
            if (way == 1) shadowOf(activity).clickMenuItem(android.R.id.home);
            if (way == 2) activity.findViewById(R.id.back_iv).performClick();
            assertEquals(Stack_DC_MainActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void emptyFolderShowsNoDataThenPermissionAnswer() throws Exception {
        // Empties the folder, leaving only the empty sub directory.
        for (File f : new File(dir, "sub").listFiles()) f.delete();
        new File(dir, "a.pdf").delete();
        Stack_PDF_Files_View activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data_pdf).getVisibility());
        // Written after start, so only a reload can list it.
        pdf("c.pdf", 1);
        String[] permission = {android.Manifest.permission.READ_EXTERNAL_STORAGE};
        // Result 0 is PERMISSION_GRANTED and reloads the list, picking up c.pdf; -1 is
        // PERMISSION_DENIED and only toasts.
        activity.onRequestPermissionsResult(1, permission, new int[] {0});
        assertEquals(1, count(activity));
        activity.onRequestPermissionsResult(1, permission, new int[] {-1});
        assertEquals("Please allow the permission", ShadowToast.getTextOfLatestToast());
    }
}
