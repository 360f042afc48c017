package com.RaltaDor.scanner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Stack_DC_FullScreenViewActivityTest {
    static final int[] COLORS = {Color.RED, Color.BLUE, Color.GREEN};
    Stack_DC_FullScreenViewActivity a;
    List<String> paths;
    long t;

    // Writes n wide JPEGs (scan0 red, scan1 blue, scan2 green) and opens the viewer at position.
    void open(int n, int position) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DocumentScanner/Images");
        dir.mkdirs();
        for (int i = 0; i < n; i++) {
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

    // The page's image once the loader has delivered it; its centre pixel must be the file's colour.
    Stack_DC_TouchImageView shown(String path) throws Exception {
        Stack_DC_TouchImageView v = a.findViewById(R.id.imgDisplay);
        for (int i = 0; i < 500 && v.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
            v = a.findViewById(R.id.imgDisplay);
        }
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        int px = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        int want = COLORS[path.charAt(path.length() - 5) - '0'];
        assertTrue(Math.abs(Color.red(px) - Color.red(want)) + Math.abs(Color.blue(px) - Color.blue(want)) < 40);
        return v;
    }

    void touch(View v, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            pp[i].id = i;
            pp[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
        }
        v.dispatchTouchEvent(MotionEvent.obtain(0, t += 20, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0x1002, 0));
    }

    float transX(Stack_DC_TouchImageView v) {
        float[] m = new float[9];
        v.matrix.getValues(m);
        return m[Matrix.MTRANS_X];
    }

    Intent share(int radio) throws Exception {
        shadowOf(a).clickMenuItem(R.id.action_share);
        ShadowDialog.getLatestDialog().findViewById(radio).performClick();
        for (int i = 0; i < 500 && shadowOf(a).peekNextStartedActivity() == null; i++) Thread.sleep(10);
        shadowOf(getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void showsPositionAndSwipesToNext() throws Exception {
        open(3, 1);
        assertEquals(4096, a.maxTextureSize);
        shown(paths.get(1));
        ViewPager pager = a.findViewById(R.id.pager);
        touch(pager, MotionEvent.ACTION_DOWN, 250, 200);
        touch(pager, MotionEvent.ACTION_MOVE, 150, 205);
        touch(pager, MotionEvent.ACTION_MOVE, 50, 205);
        touch(pager, MotionEvent.ACTION_UP, 50, 205);
        assertEquals(2, pager.getCurrentItem());
        shown(paths.get(2));
    }

    @Test
    public void pinchZoomsThenPansOnlyAcrossAndTapClicks() throws Exception {
        open(2, 0);
        Stack_DC_TouchImageView v = shown(paths.get(0));
        View pager = a.findViewById(R.id.pager);
        assertEquals(v.viewWidth, v.imageWidth, 0.5f);
        touch(pager, MotionEvent.ACTION_DOWN, 60, 200);
        touch(pager, MotionEvent.ACTION_POINTER_DOWN | 0x100, 60, 200, 260, 200);
        for (int s = 300; s <= 600; s += 150) touch(pager, MotionEvent.ACTION_MOVE, 160 - s / 2, 200, 160 + s / 2, 200);
        touch(pager, MotionEvent.ACTION_POINTER_UP | 0x100, -140, 200, 460, 200);
        touch(pager, MotionEvent.ACTION_UP, -140, 200);
        assertTrue(v.scale > 1.4f);
        float x = transX(v);
        float[] before = new float[9], after = new float[9];
        v.matrix.getValues(before);
        touch(pager, MotionEvent.ACTION_DOWN, 100, 200);
        touch(pager, MotionEvent.ACTION_MOVE, 130, 240);
        touch(pager, MotionEvent.ACTION_UP, 130, 240);
        v.matrix.getValues(after);
        assertEquals(x + 30, transX(v), 0.5f);
        assertEquals(before[Matrix.MTRANS_Y], after[Matrix.MTRANS_Y], 0.01f);
        touch(pager, MotionEvent.ACTION_DOWN, 100, 200);
        touch(pager, MotionEvent.ACTION_MOVE, 900, 200);
        touch(pager, MotionEvent.ACTION_UP, 900, 200);
        assertEquals(0, transX(v), 0.5f);
        assertEquals(0, ((ViewPager) pager).getCurrentItem());
        int[] clicks = {0};
        v.setOnClickListener(c -> clicks[0]++);
        touch(pager, MotionEvent.ACTION_DOWN, 100, 200);
        touch(pager, MotionEvent.ACTION_UP, 102, 201);
        touch(pager, MotionEvent.ACTION_DOWN, 100, 200);
        touch(pager, MotionEvent.ACTION_UP, 100, 204);
        assertEquals(1, clicks[0]);
    }

    @Test
    public void deleteYesShowsNextNoKeepsAndLastClosesViewer() throws Exception {
        open(2, 0);
        shadowOf(a).clickMenuItem(R.id.action_delete);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.confirm_delete_text), shadowOf(d).getMessage());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(new File(paths.get(0)).exists());
        shown(paths.get(1));
        shadowOf(a).clickMenuItem(R.id.action_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(new File(paths.get(1)).exists());
        assertFalse(a.isFinishing());
        shadowOf(a).clickMenuItem(R.id.action_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(new File(paths.get(1)).exists());
        assertTrue(a.isFinishing());
    }

    @Test
    public void shareSendsJpgOrOnePagePdf() throws Exception {
        open(2, 1);
        Intent jpg = share(R.id.jpg_rd);
        assertEquals(Intent.ACTION_SEND, jpg.getAction());
        Uri uri = jpg.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(uri.toString().startsWith("content://") && uri.getPath().endsWith(new File(paths.get(1)).getName()));
        Intent pdf = share(R.id.pdf_rd);
        String name = new File(paths.get(1)).getName().replace(".jpg", ".pdf");
        assertTrue(((Uri) pdf.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("PDF/" + name));
        File f = new File(a.getFilesDir(), "DocumentScanner/PDF/" + name);
        assertEquals(1, Loader.loadPDF(f).getNumberOfPages());
    }

    @Test
    public void cropOpensSmartCropWithPathAndUpCloses() throws Exception {
        open(2, 1);
        shadowOf(a).clickMenuItem(R.id.crop_iv);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(SmartCrop.class.getName(), i.getComponent().getClassName());
        assertEquals(paths.get(1), i.getStringExtra("imagePath"));
        assertTrue(a.isFinishing());
        open(2, 0);
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
    }

    // Opens the tag editor, taps the given tags, checks which were marked first, presses Done.
    String tag(String comment, int[] taps, boolean[] marked) throws Exception {
        if (comment != null) {
            ExifInterface e = new ExifInterface(paths.get(0));
            e.setAttribute(ExifInterface.TAG_USER_COMMENT, comment);
            e.saveAttributes();
        }
        shadowOf(a).clickMenuItem(R.id.action_tag);
        shadowOf(getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.buttonRocket, R.id.buttonGift, R.id.buttonTv, R.id.buttonBell, R.id.buttonGame, R.id.buttonStar, R.id.buttonMagnet};
        for (int i = 0; i < 7; i++)
            assertEquals(marked[i] ? 0xFF00E676 : 0xFFA0A0A0, d.findViewById(ids[i]).getBackgroundTintList().getDefaultColor());
        for (int i : taps) d.findViewById(ids[i]).performClick();
        assertEquals(0xFF00E676, d.findViewById(ids[taps[0]]).getBackgroundTintList().getDefaultColor());
        d.findViewById(R.id.tag_done).performClick();
        assertFalse(d.isShowing());
        return new ExifInterface(paths.get(0)).getAttribute(ExifInterface.TAG_USER_COMMENT);
    }

    @Test
    public void tagsMarkedFromCommentToggleAndSave() throws Exception {
        open(2, 0);
        assertEquals("<rocket><star>", tag(null, new int[]{0, 5}, new boolean[7]));
        boolean[] m = {false, true, false, false, false, true, false};
        assertEquals("note<tv>", tag("note<gift><star>", new int[]{2, 1, 5}, m));
    }
}
