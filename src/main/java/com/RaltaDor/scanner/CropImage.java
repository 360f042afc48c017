/*
 * Lets the user crop an image given by a Uri string extra, rotate it in 90-degree steps, and write
 * the cropped result back over the same Uri. Loading, cropping and saving each run as tasks
 * submitted to the crop view's own executor, so onCreate and the save click return at once and
 * results arrive through callbacks. Saving is a chain: the click shows a non-cancelable progress
 * dialog and submits a CropTask, and that task's success callback submits a SaveTask. Errors at
 * either stage go to CropErrorHandler.
 */
package com.RaltaDor.scanner;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.pdf.list.CropErrorHandler;

import androidx.appcompat.app.AppCompatActivity;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.CropTask;
import com.isseiaoki.simplecropview.LoadTask;
import com.isseiaoki.simplecropview.SaveTask;
import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;

public class CropImage extends AppCompatActivity {

    public CropImageView cropView;
    public ImageView saveButton, rotateLeftButton, rotateRightButton;

    public ProgressDialog progressDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);

        getSupportActionBar().hide();
        cropView = (CropImageView) findViewById(R.id.cropImageView);
        saveButton = (ImageView) findViewById(R.id.btnSave);
        rotateLeftButton = (ImageView) findViewById(R.id.rotate_left);
        rotateRightButton = (ImageView) findViewById(R.id.rotate_right);


        rotateLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
            }
        });

        rotateRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
            }
        });

        Intent intent = getIntent();
        // The extra must be present, and the one parsed Uri serves both as the load source and as
        // the save target.
        Uri ImageUri = Uri.parse(intent.getStringExtra("ImageUri"));

        cropView.setCropMode(CropImageView.CropMode.FREE);

        // Load the image on the view's executor
        cropView.setInitialFrameScale(0.0F);
        // The frame scale set just before is in place when this load runs; the LoadTask gets null
        // and false for its middle arguments, and only onError is handled here, showing the
        // throwable's message as a short toast.
        cropView.mExecutor.submit(new LoadTask(cropView, ImageUri, null, false, new LoadCallback() {
            @Override
            public void onError(Throwable throwable) {
                Toast.makeText(CropImage.this, "" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));

        saveButton.setOnClickListener(new CropSaveClickListener(this, ImageUri));
    }

    /**
     * Save handler for the crop screen; it keeps the source Uri, so the cropped bitmap goes back
     * to the place it was loaded from.
     */
    public class CropSaveClickListener implements View.OnClickListener {
        private final Uri uri;
        public final CropImage cropImage;

        CropSaveClickListener(CropImage cropImage, Uri uri) {
            this.cropImage = cropImage;
            this.uri = uri;
        }

        @Override
        public void onClick(View v) {

            // A new dialog is built on every click and stored on the activity, replacing any
            // earlier one.
            cropImage.progressDialog = new ProgressDialog(cropImage);
            cropImage.progressDialog.setTitle("Please Wait...");
            cropImage.progressDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog
            cropImage.progressDialog.show();

            // Crop and save on the view's executor
            cropView.mOutputWidth = 0;
            // Both output dimensions are reset to 0 before every crop, so no size left over from
            // an earlier save reaches this CropTask.
            cropView.mOutputHeight = 0;
            cropView.mExecutor.submit(new CropTask(cropView, uri, new CropSaveErrorListener(this)));
        }

        /**
         * Callback for the CropTask stage: a failure goes straight to CropErrorHandler, while a
         * success first starts a second, SaveTask stage.
         */
        public class CropSaveErrorListener implements CropCallback {
            public final CropSaveClickListener saveClickListener;

            CropSaveErrorListener(CropSaveClickListener saveClickListener) {
                this.saveClickListener = saveClickListener;
            }

            @Override
            public void onError(Throwable throwable) {
                new CropErrorHandler(this).onError(throwable);
            }

            // The cropped bitmap is saved over the source Uri; CropErrorHandler hears the outcome.
            @Override
            public void onSuccess(Bitmap cropped) {
                cropView.mExecutor.submit(new SaveTask(cropView, cropped, uri, new CropErrorHandler(this)));
            }
        }
    }

}
