/*
 * Static wrappers around android.util.Log, one per level, that all write under a single tag. The
 * two-argument overloads ignore their tag and delegate to the one-argument form.
 */
package crocodile8008.wall_gl_01.helpers;

import android.util.Log;

/**
 * Logging helper that writes every message under one fixed tag.
 */
public class Lo {

    private static final String LOG_TAG = "GLWall01";
    /**
     * Constant switch checked by every method, so setting it false silences all logging from this
     * class.
     */
    private static final boolean NEED_LOG = true;

    /**
     * The tag argument is dropped, so output always carries the fixed tag above.
     */
    public static void v(String tag, String msg) {
        v(msg);
    }

    public static void v(String msg) {
        if (NEED_LOG) Log.v(LOG_TAG, msg);
    }

    public static void d(String tag, String msg) {
        d(msg);
    }

    public static void d(String msg) {
        if (NEED_LOG) Log.d(LOG_TAG, msg);
    }

    public static void i(String tag, String msg) {
        i(msg);
    }

    public static void i(String msg) {
        if (NEED_LOG) Log.i(LOG_TAG, msg);
    }

    public static void w(String tag, String msg) {
        w(msg);
    }

    public static void w(String msg) {
        if (NEED_LOG) Log.w(LOG_TAG, msg);
    }

    public static void e(String tag, String msg) {
        e(msg);
    }

    public static void e(String msg) {
        if (NEED_LOG) Log.e(LOG_TAG, msg);
    }
}
