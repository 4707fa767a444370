/*
 * Scales every view at rate 0.3, then makes the scroll view scvzach fill the full screen width and
 * height, replacing its scaled size.
 */
package melvito.toc.android.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_zachat {
public static void LS_general (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("scvzach").vw.setWidth((int)(1.0 * width));
views.get("scvzach").vw.setHeight((int)(1.0 * height));
}
}
