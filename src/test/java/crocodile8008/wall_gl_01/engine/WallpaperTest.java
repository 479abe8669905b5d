/*
 * Robolectric tests that drive the launcher activity, the settings screen and the wallpaper
 * engine, using the stubbed 3D library and GL service so that frames run on the main looper. The
 * tests read the same preferences file that the app writes. showWallpaper takes the engine through
 * its lifecycle in order and pulls its renderer by reflection, and earthMovesBy lets frames run by
 * advancing the looper's clock.
 */
package crocodile8008.wall_gl_01.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.threed.jpct.TextureManager;

import crocodile8008.wall_gl_01.MainActivity;
import crocodile8008.wall_gl_01.R;
import crocodile8008.wall_gl_01.SettingsActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("crocodile8008.wall_gl_01", Context.MODE_PRIVATE);
    private WallpaperService.Engine engine;
    private MyRenderer renderer;

    @Test
    public void launcherOpensTheWallpaperChooserAndFinishes() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SET_WALLPAPER, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        assertEquals("Выбор обоев", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsSaveEachChangeAndShowItAgain() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        // The click turns "ast" from its default of true to false, and clicking the third radio
        // child selects 400.
        activity.findViewById(R.id.ast).performClick();
        activity.<RadioGroup>findViewById(R.id.far).getChildAt(2).performClick();
        assertFalse(prefs.getBoolean("ast", true));
        assertEquals(SettingsActivity.FAR_VALUES[2], prefs.getInt("far", 0));

        // A fresh activity must show the stored values, not the layout defaults.
        activity = Robolectric.setupActivity(SettingsActivity.class);
        assertFalse(activity.<CompoundButton>findViewById(R.id.ast).isChecked());
        assertTrue(((CompoundButton) activity.<RadioGroup>findViewById(R.id.far).getChildAt(2)).isChecked());
    }

    private void showWallpaper() {
        // The order matters: the stubbed engine draws only after a surface size has been given,
        // and frames start when it becomes visible.
        engine = Robolectric.setupService(WallpaperService.class).onCreateEngine();
        renderer = ReflectionHelpers.getField(engine, "renderer");
        engine.onCreate(null);
        engine.onSurfaceCreated(null);
        engine.onSurfaceChanged(null, 0, 720, 1280);
        engine.onVisibilityChanged(true);
    }

    private float earthMovesBy() {
        float x = renderer.planets[2].getTranslation().x;
        // At the stub's 16 ms delay, 5 s is about 310 frames. For Earth at 0.02/3 rad per frame
        // that is roughly 2 rad, which is far more than 1 unit of x at radius 44.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return Math.abs(renderer.planets[2].getTranslation().x - x);
    }

    @Test
    public void wallpaperDrawsTheSolarSystem() {
        showWallpaper();
        // commit writes synchronously, so the change is already stored before the looper runs any
        // frames.
        prefs.edit().putBoolean("ast", false).commit();
        assertTrue(earthMovesBy() > 1f);
        assertTrue(TextureManager.getInstance().containsTexture("neptun")); // the last one loaded
        // After about 310 frames of 5% easing, the remaining gap in z is a tiny fraction of
        // camFarNeed, well inside the 1-unit tolerance.
        assertEquals(-renderer.camFarNeed, renderer.world.getCamera().getPosition().z, 1f);
        assertFalse(renderer.asters[0].getVisibility());
    }

    private void swipe(float toX, float camXNeed) {
        // Each swipe presses at x 50 and lifts at toX, so toX 90 is a 40-pixel swipe to the right,
        // 10 is one to the left, and 50 is no movement.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 0, 0));
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 0, 0));
        assertEquals(camXNeed, renderer.camXNeed, 0.001f);
    }

    @Test
    public void swipesPanTheCameraUnlessFixed() {
        showWallpaper();
        // Rightward swipes are expected to give 33.33, 66.66 and 99.99, then stop at 100.
        for (int i = 1; i < 5; i++) swipe(90, Math.min(33.33f * i, 100f));
        // A swipe with no distance leaves the target at 100.
        swipe(50, 100f);
        // Seven leftward swipes step down by 33.33 each, and the last one is clamped at -100.
        for (int i = 1; i < 8; i++) swipe(10, Math.max(100f - 33.33f * i, -100f));
        // Turning on fixed_position is expected to reset the target to 0, and later swipes must
        // leave it there.
        prefs.edit().putBoolean("fixed_position", true).commit();
        assertEquals(0f, renderer.camXNeed, 0f);
        swipe(90, 0f);
    }

    @Test
    public void hiddenWallpaperStandsStill() {
        showWallpaper();
        // Once hidden, no frames run, so Earth must not move at all over 5 s.
        engine.onVisibilityChanged(false);
        assertEquals(0f, earthMovesBy(), 0f);
    }
}
