/*
 * Checks the calendar screen after login: it loads the user's settings into procs, lays out one
 * cell per configured calendar and draws each cell's frame and background in the configured
 * colours. Each test begins as a new process on an empty database.
 */
package melvito.toc.android;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import b4a.example.constants;
import b4a.example.procs;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The calendar screen: it loads the user's settings into procs and draws its months. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalendarTest extends AppTest {
	@Test
	public void calendarShowsCurrentMonthDrawnInUserColours() throws Exception {
		// anna is the only user, so her calendar gets id 1; with the default configuration a
		// single cell spans the full activity width.
		calendar c = App.calendarAs("anna");
		assertEquals(new java.text.SimpleDateFormat("LLLL yyyy").format(new java.util.Date()), c._pmlabel.getText());
		assertEquals(1, procs._calenid);
		assertEquals(0xFFFFD700, procs._cllegdatetoday);
		ViewGroup cells = c._pcells.getObject();
		assertEquals(1, cells.getChildCount());
		View cell = cells.getChildAt(0);
		assertEquals(c._activity.getWidth(), calendar._cachedcellwidth);
		// Samples three pixels of the drawn background: near the bottom middle, near the top-left
		// corner and at the left edge.
		assertEquals(0xFFFFFFFF, App.pixel(cell, cell.getWidth() / 2, cell.getHeight() - 6));
		assertEquals(0xFF000080, App.pixel(cell, 6, 6));
		assertEquals(0xFFFF0000, App.pixel(cell, 1, cell.getHeight() / 2));
	}

	@Test
	public void calendarDrawsEveryCellAndFramesOtherMonthsInTheirColour() throws Exception {
		App.loginWith("anna");
		// Setting both grid counts to 2 yields 2 × 2 = 4 cells, and the second sits one cell width
		// from the left.
		procs._sql.ExecNonQuery("UPDATE Users_Config SET value='2' where parameter='Calens_H' or parameter='Calens_V'");
		procs._userid = 1;
		calendar c = App.launch(calendar.class);
		ViewGroup cells = c._pcells.getObject();
		assertEquals(4, cells.getChildCount());
		View second = cells.getChildAt(1);
		assertEquals(calendar._cachedcellwidth, second.getLeft());
		assertEquals(0xFF808080, App.pixel(second, 1, second.getHeight() / 2));
	}

	@Test
	public void menuOpensOptionsAndLegend() throws Exception {
		calendar c = App.calendarAs("anna");
		// Each menu item starts its screen, read here as the next started intent.
		App.menu(c, constants._options_menu_text);
		assertEquals(options.class.getName(), App.nextStarted().getComponent().getClassName());
		App.menu(c, constants._legend_menu_text);
		assertEquals(legenda.class.getName(), App.nextStarted().getComponent().getClassName());
	}
}
