package com.RaltaDor;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES;
import static android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import adhelper.interstitial.InterstitialAdManager;
import app.pdf.list.NativeAdDialog;
import app.pdf.list.VersionCheckTask;

import com.RaltaDor.scanner.R;
import com.RaltaDor.scanner.Stack_PDF_Files_View;
import com.RaltaDor.scanner.Stack_Stack_DC_GalleryGridActivity;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void setUp() {
        shadowOf(app()).grantPermissions(READ_EXTERNAL_STORAGE, CAMERA);
        InterstitialAdManager.interstitialAd = new InterstitialAd();
    }

    static void net(boolean on) {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(on
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, NetworkInfo.State.CONNECTED)
                : null);
    }

    static ShadowLooper looper() {
        return shadowOf(Looper.getMainLooper());
    }

    /** Home opened offline, so the store check in onCreate stays off the internet; the ad service answers later. */
    static Stack_DC_MainActivity home(boolean adsOnline) {
        net(false);
        ActivityController<Stack_DC_MainActivity> c = Robolectric.buildActivity(Stack_DC_MainActivity.class).create();
        net(adsOnline);
        return c.start().resume().visible().get();
    }

    /** Answers the pending permission request as the user would; returns its request code. */
    static int answer(Activity a, int... results) {
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent()
                .putExtra(EXTRA_REQUEST_PERMISSIONS_NAMES, r.intent.getStringArrayExtra(EXTRA_REQUEST_PERMISSIONS_NAMES))
                .putExtra(EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        return r.requestCode;
    }

    static Stack_DC_SplashScreen splash() {
        return Robolectric.buildActivity(Stack_DC_SplashScreen.class).create().get();
    }

    static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static AlertDialog alert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        looper().idle();
    }

    @Test
    public void splashShowsGoWhenTheAdAnswersAndGoOpensHome() {
        Stack_DC_SplashScreen s = splash();
        assertEquals(View.GONE, s.goButton.getVisibility());
        looper().idle();
        assertTrue(InterstitialAdManager.interstitialAd.a());
        assertEquals(View.INVISIBLE, s.findViewById(R.id.progressBar).getVisibility());
        s.goButton.performClick();
        assertEquals(Stack_DC_MainActivity.class.getName(), started(s).getComponent().getClassName());
        assertTrue(s.isFinishing());
    }

    @Test
    public void splashShowsGoOnAFailedLoadOrOfflineAfterThreeSeconds() {
        Stack_DC_SplashScreen s = splash();
        InterstitialAd first = InterstitialAdManager.interstitialAd;
        net(false);
        looper().idle();
        assertEquals(View.VISIBLE, s.goButton.getVisibility());
        assertNotSame(first, InterstitialAdManager.interstitialAd);

        s = splash();
        looper().idleFor(Duration.ofMillis(2999));
        assertEquals(View.GONE, s.goButton.getVisibility());
        looper().idleFor(Duration.ofMillis(1));
        assertEquals(View.VISIBLE, s.goButton.getVisibility());
    }

    @Test
    public void homeShowsTheNativeAdAndKeepsTheNextOne() {
        Stack_DC_MainActivity a = home(true);
        assertTrue(shown(a, R.id.nativeAdview));
        assertFalse(shown(a, R.id.txtAdvertisement));
        assertTrue(a.adLoaded);
        assertEquals(a.nativeAd.d(), text(a, R.id.tvAdTitle));
        assertEquals(a.nativeAd.b(), text(a, R.id.tvAdBody));
        assertEquals(a.nativeAd.c(), text(a, R.id.ad_call_to_action));
        assertNotNull(((ImageView) a.findViewById(R.id.ivAdIcon)).getDrawable());
        ImageView media = (ImageView) ((MediaView) a.findViewById(R.id.ad_media)).getChildAt(0);
        assertEquals(ImageView.ScaleType.CENTER_CROP, media.getScaleType());
    }

    @Test
    public void deniedPermissionsBringTheRationaleOkAsksAgainCancelGoesOn() {
        shadowOf(app()).denyPermissions(READ_EXTERNAL_STORAGE, CAMERA);
        Stack_DC_MainActivity a = home(false);
        answer(a, -1, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof c.i.a.c.a_2 && d.isShowing());
        click(d, R.id.positiveBtn);
        assertFalse(d.isShowing());
        answer(a, -1);
        d = ShadowDialog.getLatestDialog();
        click(d, R.id.negativeBtn);
        assertFalse(d.isShowing());
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void homeAsksAgainOnCodes501And502() {
        Stack_DC_MainActivity a = home(false);
        shadowOf(app()).denyPermissions(READ_EXTERNAL_STORAGE);
        a.onRequestPermissionsResult(501, new String[]{CAMERA}, new int[]{0});
        assertEquals(502, answer(a, -1));
        assertEquals(502, answer(a, 0));
        shadowOf(app()).denyPermissions(CAMERA);
        a.onRequestPermissionsResult(501, new String[0], new int[0]);
        assertEquals(501, answer(a, 0));
    }

    @Test
    public void homeMakesTheFoldersOnceAndAsksNothingWhenAllIsGranted() throws Exception {
        Stack_DC_MainActivity a = home(false);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        File images = new File(a.getFilesDir(), "DocumentScanner/Images");
        assertTrue(new File(a.getFilesDir(), "DocumentScanner/PDF").isDirectory());
        assertTrue(new File(images, "kept.jpg").createNewFile());
        home(false);
        assertTrue(new File(images, "kept.jpg").exists());
    }

    @Test
    public void updateCheckOffersANewerStoreVersionOnly() {
        Stack_DC_MainActivity a = home(false);
        new VersionCheckTask(a).onPostExecute("1.0");
        assertNull(alert());
        new VersionCheckTask(a).onPostExecute("9.9");
        AlertDialog d = alert();
        assertEquals("Update Available", shadowOf(d).getTitle().toString());
        click(d, android.R.id.button1);
        assertEquals("market://details?id=com.RaltaDor.scanner", started(a).getDataString());

        ComponentName browser = new ComponentName("web", "web.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("http");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(app()).checkActivities(true);
        click(d, android.R.id.button1);
        assertTrue(started(a).getDataString().startsWith("http://"));

        new VersionCheckTask(a).onPostExecute("9.9");
        click(d = alert(), android.R.id.button2);
        assertFalse(d.isShowing());
    }

    @Test
    public void pdfOpensWhenTheInterstitialClosesGalleryAtOnceWithoutOne() {
        Robolectric.buildActivity(Stack_DC_SplashScreen.class).setup();
        Stack_DC_MainActivity a = home(false);
        InterstitialAd shown = InterstitialAdManager.interstitialAd;
        assertTrue(shown.a());
        a.pdfFileView.performClick();
        assertFalse(a.isFinishing());
        looper().idle();
        assertEquals(Stack_PDF_Files_View.class.getName(), started(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertNotSame(shown, InterstitialAdManager.interstitialAd);

        a = home(false);
        a.galleryButton.performClick();
        Intent gallery = started(a);
        assertEquals(Stack_Stack_DC_GalleryGridActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals("MainActivity", gallery.getStringExtra("fromActivity"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void backWithAnAdShowsItsDialogYesFinishesNoStays() {
        Stack_DC_MainActivity a = home(true);
        a.onBackPressed();
        NativeAdDialog d = (NativeAdDialog) ShadowDialog.getLatestDialog();
        TemplateView t = d.findViewById(R.id.my_template);
        assertEquals(a.nativeAd.d(), ((TextView) t.getChildAt(0)).getText().toString());
        click(d, R.id.no_btn);
        assertFalse(d.isShowing() || a.isFinishing());
        a.onBackPressed();
        click(ShadowDialog.getLatestDialog(), R.id.yes_btn);
        assertTrue(a.isFinishing());
    }

    @Test
    public void backAfterNoAdOrAFailedReloadShowsThePlainDialog() {
        net(false);
        ActivityController<Stack_DC_MainActivity> c = Robolectric.buildActivity(Stack_DC_MainActivity.class).create();
        net(true);
        looper().runOneTask();
        c.get().adLoaded = true;
        net(false);
        Stack_DC_MainActivity a = c.start().resume().visible().get();
        assertTrue(shown(a, R.id.nativeAdview));
        assertFalse(a.adLoaded);
        a.onBackPressed();
        AlertDialog d = alert();
        assertEquals("Do you Want to Exit?", shadowOf(d).getMessage().toString());
        click(d, android.R.id.button2);
        assertFalse(d.isShowing() || a.isFinishing());

        a = home(false);
        assertFalse(shown(a, R.id.nativeAdview));
        a.onBackPressed();
        click(alert(), android.R.id.button1);
        assertTrue(a.isFinishing());
    }

    @Test
    public void anInterstitialClosedWithNoScreenListeningReloadsItself() {
        Stack_DC_MainActivity a = home(true);
        a.galleryButton.performClick();
        assertSame(a, InterstitialAdManager.context);
        looper().idle();
        InterstitialAd ad = InterstitialAdManager.interstitialAd;
        assertTrue(ad.a());
        InterstitialAdManager.showAd();
        looper().idle();
        assertFalse(ad.a());
        assertNotSame(ad, InterstitialAdManager.interstitialAd);
        assertTrue(InterstitialAdManager.interstitialAd.a());
    }
}
