// Stand-in for jPCT-AE.
package com.threed.jpct;

public class SimpleVector {
    public float x, y, z;

    public SimpleVector(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }

    public void rotateZ(float angle) {
        float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle), newX = x * cos - y * sin;
        y = y * cos + x * sin;
        x = newX;
    }
}
