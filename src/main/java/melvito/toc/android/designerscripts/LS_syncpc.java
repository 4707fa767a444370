/*
 * Lays out a sync status screen. The help texts span the width less a 20*scale margin, and two
 * label/value rows split that span between a half-width caption and the value after it.
 */
package melvito.toc.android.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_syncpc {
public static void LS_general (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbhelp").vw.setWidth((int)(1.0 * width - 20.0 * scale));
views.get("lbcurstat").vw.setWidth((int)(0.5 * width));
views.get("lbcurstatv").vw.setLeft(views.get("lbcurstat").vw.getLeft() + views.get("lbcurstat").vw.getWidth());
// The value fills what the caption leaves of lbhelp's width: with width 480 and scale 1, that is
// 460 - 240 = 220.
views.get("lbcurstatv").vw.setWidth(views.get("lbhelp").vw.getWidth() - views.get("lbcurstat").vw.getWidth());
views.get("lbip").vw.setWidth(views.get("lbcurstat").vw.getWidth());
views.get("lbipv").vw.setLeft(views.get("lbcurstatv").vw.getLeft());
views.get("lbipv").vw.setWidth(views.get("lbcurstatv").vw.getWidth());
views.get("lbhelp1").vw.setWidth(views.get("lbhelp").vw.getWidth());
views.get("lbwait").vw.setWidth(views.get("lbhelp").vw.getWidth());
}
}
