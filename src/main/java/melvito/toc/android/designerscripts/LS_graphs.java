/*
 * Lays out splist above pgraph: the two variant methods size and center splist, while LS_general
 * scales all views and fits pgraph into the space below splist.
 */
package melvito.toc.android.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_graphs {
public static void LS_320x480_1(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("splist").vw.setWidth((int)(0.75 * width));
views.get("splist").vw.setLeft((int)(0.5 * width - (views.get("splist").vw.getWidth()/2)));

}
public static void LS_480x320_1(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("splist").vw.setWidth((int)(width*0.5));
views.get("splist").vw.setLeft((int)(width*0.5 - (views.get("splist").vw.getWidth()/2)));

}
public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Leaves 20*scale of the width unused; pgraph's left edge is not changed here.
views.get("pgraph").vw.setWidth((int)((width * 1.0) - (20.0*scale)));
// Starts pgraph 5*scale below splist's bottom, so splist's top and height must already be final.
views.get("pgraph").vw.setTop((int)(views.get("splist").vw.getTop() + views.get("splist").vw.getHeight() + 5.0*scale));
// E.g. height 480, splist height 50 and scale 1 give 480 - 50 - 25 = 405; with splist at top 0,
// pgraph spans 55 to 460, leaving 20 below it.
views.get("pgraph").vw.setHeight((int)((height) - (views.get("splist").vw.getHeight()) - (25.0*scale)));
}
}
