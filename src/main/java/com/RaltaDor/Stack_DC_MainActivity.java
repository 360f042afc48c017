/*
 * Sets up the main screen. It loads and shows a native ad, asks for storage and camera
 * permissions, and blocks until VersionCheckTask finishes. It then creates the app's document
 * folders and wires three image buttons to the PDF list, gallery and scan screens. The first
 * native-ad load starts in onCreate, and every time an ad is rendered, another load is started.
 * onBackPressed reads the public adLoaded flag to choose between the native-ad dialog and a plain
 * exit confirmation. The PDF and gallery buttons share the static interstitial in
 * InterstitialAdManager, and each of the three buttons finishes this activity after starting the
 * next one.
 */
package com.RaltaDor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import adhelper.interstitial.InterstitialAdManager;
import app.ui.CenterCropHierarchyListener;
import app.ui.AdLoadFailureListener;
import app.ui.CancelClickListener;
import app.ui.ExitClickListener;
import app.ui.NativeAdLoadedListener;
import app.ui.PermissionRationaleHandler;
import app.ui.PermissionHolder;
import app.pdf.list.NativeAdDialog;
import app.pdf.list.VersionCheckTask;
import c.f.b.c.i.a.ak2;
import c.f.b.c.i.a.db;
import c.f.b.c.i.a.el2;
import c.f.b.c.i.a.g5;
import c.f.b.c.i.a.r5;
import c.f.b.c.i.a.sl2;
import c.f.b.c.i.a.tk2;
import c.f.b.c.i.a.z2;
import c.f.b.c.i.a.zk2;

import com.RaltaDor.scanner.R;
import com.RaltaDor.scanner.Stack_PDF_Files_View;
import com.RaltaDor.scanner.Stack_Stack_DC_GalleryGridActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.permissionx.guolindev.request.RequestBackgroundLocationPermission;
import com.permissionx.guolindev.request.RequestNormalPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public class Stack_DC_MainActivity extends AppCompatActivity {

    public static final int defaultValue = 0;
    /**
     * onBackPressed reads adLoaded and nativeAd, but this class never assigns either one; the
     * nativeAd used in the load callback is that method's own parameter.
     */
    public boolean adLoaded = false;
    public UnifiedNativeAd nativeAd;
    public ImageView galleryButton;
    public ImageView scanButton;
    public ImageView pdfFileView;

    @Override
    public void onBackPressed() {

        // When adLoaded is true, NativeAdDialog gets the stored nativeAd in place of the yes/no
        // confirmation.
        if (adLoaded) {
            new NativeAdDialog(this, nativeAd).show();
        } else {

            // The builder's P parameter object is filled in directly instead of through setter
            // calls.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.P.mMessage = "Do you Want to Exit?";

            // With cancelable set, the back key can close the dialog without choosing either
            // button.
            builder.P.mCancelable = true;
            builder.P.mPositiveButtonText = "Yes";
            // Yes goes to ExitClickListener and No goes to CancelClickListener, and each is handed
            // this activity.
            builder.P.mPositiveButtonListener = new ExitClickListener(this);
            builder.P.mNegativeButtonText = "No";
            builder.P.mNegativeButtonListener = new CancelClickListener(this);
            builder.create().show();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        galleryButton = (ImageView) findViewById(R.id.doc_gallery_btn);
        scanButton = (ImageView) findViewById(R.id.doc_scan_btn);
        pdfFileView = (ImageView) findViewById(R.id.iv_pdf_file);

        // The native ad unit id comes from string resources and is used for the first load in
        // onCreate; the reload inside the callback reads the same resource again.
        String myKey = getString(R.string.admob_native_id);

    /* Calling Native Ads Here On created */
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {

                // These views are looked up each time an ad arrives, so the activity_main layout
                // set above must contain every one of these ids.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) findViewById(R.id.nativeAdview);
                TextView tvAdTitle = (TextView) findViewById(R.id.tvAdTitle);
                CircleImageView ivAdIcon = (CircleImageView) findViewById(R.id.ivAdIcon);
                TextView tvAdBody = (TextView) findViewById(R.id.tvAdBody);
                TextView tvAdvertisement = (TextView) findViewById(R.id.txtAdvertisement);
                Button btnAdCallToAction = (Button) findViewById(R.id.ad_call_to_action);
                MediaView adM_media = (MediaView) findViewById(R.id.ad_media);
                tvAdTitle.setText(nativeAd.getHeadline());
                adView.setMediaView(adM_media);
                // The listener is attached to the media view's hierarchy changes, so it also sees
                // child views that are added to it later.
                adM_media.setOnHierarchyChangeListener(new CenterCropHierarchyListener(Stack_DC_MainActivity.this));

                // A null body hides its text view instead of showing an empty line; the icon and
                // call-to-action below follow the same null-or-show pattern.
                if (nativeAd.getBody() != null)
                    tvAdBody.setText(nativeAd.getBody());
                else {
                    tvAdBody.setVisibility(View.GONE);
                }

                g5 n_a = (g5) nativeAd;

                // The icon view is hidden when c_4 of the cast ad is null; otherwise it is made
                // visible and takes c_4.b as its drawable.
                if (n_a.c_4 == null) {
                    ivAdIcon.setVisibility(View.GONE);
                } else {
                    ivAdIcon.setVisibility(View.VISIBLE);
                    ivAdIcon.setImageDrawable(n_a.c_4.b);
                }
                if (nativeAd.getCallToAction() == null) {
                    btnAdCallToAction.setVisibility(View.GONE);
                } else {
                    btnAdCallToAction.setVisibility(View.VISIBLE);
                    btnAdCallToAction.setText(nativeAd.getCallToAction());
                    // The button is registered as the ad view's call-to-action view only when
                    // call-to-action text exists.
                    adView.setCallToActionView(btnAdCallToAction);
                }

                // setNativeAd is called after the asset views are registered. Then the ad view is
                // revealed and the txtAdvertisement label is hidden.
                adView.setNativeAd(nativeAd);
                adView.setVisibility(View.VISIBLE);
                tvAdvertisement.setVisibility(View.GONE);

                // Request the next native ad
                String nativeAdId = getString(R.string.admob_native_id);
                // The second loader is built with the same steps as the first load in onCreate,
                // except that its listeners come from app.ui and no NativeAdOptions are set.
                c.f.b.c.c.a_2.k(Stack_DC_MainActivity.this, "context cannot be null");
                tk2 reloadClientFactory = el2.j.b;
                // This loader reports to AdLoadFailureListener and NativeAdLoadedListener, not to
                // this anonymous listener, so the ad it fetches is not rendered by this method.
                sl2 reloadBuilder = (sl2) new zk2(reloadClientFactory, Stack_DC_MainActivity.this, nativeAdId, new db())
                        .b(Stack_DC_MainActivity.this, false);
                // If attaching a listener throws RemoteException, the error is logged and the
                // build goes on without that listener.
                AdLoadFailureListener adListener = new AdLoadFailureListener(Stack_DC_MainActivity.this);
                try {
                    reloadBuilder.z0(new ak2(adListener));
                } catch (RemoteException e) {
                    c.f.b.c.c.a_2.X2("Failed to set AdListener.", e);
                }
                NativeAdLoadedListener nativeAdListener = new NativeAdLoadedListener(Stack_DC_MainActivity.this);
                try {
                    reloadBuilder.p5(new r5(nativeAdListener));
                } catch (RemoteException e) {
                    c.f.b.c.c.a_2.X2("Failed to add google native ad listener", e);
                }
                AdLoader adLoader;
                try {
                    adLoader = new AdLoader(Stack_DC_MainActivity.this, reloadBuilder.n4());
                } catch (RemoteException e) {
                    c.f.b.c.c.a_2.Q2("Failed to build AdLoader.", e);
                    adLoader = null;
                }
                // The request is built from a default AdRequest.Builder, with no targeting or
                // extras added.
                adLoader.loadAd(new AdRequest(new AdRequest.Builder()));

            }
        };


        // The first load runs through k, el2.j.b, zk2 and b in this order, and its loaded listener
        // is the anonymous one defined above.
        c.f.b.c.c.a_2.k(this, "context cannot be null");
        tk2 clientFactory = el2.j.b;
        sl2 builderNativeAdd = (sl2) new zk2(clientFactory, this, myKey, new db()).b(this, false);
        try {
            builderNativeAdd.p5(new r5(nativeAdLoadedListener));
        } catch (RemoteException e) {
            c.f.b.c.c.a_2.X2("Failed to add google native ad listener", e);
        }
        // Builder fields b and f are set to 2 and 0 before build, and the resulting options reach
        // the loader builder through z3 wrapped in z2.
        NativeAdOptions.Builder videoOptionsBuilder = new NativeAdOptions.Builder();
        videoOptionsBuilder.b = 2;
        videoOptionsBuilder.f = 0;
        NativeAdOptions videoOptions = videoOptionsBuilder.build();
        try {
            builderNativeAdd.z3(new z2(videoOptions));
        } catch (RemoteException e) {
            c.f.b.c.c.a_2.X2("Failed to specify native ad options", e);
        }
        AdLoader adLoader;
        try {
            adLoader = new AdLoader(this, builderNativeAdd.n4());
        } catch (RemoteException e) {
            c.f.b.c.c.a_2.Q2("Failed to build AdLoader.", e);
            adLoader = null;
        }
        // loadAd returns at once; rendering happens later in onUnifiedNativeAdLoaded, so the
        // permission request and the steps after it do not wait for the ad.
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        adLoader.loadAd(adRequest);

        // Storage read and camera are requested together. Copying the list into a HashSet removes
        // duplicates and drops the array order.
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        List<String> permissionsArray = new ArrayList<>(Arrays.asList(permissions));
        Set<String> permissionsSet = new HashSet<>(permissionsArray);
        Set<String> revokedPermissions = new HashSet<>();
        boolean usesRevokedPermission = false;
        // Background location is handled only when it is in the set. On Android R or newer with
        // targetSdk R or newer, it is removed and usesRevokedPermission is set. Below Q, it is
        // removed and added to revokedPermissions. Otherwise it stays in the set.
        if (permissionsSet.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            int os = Build.VERSION.SDK_INT;
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
            if (os >= Build.VERSION_CODES.R && targetSdkVersion >= Build.VERSION_CODES.R) {
                permissionsSet.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                usesRevokedPermission = true;
            } else if (os < Build.VERSION_CODES.Q) {
                permissionsSet.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                revokedPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            }
        }

        // Grant and deny outcomes of this request go to PermissionHolder and
        // PermissionRationaleHandler.
        PermissionBuilder helper = new PermissionBuilder(this,
                null,
                permissionsSet,
                usesRevokedPermission,
                revokedPermissions);
        helper.requestCallback = new PermissionHolder(this);
        helper.explainReasonCallback = new PermissionRationaleHandler(this);
        // The normal-permission step runs first, and its next link is the background-location
        // step, so request() works through them in that order.
        RequestNormalPermissions permissionRequest = new RequestNormalPermissions(helper);
        permissionRequest.next = new RequestBackgroundLocationPermission(helper);
        permissionRequest.request();

        // get() blocks the UI thread until VersionCheckTask finishes, so the click handlers and folders
        // below are set up only after it. Its failures are printed and setup continues.
        AsyncTask<String, String, String> initMyMethod = new VersionCheckTask(Stack_DC_MainActivity.this).execute();
        try {
            initMyMethod.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        pdfFileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

        /* Show the interstitial if it is ready, then open the PDF list */
                if (InterstitialAdManager.interstitialAd.isLoaded()) {
                    InterstitialAdManager.showAd();
                    // In this branch the PDF list opens only from onAdClosed of the listener set here. The
                    // else branch opens it at once.
                    InterstitialAdManager.interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // When the ad closes, a new interstitial load starts before leaving,
                            // so a later tap may find one ready.
                            InterstitialAdManager.loadAd(Stack_DC_MainActivity.this);
                            Intent intent = new Intent(Stack_DC_MainActivity.this, Stack_PDF_Files_View.class);
                            startActivity(intent);
                            // finish removes this screen after the PDF list starts, so it is no
                            // longer on the back stack behind that screen.
                            finish();
                        }
                    });
                } else {
                    // With no ad ready, a load is started for later taps, and navigation goes
                    // ahead without waiting for it.
                    InterstitialAdManager.loadAd(Stack_DC_MainActivity.this);
                    Intent intent = new Intent(Stack_DC_MainActivity.this, Stack_PDF_Files_View.class);
                    startActivity(intent);
                    finish();
                }

            }
        });

        // Make New Document Scanner Folders
        File mainFolderDirectory;
        File ImagesFolderDirectory;
        File ImagesPDFFolderDirectory;

        // The folders sit under the app's internal files directory, which needs no storage
        // permission. The tree is DocumentScanner with Images and PDF inside it.
        File parent = new File(getFilesDir().getAbsolutePath() + File.separator + "DocumentScanner");
        mainFolderDirectory = parent;

        // Joining a File with a separator string uses the File's path text, so this gives the
        // DocumentScanner path followed by /Images.
        File child = new File(mainFolderDirectory + File.separator + "Images");
        ImagesFolderDirectory = child;

        File pdfDirectory = new File(mainFolderDirectory + File.separator + "PDF");
        ImagesPDFFolderDirectory = pdfDirectory;

        // mkdir creates only one level, so the main folder has to be created before its two
        // children, and the checks run in that order. Each Created log line is written whatever
        // mkdir returns. Any exception is printed, and onCreate continues with the button setup.
        try {
            if (!mainFolderDirectory.exists()) {
                mainFolderDirectory.mkdir();
                Log.d("folder_", "Main Directory Created.");
            } else {
                Log.d("folder_", "Main Directory Already Exists.");
            }
            if (!ImagesFolderDirectory.exists()) {
                ImagesFolderDirectory.mkdir();
                Log.d("folder_", "Image Directory Created.");
            } else {
                Log.d("folder_", "Image Directory Already Exists.");
            }
            if (!ImagesPDFFolderDirectory.exists()) {
                ImagesPDFFolderDirectory.mkdir();
                Log.d("folder_", "PDF Directory Created.");
            } else {
                Log.d("folder_", "PDF Directory Already Exists..");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This uses the same interstitial gate as the PDF button, but the target is the gallery
        // grid screen.
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (InterstitialAdManager.interstitialAd.isLoaded()) {
                    InterstitialAdManager.showAd();
                    InterstitialAdManager.interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            InterstitialAdManager.loadAd(Stack_DC_MainActivity.this);
                            Intent intent = new Intent(Stack_DC_MainActivity.this, Stack_Stack_DC_GalleryGridActivity.class);

                            // Both branches add the same extra, fromActivity with the value
                            // MainActivity, before starting the gallery screen.
                            intent.putExtra("fromActivity", "MainActivity");

                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    InterstitialAdManager.loadAd(Stack_DC_MainActivity.this);
                    Intent intent = new Intent(Stack_DC_MainActivity.this, Stack_Stack_DC_GalleryGridActivity.class);

                    intent.putExtra("fromActivity", "MainActivity");

                    startActivity(intent);
                    finish();
                }

            }
        });
        // The scan button skips the interstitial check and navigates right away.
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the scan screen, then closes this one.
                startActivity(new Intent(Stack_DC_MainActivity.this, com.RaltaDor.scanner.Stack_DC_Activity.class));
                finish();
            }
        });

    }

    /**
     * Handles request codes 501 and 502, which are the codes used by the
     * ActivityCompat.requestPermissions calls in this method. Results of the PermissionBuilder
     * request in onCreate go to the callbacks set there.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 501) {

            // For 501, a grant leads to a storage request under 502 if storage is not yet held. A
            // denial, or an empty result array, requests camera again under 501 while camera is
            // still not held.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }, 502);
                }
            } else {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.CAMERA
                    }, 501);
                }
            }
        }
        // For 502, only a denial or an empty result acts: storage is requested again under 502
        // while it is still not held. A grant does nothing further.
        if ((requestCode == 502) && !(grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED))) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, 502);
            }
        }
    }
}
