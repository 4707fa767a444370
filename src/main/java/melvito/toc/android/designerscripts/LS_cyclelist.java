/*
 * Sizes and centers splist for two screen variants and scales all views in the general pass; only
 * LS_general calls scaleAll.
 */
package melvito.toc.android.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_cyclelist {
public static void LS_320x480_1(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// Three quarters of the width, centered: width 320 gives 240 wide and left 160 - 120 = 40.
views.get("splist").vw.setWidth((int)(0.75 * width));
views.get("splist").vw.setLeft((int)(0.5 * width - (views.get("splist").vw.getWidth()/2)));

}
public static void LS_480x320_1(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// Half the width, centered: width 480 gives 240 wide and left 240 - 120 = 120.
views.get("splist").vw.setWidth((int)(width*0.5));
views.get("splist").vw.setLeft((int)(width*0.5 - (views.get("splist").vw.getWidth()/2)));
}
public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

}
}
