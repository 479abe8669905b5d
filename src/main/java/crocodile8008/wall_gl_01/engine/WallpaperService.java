/*
 * Live wallpaper service that creates a GL engine per wallpaper instance, each owning its own
 * MyRenderer. The engine feeds the renderer from two sources. Horizontal swipes move the requested
 * camera X in fixed steps, and shared preferences set camera distance, background, asteroids and
 * the fixed-position flag. Visibility changes start and stop both the renderer flag and the GL
 * thread. The preference listener is registered when the engine is built and removed in onDestroy.
 */
package crocodile8008.wall_gl_01.engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import crocodile8008.wall_gl_01.SettingsActivity;
import crocodile8008.wall_gl_01.helpers.Lo;

import net.rbgrn.android.glwallpaperservice.GLWallpaperService;

public class WallpaperService extends GLWallpaperService {

    @Override
    public void onCreate() {
        super.onCreate();
        Lo.d("WallpaperService - onCreate()");
    }

    @Override
    public Engine onCreateEngine() {
        Lo.d("WallpaperService - onCreateEngine");
        return new WallpaperEngine(this.getApplicationContext());
    }

    class WallpaperEngine extends GLEngine implements SharedPreferences.OnSharedPreferenceChangeListener {
        /**
         * Touch points of the last finger-down and finger-up. Only the X values decide swipe
         * direction.
         */
        private float xTStart = 0;
        private float yTStart = 0;
        private float xTEnd = 0;
        private float yTEnd = 0;
        private boolean isFixedPosition;
        @NonNull
        private final MyRenderer renderer;

        public WallpaperEngine(Context context) {
            super();
            Lo.i("WallpaperEngine() " + this);

            this.renderer = new MyRenderer(context);
            setRenderer(this.renderer);

            SharedPreferences prefs = context.getSharedPreferences("crocodile8008.wall_gl_01", MODE_PRIVATE);
            prefs.registerOnSharedPreferenceChangeListener(this);
            // Applies the stored values at once with a null key, since the listener only fires on
            // later changes.
            this.onSharedPreferenceChanged(prefs, null);
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset,
                                     float xOffsetStep, float yOffsetStep,
                                     int xPixelOffset, int yPixelOffset) {
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            Lo.v("WallpaperEngine onVisibilityChanged: " + visible);
            renderer.setRunning(visible); //if visible - we run too
            if (visible) {
                onResume();
            } else {
                onPause();
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);

            setTouchEventsEnabled(true);
            Lo.i("WallpaperEngine onCreate " + this);
        }

        @Override
        public void onDestroy() {
            Lo.i("WallpaperEngine onDestroy " + this);
            setTouchEventsEnabled(false);
            // Reaches the same preference file the constructor registered on, so the listener is
            // released before the engine is torn down.
            getSharedPreferences("crocodile8008.wall_gl_01", MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(this);
            super.onDestroy();
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            // In fixed mode touches are ignored, and the camera stays where the preference switch
            // put it.
            if (!isFixedPosition) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    xTStart = event.getX();
                    yTStart = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    xTEnd = event.getX();
                    yTEnd = event.getY();
                    // A rightward swipe adds one step and a leftward one subtracts, clamped to
                    // -100..100. Equal X values move nothing. From 0, three right swipes give
                    // 33.33, 66.66 and 99.99; a fourth gives 133.32, which is clamped to 100.
                    if (xTStart < xTEnd) {
                        renderer.camXNeed += 33.33f;
                        if (renderer.camXNeed > 100f) {
                            renderer.camXNeed = 100f;
                        }
                    } else if (xTStart > xTEnd) {
                        renderer.camXNeed -= 33.33f;
                        if (renderer.camXNeed < -100f) {
                            renderer.camXNeed = -100f;
                        }
                    }
                }
            }
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            Lo.d("onSharedPreferenceChanged");
            // Missing keys fall back to defaults: the second far value, with background and
            // asteroids on and the position not fixed.
            renderer.camFarNeed = sharedPreferences.getInt("far", SettingsActivity.FAR_VALUES[1]);
            renderer.needBG = sharedPreferences.getBoolean("fon", true);
            renderer.needAsters = sharedPreferences.getBoolean("ast", true);
            boolean newFixed = sharedPreferences.getBoolean("fixed_position", false);
            // Only a switch into fixed mode recentres the camera. Switching back leaves the
            // current X untouched.
            if (newFixed != isFixedPosition) {
                if (newFixed) {
                    renderer.camXNeed = 0f;
                }
                isFixedPosition = newFixed;
            }
        }
    }
}
