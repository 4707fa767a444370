/*
 * Holds three layout routines for one set of views. Two of them, for 320x480 and 480x320, adjust
 * the date and picker widths without calling scaleAll. The general one scales every view and then
 * centers and stacks the other controls. Positions chain from earlier results, so each line must
 * run after the views it reads have been placed.
 */
package melvito.toc.android.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_pzach {
public static void LS_320x480_1 (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("eddate").vw.setWidth((int)(0.3 * width));
views.get("spgen").vw.setLeft(views.get("eddate").vw.getLeft() + views.get("eddate").vw.getWidth());
// Fills the rest of the row after eddate and bdate, less a 15*scale margin; with width 320 and
// scale 1 this is 320 - 15 - bdate's width - 96.
views.get("spgen").vw.setWidth((int)(width * 1.0 - 15.0 * scale - views.get("bdate").vw.getWidth() - views.get("eddate").vw.getWidth()));
views.get("spzod").vw.setWidth(views.get("eddate").vw.getWidth() + views.get("bdate").vw.getWidth());
views.get("spzod").vw.setLeft(views.get("spyear").vw.getLeft());
views.get("spgen1").vw.setWidth(views.get("spgen").vw.getWidth());
views.get("spgen1").vw.setLeft(views.get("spgen").vw.getLeft());
}
public static void LS_480x320_1 (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("eddate").vw.setWidth((int)(0.33 * width));
// Puts eddate 5*scale to the right of bdate; spgen then follows eddate with the same gap.
views.get("eddate").vw.setLeft((int)(views.get("bdate").vw.getLeft() + views.get("bdate").vw.getWidth() + 5.0 * scale));
views.get("spgen").vw.setLeft((int)(views.get("eddate").vw.getLeft() + views.get("eddate").vw.getWidth() + 5.0 * scale));
views.get("spgen").vw.setWidth(views.get("eddate").vw.getWidth());
views.get("spzod").vw.setWidth(views.get("eddate").vw.getWidth());
views.get("spzod").vw.setLeft(views.get("eddate").vw.getLeft());
views.get("spgen1").vw.setWidth(views.get("spgen").vw.getWidth());
views.get("spgen1").vw.setLeft(views.get("spgen").vw.getLeft());
views.get("spyear").vw.setWidth((int)(views.get("bdate").vw.getWidth() + 20.0 * scale));
// spyear is 20*scale wider than bdate and ends at bdate's right edge, so it reaches 20*scale
// further left.
views.get("spyear").vw.setLeft(views.get("bdate").vw.getLeft() + views.get("bdate").vw.getWidth() - views.get("spyear").vw.getWidth());
}
public static void LS_general (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbsel").vw.setWidth((int)(0.9 * width));
// Centers the label: with width 480 it is 432 wide and its left is (int)(240 - 216) = 24.
// getWidth()/2 is integer division.
views.get("lbsel").vw.setLeft((int)(width * 0.5 - views.get("lbsel").vw.getWidth() / 2));
views.get("rbbd_gen").vw.setWidth((int)(0.75 * width));
views.get("rbzod_y_gen").vw.setWidth(views.get("rbbd_gen").vw.getWidth());
views.get("bcalc").vw.setWidth((int)(0.25 * width));
views.get("bcalc").vw.setLeft((int)(width * 0.5 - views.get("bcalc").vw.getWidth() / 2));
views.get("bcalc").vw.setTop((int)(views.get("spzod").vw.getTop() + views.get("spzod").vw.getHeight() + 5.0 * scale));
views.get("pzachat").vw.setWidth((int)(0.8 * width));
views.get("pzachat").vw.setLeft((int)(width * 0.5 - views.get("pzachat").vw.getWidth() / 2));
// Uses only pzachat's width, not its left, so bok's left is the middle of a span that starts at
// zero, less half of bok's own width.
views.get("bok").vw.setLeft((int)(views.get("pzachat").vw.getWidth() / 2.0 - views.get("bok").vw.getWidth() / 2.0));
views.get("lbbest").vw.setWidth((int)(views.get("pzachat").vw.getWidth() - 15.0 * scale));
views.get("lb1").vw.setWidth(views.get("lbbest").vw.getWidth());
views.get("lb2").vw.setWidth(views.get("lbbest").vw.getWidth());
views.get("bok").vw.setTop((int)(views.get("lb2").vw.getTop() + views.get("lb2").vw.getHeight() + 5.0 * scale));
// The height is three times lbbest's height, plus bok's height, plus 20*scale.
views.get("pzachat").vw.setHeight((int)(views.get("lbbest").vw.getHeight() * 3.0 + views.get("bok").vw.getHeight() + 20.0 * scale));
// Aligns pzachat's bottom edge with bcalc's bottom, which needs the height computed on the line
// before.
views.get("pzachat").vw.setTop(views.get("bcalc").vw.getTop() + views.get("bcalc").vw.getHeight() - views.get("pzachat").vw.getHeight());
}
}
