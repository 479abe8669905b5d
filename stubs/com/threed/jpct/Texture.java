// Stand-in for jPCT-AE.
package com.threed.jpct;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.threed.jpct.util.BitmapHelper;

public class Texture {
    private final int width, height;

    public Texture(Drawable drawable) { this(BitmapHelper.convert(drawable)); }

    /**
     * Keeps only the bitmap's size and no pixels; jPCT-AE keeps the image to upload to GL.
     */
    public Texture(Bitmap bitmap) { width = bitmap.getWidth(); height = bitmap.getHeight(); }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
