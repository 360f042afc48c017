/*
 * Robolectric tests of the splash and home screens, covering ads, permissions, folders, the store
 * version check and exit. The helpers switch connectivity through the shadow ConnectivityManager,
 * answer permission requests through the activity's started-for-result intents, and fetch the
 * latest dialog. setUp grants both permissions and puts a fresh, unloaded interstitial in
 * InterstitialAdManager's static field. Ad loads and their callbacks take effect only when the
 * main looper is idled, so the tests idle it before checking.
 */
package com.RaltaDor;

import static android.Manifest.permission.*;
import static android.content.pm.PackageManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import adhelper.interstitial.InterstitialAdManager;
import app.pdf.list.*;

import com.RaltaDor.scanner.*;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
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
        // Granted by default, so only the tests that deny a permission go through the request
        // flow.
        shadowOf(app()).grantPermissions(READ_EXTERNAL_STORAGE, CAMERA);
        // The field is static, so a loaded ad left by an earlier test would otherwise carry over.
        InterstitialAdManager.interstitialAd = new InterstitialAd();
    }

    static InterstitialAd ad() {
        return InterstitialAdManager.interstitialAd;
    }

    static void net(boolean on) {
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE));
        // A connected NetworkInfo means online; a null active network means offline.
        cm.setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(null, 1, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    static ShadowLooper looper() {
        return shadowOf(Looper.getMainLooper());
    }

    /** Opened offline: the store check in onCreate stays off the internet; the ads answer later. */
    static Stack_DC_MainActivity home(boolean adsOnline) {
        // The network is switched only after create, so the work create starts sees offline and
        // later ad loads see adsOnline.
        net(false);
        var c = Robolectric.buildActivity(Stack_DC_MainActivity.class).create();
        net(adsOnline);
        return c.start().resume().visible().get();
    }

    /** The user's answer to the pending permission request; returns its code. */
    static int answer(Activity a, int... results) {
        // A permission request shows up as a started-for-result intent; the reply repeats its
        // permission names with the given results (0 granted, -1 denied).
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

    static String opened(Activity a) {
        return started(a).getComponent().getClassName();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static AlertDialog alert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void click(Dialog d, int id) {
        // Idles after the click so the work the dialog posts runs.
        d.findViewById(id).performClick();
        looper().idle();
    }

    @Test
    public void splashGoAfterAdLoaded() {
        var s = splash();
        assertFalse(shown(s, R.id.btnGo));
        // Idling lets the ad load finish; then Go shows and the progress bar becomes INVISIBLE,
        // not GONE.
        looper().idle();
        assertTrue(ad().isLoaded());
        assertTrue(shown(s, R.id.btnGo));
        assertEquals(View.INVISIBLE, s.findViewById(R.id.progressBar).getVisibility());
        s.goButton.performClick();
        assertEquals(Stack_DC_MainActivity.class.getName(), opened(s));
        assertTrue(s.isFinishing());
    }

    @Test
    public void splashGoAfterFailedLoadOrThreeSecondsOffline() {
        var s = splash();
        InterstitialAd first = ad();
        // Going offline before idling makes the load fail; Go still shows, and a new ad object
        // replaces the first.
        net(false);
        looper().idle();
        assertTrue(shown(s, R.id.btnGo));
        assertNotSame(first, ad());

        s = splash();
        // The boundary of the offline wait: Go is hidden at 2999 ms and shown at 3000 ms.
        looper().idleFor(Duration.ofMillis(2999));
        assertFalse(shown(s, R.id.btnGo));
        looper().idleFor(Duration.ofMillis(1));
        assertTrue(shown(s, R.id.btnGo));
    }

    @Test
    public void homeNativeAd() {
        var a = home(true);
        assertTrue(shown(a, R.id.nativeAdview));
        assertFalse(shown(a, R.id.txtAdvertisement));
        assertTrue(a.adLoaded);
        // The title, body and button texts come straight from the loaded native ad.
        assertEquals(a.nativeAd.getHeadline(), text(a, R.id.tvAdTitle));
        assertEquals(a.nativeAd.getBody(), text(a, R.id.tvAdBody));
        assertEquals(a.nativeAd.getCallToAction(), text(a, R.id.ad_call_to_action));
        assertNotNull(((ImageView) a.findViewById(R.id.ivAdIcon)).getDrawable());
        ImageView media = (ImageView) ((ViewGroup) a.findViewById(R.id.ad_media)).getChildAt(0);
        // The media view's first child is an ImageView scaled with CENTER_CROP.
        assertEquals(ImageView.ScaleType.CENTER_CROP, media.getScaleType());
    }

    /** An ad without body, icon or call to action, given to home's own ad listener: those parts hide. */
    @Test
    public void adWithoutOptionalPartsHidesThem() throws Exception {
        var a = home(false);
        // Tries home's anonymous classes $1, $2, and so on in turn, and uses the first that is a
        // native-ad-loaded listener; Class.forName throws when there is none.
        for (int i = 1; ; i++) {
            Class<?> type = Class.forName(Stack_DC_MainActivity.class.getName() + "$" + i);
            if (!com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener.class.isAssignableFrom(type)) continue;
            // An anonymous class in an instance method takes the outer activity as its constructor
            // argument, hence newInstance(a).
            var ctor = type.getDeclaredConstructors()[0];
            ctor.setAccessible(true);
            ((com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener) ctor.newInstance(a)).onUnifiedNativeAdLoaded(new c.f.b.c.i.a.g5() {
                { c_4 = null; }
                // The ad sets c_4 to null and returns null for body and call to action; body, icon
                // and button are then expected hidden while the headline stays.
                public String getBody() { return null; }
                public String getCallToAction() { return null; }
            });
            break;
        }
        assertTrue(shown(a, R.id.nativeAdview));
        assertEquals("Test Ad", text(a, R.id.tvAdTitle));
        for (int part : new int[]{R.id.tvAdBody, R.id.ivAdIcon, R.id.ad_call_to_action})
            assertFalse(shown(a, part));
    }

    @Test
    public void deniedPermissionsRationale() {
        // Denied at the system level, so home's request goes through the permission library's
        // dialogs.
        shadowOf(app()).denyPermissions(READ_EXTERNAL_STORAGE, CAMERA);
        var a = home(false);
        // The first result is denied and the second granted; the library then shows its rationale
        // dialog.
        answer(a, -1, 0);
        Dialog d = dialog();
        assertTrue(d instanceof com.permissionx.guolindev.dialog.DefaultDialog && d.isShowing());
        // Positive asks again, and that request is answered denied; negative on the next dialog
        // ends the flow with no further request.
        click(d, R.id.positiveBtn);
        assertFalse(d.isShowing());
        answer(a, -1);
        d = dialog();
        click(d, R.id.negativeBtn);
        assertFalse(d.isShowing());
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void permissionCodes501And502() {
        var a = home(false);
        shadowOf(app()).denyPermissions(READ_EXTERNAL_STORAGE);
        a.onRequestPermissionsResult(501, new String[]{CAMERA}, new int[]{0});
        // After a 501 result, with storage still denied, home asks under 502, and a denied answer
        // asks again under 502.
        assertEquals(502, answer(a, -1));
        assertEquals(502, answer(a, 0));
        shadowOf(app()).denyPermissions(CAMERA);
        // With camera denied as well, a 501 result asks again under 501.
        a.onRequestPermissionsResult(501, new String[0], new int[0]);
        assertEquals(501, answer(a, 0));
    }

    @Test
    public void foldersAndAllGranted() throws Exception {
        var a = home(false);
        // With everything granted in setUp, there is no dialog and no permission request.
        assertNull(dialog());
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        File images = new File(a.getFilesDir(), "DocumentScanner/Images");
        // Home creates the PDF folder, and a file put in Images survives a second home start.
        assertTrue(new File(a.getFilesDir(), "DocumentScanner/PDF").isDirectory());
        assertTrue(new File(images, "kept.jpg").createNewFile());
        home(false);
        assertTrue(new File(images, "kept.jpg").exists());
    }

    @Test
    public void updateCheck() {
        var a = home(false);
        // null, the store's "Varies with device" text and an older version raise no alert.
        // Versions compare number by number, so with 1.9 installed, 1.8.5 is older and 1.10 is
        // newer.
        new VersionCheckTask(a).onPostExecute(null);
        new VersionCheckTask(a).onPostExecute("1.0");
        new VersionCheckTask(a).onPostExecute("Varies with device");
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(a.getPackageName()).versionName = "1.9";
        new VersionCheckTask(a).onPostExecute("1.8.5");
        assertNull(alert());
        new VersionCheckTask(a).onPostExecute("1.10");
        AlertDialog d = alert();
        assertEquals("Update Available", shadowOf(d).getTitle().toString());
        // button1 is the positive button; it opens the market: URI for the package.
        click(d, android.R.id.button1);
        assertEquals("market://details?id=com.RaltaDor.scanner", started(a).getDataString());
        new VersionCheckTask(a).onPostExecute("9.9");
        // button2 only dismisses the alert.
        click(d = alert(), android.R.id.button2);
        assertFalse(d.isShowing());

        // No store app: only a browser takes the VIEW intent.
        ComponentName browser = new ComponentName("browser", "browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(browser, web);
        // With activity checking on, an intent no activity matches can't be started, so the
        // market: URI fails and the http store page is opened instead.
        shadowOf(app()).checkActivities(true);
        new VersionCheckTask(a).onPostExecute("9.9");
        click(alert(), android.R.id.button1);
        assertEquals("http://play.google.com/store/apps/details?id=com.RaltaDor.scanner", started(a).getDataString());
    }

    @Test
    public void pdfAfterInterstitialGalleryAtOnce() {
        // Running the splash first leaves a loaded interstitial for home to show.
        Robolectric.buildActivity(Stack_DC_SplashScreen.class).setup();
        var a = home(false);
        InterstitialAd shown = ad();
        assertTrue(shown.isLoaded());
        a.pdfFileView.performClick();
        // The PDF screen isn't started by the click itself; it opens once the looper runs, home
        // then finishes, and the shown ad has been replaced.
        assertFalse(a.isFinishing());
        looper().idle();
        assertEquals(Stack_PDF_Files_View.class.getName(), opened(a));
        assertTrue(a.isFinishing());
        assertNotSame(shown, ad());

        a = home(false);
        a.galleryButton.performClick();
        Intent gallery = started(a);
        assertEquals(Stack_Stack_DC_GalleryGridActivity.class.getName(), gallery.getComponent().getClassName());
        // The gallery opens at once, with fromActivity set to MainActivity, and home finishes.
        assertEquals("MainActivity", gallery.getStringExtra("fromActivity"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void backWithAd() {
        var a = home(true);
        // With a loaded native ad, back shows NativeAdDialog, whose template shows the ad's
        // headline in its first child.
        a.onBackPressed();
        NativeAdDialog d = (NativeAdDialog) dialog();
        ViewGroup template = d.findViewById(R.id.my_template);
        assertEquals(a.nativeAd.getHeadline(), ((TextView) template.getChildAt(0)).getText().toString());
        // no keeps home open; yes, pressed after a second back, finishes it.
        click(d, R.id.no_btn);
        assertFalse(d.isShowing() || a.isFinishing());
        a.onBackPressed();
        click(dialog(), R.id.yes_btn);
        assertTrue(a.isFinishing());
    }

    @Test
    public void backWithoutAdOrAfterFailedReload() {
        net(false);
        var c = Robolectric.buildActivity(Stack_DC_MainActivity.class).create();
        net(true);
        looper().runOneTask();
        // adLoaded is forced true and the network cut before start; after resume the native view
        // is shown but adLoaded is false, so back gives the plain exit alert.
        c.get().adLoaded = true;
        net(false);
        var a = c.start().resume().visible().get();
        assertTrue(shown(a, R.id.nativeAdview));
        assertFalse(a.adLoaded);
        a.onBackPressed();
        AlertDialog d = alert();
        assertEquals("Do you Want to Exit?", shadowOf(d).getMessage().toString());
        // button2 keeps home open; on a fresh offline home without an ad, button1 finishes it.
        click(d, android.R.id.button2);
        assertFalse(d.isShowing() || a.isFinishing());

        a = home(false);
        assertFalse(shown(a, R.id.nativeAdview));
        a.onBackPressed();
        click(alert(), android.R.id.button1);
        assertTrue(a.isFinishing());
    }

    @Test
    public void closedInterstitialReloadsItself() {
        var a = home(true);
        a.galleryButton.performClick();
        // The gallery click starts an interstitial load with home as its context.
        assertSame(a, InterstitialAdManager.context);
        looper().idle();
        InterstitialAd ad = ad();
        assertTrue(ad.isLoaded());
        InterstitialAdManager.showAd();
        looper().idle();
        // Showing the ad lets its close listener load a replacement, which is loaded after idling.
        assertNotSame(ad, ad());
        assertTrue(ad().isLoaded());
    }
}
