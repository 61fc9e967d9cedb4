/*
 * Two layout scripts that both scale every view at rate 0.3. LS_320x480_1 stops there. LS_general
 * then re-centres an image view and three labels at fractions of the layout width and height, with
 * one arrangement for portrait and another for landscape.
 */
package seven.zero.isx.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_player  {
    /**
     * Scales only, so views keep their layout positions; width, height and scale go unused.
     */
    public static void LS_320x480_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
                                       int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.300);
        LayoutBuilder.scaleAll(views);
        
    }
    /**
     * Scaling comes first so the getWidth and getHeight calls below read the scaled sizes.
     */
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views,
                                       int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.300);
        LayoutBuilder.scaleAll(views);
        // Position views by their centres, as fractions of the layout size
        if (LayoutBuilder.isPortrait()) { 
            // Each left is width times a fraction minus half the view width, so the view's centre
            // lands on that fraction; for example, width 320 and view width 100 give 160 - 50 =
            // 110. Every name must be a key in views, since get would return null and the call on
            // it would throw.
            views.get("imageview1").vw.setLeft((int)((width*0.500)-(views.get("imageview1").vw.getWidth()/2)));
            views.get("label1").vw.setLeft((int)((width*0.500)-(views.get("label1").vw.getWidth()/2)));
            views.get("label10").vw.setLeft((int)((width*0.700)-(views.get("label10").vw.getWidth()/2)));
            views.get("label11").vw.setLeft((int)((width*0.300)-(views.get("label11").vw.getWidth()/2)));
            views.get("imageview1").vw.setTop((int)((height*0.130)-(views.get("imageview1").vw.getHeight()/2)));
            views.get("label1").vw.setTop((int)((height*0.130)-(views.get("label1").vw.getHeight()/2)));
            views.get("label11").vw.setTop((int)((height*0.130)-(views.get("label11").vw.getHeight()/2)));
            views.get("label10").vw.setTop((int)((height*0.130)-(views.get("label10").vw.getHeight()/2)));
        }else if (!LayoutBuilder.isPortrait()) { 
            // In landscape all four views move to half the height, and the side labels close in to
            // 40% and 60% of the width.
            views.get("imageview1").vw.setLeft((int)((width*0.500)-(views.get("imageview1").vw.getWidth()/2)));
            views.get("imageview1").vw.setTop((int)((height*0.500)-(views.get("imageview1").vw.getHeight()/2)));
            views.get("label1").vw.setLeft((int)((width*0.500)-(views.get("label1").vw.getWidth()/2)));
            views.get("label1").vw.setTop((int)((height*0.500)-(views.get("label1").vw.getHeight()/2)));
            views.get("label11").vw.setTop((int)((height*0.500)-(views.get("label11").vw.getHeight()/2)));
            views.get("label10").vw.setTop((int)((height*0.500)-(views.get("label10").vw.getHeight()/2)));
            views.get("label11").vw.setLeft((int)((width*0.400)-(views.get("label11").vw.getWidth()/2)));
            views.get("label10").vw.setLeft((int)((width*0.600)-(views.get("label10").vw.getWidth()/2)));
        }
        
    }
}
