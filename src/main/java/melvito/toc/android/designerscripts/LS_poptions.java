/*
 * Lays out a two-column options screen. Each label row takes lblen_cycle's width, and each control
 * on the right takes edlen_cycle's width, right-aligned to the same edge. The scale rate is set
 * and every view is scaled, and then the explicit widths and lefts below replace the scaled
 * values. Every control's left is derived from edlen_cycle, so edlen_cycle must be placed before
 * the others. If a key is missing from the map, get returns null and the call throws a
 * NullPointerException.
 */
package melvito.toc.android.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_poptions {
public static void LS_general (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The rate must be set before scaleAll, which scales every view in the map with it; each size set
// further down replaces the scaled one.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// The label column takes 70% of the screen width; with width 480 this is (int)336.0 = 336.
views.get("lblen_cycle").vw.setWidth((int)(0.7 * width));
views.get("edlen_cycle").vw.setWidth((int)(0.24 * width));
// Right-aligns the field so its right edge sits at 98% of the width, leaving a 2% margin. With
// width 480 the field is (int)115.2 = 115 wide and its left is (int)(470.4 - 115) = 355, so the
// right edge falls at 470.
views.get("edlen_cycle").vw.setLeft((int)(0.98 * width - views.get("edlen_cycle").vw.getWidth()));
views.get("lbmenslen").vw.setWidth(views.get("lblen_cycle").vw.getWidth());
views.get("spmenslen").vw.setWidth(views.get("edlen_cycle").vw.getWidth());
// Width is set first so the subtraction uses the new width. Because that width equals
// edlen_cycle's, the left works out to edlen_cycle's left and both right edges line up. Setting
// the left before the width would use the old width and shift the control.
views.get("spmenslen").vw.setLeft(views.get("edlen_cycle").vw.getLeft() + views.get("edlen_cycle").vw.getWidth() - views.get("spmenslen").vw.getWidth());
// The same pattern repeats for each remaining row: the label copies lblen_cycle's width, and the
// control copies edlen_cycle's width and right edge.
views.get("lbcal_backfill").vw.setWidth(views.get("lblen_cycle").vw.getWidth());
views.get("ivcal_backfill").vw.setWidth(views.get("edlen_cycle").vw.getWidth());
views.get("ivcal_backfill").vw.setLeft(views.get("edlen_cycle").vw.getLeft() + views.get("edlen_cycle").vw.getWidth() - views.get("ivcal_backfill").vw.getWidth());
views.get("lbcalens_h").vw.setWidth(views.get("lblen_cycle").vw.getWidth());
views.get("spcalens_h").vw.setWidth(views.get("edlen_cycle").vw.getWidth());
views.get("spcalens_h").vw.setLeft(views.get("edlen_cycle").vw.getLeft() + views.get("edlen_cycle").vw.getWidth() - views.get("spcalens_h").vw.getWidth());
views.get("lbcalens_v").vw.setWidth(views.get("lblen_cycle").vw.getWidth());
views.get("spcalens_v").vw.setWidth(views.get("edlen_cycle").vw.getWidth());
views.get("spcalens_v").vw.setLeft(views.get("edlen_cycle").vw.getLeft() + views.get("edlen_cycle").vw.getWidth() - views.get("spcalens_v").vw.getWidth());
views.get("lbactmonrectcol").vw.setWidth(views.get("lblen_cycle").vw.getWidth());
views.get("ivactmonrectcol").vw.setWidth(views.get("edlen_cycle").vw.getWidth());
views.get("ivactmonrectcol").vw.setLeft(views.get("edlen_cycle").vw.getLeft() + views.get("edlen_cycle").vw.getWidth() - views.get("ivactmonrectcol").vw.getWidth());
views.get("lboffmonrectcol").vw.setWidth(views.get("lblen_cycle").vw.getWidth());
views.get("ivoffmonrectcol").vw.setWidth(views.get("edlen_cycle").vw.getWidth());
views.get("ivoffmonrectcol").vw.setLeft(views.get("edlen_cycle").vw.getLeft() + views.get("edlen_cycle").vw.getWidth() - views.get("ivoffmonrectcol").vw.getWidth());
views.get("lbfontcolmonname").vw.setWidth(views.get("lblen_cycle").vw.getWidth());
views.get("ivfontcolmonname").vw.setWidth(views.get("edlen_cycle").vw.getWidth());
views.get("ivfontcolmonname").vw.setLeft(views.get("edlen_cycle").vw.getLeft() + views.get("edlen_cycle").vw.getWidth() - views.get("ivfontcolmonname").vw.getWidth());
views.get("lbfontfillmonname").vw.setWidth(views.get("lblen_cycle").vw.getWidth());
views.get("ivfontfillmonname").vw.setWidth(views.get("edlen_cycle").vw.getWidth());
views.get("ivfontfillmonname").vw.setLeft(views.get("edlen_cycle").vw.getLeft() + views.get("edlen_cycle").vw.getWidth() - views.get("ivfontfillmonname").vw.getWidth());
views.get("lbfontcolweek").vw.setWidth(views.get("lblen_cycle").vw.getWidth());
views.get("ivfontcolweek").vw.setWidth(views.get("edlen_cycle").vw.getWidth());
views.get("ivfontcolweek").vw.setLeft(views.get("edlen_cycle").vw.getLeft() + views.get("edlen_cycle").vw.getWidth() - views.get("ivfontcolweek").vw.getWidth());
views.get("lbfontcolholweek").vw.setWidth(views.get("lblen_cycle").vw.getWidth());
views.get("ivfontcolholweek").vw.setWidth(views.get("edlen_cycle").vw.getWidth());
views.get("ivfontcolholweek").vw.setLeft(views.get("edlen_cycle").vw.getLeft() + views.get("edlen_cycle").vw.getWidth() - views.get("ivfontcolholweek").vw.getWidth());
views.get("lbfontcolday").vw.setWidth(views.get("lblen_cycle").vw.getWidth());
views.get("ivfontcolday").vw.setWidth(views.get("edlen_cycle").vw.getWidth());
views.get("ivfontcolday").vw.setLeft(views.get("edlen_cycle").vw.getLeft() + views.get("edlen_cycle").vw.getWidth() - views.get("ivfontcolday").vw.getWidth());
views.get("lbfontcolholday").vw.setWidth(views.get("lblen_cycle").vw.getWidth());
views.get("ivfontcolholday").vw.setWidth(views.get("edlen_cycle").vw.getWidth());
views.get("ivfontcolholday").vw.setLeft(views.get("edlen_cycle").vw.getLeft() + views.get("edlen_cycle").vw.getWidth() - views.get("ivfontcolholday").vw.getWidth());
}
}
