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

import b.b.c.h_2;

import c.g.a.a_2;
import c.g.a.d_2;
import c.g.a.e_2;
import c.g.a.i.b_2;
import c.g.a.i.c_2;

import com.isseiaoki.simplecropview.CropImageView;

/**
 * Free-form crop screen for the image whose URI string arrives in the "ImageUri" extra. The rotate
 * buttons turn the image in 90-degree steps.
 */
public class CropImage extends h_2 {

    public CropImageView cropView;
    public ImageView saveButton, rotateLeftButton, rotateRightButton;

    public ProgressDialog progressDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);

        t().g();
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
        // Uri.parse throws on a null string, so the starting intent must carry the "ImageUri"
        // extra.
        Uri ImageUri = Uri.parse(intent.getStringExtra("ImageUri"));

        // FREE mode lets the user drag the frame to any aspect ratio.
        cropView.setCropMode(CropImageView.CropMode.FREE);

        // Load the image on the view's executor
        cropView.setInitialFrameScale(0.0F);
        cropView.Q.submit(new d_2(cropView, ImageUri, null, false, new c_2() {
            @Override
            public void a(Throwable throwable) {
                Toast.makeText(CropImage.this, "" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));

        // The save listener gets the same URI the image was loaded from.
        saveButton.setOnClickListener(new CropSaveClickListener(this, ImageUri));
    }

    /**
     * Shows a progress dialog that cannot be cancelled, then submits the save job.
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

            cropImage.progressDialog = new ProgressDialog(cropImage);
            cropImage.progressDialog.setTitle("Please Wait...");
            cropImage.progressDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog
            cropImage.progressDialog.show();

            // Crop and save on the view's executor
            cropView.C = 0;
            cropView.D = 0;
            cropView.Q.submit(new a_2(cropView, uri, new CropSaveErrorListener(this)));
        }

        public class CropSaveErrorListener implements b_2 {
            public final CropSaveClickListener saveClickListener;

            CropSaveErrorListener(CropSaveClickListener saveClickListener) {
                this.saveClickListener = saveClickListener;
            }

            @Override
            public void a(Throwable throwable) {
                new CropErrorHandler(this).a(throwable);
            }

            // The cropped bitmap is saved over the source Uri; CropErrorHandler hears the outcome.
            @Override
            public void b(Bitmap cropped) {
                cropView.Q.submit(new e_2(cropView, cropped, uri, new CropErrorHandler(this)));
            }
        }
    }

}
