/*
 * Layout script that sets the scale rate to 0.3 before scaling every view in the map by it; width,
 * height and scale go unused.
 */
package seven.zero.isx.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_list4  {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
                                       int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.300);
        LayoutBuilder.scaleAll(views);
        
    }
}
