// Stand-in for the runtime library's TabStripViewPager: a row of tab titles over a set of pages,
// one shown at a time; LoadLayout adds a page and a tap on a title raises <eventName>_pageselected.
package anywheresoftware.b4a.objects;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class TabStripViewPager extends ViewWrapper<LinearLayout> {
    private BA ba;
    private String eventName;
    private LinearLayout tabs;
    private FrameLayout pages;

    @Override
    public void innerInitialize(BA ba, String eventName) {
        super.innerInitialize(ba, eventName);
        this.ba = ba;
        this.eventName = eventName;
        LinearLayout strip = getObject();
        strip.setOrientation(LinearLayout.VERTICAL);
        tabs = new LinearLayout(strip.getContext());
        tabs.setBackgroundColor(Color.rgb(123, 193, 66));
        strip.addView(tabs, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Common.DipToCurrent(48)));
        pages = new FrameLayout(strip.getContext());
        strip.addView(pages, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Adds a page with the layout and a tab with the title; the first page is shown. */
    public void LoadLayout(String layout, CharSequence title) throws Exception {
        final int position = pages.getChildCount();
        BALayout page = new BALayout(getObject().getContext());
        page.setLayoutParams(new FrameLayout.LayoutParams(getWidth(), getHeight() - Common.DipToCurrent(48)));
        page.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        pages.addView(page);
        LayoutBuilder.loadLayout(layout, ba, page);
        TextView tab = new TextView(getObject().getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(position == 0 ? Color.WHITE : Color.BLACK);
        // Pages change only through a tap on a tab title here. The library's pager also turns
        // pages when the user swipes.
        tab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                select(position);
            }
        });
        tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    private void select(int position) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).setVisibility(i == position ? View.VISIBLE : View.GONE);
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? Color.WHITE : Color.BLACK);
        }
        ba.raiseEvent(this, eventName + "_pageselected", position);
    }
}
