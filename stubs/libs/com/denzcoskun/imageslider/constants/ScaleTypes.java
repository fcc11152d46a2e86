// Stand-in for the image slider library (not served by any registry): how a slide is scaled.
package com.denzcoskun.imageslider.constants;

public enum ScaleTypes {
    FIT, CENTER_CROP, CENTER_INSIDE
}
