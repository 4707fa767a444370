/*
 * Lays out rbexport, rbimport, edexport, edimport and bok after scaling all views with rate 0.3.
 * The two radio views share 90% of the width, the two edit views sit right of bexport, and bok is
 * centered.
 */
package melvito.toc.android.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_pexpimp {
public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("rbexport").vw.setWidth((int)(0.9*width));
views.get("rbimport").vw.setWidth(views.get("rbexport").vw.getWidth());
views.get("edexport").vw.setLeft((int)(views.get("bexport").vw.getLeft() + views.get("bexport").vw.getWidth() + 10.0*scale));
// Width is rbexport's less bexport's and the gap, so edexport ends at bexport's left plus
// rbexport's width; e.g. width 320, scale 1 and bexport 80 wide give 288 - 80 - 10 = 198.
views.get("edexport").vw.setWidth((int)(views.get("rbexport").vw.getWidth() - views.get("bexport").vw.getWidth() - 10.0*scale));
views.get("edimport").vw.setLeft(views.get("edexport").vw.getLeft());
views.get("edimport").vw.setWidth(views.get("edexport").vw.getWidth());
views.get("bok").vw.setLeft((int)(0.5*width - (views.get("bok").vw.getWidth()/2)));

}
}
