/*
 * Loads image resources into jPCT textures once, when constructed. The full-size background
 * texture stays on this instance and is read through the getter. The planet and asteroid textures
 * are registered by string name in the global TextureManager, so they outlive the holder. An
 * out-of-memory error on the background, and any exception while registering the others, is
 * printed and swallowed, so construction finishes with whatever loaded.
 */
package crocodile8008.wall_gl_01.engine;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;

import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;
import com.threed.jpct.util.BitmapHelper;

import crocodile8008.wall_gl_01.R;
import crocodile8008.wall_gl_01.helpers.Lo;

/**
 * Classic resources holder class
 * Everything about resources here
 */
public class TexturesHolder {

    /**
     * Null when the background bitmap could not be allocated, so callers must check it before use.
     */
    @Nullable
    private Texture background;

    public TexturesHolder(Context context) {
        Lo.d("Load textures start");
        Resources res = context.getResources();
        final TextureManager tm = TextureManager.getInstance();
        try {
            // Loaded without rescaling, so its size follows the drawable. An out-of-memory error
            // here leaves the field null while the named textures below still load.
            background = new Texture(res.getDrawable(R.drawable.space03));
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        try {
            // Empties the shared manager first, so the names added below start from a clean
            // registry even when a holder is built again.
            tm.flush();

            Texture texture;
            // Each drawable is converted to a bitmap and rescaled to a square 64 or 128 pixels
            // before wrapping. Only the sun and earth get 128. If any step throws, every texture
            // after it is skipped.
            texture = new Texture(BitmapHelper.rescale(BitmapHelper.convert(res.getDrawable(R.drawable.aster01)), 64, 64));
            tm.addTexture("texture", texture);
            texture = new Texture(BitmapHelper.rescale(BitmapHelper.convert(res.getDrawable(R.drawable.sun01)), 128, 128));
            tm.addTexture("tSun", texture);
            texture = new Texture(BitmapHelper.rescale(BitmapHelper.convert(res.getDrawable(R.drawable.merk)), 64, 64));
            tm.addTexture("merk", texture);
            texture = new Texture(BitmapHelper.rescale(BitmapHelper.convert(res.getDrawable(R.drawable.ven)), 64, 64));
            tm.addTexture("ven", texture);
            texture = new Texture(BitmapHelper.rescale(BitmapHelper.convert(res.getDrawable(R.drawable.earth)), 128, 128));
            tm.addTexture("earth", texture);
            texture = new Texture(BitmapHelper.rescale(BitmapHelper.convert(res.getDrawable(R.drawable.mars)), 64, 64));
            tm.addTexture("mars", texture);
            texture = new Texture(BitmapHelper.rescale(BitmapHelper.convert(res.getDrawable(R.drawable.upiter)), 64, 64));
            tm.addTexture("upiter", texture);
            texture = new Texture(BitmapHelper.rescale(BitmapHelper.convert(res.getDrawable(R.drawable.saturn)), 64, 64));
            tm.addTexture("sat", texture);
            texture = new Texture(BitmapHelper.rescale(BitmapHelper.convert(res.getDrawable(R.drawable.uran)), 64, 64));
            tm.addTexture("uran", texture);
            texture = new Texture(BitmapHelper.rescale(BitmapHelper.convert(res.getDrawable(R.drawable.neptun)), 64, 64));
            tm.addTexture("neptun", texture);
            Lo.d("tm MEMORY " + tm.getMemoryUsage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Lo.d("Load textures end");
    }

    /**
     * Returns null when the background failed to load.
     */
    @Nullable
    public Texture getBackground() {
        return background;
    }
}
