/*
 * Shows the PDF files found under the app's private DocumentScanner/PDF folder in a grid and lets
 * the user share or delete the chosen ones. onCreate sets up the views and action bar, then
 * reloadPdfList fills the static pdfFiles list through collectPdfFiles and binds a new PdfAdapter
 * to the grid. The share and delete menu items act on the paths in the static selectedPaths list,
 * and both items start hidden. After DeleteFilesTask removes files, it empties that list, hides
 * both items and rescans the folder. pdfFiles, selectedPaths and the menu items are static, so
 * they outlive any one instance, and Stack_PdfViewClass reads pdfFiles by index.
 */
package com.RaltaDor.scanner;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.pdf.list.DismissClickListener;
import app.pdf.list.PdfAdapter;
import app.pdf.list.StartTaskClickListener;

import com.RaltaDor.Stack_DC_MainActivity;

import java.io.File;
import java.util.ArrayList;

public class Stack_PDF_Files_View extends AppCompatActivity {

    /**
     * collectPdfFiles appends to this list and never clears it, so entries from earlier scans stay
     * across instances of the activity.
     */
    public static ArrayList<File> pdfFiles = new ArrayList<>();
    public PdfAdapter adapter;
    public ImageView backButton;
    public TextView emptyView;
    /**
     * onRequestPermissionsResult compares the incoming request code with this value before it
     * acts.
     */
    public static int permissionRequestCode = 1;
    /**
     * DeleteFilesTask overwrites this on each pass of its loop, so it only holds the file being
     * handled at that moment.
     */
    public File fileToDelete;
    /**
     * Kept so that DeleteFilesTask.onPostExecute can dismiss it; it is only assigned when the
     * delete menu item is chosen.
     */
    public AlertDialog deleteDialog;

    public static File pdfDirectory;

    public GridView gridView;
    /**
     * The share and delete actions both read these paths; DeleteFilesTask empties the list once
     * its loop ends.
     */
    public static ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Stored at menu creation so the background task can hide it later; it stays null until
     * onCreateOptionsMenu has run.
     */
    public static MenuItem shareMenuItem;
    public static MenuItem deleteMenuItem;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // By default super.onBackPressed finishes this activity, and the main activity is then
        // started explicitly, so back returns there rather than to the previous screen.
        Intent i = new Intent(this, Stack_DC_MainActivity.class);
        startActivity(i);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_delete:
                // The dialog is kept in a field so it can be closed from the task's onPostExecute;
                // both buttons get this activity through their listener classes.
                deleteDialog = new AlertDialog.Builder(this)
                        .setTitle("Delete")
                        .setMessage("Do you want to Delete")
                        .setIcon(R.drawable.ic_delete)
                        .setPositiveButton("Delete", new StartTaskClickListener(Stack_PDF_Files_View.this))
                        .setNegativeButton("cancel", new DismissClickListener(Stack_PDF_Files_View.this))
                        .create();
                deleteDialog.show();



                return true;
            case R.id.menu_share:
                shareImage();
                return true;
            case android.R.id.home:
                Intent intent = new Intent(Stack_PDF_Files_View.this,Stack_DC_MainActivity.class);
                startActivity(intent);
                finish();
        }
        // The home case also reaches this line, because it has no return of its own.
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_d_f__files__view);
        gridView = (GridView)findViewById(R.id.listView_pdf);
        emptyView = (TextView) findViewById(R.id.no_data_pdf);

        backButton = findViewById(R.id.back_iv);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Stack_PDF_Files_View.this, Stack_DC_MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setIcon(R.drawable.ic_gallery_icon);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#003062")));
        actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp);
        actionBar.setTitle(R.string.title_activity_gallery);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // File(parent, child) joins the two parts, so the leading slash still gives a folder
        // inside the app's internal files directory.
        pdfDirectory = new File(getFilesDir().getAbsolutePath(), "/DocumentScanner/PDF");
        reloadPdfList();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_for_pdf_files, menu);
        shareMenuItem = menu.findItem(R.id.menu_share);
        // Both items are cached statically and hidden at once, so neither shows until something
        // makes it visible.
        deleteMenuItem = menu.findItem(R.id.menu_delete);
        shareMenuItem.setVisible(false);
        deleteMenuItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Deletes the selected files in the background and refreshes the list afterwards.
     */
    public class DeleteFilesTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            for (int i = 0; i < selectedPaths.size(); i++) {
                String filePath = selectedPaths.get(i);
                // The loop goes by index over the static selectedPaths list, and each pass
                // replaces fileToDelete, which is why the lambda below captures a local copy.
                fileToDelete = new File(filePath);

                // A path that no longer exists, or whose delete fails, is skipped without any
                // message and stays in the grid.
                if (fileToDelete.exists()) {
                    if (fileToDelete.delete()) {
                        // The removal matches by File.equals, which compares path strings, so the
                        // stored File must carry the same path. The list backs the grid, so it
                        // changes on the UI thread, where the adapter is told at once.
                        File deleted = fileToDelete;
                        runOnUiThread(() -> adapter.remove(deleted));
                    }
                }

            }
            // Clearing here means onPostExecute always sees an empty list.
            selectedPaths.clear();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            adapter.notifyDataSetChanged();
            gridView.invalidateViews();
            deleteDialog.dismiss();
            // doInBackground has already cleared selectedPaths, so after a normal run this hides
            // both menu items.
            if(selectedPaths.size() == 0) {
                shareMenuItem.setVisible(false);
                deleteMenuItem.setVisible(false);
            }

            // The folder is rescanned so the grid is rebuilt from the files that remain on disk.
            reloadPdfList();
        }

        @Override
        public void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }
    }



    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == permissionRequestCode) {
            // Only the first result is checked, and 0 is PackageManager.PERMISSION_GRANTED.
            if (iArr.length > 0 && iArr[0] == 0) {
                collectPdfFiles(pdfDirectory);
                adapter = new PdfAdapter(getApplicationContext(), pdfFiles);
                gridView.setAdapter(adapter);
            } else {
                Toast.makeText(getApplicationContext(), "Please allow the permission", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Recursively adds the PDF files under the given folder, skipping names already in the list.
     */
    public ArrayList<File> collectPdfFiles(File file) {
        // listFiles returns null for a path that is not a directory or cannot be read, so a
        // missing folder adds nothing.
        File[] listFile = file.listFiles();
        if (listFile != null && listFile.length > 0) {
            for (int i = 0; i < listFile.length; i++) {

                if (listFile[i].isDirectory()) {
                    // Subfolders are scanned depth first, and their files go into the same shared
                    // list.
                    collectPdfFiles(listFile[i]);
                } else {
                    // The match is case sensitive, so a name ending in ".PDF" is skipped.
                    if (listFile[i].getName().endsWith(".pdf")) {
                        boolean booleanTemp = false;
                        // Duplicates are found by file name only: with a/scan.pdf and b/scan.pdf,
                        // only the one seen first is added.
                        for (int j = 0; j < pdfFiles.size(); j++) {
                            if (pdfFiles.get(j).getName().equals(listFile[i].getName())) {
                                booleanTemp = true;
                            }
                        }
                        if (!booleanTemp) {
                            pdfFiles.add(listFile[i]);
                        }
                    }
                }
            }
        }
        // The shared static list is returned, not a new one.
        return pdfFiles;
    }



    public final void reloadPdfList() {
        // This local variable names the same static list that collectPdfFiles fills.
        ArrayList<File> pdfFiles = collectPdfFiles(pdfDirectory);
        adapter = new PdfAdapter(getApplicationContext(), pdfFiles);
        gridView.setAdapter(adapter);
        // The empty view is only made visible here; a non-empty list leaves it as it was.
        if (gridView.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void shareImage() {
        int i = 0;
        String appUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
        String str = "";

        // Two or more files get the plural wording and one file the singular; with nothing
        // selected the text is empty.
        if (selectedPaths.size() > 1) {
            String moreImages = "Hi, I have Scanned these Documents with ";
            String line = System.getProperty("line.separator");
            StringBuilder sb = new StringBuilder();
            sb.append(moreImages);
            sb.append(getString(R.string.app_name));
            sb.append(line);
            sb.append(appUrl);
            str = sb.toString();
        } else if (selectedPaths.size() == 1) {
            String singleImages = "Hi, I have Scanned this Document with ";
            String line2 = System.getProperty("line.separator");
            StringBuilder sb2 = new StringBuilder();
            sb2.append(singleImages);
            sb2.append(getString(R.string.app_name));
            sb2.append(line2);
            sb2.append(appUrl);
            str = sb2.toString();
        }
        String shareBody = str;

        ArrayList<Uri> uris = new ArrayList<>();
        while (i < selectedPaths.size()) {
            // The FileProvider authority is the package name, and getUriForFile throws
            // IllegalArgumentException for a file outside the provider's configured paths.
            uris.add(FileProvider.getUriForFile(this, getPackageName(), new File(selectedPaths.get(i))));
            i++;
        }

        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND_MULTIPLE");
        intent.putExtra("android.intent.extra.TEXT", shareBody);
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
        intent.addFlags(1);
        intent.setType("application/pdf");
        startActivity(intent);
    }


}
