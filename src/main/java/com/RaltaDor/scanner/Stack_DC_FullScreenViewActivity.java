/*
 * Full-screen pager over every image the MediaProvider lists, opened at the "position" extra, with
 * menu actions to delete, share, crop or tag the current page. On start it probes EGL for the
 * largest pbuffer width, at least 2048, and hands that as a square size cap to each new
 * ImagePagerAdapter built by reloadPages. Deleting removes the file and rebuilds the pager.
 * shareFormat, "jpg" by default, decides whether ShareImageTask sends the image file as is or
 * first renders it into a one-page PDF. Cropping hands the path to SmartCrop, and tagging shows
 * TagEditorFragment preloaded from the image's EXIF user comment.
 */
package com.RaltaDor.scanner;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.pdf.PdfDocument;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.pdf.list.EmptyRunnable;
import app.pdf.list.FileTypeSelectListener;
import app.pdf.list.ImagePagerAdapter;
import app.pdf.list.media.MediaProvider;
import app.pdf.list.tag.TagEditorFragment;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public class Stack_DC_FullScreenViewActivity extends AppCompatActivity {

    /**
     * Square size cap copied into every pager adapter, built from maxTextureSize.
     */
    public ImageSize maxImageSize;
    public int maxTextureSize;

    public ViewPager viewPager;
    public ImagePagerAdapter pagerAdapter;
    public AlertDialog.Builder deleteDialogBuilder;
    public ImageLoader imageLoader;
    public RadioButton pdfRadioButton, jpgRadioButton;
    /**
     * Holds the bitmap from the latest PDF render; it stays on the activity between calls.
     */
    public Bitmap scaledBitmap;
    public MediaProvider mediaProvider;

    // Shared format (jpg / pdf)
    public String shareFormat = "jpg";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_view);

        // An empty builder gives a VM policy with no detections and no penalties, replacing
        // whatever policy was in force before.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        viewPager = (ViewPager) findViewById(R.id.pager);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);

        //Remove Title from Actionbar
        actionBar.setTitle(null);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#034395")));  //Actionbar Color/BG
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp);

        mediaProvider = new MediaProvider(this.getApplicationContext());

        Intent i = getIntent();
        // Defaults to the first page when the extra is absent; it is applied only after
        // reloadPages has set the adapter.
        int position = i.getIntExtra("position", 0);

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);

        //Determine the largest GL surface width
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay dpy = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        int[] version = new int[2];
        egl.eglInitialize(dpy, version);

        int[] configurationsNum = new int[1];
        // This first call passes no array and only writes the number of configs into
        // configurationsNum, which then sizes the array for the second call.
        egl.eglGetConfigs(dpy, null, 0, configurationsNum);

        EGLConfig[] configurations = new EGLConfig[configurationsNum[0]];
        egl.eglGetConfigs(dpy, configurations, configurationsNum[0], configurationsNum);

        int[] value = new int[1];
        int maxSize = 0;
        // Keeps the largest EGL_MAX_PBUFFER_WIDTH over all configs, reusing value as the
        // out-parameter on each pass.
        for (int i1 = 0; i1 < configurationsNum[0]; i1++) {
            egl.eglGetConfigAttrib(dpy, configurations[i1], EGL10.EGL_MAX_PBUFFER_WIDTH, value);
            if (maxSize < value[0])
                maxSize = value[0];
        }
        // The display is terminated once the probe is done, and the result has a floor of 2048: a
        // device reporting 0 or 1024 gets 2048, while one reporting 4096 keeps 4096.
        egl.eglTerminate(dpy);
        maxTextureSize = Math.max(maxSize, 2048);

        Log.d("FullScreenViewActivity", "gl resolution: " + maxTextureSize);
        maxImageSize = new ImageSize(maxTextureSize, maxTextureSize);

        Log.d("config", "config" + config);

        // Must come after the maxImageSize assignment, since reloadPages copies that field into
        // the new adapter.
        reloadPages();

        viewPager.setCurrentItem(position);
        viewPager.b(new ViewPager.i() {
            @Override
            public void a(int i, float v, int i1) {
                //Called when the scroll position of this view pager changes.
                Log.d("FullView", "Scrolled position " + i + " offset " + v);
                Log.d("FullView", "Pager " + viewPager.getCurrentItem());
            }

            @Override
            public void c(int i) {
                // This method will be invoked when a new page becomes selected.
                Log.d("FullView", "selected");
                Log.d("FullView", "item" + viewPager.getCurrentItem());
            }

            @Override
            public void b(int i) {
                Log.d("FullView", "state Changed");
                // Called when the scroll state changes.
            }
        });

        // The builder is made once here; each delete press creates a fresh dialog from it.
        deleteDialogBuilder = new AlertDialog.Builder(this);
        deleteDialogBuilder.setTitle(getString(R.string.confirm_title));
        deleteDialogBuilder.setMessage(getString(R.string.confirm_delete_text));

        deleteDialogBuilder.setPositiveButton(getString(R.string.answer_yes), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                // The file is looked up by the current position before reloadPages swaps the
                // adapter, while that position still maps to it.
                int currentPosition = viewPager.getCurrentItem();
                String path = pagerAdapter.getImagePath(currentPosition);
                File deleteFile = new File(path);
                deleteFile.delete();

                // Rebuilding from MediaProvider after the delete makes the pager match the file
                // system again; the same index is then restored, unless c() on the new adapter is
                // not positive, in which case the screen closes.
                reloadPages();
                if (pagerAdapter.c() > 0) {
                    viewPager.setCurrentItem(currentPosition);
                } else {
                    finish();
                }
                dialog.dismiss();
            }
        });

        deleteDialogBuilder.setNegativeButton(getString(R.string.answer_no), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_imagepager, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true except home, which finishes and then also passes the item
        // to the superclass.
        switch (item.getItemId()) {
            case R.id.action_delete:
                deleteDialogBuilder.create().show();
                return true;


            case R.id.action_share:
                 //Open Dialog to select Image format

                int currentPos = viewPager.getCurrentItem();
                pagerAdapter.getImagePath(currentPos);

                // The format dialog is rebuilt on every share press; its radio buttons are stored
                // on the activity, replacing those of any earlier dialog, and the checked-change
                // listener gets both this activity and the dialog.
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.convert_dialog_box);
                RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radioGroup);
                pdfRadioButton = (RadioButton) dialog.findViewById(R.id.pdf_rd);
                jpgRadioButton = (RadioButton) dialog.findViewById(R.id.jpg_rd);
                pdfRadioButton.setText("Share as PDF");
                pdfRadioButton.setTextColor(getResources().getColor(R.color.white));
                jpgRadioButton.setTextColor(getResources().getColor(R.color.white));
                jpgRadioButton.setText("Share as JPG");
                dialog.show();

                radioGroup.setOnCheckedChangeListener(new FileTypeSelectListener(this, dialog));
            return true;

            case R.id.crop_iv:

                int currentPosition = viewPager.getCurrentItem();
                String imagePath = pagerAdapter.getImagePath(currentPosition);
                // This viewer finishes right away; SmartCrop later overwrites the file and starts
                // the gallery grid itself.
                Intent intent4 = new Intent(Stack_DC_FullScreenViewActivity.this, SmartCrop.class);
                intent4.putExtra("imagePath", imagePath);
                startActivity(intent4);
                finish();
                return true;

            case R.id.action_tag:

                int currentPosition1 = viewPager.getCurrentItem();
                String imagePath1 = pagerAdapter.getImagePath(currentPosition1);
                FragmentManager fragmentManager = getSupportFragmentManager();
                TagEditorFragment tagEditorFragment = new TagEditorFragment();
                tagEditorFragment.imagePath = imagePath1;

                // Mark the tags already stored in the image's EXIF user comment
                ExifInterface exif;
                try {
                    // If the file's EXIF cannot be read, exif becomes null and the check below
                    // treats the image as having no tags.
                    exif = new ExifInterface(tagEditorFragment.imagePath);
                } catch (IOException e) {
                    e.printStackTrace();
                    exif = null;
                }
                String userComment = exif == null || exif.getAttribute("UserComment") == null ? "" : exif.getAttribute("UserComment");
                // A tag counts as selected when the user comment holds its name in angle brackets,
                // so a comment "<Work><Bills>" marks only the entries named Work and Bills; the
                // loop needs at least seven entries in both tagNames and selected.
                for (int i = 0; i < 7; i++) {
                    tagEditorFragment.selected[i] = userComment.contains("<" + tagEditorFragment.tagNames[i] + ">");
                }

                tagEditorFragment.pendingAction = new EmptyRunnable(Stack_DC_FullScreenViewActivity.this);
                tagEditorFragment.mDismissed = false;
                tagEditorFragment.mShownByMe = true;
                // The fragment goes in under the tag "tageditor_view" with container id 0, so no
                // view of this layout hosts it; commit schedules the add rather than running it at
                // once.
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.doAddOp(0, tagEditorFragment, "tageditor_view", 1);
                transaction.commit();
                return true;
           case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Detaches the old adapter, then builds a new one over MediaProvider's current image list and
     * gives it the shared ImageLoader and the maxImageSize cap before it is attached.
     */
    public final void reloadPages() {
        viewPager.setAdapter(null);
        pagerAdapter = new ImagePagerAdapter(this, mediaProvider.getAllImages());
        pagerAdapter.imageLoader = imageLoader;
        viewPager.getCurrentItem();
        Log.d("mImageLoader", "" + imageLoader);
        pagerAdapter.imageSize = maxImageSize;
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Sends one file through an ACTION_SEND intent, with a fixed text line built from the app name
     * and a store link. FileProvider maps the path using the package name as authority, so the
     * path must lie under a root set up for that provider, or getUriForFile throws
     * IllegalArgumentException. The receiver gets read permission on the Uri, and the MIME type
     * follows shareFormat.
     */
    public void shareImage(String path) {

        String URL = "https://play.google.com/store/apps/details?id=" + getPackageName();
        String packag = "Hi, I have Scanned this Document with " + getString(R.string.app_name) + "" + System.getProperty("line.separator") +
                URL;
        Uri newpath = FileProvider.getUriForFile(Stack_DC_FullScreenViewActivity.this, getPackageName(), new File(path));

        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, packag);
        intent.putExtra(Intent.EXTRA_STREAM, newpath);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType(shareFormat.equals("pdf") ? "application/pdf" : "image/*");
        startActivity(intent);
    }

    /**
     * Prepares the file to share on a background thread, keyed on shareFormat: "pdf" renders the
     * current image into a PDF first, "jpg" shares the image file as is, and any other value
     * shares nothing; onPostExecute dismisses the dialog from onPreExecute whatever the outcome.
     */
    public class ShareImageTask extends AsyncTask<URL, Integer, Long> {

        public ProgressDialog progressDialog;

        public void onPreExecute() {
            progressDialog = new ProgressDialog(Stack_DC_FullScreenViewActivity.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
        }

        public Long doInBackground(URL... urls) {

            String path = "";

            int currentPos = viewPager.getCurrentItem();
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpg");

            if (shareFormat.equals("pdf")) {

                path = pagerAdapter.getImagePath(currentPos);
                // Only the file name is kept, so "/scans/IMG_01.jpg" gives "IMG_01.jpg", and
                // saveBitmapAsPdf names the PDF after it.
                path = path.substring(path.lastIndexOf("/") + 1);

                Uri imgUri = Uri.parse("file://" + pagerAdapter.getImagePath(currentPos));

                try {
                    InputStream image_stream = getContentResolver().openInputStream(imgUri);
                    Bitmap bitmap = BitmapFactory.decodeStream(image_stream);
                    image_stream.close();
                    path = saveBitmapAsPdf(bitmap, path);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Nothing to share: the user is told on the UI thread.
                    runOnUiThread(() -> Toast.makeText(Stack_DC_FullScreenViewActivity.this, "Something wrong:" + e, Toast.LENGTH_LONG).show());
                    return null;
                }

            } else if (shareFormat.equals("jpg")) {
                path = pagerAdapter.getImagePath(currentPos);
            } else {
                return null;
            }

            shareImage(path);
            return null;
        }

        public void onPostExecute(Long result) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Draws the bitmap at full size on a single PDF page of the same width and height, over a
     * white background. It writes the PDF to DocumentScanner/PDF under the app's files directory,
     * named after filename minus its last extension, and returns that path; on an IOException a
     * toast is posted and the same path is still returned, and the document is closed in both
     * cases.
     */
    public String saveBitmapAsPdf(Bitmap bitmap, String filename) {

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        PdfDocument document = new PdfDocument();
        // The page size in PDF points equals the bitmap's size in pixels, so a 1240x1754 image
        // gives a 1240x1754-point page, numbered 1.
        PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create());

        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));

        canvas.drawPaint(paint);
        scaledBitmap = bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);

        paint.setColor(Color.BLUE);
        canvas.drawBitmap(scaledBitmap, 0, 0, null);
        document.finishPage(page);

        String targetPdf = (getFilesDir().getAbsolutePath().toString()) + "/" + "DocumentScanner/PDF";

        File filePath = new File(targetPdf);

        if (!filePath.exists())
            filePath.mkdirs();

        String timestamp = filename;

        // The indexOf > 0 test skips names with no dot and names whose only dot leads, so
        // "scan.01.jpg" becomes "scan.01" and ".hidden" stays whole.
        if (filename.indexOf(".") > 0) {
            timestamp = filename.substring(0, filename.lastIndexOf("."));
        }

        // A later share of an image with the same base name overwrites the earlier PDF at this
        // path.
        String newFilePath = filePath.toString() + "/" + timestamp + ".pdf";

        File file = new File(newFilePath);
        try (FileOutputStream out = new FileOutputStream(file)) {
            document.writeTo(out);

        } catch (IOException e) {

            e.printStackTrace();
            // This method runs from doInBackground, so the toast has to be posted to the UI
            // thread.
            runOnUiThread(() -> Toast.makeText(this, "Something wrong:" + e.toString(), Toast.LENGTH_LONG).show());
            Log.d("wrong@", "" + e.toString());
        }

        // close the document
        document.close();
        return newFilePath;
    }


}
