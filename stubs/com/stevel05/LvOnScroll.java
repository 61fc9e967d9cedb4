// Stand-in for the LvOnScroll add-on library: the two drawables become the list's overscroll
// header and footer.
package com.stevel05;

import android.graphics.drawable.Drawable;
import android.widget.ListView;

import anywheresoftware.b4a.BA;

public class LvOnScroll {
    public void Initialize(BA ba, ListView listView, String eventName, Drawable header, Drawable footer) {
        listView.setOverscrollHeader(header);
        listView.setOverscrollFooter(footer);
    }
}
