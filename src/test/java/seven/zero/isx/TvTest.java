/*
 * Tests the tv activity's six tab lists, their script scaling and row styling, the player-choice
 * dialog, the web-view menu items with Back, and the internal files read on create and resume.
 * Each test starts from App.launch(). Every expectation is derived independently: rows() reads the
 * same SQLite files directly, and scaled() recomputes the layout scaling. The static helpers
 * (list, tapMenu, pick, nextStarted) are shared with SettingsAboutTest. A pick is checked through
 * tv's static fields _tit, _ur, _n, _cu and _rot, which must be reset before each pick so that an
 * assertion proves the latest pick set them.
 */
package seven.zero.isx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.android.internal.view.menu.MenuItemImpl;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ListViewWrapper;

@RunWith(RobolectricTestRunner.class)
public class TvTest {
    /**
     * Entry n-1 belongs to _listview n and tab n. The same name is the file under the files
     * directory and the path segment of the stream URL.
     */
    static final String[] DATABASES = {"sport", "movies", "series", "other", "kids", "watha"};

    /**
     * Reflection on the public field named _listview plus n, where n runs from 1 to 6. getField
     * throws NoSuchFieldException for any other n or for a non-public field.
     */
    static ListView list(tv t, int n) throws Exception {
        return ((ListViewWrapper) tv.class.getField("_listview" + n).get(t)).getObject();
    }

    /** The titles of a database in col1 order with their images, read the test's own way. */
    static List<Object[]> rows(String database) {
        // Opens the file read-only from the files directory, so it must already exist there. Every
        // caller therefore calls rows() only after App.launch().
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getFilesDir() + "/" + database, null, SQLiteDatabase.OPEN_READONLY);
        List<Object[]> rows = new ArrayList<>();
        // ORDER BY col1 is the order the lists are expected to show. col1 is the title and col3
        // holds the image bytes, decoded to a Bitmap so that only its dimensions are compared
        // later.
        try (Cursor c = db.rawQuery("SELECT col1, col3 FROM table1 ORDER BY col1", null)) {
            while (c.moveToNext())
                rows.add(new Object[] {c.getString(0), BitmapFactory.decodeByteArray(c.getBlob(1), 0, c.getBlob(1).length)});
        }
        db.close();
        return rows;
    }

    /** The size that LayoutBuilder.scaleAll gives at rate 0.3 in a layout of w x h pixels. */
    static int scaled(int size, int w, int h) {
        // The +0.0 forces floating-point division; integer division would truncate the ratio to 1
        // whenever w+h falls between 1 and 2 times the base size. For example, at density 1 with
        // w=480 and h=800: 1280/750 = 1.7067, then 1 + 0.3 × 0.7067 = 1.212, so a size of 100
        // becomes 121 after the int cast truncates.
        return (int) (size * (1 + 0.3 * ((w + h) / (Common.DipToCurrent(320) + Common.DipToCurrent(430) + 0.0) - 1)));
    }

    /** Six tabs, each listing its database's titles in col1 order with their images. */
    @Test
    public void tabsListTheirDatabasesInOrder() throws Exception {
        tv t = (tv) App.launch().front();
        LinearLayout strip = t._tabstrip1.getObject();
        // Child 0 of the strip holds the tab labels and child 1 holds the pages. List n must sit
        // directly in page n-1.
        ViewGroup tabs = (ViewGroup) strip.getChildAt(0);
        String[] titles = new String[tabs.getChildCount()];
        for (int i = 0; i < titles.length; i++)
            titles[i] = ((TextView) tabs.getChildAt(i)).getText().toString();
        assertArrayEquals(new String[] {"الرياضة", "الافلام", "المسلسلات", "المنوع", "الاطفال", "الوثائقي"}, titles);
        ViewGroup pages = (ViewGroup) strip.getChildAt(1);
        for (int n = 1; n <= 6; n++) {
            ListView lv = list(t, n);
            assertEquals(pages.getChildAt(n - 1), lv.getParent());
            List<Object[]> expected = rows(DATABASES[n - 1]);
            assertEquals(expected.size(), lv.getAdapter().getCount());
            for (int i = 0; i < expected.size(); i++) {
                ViewGroup row = (ViewGroup) lv.getAdapter().getView(i, null, lv);
                assertEquals(expected.get(i)[0], ((TextView) row.getChildAt(1)).getText().toString());
                // Row child 0 is the image and child 1 the title. Images are compared only by
                // width and height, not pixel by pixel.
                Bitmap shown = ((BitmapDrawable) ((ImageView) row.getChildAt(0)).getDrawable()).getBitmap();
                Bitmap image = (Bitmap) expected.get(i)[1];
                assertEquals(image.getWidth(), shown.getWidth());
                assertEquals(image.getHeight(), shown.getHeight());
            }
        }
    }

    /** LS_main scaled the tab strip and each tab's LS_list script scaled its list. */
    @Test
    public void designerScriptsScaleEveryLoadedLayout() throws Exception {
        tv t = (tv) App.launch().front();
        // The tab strip is scaled against the activity layout's full size. Each list is scaled
        // against its own page's size, which is why the page's params, not the activity's, feed
        // scaled().
        int w = t.layout.getLayoutParams().width, h = t.layout.getLayoutParams().height;
        assertEquals(scaled(w, w, h), t._tabstrip1.getWidth());
        assertEquals(scaled(h, w, h), t._tabstrip1.getHeight());
        for (int n = 1; n <= 6; n++) {
            ViewGroup.LayoutParams page = ((View) list(t, n).getParent()).getLayoutParams();
            BALayout.LayoutParams lp = (BALayout.LayoutParams) list(t, n).getLayoutParams();
            assertEquals(scaled(page.width, page.width, page.height), lp.width);
            assertEquals(scaled(page.height, page.width, page.height), lp.height);
        }
    }

    /** Rows copy the templates that _listsettings styled. */
    @Test
    public void rowsFollowTheStyledTemplates() throws Exception {
        tv t = (tv) App.launch().front();
        for (int n = 1; n <= 6; n++) {
            ListView lv = list(t, n);
            View row = lv.getAdapter().getView(0, null, lv);
            assertEquals(Common.DipToCurrent(107), row.getLayoutParams().height);
            TextView label = (TextView) ((ViewGroup) row).getChildAt(1);
            BALayout.LayoutParams lp = (BALayout.LayoutParams) label.getLayoutParams();
            // Only list 2's label starts at 145dp; every other list's label starts at 125dp. The
            // text size of 21 is in sp, so it is compared in pixels through scaledDensity with a
            // 0.01 tolerance.
            assertEquals(Common.DipToCurrent(n == 2 ? 145 : 125), lp.left);
            assertEquals(Common.DipToCurrent(40), lp.top);
            assertEquals(Color.BLACK, label.getCurrentTextColor());
            assertEquals(Gravity.BOTTOM, label.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
            assertEquals(21 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().scaledDensity,
                    label.getTextSize(), 0.01);
            BALayout.LayoutParams image = (BALayout.LayoutParams) ((ViewGroup) row).getChildAt(0).getLayoutParams();
            assertEquals(Common.DipToCurrent(90), image.width);
            assertEquals(Common.DipToCurrent(90), image.height);
            assertTrue(lv.getOverscrollHeader() != null && lv.getOverscrollFooter() != null);
        }
    }

    static MenuItem menuItem(Activity a, String title) {
        // Searches the options menu that Robolectric recorded and returns the first item whose
        // title matches exactly. If none matches it throws AssertionError, so a renamed item fails
        // with its title in the message.
        Menu menu = shadowOf(a).getOptionsMenu();
        for (int i = 0; i < menu.size(); i++)
            if (menu.getItem(i).getTitle().toString().equals(title))
                return menu.getItem(i);
        throw new AssertionError("no menu item " + title);
    }

    /** Taps a menu item as a user would and lets the raised event run. */
    static void tapMenu(Activity a, String title) {
        ((MenuItemImpl) menuItem(a, title)).invoke();
        App.idle(10);
    }

    static void back(Activity a) {
        // Sends the Back key straight to the activity's onKeyDown, so tv's own key handling
        // decides whether to hide a web view or finish.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        App.idle(10);
    }

    static Intent nextStarted() {
        // Each call removes the intent it returns from the recorded queue, and returns null when
        // nothing was started. That lets a later call see only newer starts, and is what the null
        // check after a cancelled dialog relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Picks a row and answers the "اختر المشغل" dialog with the given button (null: cancels it). */
    static void pick(tv t, int list, int position, Integer button) throws Exception {
        // Clicks with a null view and an id equal to the position. The dialog message is asserted
        // first, so a different dialog fails loudly instead of being answered.
        list(t, list).performItemClick(null, position, position);
        App.idle(10);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("اختر المشغل", shadowOf(d).getMessage().toString());
        if (button == null)
            d.cancel();
        else
            d.getButton(button).performClick();
        App.idle(10);
    }

    /** The first button starts player with the picked row of any list. */
    @Test
    public void pickWithTheQuickPlayerStartsPlayer() throws Exception {
        tv t = (tv) App.launch().front();
        for (int n = 1; n <= 6; n++) {
            List<Object[]> rows = rows(DATABASES[n - 1]);
            int last = rows.size() - 1;
            // Cleared before each pick so that the assertTrue below proves this pick set _rot.
            tv._rot = false;
            pick(t, n, last, AlertDialog.BUTTON_POSITIVE);
            assertEquals(player.class.getName(), nextStarted().getComponent().getClassName());
            assertEquals(rows.get(last)[0], tv._tit);
            // The URL ends in the database name and the 1-based row number. For example, with 10
            // rows, last is 9 and the file is 10.m3u8.
            assertEquals("http://127.0.0.1:8089/" + DATABASES[n - 1] + "/" + (last + 1) + ".m3u8", tv._ur);
            assertEquals(n, tv._n);
            assertEquals(last, tv._cu);
            assertTrue(tv._rot);
        }
    }

    /** "مشغلات اخرى" offers the URL to video players; a cancelled dialog starts nothing. */
    @Test
    public void otherPlayersGetAVideoIntentAndCancelStartsNothing() throws Exception {
        tv t = (tv) App.launch().front();
        pick(t, 2, 0, AlertDialog.BUTTON_NEGATIVE);
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1:8089/movies/1.m3u8", view.getDataString());
        assertEquals("video/*", view.getType());

        // Cancelling starts nothing yet still sets _rot, so the cancel path and the player path
        // both leave it true.
        tv._rot = false;
        pick(t, 1, 1, null);
        assertNull(nextStarted());
        assertTrue(tv._rot);
    }

    /** The schedule and the news each show their page; Back hides it, then closes tv. */
    @Test
    public void menuShowsWebPagesAndBackHidesThem() throws Exception {
        tv t = (tv) App.launch().front();
        assertFalse(t._webview1.getVisible() || t._webview2.getVisible());
        tapMenu(t, "جدول المباريات");
        assertTrue(t._webview1.getVisible());
        assertEquals("http://www.kooora.com/?region=-1&area=0", shadowOf(t._webview1.getObject()).getLastLoadedUrl());
        // The first Back only hides the visible web view. tv finishes only on a Back press when no
        // web view is shown.
        back(t);
        assertFalse(t._webview1.getVisible());

        tapMenu(t, "الاخبار الرياضية");
        assertTrue(t._webview2.getVisible());
        assertFalse(t._webview1.getVisible());
        ViewGroup parent = (ViewGroup) t._webview2.getObject().getParent();
        // Showing the second page also brings its view to the front, as the last child of its
        // parent.
        assertEquals(t._webview2.getObject(), parent.getChildAt(parent.getChildCount() - 1));
        assertEquals("http://www.kooora.com/?n=0&o=n", shadowOf(t._webview2.getObject()).getLastLoadedUrl());
        back(t);
        assertFalse(t._webview2.getVisible());
        assertFalse(t.isFinishing());
        back(t);
        assertTrue(t.isFinishing());
    }

    /** settings, about and the two browser items with their action-bar icons. */
    @Test
    public void menuOpensSettingsAboutAndTheBrowser() throws Exception {
        tv t = (tv) App.launch().front();
        tapMenu(t, "الاعدادات");
        assertEquals(settings.class.getName(), nextStarted().getComponent().getClassName());
        tapMenu(t, "حول التطبيق");
        assertEquals(about.class.getName(), nextStarted().getComponent().getClassName());
        String[][] links = {{"تحميل تطبيق فودو سينما", "http://xp.vodu.me/"}, {"تحميل تطبيق شركة اكس بي", "http://10.10.10.6/"}};
        for (String[] link : links) {
            MenuItemImpl item = (MenuItemImpl) menuItem(t, link[0]);
            // Both browser items are placed on the action bar with a 32-pixel-wide icon.
            assertTrue(item.requestsActionButton());
            assertEquals(32, ((BitmapDrawable) item.getIcon()).getBitmap().getWidth());
            tapMenu(t, link[0]);
            Intent browse = nextStarted();
            assertEquals(Intent.ACTION_VIEW, browse.getAction());
            assertEquals(link[1], browse.getDataString());
        }
    }

    /** msg.txt is shown once and deleted; aspect.txt defaults to FIT; stat.txt goes on create and resume. */
    @Test
    public void internalFilesOnCreateAndResume() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        // Both files are written before launch. Launch must show msg.txt's text in a dialog,
        // delete it and stat.txt, and create aspect.txt holding FIT.
        Files.write(new File(dir, "msg.txt").toPath(), "رسالة".getBytes("UTF-8"));
        Files.write(new File(dir, "stat.txt").toPath(), "run".getBytes("UTF-8"));
        App app = App.launch();
        assertEquals("رسالة", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(new File(dir, "msg.txt").exists());
        assertFalse(new File(dir, "stat.txt").exists());
        assertEquals("FIT", new String(Files.readAllBytes(new File(dir, "aspect.txt").toPath()), "UTF-8"));

        Files.write(new File(dir, "stat.txt").toPath(), "run".getBytes("UTF-8"));
        Files.write(new File(dir, "aspect.txt").toPath(), "ZOOM".getBytes("UTF-8"));
        // Pausing and resuming the second entry of app.stack reruns the resume path, which must
        // delete the freshly written stat.txt again.
        app.stack.get(1).pause().resume();
        App.idle(10);
        assertFalse(new File(dir, "stat.txt").exists());

        // After reset, no dialog appears on relaunch because msg.txt is gone. The ZOOM written
        // earlier survives, so FIT is not forced over an existing aspect.txt.
        ShadowAlertDialog.reset();
        App.launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("ZOOM", new String(Files.readAllBytes(new File(dir, "aspect.txt").toPath()), "UTF-8"));
    }
}
