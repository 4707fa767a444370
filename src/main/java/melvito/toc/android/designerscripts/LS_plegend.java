/*
 * After scaling all views with rate 0.3, stretches cbdatetoday from its current left to the right
 * edge of the given width, then gives the same width to the eleven other cb views.
 */
package melvito.toc.android.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_plegend {
public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Width is the given width less the left edge: width 320 with left 20 gives 300. The others copy
// this value rather than using their own left, so they reach the edge only when their left
// matches.
views.get("cbdatetoday").vw.setWidth((int)(1.0*width - views.get("cbdatetoday").vw.getLeft()));
views.get("cbbegcycle").vw.setWidth(views.get("cbdatetoday").vw.getWidth());
views.get("cbmens").vw.setWidth(views.get("cbdatetoday").vw.getWidth());
views.get("cbsex").vw.setWidth(views.get("cbdatetoday").vw.getWidth());
views.get("cbtemp").vw.setWidth(views.get("cbdatetoday").vw.getWidth());
views.get("cbnote").vw.setWidth(views.get("cbdatetoday").vw.getWidth());
views.get("cbnext").vw.setWidth(views.get("cbdatetoday").vw.getWidth());
views.get("cblow").vw.setWidth(views.get("cbdatetoday").vw.getWidth());
views.get("cbhigh").vw.setWidth(views.get("cbdatetoday").vw.getWidth());
views.get("cbovul").vw.setWidth(views.get("cbdatetoday").vw.getWidth());
views.get("cbgirl").vw.setWidth(views.get("cbdatetoday").vw.getWidth());
views.get("cbboy").vw.setWidth(views.get("cbdatetoday").vw.getWidth());

}
}
