// Stand-in for Glide's CenterCrop transformation: a marker; the stand-in shows decoded images unchanged.
package com.bumptech.glide.load.resource.bitmap;

public class CenterCrop {
}
