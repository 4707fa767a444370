/*
 * Sets widths for five label and input rows inside the full-screen pnewuser panel, using a
 * 0.4*width label column and a 0.55*width input column that starts 10*scale after it. Every later
 * row copies lbuname and eduname, so those two must be sized first. Vertical positions keep their
 * scaled designer values, except bok, which is centered under eduanswer.
 */
package melvito.toc.android.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_newuser {
public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("pnewuser").vw.setWidth((int)((width) - (0)));
views.get("pnewuser").vw.setHeight((int)((height) - (0)));
views.get("lbuname").vw.setWidth((int)(0.4 * width));
views.get("eduname").vw.setWidth((int)(0.55 * width));
views.get("eduname").vw.setLeft((int)(0.4 * width + (10.0*scale)));
views.get("lbupassw").vw.setWidth(views.get("lbuname").vw.getWidth());
views.get("edupassw").vw.setWidth(views.get("eduname").vw.getWidth());
views.get("edupassw").vw.setLeft(views.get("eduname").vw.getLeft());
views.get("lbupassw2").vw.setWidth(views.get("lbuname").vw.getWidth());
views.get("edupassw2").vw.setWidth(views.get("eduname").vw.getWidth());
views.get("edupassw2").vw.setLeft(views.get("eduname").vw.getLeft());
views.get("lbuqwest").vw.setWidth(views.get("lbuname").vw.getWidth());
views.get("spuqwest").vw.setWidth(views.get("eduname").vw.getWidth());
views.get("spuqwest").vw.setLeft(views.get("eduname").vw.getLeft());
// Spans both columns less 5*scale: width 320 and scale 1 give 128 + 176 - 5 = 299.
views.get("eduanswer").vw.setWidth((int)(views.get("lbuname").vw.getWidth() + views.get("eduname").vw.getWidth() - (5.0*scale)));
views.get("bok").vw.setLeft((int)(0.5*width - (views.get("bok").vw.getWidth()/2)));
// Puts bok's top at eduanswer's bottom with no gap; eduanswer's top is not set here.
views.get("bok").vw.setTop((int)(views.get("eduanswer").vw.getTop() + views.get("eduanswer").vw.getHeight()));

}
}
