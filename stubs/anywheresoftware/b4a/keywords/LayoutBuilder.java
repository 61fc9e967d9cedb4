// Stand-in for the runtime library's LayoutBuilder: loads res/layout/<name> into a parent, binds
// each tagged view into the module's wrapper field _<tag>, then runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
    private static double scaleRate;
    private static boolean portrait;
    private static int layoutWidth, layoutHeight;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<View> vw;

        public ViewWrapperAndAnchor(View view) {
            vw = new ViewWrapper<View>();
            vw.setObject(view);
        }
    }

    public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
        // This stub finds the layout as an Android resource under res/layout, whereas the library
        // loads the designer's .bal layout file from the assets.
        int id = ba.context.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", BA.applicationContext.getPackageName());
        if (id == 0)
            throw new RuntimeException("Layout " + name + " was not found.");
        ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(id, null);
        ViewGroup.LayoutParams plp = parent.getLayoutParams();
        layoutWidth = plp != null && plp.width > 0 ? plp.width : parent.getWidth();
        layoutHeight = plp != null && plp.height > 0 ? plp.height : parent.getHeight();
        portrait = layoutHeight >= layoutWidth;
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        ArrayList<View> children = new ArrayList<View>();
        for (int i = 0; i < root.getChildCount(); i++)
            children.add(root.getChildAt(i));
        root.removeAllViews();
        for (View v : children) {
            BALayout.LayoutParams lp = (BALayout.LayoutParams) v.getLayoutParams();
            if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT)
                lp.width = layoutWidth - lp.left;
            if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT)
                lp.height = layoutHeight - lp.top;
            parent.addView(v, lp);
            if (v.getTag() == null)
                continue;
            String tag = v.getTag().toString().toLowerCase(BA.cul);
            views.put(tag, new ViewWrapperAndAnchor(v));
            bind(ba, tag, v);
        }
        Class<?> script = Class.forName(BA.applicationContext.getPackageName() + ".designerscripts.LS_" + name.toLowerCase(BA.cul));
        float scale = ba.context.getResources().getDisplayMetrics().density;
        script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, layoutWidth, layoutHeight, scale);
        // Each LS_<a>x<b>_<n> method whose width and height order matches the parent's orientation
        // runs here, whereas the library runs the script of only the one variant it chooses for
        // the device.
        for (Method m : script.getMethods()) {
            String[] variant = m.getName().split("[_x]");
            if (variant.length == 4 && variant[0].equals("LS") && variant[1].matches("\\d+")
                    && (Integer.parseInt(variant[1]) <= Integer.parseInt(variant[2])) == portrait)
                m.invoke(null, views, layoutWidth, layoutHeight, scale);
        }
    }

    /** Puts the view into the module's field _<tag>, when the module has one, with its events. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(BA ba, String tag, View v) throws Exception {
        Object module = ba.activity;
        Field f;
        try {
            f = module.getClass().getField("_" + tag);
        } catch (NoSuchFieldException e) {
            return;
        }
        ViewWrapper wrapper = (ViewWrapper) f.get(module);
        wrapper.setObject(v);
        wrapper.innerInitialize(ba, tag);
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** The factor by which scaleAll grows a view: 1 + rate * ((100%x + 100%y) / (320dip + 430dip) - 1). */
    private static double scale() {
        return 1 + scaleRate * ((layoutWidth + layoutHeight) / (Common.DipToCurrent(320) + Common.DipToCurrent(430) + 0.0) - 1);
    }

    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double s = scale();
        for (ViewWrapperAndAnchor a : views.values()) {
            ViewWrapper<View> vw = a.vw;
            vw.setLeft((int) (vw.getLeft() * s));
            vw.setTop((int) (vw.getTop() * s));
            vw.setWidth((int) (vw.getWidth() * s));
            vw.setHeight((int) (vw.getHeight() * s));
            if (vw.getObject() instanceof TextView) {
                TextView t = (TextView) vw.getObject();
                t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * s));
            }
        }
    }

    public static boolean isPortrait() {
        return portrait;
    }
}
