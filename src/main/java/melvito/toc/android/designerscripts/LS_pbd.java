/*
 * Lays out the pbd screen. The two variant methods arrange the radio rows with lblastdate,
 * splistdate, buserdate and eduserdate for tall or wide screens. LS_general scales all views,
 * centers bcalc, and builds the centered pbirthday panel with four rows of label and value pairs
 * above bok. Only LS_general calls scaleAll, and within each method widths are copied from views
 * sized earlier, so statement order matters.
 */
package melvito.toc.android.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_pbd {
public static void LS_320x480_1(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// All rows share 90% of the width, taken from rblastdate.
views.get("rblastdate").vw.setWidth((int)(0.9*width));
views.get("lblastdate").vw.setWidth(views.get("rblastdate").vw.getWidth());
views.get("rblistdate").vw.setWidth(views.get("rblastdate").vw.getWidth());
views.get("splistdate").vw.setWidth(views.get("rblastdate").vw.getWidth());
views.get("rbuserdate").vw.setWidth(views.get("rblastdate").vw.getWidth());
// eduserdate starts at buserdate's right edge and spans half the width.
views.get("eduserdate").vw.setLeft(views.get("buserdate").vw.getLeft() + views.get("buserdate").vw.getWidth());
views.get("eduserdate").vw.setWidth((int)(0.5*width));

}
public static void LS_480x320_1(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("rblastdate").vw.setWidth((int)(0.5*width));
// The second column begins 5*scale right of rblastdate; e.g. width 480, scale 1 and rblastdate
// left 10 give 10 + 240 + 5 = 255, and 0.45*480 = 216 wide, ending at 471.
views.get("lblastdate").vw.setLeft((int)(views.get("rblastdate").vw.getLeft() + views.get("rblastdate").vw.getWidth() + (5.0*scale)));
views.get("lblastdate").vw.setWidth((int)(0.45*width));
views.get("rblistdate").vw.setWidth(views.get("rblastdate").vw.getWidth());
views.get("splistdate").vw.setLeft(views.get("lblastdate").vw.getLeft());
views.get("splistdate").vw.setWidth(views.get("lblastdate").vw.getWidth());
views.get("rbuserdate").vw.setWidth(views.get("rblastdate").vw.getWidth());
views.get("buserdate").vw.setLeft(views.get("lblastdate").vw.getLeft());
views.get("eduserdate").vw.setLeft(views.get("buserdate").vw.getLeft() + views.get("buserdate").vw.getWidth());
// eduserdate fills the rest of the second column, so its right edge matches lblastdate's right
// edge.
views.get("eduserdate").vw.setWidth(views.get("lblastdate").vw.getWidth() - views.get("buserdate").vw.getWidth());

}
public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("bcalc").vw.setLeft((int)(0.5*width - (views.get("bcalc").vw.getWidth()/2)));
views.get("bcalc").vw.setWidth((int)(0.25*width));
// Centers using the width just set: width 480 gives 120 wide and left (480 - 120)/2.0 = 180.
views.get("bcalc").vw.setLeft((int)(((width) - (views.get("bcalc").vw.getWidth()))/2.0));
views.get("pbirthday").vw.setWidth((int)(0.8*width));
// Room for four lbdz-high rows, bok and 20*scale of padding; bok's top below leaves 5*scale of
// that padding under bok.
views.get("pbirthday").vw.setHeight((int)((views.get("lbdz").vw.getHeight()*4 + views.get("bok").vw.getHeight()) + (20.0*scale)));
views.get("pbirthday").vw.setLeft((int)(0.5*width - (views.get("pbirthday").vw.getWidth()/2)));
views.get("pbirthday").vw.setTop((int)(0.5*height - (views.get("pbirthday").vw.getHeight()/2)));
// Centered against pbirthday's width, not the screen width, so bok's left is relative to the
// panel.
views.get("bok").vw.setLeft((int)((views.get("pbirthday").vw.getWidth()/2.0) - (views.get("bok").vw.getWidth()/2.0)));
views.get("bok").vw.setTop((int)(views.get("lbdz").vw.getHeight()*4 + (15.0*scale)));
// The left column is half the panel less 10*scale, and the value column starts 5*scale after it
// with the same width; e.g. panel width 256 and scale 1 give 118 wide, and with lbdz at left 5 the
// value column starts at 128.
views.get("lbdz").vw.setWidth((int)(views.get("pbirthday").vw.getWidth()/2.0 - (10.0*scale)));
views.get("lbdzv").vw.setWidth(views.get("lbdz").vw.getWidth());
views.get("lbdzv").vw.setLeft((int)(views.get("lbdz").vw.getLeft() + views.get("lbdz").vw.getWidth() + (5.0*scale)));
// The other three rows copy lbdz's and lbdzv's widths and lbdzv's left, so those must be set
// first.
views.get("lbdr").vw.setWidth(views.get("lbdz").vw.getWidth());
views.get("lbdrv").vw.setWidth(views.get("lbdzv").vw.getWidth());
views.get("lbdrv").vw.setLeft(views.get("lbdzv").vw.getLeft());
views.get("lbgender").vw.setWidth(views.get("lbdz").vw.getWidth());
views.get("lbgendv").vw.setWidth(views.get("lbdzv").vw.getWidth());
views.get("lbgendv").vw.setLeft(views.get("lbdzv").vw.getLeft());
views.get("lbzodac").vw.setWidth(views.get("lbdz").vw.getWidth());
views.get("lbzodacv").vw.setWidth(views.get("lbdzv").vw.getWidth());
views.get("lbzodacv").vw.setLeft(views.get("lbdzv").vw.getLeft());
}
}
