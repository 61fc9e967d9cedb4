/*
 * Drives the player activity through the whole app: each test launches with App, picks a row in tv
 * through TvTest.pick, and follows into the player that tv starts. Inputs go in as onKeyDown calls
 * and performClick on labels, each followed by a short idle of the main looper so posted work
 * runs. Assertions read player's public view fields, its static _state and _current, the wrapped
 * player object, files in internal storage, and Robolectric's shadows for toasts, wake locks and
 * the clipboard. Tests configured as land run in landscape, and one serves its own slow stream
 * from a local HttpServer.
 */
package seven.zero.isx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;

/**
 * Statics can survive from an earlier test in the same sandbox, so every test starts from
 * App.launch, which resets them.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * label1 shows PAUSE while playing and PLAY while paused; the lock test checks that the
     * labels' typeface holds both glyphs.
     */
    static final String PLAY = "\uf04b", PAUSE = "\uf04c";

    /** From the app's start: a pick in tv's list n with the quick player opens player. */
    static player open(App app, int list, int position) throws Exception {
        // follow builds the activity that tv started after the dialog answer, and the cast expects
        // it to be player.
        TvTest.pick((tv) app.front(), list, position, AlertDialog.BUTTON_POSITIVE);
        app.follow();
        return (player) app.front();
    }

    static File internal(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }

    /**
     * Returns onKeyDown's own answer, taken before the idle; the idle only lets work the key
     * posted run.
     */
    static boolean key(player p, int code) {
        boolean handled = p.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        App.idle(10);
        return handled;
    }

    static void click(LabelWrapper label) {
        label.getObject().performClick();
        App.idle(10);
    }

    /**
     * The URL last handed to the wrapped player tells which channel is playing.
     */
    static String playing(player p) {
        return p._player1.player.url;
    }

    /** In portrait: the picked channel plays, titled, with its category listed and FILL. */
    @Test
    public void playsThePickedChannelInPortrait() throws Exception {
        // List 3 holds the series rows and position 1 is the second, hence series/2.
        player p = open(App.launch(), 3, 1);
        assertEquals("http://127.0.0.1:8089/series/2.m3u8", playing(p));
        assertTrue(p._player1.player.getPlayWhenReady());
        assertEquals(p._player1, p._simpleexoplayerview1.player);
        assertEquals("مسلسلات 2", p._label2.getText());
        ListView lv = p._listview1.getObject();
        List<Object[]> rows = TvTest.rows("series");
        // One list item per series row, in the same order, each equal to the row's first element.
        assertEquals(rows.size(), lv.getAdapter().getCount());
        for (int i = 0; i < rows.size(); i++)
            assertEquals(rows.get(i)[0], p._listview1.GetItem(i));
        // stat.txt reads run while the player is open; closing or rotating deletes it.
        assertEquals("run", new String(Files.readAllBytes(internal("stat.txt").toPath()), "UTF-8"));
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertFalse(tv._rot);
        // Portrait uses FILL and shows the list, with label1 at size 23 against 33 in landscape.
        assertEquals("FILL", p._simpleexoplayerview1.resizeMode);
        assertTrue(p._listview1.getVisible());
        assertEquals(23, p._label1.getTextSize(), 0.01);
    }

    /** In landscape: resize mode from aspect.txt, list hidden, text size 33. */
    @Test
    @Config(qualifiers = "land")
    public void landscapeUsesTheSavedResizeMode() throws Exception {
        // In landscape the resize mode comes from aspect.txt, the file the settings screen writes,
        // and the list is hidden.
        player p = open(App.launch(), 6, 0);
        assertEquals("http://127.0.0.1:8089/watha/1.m3u8", playing(p));
        assertEquals("FIT", p._simpleexoplayerview1.resizeMode);
        assertFalse(p._listview1.getVisible());
        assertEquals(33, p._label10.getTextSize(), 0.01);
    }

    /** label1, ENTER and MEDIA_PLAY_PAUSE each pause, then play again. */
    @Test
    public void playPauseFromLabelAndKeys() throws Exception {
        player p = open(App.launch(), 1, 0);
        assertEquals(PAUSE, p._label1.getText());
        // 0 is not a key code here; it stands for a click on label1.
        for (int code : new int[] {0, KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE}) {
            // Each input is used twice, first pausing and then playing, so the next input again
            // starts from playing.
            for (boolean nowPlaying : new boolean[] {false, true}) {
                if (code == 0)
                    click(p._label1);
                else
                    assertTrue(key(p, code));
                assertEquals(nowPlaying, player._state);
                assertEquals(nowPlaying, p._player1.player.getPlayWhenReady());
                assertEquals(nowPlaying ? PAUSE : PLAY, p._label1.getText());
            }
        }
    }

    /** The arrows, media keys, DPAD keys and a pick in the list change the channel. */
    @Test
    public void channelChangeFollowsTheList() throws Exception {
        player p = open(App.launch(), 2, 0);
        // label10 steps forward and label11 back; in a middle row both show.
        click(p._label10);
        assertEquals("http://127.0.0.1:8089/movies/2.m3u8", playing(p));
        assertEquals("افلام 2", p._label2.getText());
        assertEquals(p._player1, p._simpleexoplayerview1.player);
        assertTrue(p._label11.getVisible());
        // MEDIA_NEXT reaches movies/3, the last row, so label10 hides; MEDIA_PREVIOUS brings it
        // back.
        assertTrue(key(p, KeyEvent.KEYCODE_MEDIA_NEXT));
        assertEquals("http://127.0.0.1:8089/movies/3.m3u8", playing(p));
        assertFalse(p._label10.getVisible());
        assertTrue(key(p, KeyEvent.KEYCODE_MEDIA_PREVIOUS));
        assertEquals("افلام 2", p._label2.getText());
        assertTrue(p._label10.getVisible());
        click(p._label11);
        assertEquals("http://127.0.0.1:8089/movies/1.m3u8", playing(p));
        assertFalse(p._label11.getVisible());

        // A list pick jumps straight to position 2, the last row, and sets the arrows as stepping
        // there would.
        p._listview1.getObject().performItemClick(null, 2, 2);
        App.idle(10);
        assertEquals("افلام 3", p._label2.getText());
        assertFalse(p._label10.getVisible());
        assertTrue(p._label11.getVisible());

        // DPAD up and down change the channel only while the list is hidden
        key(p, KeyEvent.KEYCODE_DPAD_DOWN);
        // With the list visible this DOWN changes nothing, so movies/3 keeps playing.
        assertEquals("http://127.0.0.1:8089/movies/3.m3u8", playing(p));
        p._listview1.setVisible(false);
        // With the list hidden, DOWN steps back one row, from index 2 to 1, and toasts the new
        // title.
        assertTrue(key(p, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals("http://127.0.0.1:8089/movies/2.m3u8", playing(p));
        assertEquals("افلام 2", ShadowToast.getTextOfLatestToast());
        // This DOWN still steps, to index 0, yet onKeyDown is expected to return false; the UP
        // back to index 1 returns true.
        assertFalse(key(p, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals("http://127.0.0.1:8089/movies/1.m3u8", playing(p));
        assertTrue(key(p, KeyEvent.KEYCODE_DPAD_UP));
        assertEquals("http://127.0.0.1:8089/movies/2.m3u8", playing(p));

        // past either end of the list the keys keep the channel
        assertFalse(key(p, KeyEvent.KEYCODE_DPAD_UP));
        for (int code : new int[] {KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_MEDIA_NEXT})
            key(p, code);
        assertEquals("http://127.0.0.1:8089/movies/3.m3u8", playing(p));
        assertEquals(2, player._current);
        // Two label11 clicks go from index 2 to 0, where DOWN and MEDIA_PREVIOUS keep movies/1 and
        // _current 0.
        click(p._label11);
        click(p._label11);
        for (int code : new int[] {KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS})
            key(p, code);
        assertEquals("http://127.0.0.1:8089/movies/1.m3u8", playing(p));
        assertEquals(0, player._current);
    }

    /**
     * Labels that show and hide with the overlay; the arrows 10 and 11 are checked apart because
     * they depend on the row.
     */
    static final int[] OVERLAY = {1, 2, 5, 6, 7, 8, 9};

    /**
     * Reads the public field _label<n> by reflection so the loops can work with label numbers.
     */
    static LabelWrapper label(player p, int n) throws Exception {
        return (LabelWrapper) player.class.getField("_label" + n).get(p);
    }

    /** label3 shows the overlay until timer1 hides it; label2 hides it; label5 shows the list. */
    @Test
    public void overlayShowsAndHides() throws Exception {
        // Position 1 of list 1 has rows on both sides, so both arrows appear.
        player p = open(App.launch(), 1, 1);
        click(p._label3);
        for (int n : OVERLAY)
            assertTrue("label" + n, label(p, n).getVisible());
        assertTrue(p._label10.getVisible() && p._label11.getVisible());
        assertFalse(p._spinner1.getVisible());
        // timer1 fires between 3300 and 3400 ms after the click: label1 still shows at 3300, and
        // by 3400 everything, arrows included, is hidden.
        App.idle(3300);
        assertTrue(p._label1.getVisible());
        App.idle(100);
        for (int n : new int[] {1, 2, 5, 6, 7, 8, 9, 10, 11})
            assertFalse("label" + n, label(p, n).getVisible());

        click(p._label3);
        // label2 hides the overlay at once, without waiting for timer1.
        click(p._label2);
        for (int n : OVERLAY)
            assertFalse("label" + n, label(p, n).getVisible());
        p._listview1.setVisible(false);
        click(p._label5);
        assertTrue(p._listview1.getVisible());
    }

    /** In landscape DPAD_RIGHT toggles the list, and label3 hides it. */
    @Test
    @Config(qualifiers = "land")
    public void dpadRightTogglesTheListInLandscape() throws Exception {
        player p = open(App.launch(), 1, 0);
        // The list starts hidden in landscape, so this press shows it, although the key is
        // reported unhandled.
        assertFalse(key(p, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertTrue(p._listview1.getVisible());
        click(p._label3);
        assertFalse(p._listview1.getVisible());
        // Two more presses toggle the list on and off, ending hidden.
        key(p, KeyEvent.KEYCODE_DPAD_RIGHT);
        key(p, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertFalse(p._listview1.getVisible());
    }

    /** The lock hides the controls and swallows Back, Home and Menu; unlocking restores them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lockSwallowsKeysAndUnlockRestoresTheArrows() throws Exception {
        // Position 2 is the last row of list 4, so label10 stays hidden after unlocking.
        player p = open(App.launch(), 4, 2);
        click(p._label3);
        click(p._label8);
        assertEquals("\uf023", p._label8.getText());
        for (int n : new int[] {1, 5, 6, 7, 9, 10, 11})
            assertFalse("label" + n, label(p, n).getVisible());
        // While locked, Back, Home and Menu are all reported handled, and Back does not finish the
        // player.
        for (int code : new int[] {KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_MENU})
            assertTrue(key(p, code));
        assertFalse(p.isFinishing());
        // Hiding with label2 and showing with label3 while locked brings back only label2 and
        // label8.
        click(p._label2);
        click(p._label3);
        assertTrue(p._label2.getVisible() && p._label8.getVisible());
        assertFalse(p._label1.getVisible());

        // Unlocking changes label8's glyph, shows the whole overlay, and Home is then passed on
        // with false.
        click(p._label8);
        assertEquals("\uf13e", p._label8.getText());
        for (int n : OVERLAY)
            assertTrue("label" + n, label(p, n).getVisible());
        // the last row has no next channel
        assertFalse(p._label10.getVisible());
        assertFalse(key(p, KeyEvent.KEYCODE_HOME));
        // The native graphics mode lets Paint.hasGlyph consult the labels' real typeface.
        for (String glyph : new String[] {PLAY, PAUSE, "\uf023", "\uf13e"})
            assertTrue(glyph, p._label1.getObject().getPaint().hasGlyph(glyph) && p._label8.getObject().getPaint().hasGlyph(glyph));
    }

    /** label7 copies the channel's URL; label9 flips the orientation. */
    @Test
    public void copyLinkAndRotate() throws Exception {
        // label7 copies the channel now playing: kids/2 first, then kids/3 after label10 steps
        // forward.
        player p = open(App.launch(), 5, 1);
        click(p._label7);
        ClipboardManager cm = (ClipboardManager) p.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1:8089/kids/2.m3u8", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("تم نسخ رابط القناة الى الحافظة", ShadowToast.getTextOfLatestToast());
        click(p._label10);
        click(p._label7);
        assertEquals("http://127.0.0.1:8089/kids/3.m3u8", cm.getPrimaryClip().getItemAt(0).getText().toString());

        click(p._label9);
        // 0 is Android's SCREEN_ORIENTATION_LANDSCAPE; stat.txt is removed here as on close.
        assertEquals(0, p.getRequestedOrientation());
        assertFalse(internal("stat.txt").exists());
    }

    /** In landscape: label9 asks for portrait. */
    @Test
    @Config(qualifiers = "land")
    public void rotateFromLandscape() throws Exception {
        player p = open(App.launch(), 1, 0);
        click(p._label9);
        // 1 is Android's SCREEN_ORIENTATION_PORTRAIT.
        assertEquals(1, p.getRequestedOrientation());
    }

    /** label6 and Back close the player, which then stops and lets the screen sleep. */
    @Test
    public void closeStopsPlaybackAndResumePlaysAgain() throws Exception {
        for (boolean byBack : new boolean[] {false, true}) {
            App app = App.launch();
            player p = open(app, 1, 0);
            if (byBack)
                key(p, KeyEvent.KEYCODE_BACK);
            else
                click(p._label6);
            assertTrue(p.isFinishing());
            // stat.txt is already gone when the close starts, before follow runs pause, stop and
            // destroy.
            assertFalse(internal("stat.txt").exists());
            // follow removes the finished player and resumes tv; only then must playback, the wake
            // lock and label1 read stopped.
            app.follow();
            assertFalse(p._player1.player.getPlayWhenReady());
            assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
            assertEquals(PLAY, p._label1.getText());
            assertTrue(app.front() instanceof tv);
        }
        App app = App.launch();
        player p = open(app, 1, 0);
        click(p._label1);
        // A user pause with label1 followed by an activity pause and resume ends with playback
        // running and the wake lock held again.
        app.stack.get(app.stack.size() - 1).pause().resume();
        App.idle(10);
        assertTrue(p._player1.player.getPlayWhenReady());
        assertEquals(PAUSE, p._label1.getText());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    /**
     * The cast expects the ImageView's current drawable to be a BitmapDrawable.
     */
    static int pixel(player p, int x, int y) {
        return ((BitmapDrawable) p._imageview1.getObject().getDrawable()).getBitmap().getPixel(x, y);
    }

    /** While the stream buffers, loading.gif steps its frames; once it answers, the image goes back. */
    @Test
    public void loadingAnimationWhileBuffering() throws Exception {
        CountDownLatch answer = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler blocks on the latch on the server's thread, so the player stays buffering
        // until countDown; port 0 lets the system pick a free port.
        server.createContext("/", exchange -> {
            try {
                answer.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] body = "#EXTM3U\n".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            App app = App.launch();
            TvTest.pick((tv) app.front(), 1, 0, AlertDialog.BUTTON_POSITIVE);
            // Set after the pick but before follow, so the player that follow creates loads this
            // server's URL instead of the row's.
            tv._ur = "http://127.0.0.1:" + server.getAddress().getPort() + "/live.m3u8";
            app.follow();
            player p = (player) app.front();
            assertEquals(2, p._player1.player.getPlaybackState());
            App.idle(1000);
            ViewGroup parent = (ViewGroup) p._imageview1.getObject().getParent();
            // After a second of buffering the ImageView is the last child, drawn over its
            // siblings.
            assertEquals(p._imageview1.getObject(), parent.getChildAt(parent.getChildCount() - 1));
            // frame 0: a red square at the top left; frame 1: green at the top right; frame 2: blue
            assertEquals(Color.rgb(220, 40, 40), pixel(p, 5, 5));
            // Each 100 ms idle advances the animation by one frame.
            App.idle(100);
            assertEquals(Color.rgb(40, 160, 40), pixel(p, 15, 5));
            App.idle(100);
            assertEquals(Color.rgb(40, 80, 220), pixel(p, 15, 15));

            answer.countDown();
            // The answer arrives on the server thread, so the loop waits in real time, up to 100 ×
            // 50 ms = 5 s, for state 3.
            for (int i = 0; i < 100 && p._player1.player.getPlaybackState() != 3; i++)
                Thread.sleep(50);
            assertEquals(3, p._player1.player.getPlaybackState());
            App.idle(1000);
            // A further second of idling moves the ImageView back to index 0, under the other
            // views.
            assertEquals(0, parent.indexOfChild(p._imageview1.getObject()));
        } finally {
            server.stop(0);
        }
    }

    /** On window focus the system bars are hidden 300 ms later. */
    @Test
    public void focusHidesTheSystemBars() throws Exception {
        player p = open(App.launch(), 1, 0);
        View root = p.layout;
        App.idle(300);
        assertEquals(5894, root.getSystemUiVisibility());
        root.setSystemUiVisibility(0);
        // Clearing the value and sending focus again shows the 300 ms delay: still 0 at 290 ms,
        // set again by 310.
        p.onWindowFocusChanged(true);
        App.idle(290);
        assertEquals(0, root.getSystemUiVisibility());
        App.idle(20);
        assertEquals(5894, root.getSystemUiVisibility());
    }

    /** LS_player: in portrait the arrows sit either side of label1, then the portrait variant scales. */
    @Test
    public void portraitLayoutPutsTheArrowsBesideThePlayButton() throws Exception {
        player p = open(App.launch(), 1, 0);
        int w = p.layout.getLayoutParams().width, h = p.layout.getLayoutParams().height;
        // once is a 60 dip control after one pass of TvTest.scaled over the root's layout size.
        int once = TvTest.scaled(Common.DipToCurrent(60), w, h);
        // Portrait values are scaled twice: label1 is placed at 50% across with the once-scaled
        // size, then that result is scaled again.
        assertEquals(TvTest.scaled(once, w, h), p._label1.getWidth());
        assertEquals(TvTest.scaled((int) (w * 0.5 - once / 2), w, h), p._label1.getLeft());
        // The arrows sit at 70% and 30% across and 13% down, each centred by subtracting half of
        // once, with integer truncation.
        assertEquals(TvTest.scaled((int) (w * 0.7 - once / 2), w, h), p._label10.getLeft());
        assertEquals(TvTest.scaled((int) (w * 0.3 - once / 2), w, h), p._label11.getLeft());
        assertEquals(TvTest.scaled((int) (h * 0.13 - once / 2), w, h), p._label10.getTop());
        // From left to right: label11, label1, label10, with a gap between each.
        assertTrue(p._label11.getLeft() + p._label11.getWidth() < p._label1.getLeft());
        assertTrue(p._label1.getLeft() + p._label1.getWidth() < p._label10.getLeft());
    }

    /** LS_player in landscape: the general script only, arrows at 40% and 60% across. */
    @Test
    @Config(qualifiers = "land")
    public void landscapeLayoutCentresTheControls() throws Exception {
        player p = open(App.launch(), 1, 0);
        int w = p.layout.getLayoutParams().width, h = p.layout.getLayoutParams().height;
        int once = TvTest.scaled(Common.DipToCurrent(60), w, h);
        // Landscape applies no second scaling, so label1 is exactly once wide and centred at half
        // the height.
        assertEquals(once, p._label1.getWidth());
        // The arrows are centred at 60% and 40% across, closer to label1 than in portrait.
        assertEquals((int) (w * 0.6 - once / 2), p._label10.getLeft());
        assertEquals((int) (w * 0.4 - once / 2), p._label11.getLeft());
        assertEquals((int) (h * 0.5 - once / 2), p._label1.getTop());
    }
}
