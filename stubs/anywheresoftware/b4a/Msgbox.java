// Stand-in for the runtime library's Msgbox: keeps the open dialogs so that a pausing activity can
// close them.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    private static final ArrayList<Dialog> open = new ArrayList<Dialog>();

    public static void show(Dialog dialog) {
        open.add(dialog);
        dialog.show();
    }

    /** Closes every dialog that is still open. */
    public static void dismiss(boolean closeAll) {
        isDismissing = true;
        for (Dialog d : new ArrayList<Dialog>(open))
            d.dismiss();
        open.clear();
    }
}
