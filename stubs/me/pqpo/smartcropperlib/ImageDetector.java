// Stand-in for SmartCropper's ImageDetector: its trained edge-detection model is served by no package, so this detector finds no document.
package me.pqpo.smartcropperlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import java.io.IOException;

public class ImageDetector {

    /** modelFile null = the bundled model (none here). */
    public ImageDetector(Context context, String modelFile) throws IOException {
    }

    /** The document's corners in bitmap (left-top, right-top, right-bottom, left-bottom), or null: none is found. */
    public Point[] detectPoints(Bitmap bitmap) {
        return null;
    }
}
