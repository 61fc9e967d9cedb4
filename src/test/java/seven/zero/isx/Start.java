package seven.zero.isx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the app under Robolectric from its launcher intent and prints what the screen
 * in front shows. Run it with the README's start command; it is kept out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        App app = App.launch();
        Activity a = app.front();
        StringBuilder out = new StringBuilder("Screen in front: " + a.getClass().getSimpleName() + "\n");
        show(a.getWindow().getDecorView().findViewById(android.R.id.content), "  ", out);
        Menu menu = shadowOf(a).getOptionsMenu();
        for (int i = 0; menu != null && i < menu.size(); i++)
            out.append("  menu: ").append(menu.getItem(i).getTitle()).append('\n');
        System.out.println(out);
    }

    /** Texts and list rows of the shown views; a list shows every row, a tab strip every page. */
    private static void show(View v, String indent, StringBuilder out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.append(indent).append(((TextView) v).getText()).append('\n');
        if (v instanceof ListView) {
            ListView list = (ListView) v;
            for (int i = 0; i < list.getAdapter().getCount(); i++)
                show(list.getAdapter().getView(i, null, list), indent + "row: ", out);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                show(((ViewGroup) v).getChildAt(i), indent, out);
        }
    }
}
