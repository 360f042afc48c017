/*
 * Checks the store for a newer version of this app and offers an update. doInBackground fetches
 * the app's store page with jsoup and reads the version text from one selected element into
 * latestVersion. onPostExecute runs on the main thread and compares that text with the installed
 * versionName through isNewer. When the store version is higher, it shows an alert whose positive
 * button is a RateAppClickListener and whose negative button is a NoOpClickListener. A network
 * error or a missing element leaves latestVersion null, and then no dialog appears.
 */
package app.pdf.list;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.RaltaDor.scanner.R;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.io.IOException;

public class VersionCheckTask extends AsyncTask<String, String, String> {
    public String latestVersion;
    public Context context;

    public VersionCheckTask(Context context) {
        this.context = context;
    }

    @Override
    public String doInBackground(String... strings) {
        try {
            // hl=en asks for the English version of the page.
            String url="https://play.google.com/store/apps/details?id=" + context.getPackageName() + "&hl=en";
            Connection connection = Jsoup.connect(url);
            Connection.Request request = connection.request();
            Validate.isTrue(true, "Timeout milliseconds must be 0 (infinite) or greater");
            // 30000 ms, which is 30 seconds, is the jsoup limit for connecting and reading.
            request.timeout(30000);
            String str = "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6";
            Validate.notNull(str, "User agent must not be null");
            request.header("User-Agent", str);
            str = "http://www.google.com";
            Validate.notNull(str, "Referrer must not be null");
            request.header("Referer", str);

            // Select the element that holds the current version on the store page.
            String divXpath = "div.hAyfc:nth-child(4) > span:nth-child(2) > div:nth-child(1) > span:nth-child(1)";
            // connection.get() performs the request on this line; it throws an IOException on
            // network or HTTP errors, which is caught below.
            Elements nextElements = connection.get().select(divXpath);
            // Only the first match is used; when nothing matches, latestVersion stays as it was.
            Element nextElementXpath = nextElements.isEmpty() ? null : nextElements.get(0);
            if (nextElementXpath != null) {
                latestVersion = nextElementXpath.text();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The value returned here is passed to onPostExecute as s.
        return latestVersion;
    }


    @Override
    public void onPostExecute(String s) {

        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String appVersion=packageInfo.versionName;
        // Compared part by part as numbers, so "1.10" is above "1.9"; a text that is no version
        // name, such as "Varies with device", offers no update.
        if (s != null && isNewer(s, appVersion)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            AlertController.AlertParams alertParams = builder.P;
            alertParams.mTitle = "Update Available";
            alertParams.mMessage = "A new version of " + context.getResources().getString(R.string.app_name) + " is available. Please update to Latest Version.";
            // Passing this gives the listener access to the task's context when it builds the
            // store intent.
            RateAppClickListener rateAppClickListener=new RateAppClickListener(this);
            alertParams.mPositiveButtonText = "Update Now";
            alertParams.mPositiveButtonListener = rateAppClickListener;
            alertParams.mNegativeButtonText = "Later";
            alertParams.mNegativeButtonListener = new NoOpClickListener(this);
            builder.create().show();
        }
        super.onPostExecute(s);
    }

    /** True when latest is above installed, dot by dot: "1.2" equals "1.2.0". False when a part compared is no number. */
    public static boolean isNewer(String latest, String installed) {
        // split takes a regular expression, so the dot is escaped; trim drops surrounding spaces
        // before splitting.
        String[] l = latest.trim().split("\\."), i = installed.trim().split("\\.");
        try {
            for (int k = 0; k < Math.max(l.length, i.length); k++) {
                // For latest "2.0.1" against installed "2.0", parts 2 and 2 match, then 0 and 0,
                // then 1 is compared with the padded 0, so the result is true.
                int a = k < l.length ? Integer.parseInt(l[k]) : 0, b = k < i.length ? Integer.parseInt(i[k]) : 0;
                // The first part that differs decides, and later parts are never parsed, so "3.x"
                // against "2.9" returns true before "x" is read.
                if (a != b) return a > b;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }
}
