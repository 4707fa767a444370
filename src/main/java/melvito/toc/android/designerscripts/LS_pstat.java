/*
 * Lays out a statistics screen as rows of a 70%-wide caption beside a 24%-wide value whose right
 * edge sits at 98% of the width. After every view is scaled, lbnc is placed first and each other
 * value copies its left and width, so all values share one column.
 */
package melvito.toc.android.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_pstat {
public static void LS_general (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("lbnumcycles").vw.setWidth((int)(0.7 * width));
views.get("lbnc").vw.setWidth((int)(0.24 * width));
// With width 480, lbnc is (int)115.2 = 115 wide and its left is (int)(470.4 - 115) = 355.
views.get("lbnc").vw.setLeft((int)(0.98 * width - views.get("lbnc").vw.getWidth()));
views.get("lbmincycle").vw.setWidth(views.get("lbnumcycles").vw.getWidth());
// Left and width are copied directly, so their order here does not matter.
views.get("lbmic").vw.setLeft(views.get("lbnc").vw.getLeft());
views.get("lbmic").vw.setWidth(views.get("lbnc").vw.getWidth());
views.get("lbmaxcycle").vw.setWidth(views.get("lbnumcycles").vw.getWidth());
views.get("lbmac").vw.setLeft(views.get("lbnc").vw.getLeft());
views.get("lbmac").vw.setWidth(views.get("lbnc").vw.getWidth());
views.get("lbavercycle").vw.setWidth(views.get("lbnumcycles").vw.getWidth());
views.get("lbac").vw.setLeft(views.get("lbnc").vw.getLeft());
views.get("lbac").vw.setWidth(views.get("lbnc").vw.getWidth());
views.get("lbaverovul").vw.setWidth(views.get("lbnumcycles").vw.getWidth());
views.get("lbao").vw.setLeft(views.get("lbnc").vw.getLeft());
views.get("lbao").vw.setWidth(views.get("lbnc").vw.getWidth());
views.get("lbnadprogn").vw.setWidth(views.get("lbnumcycles").vw.getWidth());
views.get("lbnp").vw.setLeft(views.get("lbnc").vw.getLeft());
views.get("lbnp").vw.setWidth(views.get("lbnc").vw.getWidth());
}
}
