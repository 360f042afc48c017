// Stand-in for Glide's CenterInside transformation: a marker; the stand-in shows decoded images unchanged.
package com.bumptech.glide.load.resource.bitmap;

public class CenterInside {
}
