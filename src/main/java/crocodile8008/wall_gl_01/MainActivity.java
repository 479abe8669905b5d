/*
 * Opens the system wallpaper picker through a chooser dialog and finishes right away, so this
 * activity never shows a screen of its own.
 */
package crocodile8008.wall_gl_01;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent chooseLive = new Intent(Intent.ACTION_SET_WALLPAPER);
        startActivity(Intent.createChooser(chooseLive, "Выбор обоев"));
        finish();
    }
}
