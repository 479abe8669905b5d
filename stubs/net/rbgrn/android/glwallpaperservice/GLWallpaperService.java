// Stand-in for GLWallpaperService: frames run on the main looper, with a null GL.
package net.rbgrn.android.glwallpaperservice;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public abstract class GLWallpaperService extends WallpaperService {

    public interface Renderer extends GLSurfaceView.Renderer { }

    public class GLEngine extends Engine implements Runnable {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private Renderer renderer;
        private boolean sized;

        public void setRenderer(Renderer renderer) { this.renderer = renderer; }

        public void onSurfaceCreated(SurfaceHolder holder) { renderer.onSurfaceCreated(null, null); }

        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            renderer.onSurfaceChanged(null, width, height);
            sized = true;
        }

        /**
         * Removing the pending run first means repeated calls never start two frame loops. The
         * GLWallpaperService library resumes its own GL thread instead.
         */
        public void onResume() {
            onPause();
            handler.post(this);
        }

        public void onPause() { handler.removeCallbacks(this); }

        /**
         * A frame is drawn only after onSurfaceChanged has set sized; before that the loop still
         * reschedules itself. It reposts every 16 ms until onPause removes it, whereas the library
         * drives frames from its GL thread.
         */
        public void run() {
            if (sized) renderer.onDrawFrame(null);
            handler.postDelayed(this, 16);
        }
    }
}
