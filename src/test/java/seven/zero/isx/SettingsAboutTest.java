/*
 * Drives tv's settings and about screens under Robolectric, reaching each one by tapping tv's
 * options menu with TvTest.tapMenu and reading the new front activity after app.follow(). The
 * first test follows a resize mode from the settings spinner, into aspect.txt in the files
 * directory, and on to player's view in landscape. The second checks the about layout's two labels
 * and their sizes, using the same 0.3-rate formula that TvTest.scaled applies.
 */
package seven.zero.isx;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import anywheresoftware.b4a.BALayout;

@RunWith(RobolectricTestRunner.class)
public class SettingsAboutTest {
    /** The spinner shows aspect.txt; a pick writes it, and player in landscape uses it. */
    @Test
    @Config(qualifiers = "land")
    public void pickedResizeModeReachesThePlayer() throws Exception {
        App app = App.launch();
        TvTest.tapMenu(app.front(), "الاعدادات");
        app.follow();
        settings s = (settings) app.front();
        Spinner spinner = s._spinner1.getObject();
        assertEquals(5, spinner.getCount());
        assertEquals("FIT", spinner.getSelectedItem());
        // Index 2 is the third of the five entries, which the test expects to be ZOOM. The
        // idle(50) gives the selection event time to run and write aspect.txt before the file is
        // read back as exact UTF-8 text.
        spinner.setSelection(2);
        App.idle(50);
        File aspect = new File(RuntimeEnvironment.getApplication().getFilesDir(), "aspect.txt");
        assertEquals("ZOOM", new String(Files.readAllBytes(aspect.toPath()), "UTF-8"));

        // Finishing settings brings tv back to the front. Picking row 0 of list 1 with the
        // positive button then starts player, which the land qualifier runs in landscape and which
        // reads aspect.txt.
        s.finish();
        app.follow();
        TvTest.pick((tv) app.front(), 1, 0, AlertDialog.BUTTON_POSITIVE);
        app.follow();
        assertEquals("ZOOM", ((player) app.front())._simpleexoplayerview1.resizeMode);
    }

    /** about shows the app's name over the about text, each layout scaled by its script. */
    @Test
    public void aboutShowsNameAndText() throws Exception {
        App app = App.launch();
        TvTest.tapMenu(app.front(), "حول التطبيق");
        app.follow();
        about a = (about) app.front();
        BALayout root = a.layout;
        assertEquals(2, root.getChildCount());
        TextView name = (TextView) root.getChildAt(0), text = (TextView) root.getChildAt(1);
        assertEquals(a.getString(R.string.app_name), name.getText().toString());
        assertEquals(a.getString(R.string.about_line), text.getText().toString());
        // The expected sizes are 60dp and 300dp, converted to pixels and then passed through
        // TvTest.scaled with the root's own size. When w+h equals
        // DipToCurrent(320)+DipToCurrent(430), the factor is 1 and the sizes stay unchanged.
        int w = root.getLayoutParams().width, h = root.getLayoutParams().height;
        float dp = a.getResources().getDisplayMetrics().density;
        assertEquals(TvTest.scaled((int) (60 * dp), w, h), name.getLayoutParams().height);
        assertEquals(TvTest.scaled((int) (300 * dp), w, h), text.getLayoutParams().width);
    }
}
