// Stand-in for jPCT-AE.
package com.threed.jpct;

public class Object3D {
    private float x, y, z;
    private boolean visible = true;

    /**
     * The name is ignored here; jPCT-AE assigns the named texture from its TextureManager.
     */
    public void setTexture(String name) { }

    public void translate(SimpleVector v) { x += v.x; y += v.y; z += v.z; }

    public void clearTranslation() { x = y = z = 0; }

    public SimpleVector getTranslation() { return new SimpleVector(x, y, z); }

    public void setVisibility(boolean visible) { this.visible = visible; }

    public boolean getVisibility() { return visible; }
}
