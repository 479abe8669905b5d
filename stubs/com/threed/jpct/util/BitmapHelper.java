// Stand-in for jPCT-AE.
package com.threed.jpct.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapHelper {
    /**
     * Only a BitmapDrawable works here, and anything else throws ClassCastException; jPCT-AE draws
     * any Drawable into a new bitmap.
     */
    public static Bitmap convert(Drawable drawable) { return ((BitmapDrawable) drawable).getBitmap(); }

    public static Bitmap rescale(Bitmap bitmap, int width, int height) { return Bitmap.createScaledBitmap(bitmap, width, height, true); }
}
