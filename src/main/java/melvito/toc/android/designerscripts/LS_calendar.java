/*
 * Centers pmlabel horizontally after setting a scale rate of 0.3, without calling scaleAll.
 * Integer division halves the label width, so a 101-pixel label in width 320 gets left 160 - 50 =
 * 110.
 */
package melvito.toc.android.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_calendar {
public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("pmlabel").vw.setLeft((int)(0.5*width - (views.get("pmlabel").vw.getWidth()/2)));

}
}
