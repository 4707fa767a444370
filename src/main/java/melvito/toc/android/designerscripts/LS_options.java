/*
 * Lays out the options screen: after setting a scale rate of 0.3 and scaling all views, scvoptions
 * is stretched to the full given width and height.
 */
package melvito.toc.android.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_options {
public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("scvoptions").vw.setWidth((int)((width) - (0)));
views.get("scvoptions").vw.setHeight((int)((height) - (0)));

}
}
