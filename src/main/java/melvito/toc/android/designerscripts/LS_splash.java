/*
 * Builds a full-screen splash: psplash covers the screen, ivsplash is centered, and lbcopy spans
 * the bottom; nothing here calls scaleAll.
 */
package melvito.toc.android.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_splash {
public static void LS_general (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("psplash").vw.setWidth((int)(width * 1));
views.get("psplash").vw.setHeight((int)(height * 1));
views.get("ivsplash").vw.setLeft((int)(width * 0.5 - views.get("ivsplash").vw.getWidth() / 2));
views.get("ivsplash").vw.setTop((int)(height * 0.5 - views.get("ivsplash").vw.getHeight() / 2));
views.get("lbcopy").vw.setWidth((int)(width * 1));
// With height 800 and a 40-high label, the top is 760.
views.get("lbcopy").vw.setTop((int)(height * 1 - views.get("lbcopy").vw.getHeight()));
}
}
