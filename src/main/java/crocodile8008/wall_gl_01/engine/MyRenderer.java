/*
 * Draws a small solar system. On the first surface creation it builds a sun, eight planets and a
 * 40-piece belt as textured spheres placed along x. Each frame it turns them about the z axis,
 * eases the camera toward camXNeed and camFarNeed, can stretch a background over the screen, and
 * renders. The public fields are set from outside and read on every frame. running gates drawing,
 * and onSurfaceChanged must run before the first drawn frame because it creates the frame buffer.
 */
package crocodile8008.wall_gl_01.engine;

import android.content.Context;

import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Object3D;
import com.threed.jpct.Primitives;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.World;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import net.rbgrn.android.glwallpaperservice.GLWallpaperService;

/**
 * The sun, the planets and an asteroid belt, seen by a camera that eases towards its targets.
 */
public class MyRenderer implements GLWallpaperService.Renderer {
    private static final String[] PLANETS = {"merk", "ven", "earth", "mars", "upiter", "sat", "uran", "neptun"};

    public float camXNeed;
    /**
     * Positive distance; the camera's z is steered toward its negative.
     */
    public int camFarNeed;
    public boolean needBG;
    public boolean needAsters;

    private final Context context;
    private boolean running;
    private Texture background;
    private FrameBuffer fb;
    World world;
    final Object3D[] planets = new Object3D[PLANETS.length];
    final Object3D[] asters = new Object3D[40];

    public MyRenderer(Context context) {
        this.context = context;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // The scene is kept when the surface is recreated, so it is built only once per renderer,
        // while the frame buffer is rebuilt on every size change.
        if (world != null) {
            return;
        }
        background = new TexturesHolder(context).getBackground();
        world = new World();
        add("tSun", 10f, 0f);
        for (int i = 0; i < planets.length; i++) {
            // Orbit radii are 20, 32, 44, and so on up to 104, so Mars (index 3) sits at 56 and
            // Jupiter (index 4) at 68.
            planets[i] = add(PLANETS[i], 3f, 20f + 12f * i);
        }
        // The belt lies between the orbits of Mars and Jupiter.
        for (int i = 0; i < asters.length; i++) {
            // i % 5 spreads the belt over radii 60 to 64.
            asters[i] = add("texture", 0.5f, 60f + i % 5);
            // Turning piece i by i radians from the x axis scatters the pieces around the ring
            // instead of lining them up.
            orbit(asters[i], i);
        }
        world.buildAllObjects();
    }

    private Object3D add(String texture, float size, float orbit) {
        Object3D object = Primitives.getSphere(12, size);
        object.setTexture(texture);
        object.translate(new SimpleVector(orbit, 0f, 0f));
        world.addObject(object);
        return object;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        fb = new FrameBuffer(gl, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (!running) {
            return;
        }
        for (int i = 0; i < planets.length; i++) {
            // Inner planets turn faster: index 0 moves 0.02 rad per frame and index 7 moves
            // 0.0025. The sun is never rotated.
            orbit(planets[i], 0.02f / (i + 1));
        }
        for (Object3D aster : asters) {
            orbit(aster, 0.004f);
            // Visibility is reapplied on every frame, so a change to needAsters shows up on the
            // next frame.
            aster.setVisibility(needAsters);
        }
        SimpleVector p = world.getCamera().getPosition();
        // Each frame closes 5% of the remaining gap: going from 0 toward 100, x becomes 5, then
        // 9.75, and is within 1 after about 90 frames.
        p.x += (camXNeed - p.x) * 0.05f;
        p.z += (-camFarNeed - p.z) * 0.05f;
        world.getCamera().setPosition(p);
        world.getCamera().lookAt(new SimpleVector(0f, 0f, 0f));

        fb.clear();
        // The whole background texture is stretched over the full buffer, behind the scene that is
        // rendered next.
        if (needBG && background != null) {
            fb.blit(background, 0, 0, 0, 0, background.getWidth(), background.getHeight(),
                    fb.getWidth(), fb.getHeight(), -1, false);
        }
        world.renderScene(fb);
        world.draw(fb);
        fb.display();
    }

    private static void orbit(Object3D object, float angle) {
        // Rotates the current position about the origin's z axis. Because translate adds to the
        // position, it is cleared first so the object lands exactly on the rotated point.
        SimpleVector p = object.getTranslation();
        p.rotateZ(angle);
        object.clearTranslation();
        object.translate(p);
    }
}
