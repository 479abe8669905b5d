// Stand-in for jPCT-AE.
package com.threed.jpct;

public class Camera {
    private SimpleVector position = new SimpleVector(0, 0, 0);

    public SimpleVector getPosition() { return position; }

    public void setPosition(SimpleVector position) { this.position = position; }

    /**
     * Does nothing here; in jPCT-AE, lookAt turns the camera to face the target.
     */
    public void lookAt(SimpleVector target) { }
}
