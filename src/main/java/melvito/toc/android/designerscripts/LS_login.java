/*
 * Builds the login layout bottom-up after scaling all views with rate 0.3. benter is centered with
 * its bottom at 80% of the height, the password row sits 5*scale above it, and the lbuser and
 * spuser row is stacked directly above, copying that row's widths and left edge.
 */
package melvito.toc.android.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_login {
public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("benter").vw.setLeft((int)(0.5*width - (views.get("benter").vw.getWidth()/2)));
views.get("benter").vw.setTop((int)(0.8*height-views.get("benter").vw.getHeight()));
views.get("lbpassw").vw.setWidth((int)(0.4 * width));
// lbpassw and edpassw each subtract their own height from the same baseline, so their bottoms line
// up at benter's top minus 5*scale even if their heights differ.
views.get("lbpassw").vw.setTop((int)(views.get("benter").vw.getTop() - (5.0*scale) - views.get("lbpassw").vw.getHeight()));
views.get("edpassw").vw.setWidth((int)(0.55 * width));
views.get("edpassw").vw.setLeft((int)(0.4 * width + (10.0*scale)));
views.get("edpassw").vw.setTop((int)(views.get("benter").vw.getTop() - (5.0*scale) - views.get("edpassw").vw.getHeight()));
views.get("lbuser").vw.setWidth(views.get("lbpassw").vw.getWidth());
views.get("lbuser").vw.setTop(views.get("lbpassw").vw.getTop() - views.get("lbuser").vw.getHeight());
// spuser takes edpassw's width and left so the right-hand column stays aligned; edpassw must be
// placed first.
views.get("spuser").vw.setWidth(views.get("edpassw").vw.getWidth());
views.get("spuser").vw.setLeft(views.get("edpassw").vw.getLeft());
views.get("spuser").vw.setTop(views.get("edpassw").vw.getTop() - views.get("spuser").vw.getHeight());

}
}
