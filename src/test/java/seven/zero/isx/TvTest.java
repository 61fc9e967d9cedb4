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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ListViewWrapper;

@RunWith(RobolectricTestRunner.class)
public class TvTest {
    static final String[] DATABASES = {"sport", "movies", "series", "other", "kids", "watha"};

    static ListView list(tv t, int n) throws Exception {
        return ((ListViewWrapper) tv.class.getField("_listview" + n).get(t)).getObject();
    }

    /** The titles of a database in col1 order with their images, read the test's own way. */
    static List<Object[]> rows(String database) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getFilesDir() + "/" + database, null, SQLiteDatabase.OPEN_READONLY);
        List<Object[]> rows = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT col1, col3 FROM table1 ORDER BY col1", null)) {
            while (c.moveToNext())
                rows.add(new Object[] {c.getString(0), BitmapFactory.decodeByteArray(c.getBlob(1), 0, c.getBlob(1).length)});
        }
        db.close();
        return rows;
    }

    /** The size that LayoutBuilder.scaleAll gives at rate 0.3 in a layout of w x h pixels. */
    static int scaled(int size, int w, int h) {
        return (int) (size * (1 + 0.3 * ((w + h) / (Common.DipToCurrent(320) + Common.DipToCurrent(430) + 0.0) - 1)));
    }

    /** J2: six tabs, each listing its database's titles in col1 order with their images. */
    @Test
    public void tabsListTheirDatabasesInOrder() throws Exception {
        tv t = (tv) App.launch().front();
        LinearLayout strip = t._tabstrip1.getObject();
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
                Bitmap shown = ((BitmapDrawable) ((ImageView) row.getChildAt(0)).getDrawable()).getBitmap();
                Bitmap image = (Bitmap) expected.get(i)[1];
                assertEquals(image.getWidth(), shown.getWidth());
                assertEquals(image.getHeight(), shown.getHeight());
            }
        }
    }

    /** J2: LS_main scaled the tab strip and each tab's LS_list script scaled its list. */
    @Test
    public void designerScriptsScaleEveryLoadedLayout() throws Exception {
        tv t = (tv) App.launch().front();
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

    /** J2: rows copy the templates that _listsettings styled. */
    @Test
    public void rowsFollowTheStyledTemplates() throws Exception {
        tv t = (tv) App.launch().front();
        for (int n = 1; n <= 6; n++) {
            ListView lv = list(t, n);
            View row = lv.getAdapter().getView(0, null, lv);
            assertEquals(Common.DipToCurrent(107), row.getLayoutParams().height);
            TextView label = (TextView) ((ViewGroup) row).getChildAt(1);
            BALayout.LayoutParams lp = (BALayout.LayoutParams) label.getLayoutParams();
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
}
