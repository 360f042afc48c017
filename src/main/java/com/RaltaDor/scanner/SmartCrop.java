/*
 * Crops a document photo with a four-corner selection and writes the result over the original
 * file. The image path comes from the "imagePath" extra, and the decoded file goes into the crop
 * view; the rotate buttons replace the view's bitmap with a rotated copy and turn auto-scan on
 * again. The crop button shows a progress dialog and runs SaveCroppedImageTask, which builds the
 * output bitmap off the UI thread, saves it as PNG and records the outcome in cropSuccess for
 * onPostExecute to report. After either outcome the gallery grid activity is started and this one
 * finishes.
 */
package com.RaltaDor.scanner;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

import me.pqpo.smartcropperlib.ImageDetector;
import me.pqpo.smartcropperlib.SmartCropper;
import me.pqpo.smartcropperlib.utils.CropUtils;
import me.pqpo.smartcropperlib.view.CropImageView;

public class SmartCrop extends AppCompatActivity {

    public ProgressDialog progressDialog;
    public ImageButton rotateLeftButton, rotateRightButton;
    public CropImageView cropView;
    public Button cropButton;
    public String imagePath;
    public boolean cropSuccess = false;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_smart_crop);
        getSupportActionBar().hide();
        cropView = (CropImageView) findViewById(R.id.iv_crop);
        cropButton = (Button) findViewById(R.id.btnCrop);
        rotateLeftButton = (ImageButton) findViewById(R.id.btnRotateLeft);
        rotateRightButton = (ImageButton) findViewById(R.id.btnRotateRight);

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Saving, Please Wait...");
        progressDialog.setCancelable(false);  // disable dismiss by tapping outside of the dialog

        // Set up SmartCropper's detector
        try {
            // The detector goes into a static field, so every SmartCrop instance shares it; if
            // construction throws IOException the previous value stays and only the stack trace is
            // printed.
            SmartCropper.sImageDetector = new ImageDetector(this, null);
        } catch (IOException e) {
            e.printStackTrace();
        }

        //Get Image to be cropped
        Intent intent = getIntent();
        // requireNonNull makes a missing extra fail here at once with NullPointerException, rather
        // than later inside File.
        imagePath = Objects.requireNonNull(intent.getStringExtra("imagePath"));

        File file = new File(imagePath);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Default options decode the whole file at full size; decodeFile returns null when the
        // path cannot be decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        cropView.setImageToCrop(bitmap);
        cropView.m();

        cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                new SaveCroppedImageTask().execute(null, null, null);
            }
        });

        rotateLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rotation makes a new bitmap rather than turning the view, so the crop task later
                // reads the rotated pixels through getBitmap().
                cropView.setImageToCrop(rotateBitmap(cropView.getBitmap(), -90));
                cropView.setAutoScanEnable(true);
            }
        });

        rotateRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropView.setImageToCrop(rotateBitmap(cropView.getBitmap(), 90));
                cropView.setAutoScanEnable(true);
            }
        });

    }

    /**
     * Returns a new bitmap rotated by degrees; createBitmap with a matrix sizes the result to the
     * rotated bounds, so a 400x300 image turned by 90 or -90 becomes 300x400, and filtering is on
     * for smoother resampling.
     */
    public static Bitmap rotateBitmap(Bitmap originalBitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);

        Bitmap transformed = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
        return transformed;
    }

    /**
     * Crops and saves off the UI thread; the outcome reaches onPostExecute only through the
     * activity's cropSuccess field.
     */
    public class SaveCroppedImageTask extends AsyncTask<Void, Void, Void> {
        public void onPreExecute() {
            super.onPreExecute();
        }

        public Void doInBackground(Void... params) {
            // The points are read straight from the view and must be ordered left-top, right-top,
            // right-bottom, left-bottom, as the index mapping below assumes.
            Point[] cropPoints = cropView.mCropPoints;

            Bitmap bm = null;
            // bm stays null when checkPoints rejects the points or the view has no bitmap, which
            // leads to the failure path below.
            if (cropView.checkPoints(cropPoints)) {
                Bitmap bitmap = cropView.getBitmap();
                if (bitmap != null) {
                    if (cropPoints == null) {
                        throw new IllegalArgumentException("srcBmp and cropPoints cannot be null");
                    }
                    if (cropPoints.length != 4) {
                        throw new IllegalArgumentException("The length of cropPoints must be 4 , and sort by leftTop, rightTop, rightBottom, leftBottom");
                    }
                    // Output size is the average length of opposite edges of the selected quadrilateral
                    Point leftTop = cropPoints[0];
                    Point rightTop = cropPoints[1];
                    Point rightBottom = cropPoints[2];
                    Point leftBottom = cropPoints[3];
                    // For corners (0,0), (400,0), (400,300), (0,300) both horizontal edges are 400
                    // long, giving cropWidth 400, and both vertical edges are 300, giving
                    // cropHeight 300; the int cast drops any fraction.
                    int cropWidth = (int) ((CropUtils.getPointsDistance(leftTop, rightTop) + CropUtils.getPointsDistance(leftBottom, rightBottom)) / 2.0);
                    int cropHeight = (int) ((CropUtils.getPointsDistance(leftTop, leftBottom) + CropUtils.getPointsDistance(rightTop, rightBottom)) / 2.0);
                    bm = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
                    // nativeCrop fills the bitmap sized above from the selected quadrilateral of
                    // the source bitmap.
                    SmartCropper.nativeCrop(bitmap, cropPoints, bm);
                }
            }

            if (bm == null) {
                cropSuccess = false;
                return null;
            }

            //Save image
            try (FileOutputStream out = new FileOutputStream(imagePath)) {
                bm.compress(Bitmap.CompressFormat.PNG, 100, out); // bmp is your Bitmap instance
                cropSuccess = true;
                // PNG is a lossless format, the compression factor (100) is ignored
            } catch (IOException e) {
                e.printStackTrace();
                cropSuccess = false;
            }
            return null;

        }

        public void onProgressUpdate(Void... progress) {
            super.onProgressUpdate(progress);
        }

        /**
         * Runs on the UI thread: it dismisses the dialog that the crop button showed and reports
         * cropSuccess, then opens the gallery grid with fromActivity set to "SmartCrop" and
         * finishes, so a failed crop also leaves this screen.
         */
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            //dismiss progress dialog
            progressDialog.dismiss();

            if (cropSuccess)
                Toast.makeText(SmartCrop.this, "Cropped & Saved Successfully.", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(SmartCrop.this, "Failed to Crop. Try Again.", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(SmartCrop.this, Stack_Stack_DC_GalleryGridActivity.class);
            intent.putExtra("fromActivity", "SmartCrop");
            startActivity(intent);
            finish();

        }
    }
}
