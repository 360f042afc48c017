/*
 * Runs the scan screen around one Camera, opened in onResume and released in onPause. Each preview
 * frame goes to CornerDetector in onPreviewFrame. The overlay view draws the resulting corners,
 * and with auto-capture on the same callback triggers capture. A capturing flag lets only one
 * takePicture run until the next onResume. A captured or picked picture becomes a JPEG file under
 * the app's files folder, and its path is handed to SmartCrop.
 */
package com.RaltaDor.scanner;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.pdf.list.ColorModeTipListener;
import app.pdf.list.CornerDetector;
import app.pdf.list.HideProgressRunnable;
import app.pdf.list.InvalidateRunnable;
import app.pdf.list.ShowProgressRunnable;
import androidx.appcompat.app.AppCompatActivity;
import org.opencv.core.Point;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Scan screen: the camera preview with the outline of the document found in it, capture (by hand
 * or, with auto-capture on, as soon as a document is found), pick from gallery and the scanned
 * documents. Captures are saved as JPEG in files/DocumentScanner/Images, grey unless colour mode
 * is on, and opened in SmartCrop. On the first start a tour of tips runs with the controls
 * disabled; TutorialCompleteListener ends it.
 */
public class Stack_DC_Activity extends AppCompatActivity implements Camera.PreviewCallback, Camera.PictureCallback, SurfaceHolder.Callback {

    /**
     * These views are looked up in onCreate and are null before it.
     */
    public View progressView, overlayView;
    public View captureButton, scannedDocsButton, galleryPickButton, colorModeButton, autoCaptureButton, flashModeButton;
    public SharedPreferences preferences;

    /**
     * Null outside onResume..onPause; applyFlash, capture and surfaceCreated return early when it
     * is null.
     */
    Camera camera;
    /**
     * Replaced on every preview frame and null when no document was found, which also hides the
     * outline.
     */
    Point[] corners;
    /**
     * The preview size in pixels, read in onResume; corners are in this space and the overlay
     * scales from it.
     */
    int frameWidth, frameHeight;
    /**
     * Set by capture and cleared only in onResume, so a run of detected frames with auto-capture
     * on takes a single picture.
     */
    boolean capturing;
    final CornerDetector detector = new CornerDetector();
    final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        getSupportActionBar().hide();
        SurfaceView preview = findViewById(R.id.scanPreview);
        preview.getHolder().addCallback(this);
        progressView = findViewById(R.id.scanProgress);
        captureButton = findViewById(R.id.btnCapture);
        autoCaptureButton = findViewById(R.id.btnAutoCapture);
        colorModeButton = findViewById(R.id.ll_colorMode);
        flashModeButton = findViewById(R.id.ll_flashMode);
        galleryPickButton = findViewById(R.id.iv_gallery);
        scannedDocsButton = findViewById(R.id.galleryButton);

        // The outline of the detected document, drawn over the preview in frame coordinates
        // scaled to the view.
        outlinePaint.setColor(Color.GREEN);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(6);
        // The overlay is added at index 1 of the preview's parent, so it draws above that parent's
        // first child.
        overlayView = new View(this) {
            @Override
            protected void onDraw(Canvas canvas) {
                // Read once into a local, so the whole path is built from one array even if the
                // field is replaced meanwhile.
                Point[] found = corners;
                if (found == null) return;
                // Example: a 1280x720 frame in a 1920x1080 view gives sx = sy = 1.5, so a corner
                // at (100, 200) is drawn at (150, 300).
                float sx = getWidth() / (float) frameWidth, sy = getHeight() / (float) frameHeight;
                Path outline = new Path();
                outline.moveTo((float) found[0].x * sx, (float) found[0].y * sy);
                // Corners come as left-top, right-top, right-bottom, left-bottom, so joining them
                // in turn and closing gives the outline without crossings.
                for (int i = 1; i < 4; i++) outline.lineTo((float) found[i].x * sx, (float) found[i].y * sy);
                outline.close();
                canvas.drawPath(outline, outlinePaint);
            }
        };
        ((ViewGroup) preview.getParent()).addView(overlayView, 1);

        captureButton.setOnClickListener(v -> capture());
        flashModeButton.setOnClickListener(v -> applyFlash());
        // Request code 1 is the only one onActivityResult handles.
        galleryPickButton.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1));
        // Back in the gallery only finishes it, so it returns here.
        scannedDocsButton.setOnClickListener(v -> startActivity(
                new Intent(this, Stack_Stack_DC_GalleryGridActivity.class).putExtra("fromActivity", "CameraActivity")));

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Until guide_read_complete is true, every control below is disabled and the tip chain
        // starts.
        if (!preferences.getBoolean("guide_read_complete", false)) {
            for (View control : new View[]{captureButton, scannedDocsButton, galleryPickButton,
                    colorModeButton, autoCaptureButton, flashModeButton}) {
                control.setEnabled(false);
            }
            // The tour has no tip of its own before the colour mode tip: start the chain as if a
            // prompt before it had been dismissed.
            new ColorModeTipListener(this).onPromptStateChanged(null, MaterialTapTargetPrompt.STATE_DISMISSED);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        capturing = false;
        // The preview size is read before any frame arrives, so detect is given the dimensions of
        // the frames it gets.
        camera = Camera.open();
        Camera.Size size = camera.getParameters().getPreviewSize();
        frameWidth = size.width;
        frameHeight = size.height;
        // The flash follows the toggle's current state each time the camera is reopened.
        applyFlash();
        camera.setPreviewCallback(this);
        // When the surface already exists on resume, surfaceCreated is not called again, so it is
        // called here to attach the new camera.
        surfaceCreated(((SurfaceView) findViewById(R.id.scanPreview)).getHolder());
        // The preview starts showing once the surface is there (surfaceCreated).
        camera.startPreview();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The callback is cleared before release, so onPreviewFrame is not handed frames from a
        // released camera.
        camera.setPreviewCallback(null);
        camera.release();
        camera = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Skips when no camera is open; onResume calls this again once it has opened one.
        if (camera == null) return;
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    void applyFlash() {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        // flashModeButton must be a Checkable view.
        parameters.setFlashMode(((Checkable) flashModeButton).isChecked()
                ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // detect returns null for a plain frame or a small light area; that both clears the
        // outline and blocks auto-capture.
        corners = detector.detect(data, frameWidth, frameHeight);
        // The redraw is posted through runOnUiThread so the view work runs on the UI thread.
        runOnUiThread(new InvalidateRunnable(this));
        if (corners != null && ((Checkable) autoCaptureButton).isChecked()) {
            capture();
        }
    }

    void capture() {
        // Returns at once while a picture is pending or after one was taken, until onResume resets
        // the flag.
        if (capturing || camera == null) return;
        capturing = true;
        // Only the JPEG callback is passed; the shutter and raw callbacks are null.
        camera.takePicture(null, null, this);
    }

    /** Writes the JPEG off the UI thread, with progressView shown meanwhile, then opens SmartCrop. */
    @Override
    public void onPictureTaken(byte[] data, Camera cam) {
        // Read before the worker starts, so the colour toggle's state at the moment the picture
        // arrives decides.
        final boolean colour = ((Checkable) colorModeButton).isChecked();
        new Thread(() -> {
            runOnUiThread(new ShowProgressRunnable(this));
            // The decode and the grey conversion run on the worker thread, away from the UI
            // thread.
            Bitmap picture = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (!colour) {
                // Drawing through a colour matrix with saturation 0 gives a grey copy of the same
                // size, which replaces the picture.
                Bitmap grey = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
                ColorMatrix saturation = new ColorMatrix();
                saturation.setSaturation(0);
                Paint paint = new Paint();
                paint.setColorFilter(new ColorMatrixColorFilter(saturation));
                new Canvas(grey).drawBitmap(picture, 0, 0, paint);
                picture = grey;
            }
            File file = newImageFile();
            try (OutputStream out = new FileOutputStream(file)) {
                // JPEG at quality 95; a failed write is only logged, and the steps after it still
                // run.
                picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
            runOnUiThread(new HideProgressRunnable(this));
            // The hide and the open are posted in this order, so the progress view hides before
            // SmartCrop starts.
            runOnUiThread(() -> openCrop(file));
        }).start();
    }

    /** The image picked in the gallery is copied into the images folder and opened in SmartCrop. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything but a successful result of request 1 with data is ignored.
        if (requestCode != 1 || resultCode != RESULT_OK || data == null) return;
        Uri picked = data.getData();
        File file = newImageFile();
        try (InputStream in = getContentResolver().openInputStream(picked);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB blocks until read returns -1 at end of stream; the loop also stops on
            // a read of 0.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            e.printStackTrace();
            // After a failed copy nothing is opened, and the partly written file stays.
            return;
        }
        openCrop(file);
    }

    File newImageFile() {
        // This is the folder MediaProvider lists, so saved pictures show in the gallery; mkdirs
        // does nothing when the folder exists.
        File folder = new File(getFilesDir(), "DocumentScanner" + File.separator + "Images");
        folder.mkdirs();
        // IMG_<millis>.jpg names of the same length sort by time, so MediaProvider's name order is
        // the order the pictures were saved.
        return new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    void openCrop(File file) {
        // SmartCrop gets the absolute path in the imagePath extra.
        startActivity(new Intent(this, SmartCrop.class).putExtra("imagePath", file.getAbsolutePath()));
    }
}
