/*
 * Drives the two crop screens under Robolectric with native graphics, building each input as a
 * 200x150 PNG that is black except for a white polygon. Touches are given in bitmap coordinates
 * and mapped onto the view, and background work is awaited by polling while the main looper is
 * idled. The SmartCrop tests move the four corner handles, then check either the straightened
 * output or that the file is untouched. The CropImage tests rotate, drag the frame and save, then
 * check the saved image's size, its content and its trailing bytes.
 */
package com.RaltaDor.scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageView;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropScreensTest {
    /**
     * Gives each test a fresh folder, and newFile fails when the name already exists, so image can
     * be called only once per test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Corners in handle order top-left, top-right, bottom-right, bottom-left: (40,30), (170,20),
     * (160,130), (30,120), a slightly skewed quadrilateral inside the 200x150 image.
     */
    static final int[] QUAD = {40, 30, 170, 20, 160, 130, 30, 120};

    /**
     * The polygon's vertices come as x,y pairs and are filled white on black, so later checks can
     * tell covered areas apart by the red channel alone.
     */
    File image(int... light) throws Exception {
        Bitmap bm = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        c.drawColor(Color.BLACK);
        Path p = new Path();
        p.moveTo(light[0], light[1]);
        for (int i = 2; i < light.length; i += 2) p.lineTo(light[i], light[i + 1]);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        c.drawPath(p, paint);
        File f = tmp.newFile("page.png");
        try (FileOutputStream out = new FileOutputStream(f)) { bm.compress(Bitmap.CompressFormat.PNG, 100, out); }
        return f;
    }

    /**
     * Maps the bitmap points through the view's image matrix, so the touch lands where that bitmap
     * pixel is drawn whatever the scale or offset; down, move and up make one drag from the first
     * point to the second.
     */
    static void drag(ImageView v, float x0, float y0, float x1, float y1) {
        float[] p = {x0, y0, x1, y1};
        v.getImageMatrix().mapPoints(p);
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, p[2], p[3], 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, p[2], p[3], 0));
    }

    /**
     * Polls up to 500 times, sleeping 10 ms and running queued main-looper work each time so
     * results posted back from other threads get delivered; after about five seconds it fails the
     * test if the condition still does not hold.
     */
    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    SmartCrop smartCrop(File f) {
        // setup runs create, start and resume, so the crop view already holds the loaded bitmap
        // and its starting handles.
        return Robolectric.buildActivity(SmartCrop.class, new Intent().putExtra("imagePath", f.getPath())).setup().get();
    }

    /**
     * Moves handle i from its current point to to[2i], to[2i+1], so targets must list the corners
     * in handle order; finishing is awaited before the launched gallery intent and its
     * fromActivity extra are checked.
     */
    static void crop(SmartCrop a, int... to) throws Exception {
        for (int i = 0; i < 4; i++) drag(a.cropView, a.cropView.mCropPoints[i].x, a.cropView.mCropPoints[i].y, to[2 * i], to[2 * i + 1]);
        a.cropButton.performClick();
        waitFor(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Stack_Stack_DC_GalleryGridActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SmartCrop", next.getStringExtra("fromActivity"));
    }

    @Test
    public void smartCropWritesTheQuadrilateralStraightened() throws Exception {
        File f = image(QUAD);
        SmartCrop a = smartCrop(f);
        // Handles start on the corners of the whole image.
        assertArrayEquals(new Point[]{new Point(0, 0), new Point(200, 0), new Point(200, 150), new Point(0, 150)}, a.cropView.mCropPoints);
        a.rotateRightButton.performClick();
        assertEquals(150, a.cropView.getBitmap().getWidth());
        // After a right turn the bitmap is 150x200 and the third handle sits on its new
        // bottom-right corner; turning left restores the 200-wide image before cropping.
        assertEquals(new Point(150, 200), a.cropView.mCropPoints[2]);
        a.rotateLeftButton.performClick();
        assertEquals(200, a.cropView.getBitmap().getWidth());

        crop(a, QUAD);
        assertEquals("Cropped & Saved Successfully.", ShadowToast.getTextOfLatestToast());
        Bitmap out = BitmapFactory.decodeFile(f.getPath());
        // Output size averages opposite edges: top (40,30)-(170,20) and bottom (30,120)-(160,130)
        // are each about 130.38, giving width 130; left is about 90.55 and right about 110.45, so
        // height is (int) 100.50 = 100.
        double top = Math.hypot(130, 10), bottom = Math.hypot(130, 10), left = Math.hypot(10, 90), right = Math.hypot(10, 110);
        assertEquals((int) ((top + bottom) / 2), out.getWidth());
        assertEquals((int) ((left + right) / 2), out.getHeight());
        int w = out.getWidth() - 1, h = out.getHeight() - 1;
        // The whole quadrilateral was white, so the centre and points three pixels in from each
        // corner must all be light.
        for (int[] p : new int[][]{{w / 2, h / 2}, {3, 3}, {w - 3, 3}, {w - 3, h - 3}, {3, h - 3}})
            assertTrue(Color.red(out.getPixel(p[0], p[1])) > 200);
    }

    @Test
    public void smartCropLeavesFileForUnusablePoints() throws Exception {
        File f = image(0, 0, 100, 0, 100, 150, 0, 150);
        // Bytes before the attempt, to prove a failed crop leaves the file exactly as it was.
        byte[] before = Files.readAllBytes(f.toPath());
        crop(smartCrop(f), 40, 30, 170, 20, 60, 40, 30, 120); // right-bottom dragged inside: not convex
        assertEquals("Failed to Crop. Try Again.", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(before, Files.readAllBytes(f.toPath()));
    }

    CropImage cropImage(File f) {
        return Robolectric.buildActivity(CropImage.class, new Intent().putExtra("ImageUri", Uri.fromFile(f).toString())).setup().get();
    }

    @Test
    public void freeCropSavesTheFrameOfTheTurnedImage() throws Exception {
        File f = image(0, 0, 100, 0, 100, 150, 0, 150); // left half light
        try (FileOutputStream out = new FileOutputStream(f, true)) { out.write(new byte[4096]); } // a tail the save must drop
        CropImage a = cropImage(f);
        // The image loads asynchronously, so the drawable is awaited before any button is used.
        waitFor(() -> a.cropView.getDrawable() != null);
        a.rotateRightButton.performClick(); // 150x200, left half now on top
        // Drags from bitmap point (0,0) to (10,20), pulling the frame's top-left corner in, so the
        // expected frame is 150-10 = 140 wide and 200-20 = 180 high.
        drag(a.cropView, 0, 0, 10, 20);
        a.saveButton.performClick();
        // The save shows a progress dialog while it works, and the activity is expected to finish
        // once it is dismissed.
        ProgressDialog d = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        waitFor(() -> !d.isShowing());
        assertTrue(a.isFinishing());
        Bitmap out = BitmapFactory.decodeFile(f.getPath());
        assertEquals(140, out.getWidth());
        assertEquals(180, out.getHeight());
        // Output row 40 comes from turned row 60, inside the 100 light top rows; row 140 comes
        // from row 160, below them.
        assertTrue(Color.red(out.getPixel(70, 40)) > 200);
        assertTrue(Color.red(out.getPixel(70, 140)) < 50);
        byte[] saved = Files.readAllBytes(f.toPath());
        // ISO-8859-1 maps each byte to one char, so indexes are byte offsets; a PNG ends with the
        // IEND type and a four-byte CRC, so ending eight bytes after IEND means the 4096-byte tail
        // was dropped.
        assertEquals(new String(saved, "ISO-8859-1").indexOf("IEND") + 8, saved.length);
    }

    @Test
    public void freeCropToastsFailedLoadAndCrop() throws Exception {
        File f = tmp.newFile("notes.png");
        Files.write(f.toPath(), "not an image".getBytes());
        CropImage a = cropImage(f);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cannot read an image"));
        a.saveButton.performClick();
        // With nothing loaded, save only toasts: no progress dialog stays up and the activity
        // keeps running.
        waitFor(() -> "No image loaded".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing() || a.isFinishing());
    }
}
