/*
 * Lays out a settings form with captions at 40% of the width, inputs beside them at 55%, and a
 * save button centered below the last row.
 */
package melvito.toc.android.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_wconfig_1x1 {
public static void LS_general (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbuser").vw.setWidth((int)(0.4 * width));
views.get("spuser").vw.setLeft(views.get("lbuser").vw.getLeft() + views.get("lbuser").vw.getWidth());
views.get("spuser").vw.setWidth((int)(0.55 * width));
views.get("lbpassw").vw.setWidth(views.get("lbuser").vw.getWidth());
views.get("edpassw").vw.setLeft(views.get("lbuser").vw.getLeft() + views.get("lbuser").vw.getWidth());
// edpassw and bpassw share the spuser span: the field is shortened by bpassw's width, and the last
// line right-aligns bpassw to spuser's right edge.
views.get("edpassw").vw.setWidth(views.get("spuser").vw.getWidth() - views.get("bpassw").vw.getWidth());
views.get("lbcal").vw.setWidth(views.get("lbuser").vw.getWidth());
views.get("spcal").vw.setLeft(views.get("lbuser").vw.getLeft() + views.get("lbuser").vw.getWidth());
views.get("spcal").vw.setWidth(views.get("spuser").vw.getWidth());
views.get("bsave").vw.setLeft((int)(0.5 * width - views.get("bsave").vw.getWidth() / 2));
// Places bsave 5*scale below lbcal's bottom edge.
views.get("bsave").vw.setTop((int)(views.get("lbcal").vw.getTop() + views.get("lbcal").vw.getHeight() + 5.0 * scale));
views.get("bpassw").vw.setLeft(views.get("spuser").vw.getLeft() + views.get("spuser").vw.getWidth() - views.get("bpassw").vw.getWidth());
}
}
