/*
 * Checks the app's launch path: the launcher intent goes through main to tv, and Back in tv ends
 * main, closing the app.
 */
package seven.zero.isx;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /** The launcher opens tv; coming back from tv finishes main, so the app closes. */
    @Test
    public void launcherOpensTvAndBackFromTvClosesTheApp() throws Exception {
        App app = App.launch();
        assertTrue(app.front() instanceof tv);
        assertTrue(main._e);
        main splash = (main) app.stack.get(0).get();
        assertFalse(splash.isFinishing());

        // The idle lets work posted by Back run; follow then pops tv and resumes main, which must
        // end up finishing.
        app.front().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        App.idle(10);
        app.follow();
        assertTrue(splash.isFinishing());
    }
}
