/*
 * Shows the wallpaper settings screen and writes each change straight to the app's private
 * preferences file. The radio group stores one of FAR_VALUES under "far", and each check box
 * stores a boolean under the string in its view tag. onCreate restores the stored state first and
 * only then attaches listeners, so restoring does not write anything back.
 */
package crocodile8008.wall_gl_01;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

public class SettingsActivity extends Activity
        implements RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    /** Camera distances, near to far. */
    public static final int[] FAR_VALUES = {150, 250, 400};

    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        prefs = getSharedPreferences("crocodile8008.wall_gl_01", MODE_PRIVATE);

        RadioGroup far = findViewById(R.id.far);
        for (int i = 0; i < FAR_VALUES.length; i++) {
            // A missing "far" counts as 250, so the middle button starts checked; a stored value
            // outside the table leaves no button checked.
            if (FAR_VALUES[i] == prefs.getInt("far", FAR_VALUES[1])) {
                // Assumes the group's children are in the same order as FAR_VALUES.
                far.check(far.getChildAt(i).getId());
            }
        }
        far.setOnCheckedChangeListener(this);
        bind(R.id.fon, true);
        bind(R.id.ast, true);
        bind(R.id.fixed_position, false);
    }

    private void bind(int id, boolean defValue) {
        CompoundButton box = findViewById(id);
        // The preference key is the view's tag, so the layout must give each box a String tag.
        box.setChecked(prefs.getBoolean((String) box.getTag(), defValue));
        box.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked id back to its child index, so the third button gives index 2 and
        // stores 400.
        prefs.edit().putInt("far", FAR_VALUES[group.indexOfChild(group.findViewById(checkedId))]).apply();
    }

    @Override
    public void onCheckedChanged(CompoundButton box, boolean isChecked) {
        prefs.edit().putBoolean((String) box.getTag(), isChecked).apply();
    }
}
