/*
 * Launches one activity of the app under Robolectric with native graphics and saves a PNG of its
 * drawn window. The activity comes from the package's launch intent, unless the activity system
 * property names a class. After setup, the main looper runs posted and delayed work, and then the
 * decor view is drawn into a bitmap of its own size.
 */
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (mvn -B -Pstart test): under Robolectric, the host, it starts the activity that the
 * manifest marks MAIN/LAUNCHER (or the one named by -Dactivity=), lets the looper and the clock
 * run, and writes a PNG of the screen to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "");
        Intent intent;
        // An empty value, or one starting with "$", counts as unset and falls back to the launcher
        // activity.
        if (name.isEmpty() || name.startsWith("$")) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        } else {
            // setClassName with a context takes the package from that context, so the name must be
            // a fully qualified class of this app.
            intent = new Intent().setClassName(context, name);
        }
        // The activity is built by type, so its class is loaded from the resolved component; the
        // cast is unchecked because forName returns Class<?>.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Advances the main looper five seconds so delayed tasks fall due and run; the second call
        // runs anything those tasks posted.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();

        View root = activity.getWindow().getDecorView();
        // Uses the decor view's size after setup; createBitmap rejects a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start/" + screen.getSimpleName() + ".png");
        // Creates target/start on the first run; an existing folder is fine, since the result
        // isn't checked.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Started " + screen.getName() + "; screen written to " + out);
    }
}
