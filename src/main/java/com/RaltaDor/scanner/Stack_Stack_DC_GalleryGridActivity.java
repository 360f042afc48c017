/*
 * Shows the device's images in a three-column grid and lets the user tap or long-press to select
 * them, then share them as JPG files or as per-image PDFs, or delete them. A horizontal folder row
 * sits above the grid, and a menu dialog creates named directories under the app's internal files
 * directory. State is shared through fields: selectionMode decides what a tap does, galleryAdapter
 * holds the current paths and selected positions, and fileType (starting as "jpg") picks both the
 * PDF conversion step in UploadImageTask and the share MIME type. onResume calls reloadGallery,
 * which rebuilds the adapter and leaves selection mode.
 */
package com.RaltaDor.scanner;

import android.annotation.SuppressLint;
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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adhelper.interstitial.InterstitialAdManager;

import app.model.CodeLabel;
import app.pdf.list.UiCallback;
import app.pdf.list.FileTypeCheckListener;
import app.pdf.list.media.MediaProvider;
import app.docscanner.ui.gallery.FolderAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import com.RaltaDor.Stack_DC_MainActivity;
import com.afollestad.dragselectrecyclerview.DragSelectRecyclerView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The adapter keeps this activity as its UiCallback listener and in its e field, and its view
 * holders cast that listener back to this class to read selectionMode and galleryAdapter.
 */
public class Stack_Stack_DC_GalleryGridActivity extends AppCompatActivity implements UiCallback, c.b.a.a_2.a_3 {

    public DragSelectRecyclerView selectRecyclerView;
    public Bitmap scaledBitmap;
    public RadioButton pdfRd,jpgRd;
    public AlertDialog.Builder deleteDialogBuilder;
    /**
     * Compared against "pdf" and "jpg" in UploadImageTask.doInBackground and against "pdf" in
     * shareFiles; with any other value, doInBackground shares nothing.
     */
    public String fileType = "jpg";
    public ImageSize thumbnailSize;
    public GridAdapter galleryAdapter;
    public ImageLoader imageLoader;
    public ImageView noData;
    /**
     * Read by the view holders on each tap and by onCreateOptionsMenu; change it only through
     * setSelectionMode so the share and delete menu items stay in step.
     */
    public boolean selectionMode = false;
    public MenuItem shareMenuItem,deleteMenuItem;

    public RecyclerView rv_folders;
    /**
     * Backs the horizontal folder row; each time an entry is added, adapter.b_4.b() is called.
     */
    public List<CodeLabel> mFolderList = new ArrayList<>();

    public FolderAdapter adapter;

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceManager.getDefaultSharedPreferences(this);
        setContentView(R.layout.activity_gallery);
        InterstitialAdManager.loadAd(this);

        ConnectivityManager connMgr = (ConnectivityManager)
                InterstitialAdManager.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // The ad listener is attached only when an active network reports itself connected, and
        // both of its callbacks only write a log line.
        if (networkInfo != null && networkInfo.isConnected()) {
            InterstitialAdManager.loadAd(this);
            InterstitialAdManager.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.d("GalleryGridActivity", "Admob Interstitial Loaded.");

                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    Log.d("GalleryGridActivity", "Admob Interstitial Failed to Load.");
                }
            });
        }

        noData = findViewById(R.id.no_data);
       rv_folders  = findViewById(R.id.rv_folders);

        ActionBar ab = getSupportActionBar();

        ab.setDisplayShowHomeEnabled(true);
        ab.setIcon(R.drawable.ic_gallery_icon);
        int color = Color.parseColor("#003062");
        ColorDrawable colorDrawable = new ColorDrawable(color);
        ab.setBackgroundDrawable(colorDrawable);
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp);
        ab.setTitle(R.string.title_activity_gallery);
        ab.setDisplayHomeAsUpEnabled(true);
        // Horizontal folder list
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(),0, false);
        rv_folders.setLayoutManager(layoutManager);

        adapter = new FolderAdapter(this, mFolderList);
        rv_folders.setAdapter(adapter);

        // Five folder entries with the same icon and label are added before adapter.b_4.b() is
        // called once for all of them.
        CodeLabel mImageSlider = new CodeLabel(R.drawable.ic_baseline_folder_24, "abc");
        mFolderList.add(mImageSlider);

        CodeLabel mimageSlider = new CodeLabel(R.drawable.ic_baseline_folder_24, "abc");
        mFolderList.add(mimageSlider);

        CodeLabel mimageSlider1 = new CodeLabel(R.drawable.ic_baseline_folder_24, "abc");
        mFolderList.add(mimageSlider1);

        CodeLabel mimageSlider2 = new CodeLabel(R.drawable.ic_baseline_folder_24, "abc");
        mFolderList.add(mimageSlider2);

        CodeLabel mimageSlider3 = new CodeLabel(R.drawable.ic_baseline_folder_24, "abc");
        mFolderList.add(mimageSlider3);

        adapter.b_4.b();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
        // Passed to displayImage in GridAdapter.d as the target size for each grid thumbnail.
        thumbnailSize = new ImageSize(220, 220);
        ArrayList<String> emptyList = new ArrayList<String>(); // Create an empty list.
        // The grid starts empty; onResume runs after onCreate and calls reloadGallery, which
        // supplies the real image paths.
        galleryAdapter = new GridAdapter(this, emptyList);
        selectRecyclerView = findViewById(R.id.recyclerview);
        selectRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        selectRecyclerView.setAdapter(galleryAdapter);

        // Built once and reused: each Delete menu tap creates a fresh dialog from this builder.
        deleteDialogBuilder = new AlertDialog.Builder(this);
        deleteDialogBuilder.setTitle(Html.fromHtml("<font color='#034395'>This is a test</font>"));
        deleteDialogBuilder.setTitle(getString(R.string.confirm_title));
        deleteDialogBuilder.setMessage(getString(R.string.confirm_delete_multiple_text));
// Set up the buttons
        deleteDialogBuilder.setPositiveButton(Html.fromHtml("<font color='#034395'>Yes</font>"), new DialogInterface.OnClickListener() {
            @Override
                       public void onClick(DialogInterface dialog, int which) {
                String confirmContent = getString(R.string.answer_yes);
                Stack_Stack_DC_GalleryGridActivity activity = Stack_Stack_DC_GalleryGridActivity.this;
                // getSelectedPaths is read before reloadGallery swaps the adapter, because the
                // positions it maps belong to the current adapter's list. A file whose delete
                // returns false stays on disk with no log line, and the reload still runs.
                for (String path : activity.galleryAdapter.getSelectedPaths()) {
                    File toBeDeleted = new File(path);
                    if (toBeDeleted.delete()) {
                        Log.d("GalleryGridActivity","Removed file: "+path);
                    }
                }
                activity.reloadGallery();
                dialog.dismiss();

            }

        });
        deleteDialogBuilder.setNegativeButton(Html.fromHtml("<font color='#034395'>No</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String confirmContent = getString(R.string.answer_no);
                dialog.dismiss();
            }
        });

    }

    @SuppressLint("WrongConstant")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_gallery, menu);
        shareMenuItem = menu.findItem(R.id.action_share);
        // Share and delete start hidden and only appear once setSelectionMode(true) is called; a
        // rebuilt menu keeps them while in selection mode.
        shareMenuItem.setVisible(selectionMode);
        deleteMenuItem = menu.findItem(R.id.action_delete);
        deleteMenuItem.setVisible(selectionMode);
        invalidateOptionsMenu();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AlertDialog alertDialog;
        int i = item.getItemId();
        // The home arrow goes to onBackPressed and then falls through to the super call; each
        // other handled item returns true right away.
        if (i != android.R.id.home) {

            if (i == R.id.action_share) {

                // The share dialog offers two radio buttons, and the checked change is handed to
                // FileTypeCheckListener together with this activity and the dialog.
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.convert_dialog_box);
                RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radioGroup);
                pdfRd = dialog.findViewById(R.id.pdf_rd);
                jpgRd = dialog.findViewById(R.id.jpg_rd);
                pdfRd.setText("Share as PDF");
                int color = this.getResources().getColor(R.color.white);
                pdfRd.setTextColor(color);
                int white = this.getResources().getColor(R.color.white);
                jpgRd.setTextColor(white);
                jpgRd.setText("Share as JPG");

                Window window = dialog.getWindow();
                window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                dialog.show();
                radioGroup.setOnCheckedChangeListener(new FileTypeCheckListener(this, dialog));
                return true;

            }else if(i == R.id.action_delete){
                  alertDialog = deleteDialogBuilder.create();
                alertDialog.show();
                return  true;

            }

            else if (i == R.id.action_pdf){
            // Opens the PDF list screen and finishes this one.
            Intent intent = new Intent(this, Stack_PDF_Files_View.class);
            startActivity(intent);
            finish();
            return  true;

        }
            else if(i == R.id.menu_folder){
                // mkdirs creates folderDir under the internal files directory if it is absent. The
                // Ok handler then uses the typed text unchanged as both the subdirectory name and
                // the new folder entry's label.
                File file = new File(getFilesDir().getPath() + "/"+"folderDir/");
                file.mkdirs();
                Toast.makeText(this, "Create folder"+file, Toast.LENGTH_SHORT).show();
               LayoutInflater li = LayoutInflater.from(this);
                View promptsView = li.inflate(R.layout.user_input_dialog_box, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(

                        this);
                alertDialogBuilder.setView(promptsView);

                final EditText userInput = (EditText) promptsView.findViewById(R.id.userInputDialog);
                alertDialogBuilder
                        .setCancelable(false)
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        new File(file, userInput.getText().toString()).mkdirs();
                                        mFolderList.add(new CodeLabel(R.drawable.ic_baseline_folder_24, userInput.getText().toString()));
                                        adapter.b_4.b();
                                    }
                                })
                        .setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

// create alert dialog
                alertDialog = alertDialogBuilder.create();
                alertDialog.show();
                return  true;

            }

        }else {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The menu items are null until onCreateOptionsMenu has run, so the flag is stored either way
     * and onCreateOptionsMenu applies it when the menu is built.
     */
    public final void setSelectionMode(boolean mode) {
        if (shareMenuItem != null && deleteMenuItem != null) {
            shareMenuItem.setVisible(mode);
            deleteMenuItem.setVisible(mode);
        }
        selectionMode = mode;

    }

    public void shareFiles(ArrayList<String> filePaths) {
        String extraText = "";

    String app_url = "https://play.google.com/store/apps/details?id=" + getPackageName();
        String name_app = getString(R.string.app_name);
        ArrayList<Uri> files = new ArrayList<>();
        for( String path : filePaths) {
            File file = new File(path);
            Uri uri = FileProvider.getUriForFile(this, getPackageName(), file);
            files.add(uri);
        }
        if (filePaths.size() > 1) {
            extraText = "Hi, I have Scanned these Documents with " + name_app + System.getProperty("line.separator") + app_url;

        }
        else if (filePaths.size() == 1) {
            extraText = "Hi, I have Scanned this Document with " + name_app + System.getProperty("line.separator") + app_url;

        }

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putExtra(Intent.EXTRA_TEXT, extraText);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The MIME type follows fileType, so a PDF share must have fileType set to "pdf" before
        // this runs.
        shareIntent.setType(fileType.equals("pdf") ? "application/pdf" : "image/*");
        startActivity(shareIntent);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final String message;

        // Only request codes 101 and 102 produce a toast; any other result returns without one.
        if (requestCode == 101){
            message = "pdf share";
        }
        else if (requestCode == 102){
            message = "jpg share";
        }else{
            return;
        }
       Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed(){



        // Reads the "fromActivity" extra: "MainActivity" starts the main screen, and
        // "CameraActivity" or any other value only finishes this activity.
        Intent intent = getIntent();
        String fromActivity = intent.getStringExtra("fromActivity");
        if(fromActivity.equals("MainActivity")){
            Intent backToListIntent = new Intent(this, Stack_DC_MainActivity.class);
            startActivity(backToListIntent);

        } else if(fromActivity.equals("CameraActivity")){
        }

        finish();
    }


    /**
     * Writes the bitmap as a one-page PDF whose page size equals the bitmap's pixel width and
     * height. It paints a white background, draws the bitmap at the origin, and saves under
     * files/DocumentScanner/PDF. The path is returned after an IOException is logged as well.
     */
    public String saveBitmapAsPdf(Bitmap b,String title) {;



        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);

        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(b.getWidth(),b.getHeight(), 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawPaint(paint);

        // Scaling to the bitmap's own width and height keeps its size; the result is kept in the
        // scaledBitmap field and drawn onto the page.
        scaledBitmap = Bitmap.createScaledBitmap(b, b.getWidth(), b.getHeight(), true);

        paint.setColor(Color.BLUE);
        canvas.drawBitmap(scaledBitmap, 0, 0 , null);
        document.finishPage(page);

        File fileRoot = new File(this.getFilesDir().getAbsolutePath());


        File fileDir1 = new File(fileRoot+File.separator + "DocumentScanner"+ "/PDF");
        if (!fileDir1.exists()){
            fileDir1.mkdirs();
        }

        String title1;
        // Strips the last extension only when a dot appears after the first character:
        // "IMG_01.jpg" becomes "IMG_01", "a.b.jpg" becomes "a.b", and ".scan" stays whole, giving
        // ".scan.pdf". An existing PDF with the same name is overwritten.
        if(title.indexOf(".") > 0){
            title1 = title.substring(0, title.lastIndexOf("."));
        }else{
            title1 = title;
        }

        String targetPdf = fileDir1.toString() + "/" + title1 + ".pdf";
        File filePath = new File(targetPdf);
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            document.writeTo(out);

        } catch (IOException e) {
            e.printStackTrace();
            Log.d("wrong@",""+e.toString());
        }


       // Closed after the write attempt, whether or not the write succeeded.
       document.close();

        return targetPdf;

    }

    public final void reloadGallery() {
        // Detaching first drops the old adapter along with its positions and selected set, so no
        // old selection carries over to the new list.
        selectRecyclerView.setAdapter(null);
        galleryAdapter = new GridAdapter(this, new MediaProvider(getApplicationContext()).getAllImages());
        // The image paths are queried twice, once for the adapter and once for this check, which
        // shows or hides the no-data view.
        if(new MediaProvider(getApplicationContext()).getAllImages().size()>0 ){
            noData.setVisibility(View.GONE);
        }
        else{
            noData.setVisibility(View.VISIBLE);
        }
        selectRecyclerView.setAdapter(galleryAdapter);
        selectRecyclerView.invalidate();
        // Each reload ends selection mode and hides the share and delete items.
        setSelectionMode(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up images added or removed while another screen was in
        // front.
        reloadGallery();

    }


    /**
     * Shows a progress dialog on the UI thread, builds and shares the selected files in
     * doInBackground, then dismisses the dialog. The URL arguments are not read and the result is
     * null.
     */
    public class UploadImageTask extends AsyncTask<URL, Integer, Long> {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(Stack_Stack_DC_GalleryGridActivity.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();

        }

        @Override
        public Long doInBackground(URL... urls) {
            ArrayList<Uri> uriList = new ArrayList<>();

            // In PDF mode, each selected image is parsed as a file URI, decoded and saved as its
            // own PDF. count moves in step with uriList because every pass adds exactly one URI
            // before the try block.
            if(fileType.equals("pdf")){

                ArrayList<String> pdf = new ArrayList<String>();
                int count = 0;
                for (String path : galleryAdapter.getSelectedPaths()) {
                    // The text after the last slash names the PDF: "/x/y/IMG_5.jpg" gives
                    // "IMG_5.jpg" here and "IMG_5.pdf" in saveBitmapAsPdf.
                    String fileFullName = path.substring(path.lastIndexOf("/") + 1);
                    uriList.add(Uri.parse("file://"+path));

                    try {
                        InputStream inputStream = getContentResolver().openInputStream(uriList.get(count));
                        Bitmap yourSelectedImage = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();

                        String pdfPath = saveBitmapAsPdf(yourSelectedImage, fileFullName);
                        pdf.add(pdfPath);

                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failed image is reported on the UI thread and skipped, so with three
                        // selected and the second failing, two PDFs are shared.
                        runOnUiThread(() -> Toast.makeText(Stack_Stack_DC_GalleryGridActivity.this, "Not shared: " + fileFullName, Toast.LENGTH_SHORT).show());
                    }
                    count ++;
                }
                shareFiles(pdf);

            }
            else if(fileType.equals("jpg")){

                // In JPG mode, the selected paths are shared unchanged.
                ArrayList<String> imgFile = new ArrayList<String>();
                for (String path : galleryAdapter.getSelectedPaths()) {
                    imgFile.add(path);
                }
                shareFiles(imgFile);
            }
            return null;
        }

        @Override
        public void onPostExecute(Long result) {
            progressDialog.dismiss();
        }
    }


    /**
     * Copies the given paths into imagePaths. The positions kept in the inherited d collection
     * index into that list, so they hold only for this adapter instance.
     */
    public class GridAdapter extends c.b.a.a_2 {

        public ArrayList<String> imagePaths = new ArrayList<>();

        public final UiCallback activityListener;

        public GridAdapter(Stack_Stack_DC_GalleryGridActivity activity, ArrayList<String> items) {
            super();
            this.activityListener = activity;
            for (String str : items) {
                imagePaths.add(str);
            }
            this.e = activity;
        }
        @Override
        public void d(RecyclerView.a0 holder, int position) {
            GridViewHolder vh = (GridViewHolder) holder;
            vh.b_4.setTag(vh);
            String path = imagePaths.get(position);
            if (!path.equals(vh.boundPath)) {
                vh.imageView.setImageBitmap(null);
                imageLoader.displayImage("file:///" + path, vh.imageView, thumbnailSize);
                vh.boundPath = path;
            }
            boolean isSelected = d.contains(position);
            vh.imageView.setColorFilter((isSelected ? Color.argb(150, 33, 150, 243) : Color.argb(0, 0, 0, 0)));
        }

        @Override
        public RecyclerView.a0 e(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_item, parent, false);
            return new GridViewHolder(itemView);
        }
        /**
         * Maps each position in d to its path, in d's iteration order: with d holding 0 and 2 and
         * imagePaths [a, b, c], the result is [a, c].
         */
        public ArrayList<String> getSelectedPaths(){
            ArrayList<String> paths = new ArrayList<>();
            Integer[] selectedPositions = new Integer[d.size()];
            selectedPositions = (Integer[]) d.toArray(selectedPositions);
            for(int pos : selectedPositions) {
                paths.add(imagePaths.get(pos));
            }
            return paths;
        }
        @Override
        public int a() {
            return imagePaths.size();
        }

        /**
         * Each holder registers itself for both click and long click on b_4 and remembers the path
         * it last loaded, so onBind can skip reloading.
         */
        public class GridViewHolder extends RecyclerView.a0 implements View.OnClickListener, View.OnLongClickListener {
            public final ImageView imageView;
            public String boundPath;
            public GridViewHolder(View itemView) {
                super(itemView);
                this.imageView = (ImageView) itemView.findViewById(R.id.gallery_image);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                b_4.setOnClickListener(this);
                b_4.setOnLongClickListener(this);
            }
            @Override
            public void onClick(View view) {
                // With no listener set, the tap does nothing. In selection mode it toggles the
                // position from g() in d, and an unselected position is added only while g is -1
                // or d has fewer than g entries. For example, with g at 3 and three selected,
                // tapping a fourth item adds nothing, but tapping a selected one removes it.
                // Outside selection mode the tap opens the full-screen viewer with the position as
                // an extra.
                if (activityListener != null) {
                    int position = g();
                    Stack_Stack_DC_GalleryGridActivity activity = (Stack_Stack_DC_GalleryGridActivity) activityListener;
                    if (activity.selectionMode) {
                        // Toggle selection of the tapped item, respecting the selection limit
                        GridAdapter gridAdapter = activity.galleryAdapter;
                        if (gridAdapter.d.contains(position)) {
                            gridAdapter.d.remove(Integer.valueOf(position));
                        } else if (gridAdapter.g == -1 || gridAdapter.d.size() < gridAdapter.g) {
                            gridAdapter.d.add(Integer.valueOf(position));
                        }
                        gridAdapter.b_4.c(position, 1);
                        gridAdapter.f();
                    } else {
                        Intent intent = new Intent(activity, Stack_DC_FullScreenViewActivity.class);
                        intent.putExtra("position", position);
                        activity.startActivity(intent);
                    }
                }

            }

            @Override
            public boolean onLongClick(View view) {
                // A long press first turns on selection mode. The drag block runs only while H0 is
                // false: it resets E0, I0 and J0 to -1, passes the position to F0.g with true,
                // sets H0, G0 and E0, and calls the listener in S0 with true if one is set.
                // Returning true consumes the long press, so no click follows it.
                if (activityListener != null) {
                    int position = g();
                    Stack_Stack_DC_GalleryGridActivity activity = (Stack_Stack_DC_GalleryGridActivity) activityListener;
                    if (!activity.selectionMode) {
                        activity.setSelectionMode(true);
                    }
                    // Start drag selection at the pressed item
                    DragSelectRecyclerView recyclerView = activity.selectRecyclerView;
                    if (!recyclerView.H0) {
                        recyclerView.E0 = -1;
                        recyclerView.I0 = -1;
                        recyclerView.J0 = -1;
                        recyclerView.F0.g(position, true);
                        recyclerView.H0 = true;
                        recyclerView.G0 = position;
                        recyclerView.E0 = position;
                        DragSelectRecyclerView.b_2 dragListener = recyclerView.S0;
                        if (dragListener != null) {
                            dragListener.a(true);
                        }
                    }
                }
                return true;
            }
        }
    }
}
