// Stand-in for SmartCropper's ImageDetector (f.a.a.a_2): its trained edge-detection model is served by no package, so this detector finds no document.
package f.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import java.io.IOException;

public class a_2 {

    /** modelFile null = the bundled model (none here). */
    public a_2(Context context, String modelFile) throws IOException {
    }

    /** The document's corners in bitmap (left-top, right-top, right-bottom, left-bottom), or null: none is found. */
    public Point[] a(Bitmap bitmap) {
        return null;
    }
}
