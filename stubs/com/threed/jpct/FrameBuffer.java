// Stand-in for jPCT-AE.
package com.threed.jpct;

import javax.microedition.khronos.opengles.GL10;

public class FrameBuffer {
    private final int width, height;

    /**
     * The GL10 argument is ignored, unlike jPCT-AE, which binds the buffer to that GL context.
     */
    public FrameBuffer(GL10 gl, int width, int height) { this.width = width; this.height = height; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public void clear() { }

    /**
     * Empty here, as are clear and display; jPCT-AE really clears, copies the texture and shows
     * the frame.
     */
    public void blit(Texture src, int srcX, int srcY, int destX, int destY, int srcWidth, int srcHeight, int destWidth, int destHeight, int transValue, boolean additive) { }

    public void display() { }
}
