// Stand-in for Glide's FitCenter transformation: a marker; the stand-in shows decoded images unchanged.
package com.bumptech.glide.load.resource.bitmap;

public class FitCenter {
}
