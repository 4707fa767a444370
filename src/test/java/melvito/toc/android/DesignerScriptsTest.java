/*
 * Loads each designer layout through the B4A loader into a panel of a chosen size and checks the
 * positions and sizes that its script computes. A launched main activity supplies the BA that the
 * loader needs, and each load adds a new BALayout to it. Portrait and landscape are chosen by the
 * panel's width and height.
 */
package melvito.toc.android;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import org.junit.Before;
import org.junit.Test;

/** Each designer script positions the views of its layout when the loader loads it. */
@SuppressWarnings("deprecation")
public class DesignerScriptsTest extends AppTest {
	private main host;
	private BALayout root;

	@Before
	public void host() {
		// Runs before each test, so every layout is loaded under a fully created main activity.
		host = App.launch(main.class);
	}

	/** Loads the layout through the loader into a panel of w x h (portrait when h >= w). */
	private void load(String name, int w, int h) throws Exception {
		// A new root for each load, so a second load in the same test finds only its own views.
		root = new BALayout(host);
		host.layout.addView(root, new AbsoluteLayout.LayoutParams(w, h, 0, 0));
		LayoutBuilder.loadLayout(name, host.activityBA, root, w, h);
	}

	private AbsoluteLayout.LayoutParams lp(String name) {
		// Views are looked up by their resource id name and read through their AbsoluteLayout
		// params.
		View v = root.findViewById(host.getResources().getIdentifier(name, "id", host.getPackageName()));
		return (AbsoluteLayout.LayoutParams) v.getLayoutParams();
	}

	private int x(String n) { return lp(n).x; }
	private int y(String n) { return lp(n).y; }
	private int w(String n) { return lp(n).width; }
	private int h(String n) { return lp(n).height; }

	private void fills(String name, int w, int h) {
		assertEquals(w, w(name));
		assertEquals(h, h(name));
	}

	@Test
	public void login() throws Exception {
		load("login", 320, 480);
		// benter is centred at half the width and ends at 80% of the height: with 320 × 480 its
		// bottom edge is at 384.
		assertEquals((int) (0.5 * 320 - w("benter") / 2), x("benter"));
		assertEquals((int) (0.8 * 480 - h("benter")), y("benter"));
		// The password field sits 5 px above the enter button, and the user spinner sits directly
		// above the password field.
		assertEquals(y("benter") - 5 - h("edpassw"), y("edpassw"));
		assertEquals((int) (0.4 * 320 + 10), x("spuser"));
		assertEquals(y("edpassw") - h("spuser"), y("spuser"));
	}

	@Test
	public void calendar() throws Exception {
		load("calendar", 320, 480);
		assertEquals((int) (0.5 * 320 - w("pmlabel") / 2), x("pmlabel"));
	}

	@Test
	public void scrollScreensFillTheirParent() throws Exception {
		// Pairs of layout name and the scroll view that must fill the whole 320 × 480 panel.
		for (String[] s : new String[][] {{"birthdate", "scvbd"}, {"exportimport", "scvexpimp"}, {"legenda", "scvlegend"},
				{"newuserscv", "scvnewuser"}, {"options", "scvoptions"}, {"statistics", "scvstat"}, {"zachat", "scvzach"}}) {
			load(s[0], 320, 480);
			fills(s[1], 320, 480);
		}
	}

	@Test
	public void chupass() throws Exception {
		load("chupass", 320, 480);
		fills("pchupass", 320, 480);
		assertEquals((int) (0.8 * 480 - h("bok")), y("bok"));
		assertEquals((int) (0.4 * 320 + 10), x("edupassw"));
		assertEquals(y("edupassw2") - h("edupassw"), y("edupassw"));
	}

	@Test
	public void cyclelistPortraitAndLandscape() throws Exception {
		// splist keeps a width of 240 and is centred: (320 − 240) / 2 = 40 in portrait, (480 −
		// 240) / 2 = 120 in landscape.
		load("cyclelist", 320, 480);
		assertEquals(240, w("splist"));
		assertEquals(40, x("splist"));
		load("cyclelist", 480, 320);
		assertEquals(240, w("splist"));
		assertEquals(120, x("splist"));
	}

	@Test
	public void graphsPortraitAndLandscape() throws Exception {
		load("graphs", 320, 480);
		assertEquals(300, w("pgraph"));
		// pgraph starts 5 px below splist, and its height is the panel height minus splist's
		// height minus 25.
		assertEquals(480 - h("splist") - 25, h("pgraph"));
		assertEquals(y("splist") + h("splist") + 5, y("pgraph"));
		assertEquals(240, w("splist"));
		load("graphs", 480, 320);
		assertEquals(240, w("splist"));
		assertEquals(120, x("splist"));
	}

	@Test
	public void newuser() throws Exception {
		load("newuser", 320, 480);
		fills("pnewuser", 320, 480);
		assertEquals((int) (0.4 * 320 + 10), x("spuqwest"));
		assertEquals((int) (0.55 * 320), w("edupassw2"));
		assertEquals(w("lbuname") + w("eduname") - 5, w("eduanswer"));
		assertEquals(y("eduanswer") + h("eduanswer"), y("bok"));
	}

	@Test
	public void pbdPortraitAndLandscape() throws Exception {
		load("pbd", 320, 480);
		assertEquals(256, w("pbirthday"));
		assertEquals(h("lbdz") * 4 + h("bok") + 20, h("pbirthday"));
		// pbirthday is centred vertically: its top is half its height above the middle of the 480
		// px panel.
		assertEquals((int) (0.5 * 480 - h("pbirthday") / 2), y("pbirthday"));
		assertEquals(h("lbdz") * 4 + 15, y("bok"));
		assertEquals(x("lbdz") + w("lbdz") + 5, x("lbzodacv"));
		assertEquals(288, w("splistdate"));
		assertEquals(x("buserdate") + w("buserdate"), x("eduserdate"));
		load("pbd", 480, 320);
		assertEquals(240, w("rblastdate"));
		assertEquals(x("rblastdate") + 240 + 5, x("lblastdate"));
		assertEquals(x("lblastdate"), x("buserdate"));
		assertEquals(w("lblastdate") - w("buserdate"), w("eduserdate"));
	}

	@Test
	public void pexpimp() throws Exception {
		load("pexpimp", 320, 480);
		assertEquals(288, w("rbimport"));
		assertEquals(x("bexport") + w("bexport") + 10, x("edexport"));
		assertEquals(w("edexport"), w("edimport"));
		assertEquals((int) (0.5 * 320 - w("bok") / 2), x("bok"));
	}

	@Test
	public void plegend() throws Exception {
		load("plegend", 320, 480);
		assertEquals(320 - x("cbdatetoday"), w("cbdatetoday"));
		assertEquals(w("cbdatetoday"), w("cbboy"));
	}

	@Test
	public void poptions() throws Exception {
		// This layout is loaded at 480 × 800, where the script gives the fixed pixel widths
		// checked below.
		load("poptions", 480, 800);
		assertEquals(336, w("lbfontcolholday"));
		assertEquals(115, w("ivfontcolholday"));
		assertEquals(355, x("edlen_cycle"));
		assertEquals(x("edlen_cycle") + w("edlen_cycle"), x("spcalens_v") + w("spcalens_v"));
	}

	@Test
	public void pstat() throws Exception {
		load("pstat", 320, 480);
		assertEquals(224, w("lbmaxcycle"));
		assertEquals(76, w("lbmac"));
		assertEquals(x("lbnc"), x("lbmac"));
		// lbnc ends at 98% of the width: 0.98 × 320 − 76 = 237.6, which the cast truncates to 237.
		assertEquals((int) (0.98 * 320 - 76), x("lbnc"));
	}

	@Test
	public void pzachPortraitAndLandscape() throws Exception {
		load("pzach", 320, 480);
		assertEquals(288, w("lbsel"));
		assertEquals(16, x("lbsel"));
		assertEquals(256, w("pzachat"));
		assertEquals(h("lbbest") * 3 + h("bok") + 20, h("pzachat"));
		assertEquals(y("bcalc") + h("bcalc") - h("pzachat"), y("pzachat"));
		assertEquals(y("spzod") + h("spzod") + 5, y("bcalc"));
		assertEquals(96, w("eddate"));
		assertEquals(x("spyear"), x("spzod"));
		load("pzach", 480, 320);
		assertEquals(158, w("eddate"));
		assertEquals(x("bdate") + w("bdate") + 5, x("eddate"));
		assertEquals(x("eddate") + 158 + 5, x("spgen"));
		assertEquals(w("bdate") + 20, w("spyear"));
	}

	@Test
	public void splash() throws Exception {
		load("splash", 320, 480);
		fills("psplash", 320, 480);
		assertEquals(320 / 2 - w("ivsplash") / 2, x("ivsplash"));
		assertEquals(480 - h("lbcopy"), y("lbcopy"));
	}

	@Test
	public void syncpc() throws Exception {
		load("syncpc", 320, 480);
		assertEquals(300, w("lbhelp1"));
		assertEquals(x("lbcurstat") + 160, x("lbipv"));
		assertEquals(140, w("lbipv"));
	}

	@Test
	public void wconfig1x1() throws Exception {
		load("wconfig_1x1", 320, 480);
		assertEquals(x("lbuser") + 128, x("spcal"));
		// The password field and its button share 176 px, with the button right after the field.
		assertEquals(176 - w("bpassw"), w("edpassw"));
		assertEquals(x("spuser") + 176 - w("bpassw"), x("bpassw"));
		assertEquals(y("lbcal") + h("lbcal") + 5, y("bsave"));
	}
}
