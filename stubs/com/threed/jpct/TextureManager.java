// Stand-in for jPCT-AE.
package com.threed.jpct;

import java.util.HashMap;

public class TextureManager {
    private static final TextureManager INSTANCE = new TextureManager();
    private final HashMap<String, Texture> textures = new HashMap<>();

    public static TextureManager getInstance() { return INSTANCE; }

    public void flush() { textures.clear(); }

    public void addTexture(String name, Texture texture) { textures.put(name, texture); }

    public boolean containsTexture(String name) { return textures.containsKey(name); }

    public long getMemoryUsage() {
        long bytes = 0;
        for (Texture t : textures.values()) bytes += 4 * t.getWidth() * t.getHeight();
        return bytes;
    }
}
