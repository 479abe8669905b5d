// Stand-in for jPCT-AE.
package com.threed.jpct;

public class World {
    private final Camera camera = new Camera();

    public Camera getCamera() { return camera; }

    /**
     * Empty here, as are the build, render and draw methods; jPCT-AE really adds, builds and
     * renders the objects.
     */
    public void addObject(Object3D object) { }

    public void buildAllObjects() { }

    public void renderScene(FrameBuffer buffer) { }

    public void draw(FrameBuffer buffer) { }
}
