/*
 * Lays out pchupass as a full-screen panel holding two label and edit rows above the bok button,
 * after scaling all views with rate 0.3. Placement runs bottom-up: bok is fixed first, lbupassw2
 * and edupassw2 are placed from bok's top, and lbupassw and edupassw are stacked on them, so each
 * step reads tops that earlier steps set.
 */
package melvito.toc.android.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_chupass {
public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("pchupass").vw.setWidth((int)((width) - (0)));
views.get("pchupass").vw.setHeight((int)((height) - (0)));
views.get("bok").vw.setLeft((int)(0.5*width - (views.get("bok").vw.getWidth()/2)));
views.get("bok").vw.setTop((int)(0.8*height-views.get("bok").vw.getHeight()));
// Sits 5*scale above bok; e.g. bok top 300, scale 2 and label height 40 give top 300 - 10 - 40 =
// 250.
views.get("lbupassw2").vw.setTop((int)(views.get("bok").vw.getTop()-5.0*scale- views.get("lbupassw2").vw.getHeight()));
views.get("lbupassw2").vw.setWidth((int)(0.4 * width));
// Leaves a 10*scale gap after the 0.4*width label column; with width 320 and scale 1 the edit
// starts at 138 and, at 176 wide, ends at 314.
views.get("edupassw2").vw.setLeft((int)(0.4 * width + (10.0*scale)));
views.get("edupassw2").vw.setWidth((int)(0.55 * width));
// Aligns the bottom of edupassw2 with the bottom of lbupassw2, whatever their heights.
views.get("edupassw2").vw.setTop(views.get("lbupassw2").vw.getTop() + views.get("lbupassw2").vw.getHeight() - views.get("edupassw2").vw.getHeight());
views.get("lbupassw").vw.setWidth(views.get("lbupassw2").vw.getWidth());
// Stacks lbupassw directly on top of lbupassw2 with no gap; edupassw is placed the same way over
// edupassw2.
views.get("lbupassw").vw.setTop(views.get("lbupassw2").vw.getTop() - views.get("lbupassw").vw.getHeight());
views.get("edupassw").vw.setWidth(views.get("edupassw2").vw.getWidth());
views.get("edupassw").vw.setLeft(views.get("edupassw2").vw.getLeft());
views.get("edupassw").vw.setTop(views.get("edupassw2").vw.getTop() - views.get("edupassw").vw.getHeight());

}
}
