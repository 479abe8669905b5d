// Stand-in for jPCT-AE.
package com.threed.jpct;

public class Primitives {
    /**
     * faces and scale are ignored and no mesh is built, unlike jPCT-AE's sphere.
     */
    public static Object3D getSphere(int faces, float scale) { return new Object3D(); }
}
