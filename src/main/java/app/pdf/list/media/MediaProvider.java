package app.pdf.list.media;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the scanned images kept in files/DocumentScanner/Images, sorted by file name, so the gallery grid and the
 * full-screen viewer agree on each image's position.
 */
public class MediaProvider {

    public final File imagesDir;

    public MediaProvider(Context context) {
        imagesDir = new File(context.getFilesDir(), "DocumentScanner/Images");
    }

    public ArrayList<String> getAllImages() {
        ArrayList<String> paths = new ArrayList<>();
        File[] files = imagesDir.listFiles((dir, name) -> name.matches("(?i).+\\.(jpe?g|png)"));
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }
}
