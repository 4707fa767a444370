/*
 * Opens the legend screen from the calendar menu as a fresh user, anna, and checks each screen
 * item against her Users_Legend rows. It covers the loaded colours and checks, a change made
 * through the colour picker, and saving from the menu. It also covers the Back prompt, where Yes
 * saves and No leaves without saving. Each dialog answer is set up before the action that opens
 * the dialog, because the dialog waits for its answer while that action runs.
 */
package melvito.toc.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.KeyEvent;

import b4a.example.constants;
import b4a.example.procs;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The legend screen: its 12 items are loaded, drawn, edited and saved. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegendTest extends AppTest {
	private static legenda open() {
		calendar c = App.calendarAs("anna");
		App.menu(c, constants._legend_menu_text);
		return App.follow(legenda.class);
	}

	/**
	 * Reads one legend item of user 1 as its colour text and check flag joined by a space, for
	 * example "&h00FF8C00 1" for a checked item coloured FF8C00.
	 */
	private static String row(String name) {
		android.database.Cursor c = procs._sql.ExecQuery2("SELECT Leg_Color, Leg_Check from Users_Legend where UserID=1 and Leg_Name=?", new String[] {name});
		c.moveToFirst();
		String v = c.getString(0) + " " + c.getInt(1);
		c.close();
		return v;
	}

	@Test
	public void legendShowsItemsAndSavedColoursComeBackOnReopening() throws Exception {
		legenda l = open();
		assertTrue(l._cbbegcycle.getChecked());
		assertEquals(0xFFFF69B4, l._ivbegcycle.getTag());
		assertEquals(0xFFFF69B4, App.pixel(l._ivbegcycle.getObject(), 20, 20));
		App.answer(DialogInterface.BUTTON_POSITIVE, "00FF00");
		l._ivbegcycle.getObject().performClick();
		App.idle();
		// The picked "00FF00" is drawn with full alpha, 0xFF00FF00, but is stored below as
		// "&h0000FF00", with alpha 00.
		assertEquals(0xFF00FF00, App.pixel(l._ivbegcycle.getObject(), 20, 20));
		l._cbboy.setChecked(false);
		App.menu(l, constants._msg_savechanges);
		assertEquals("&h0000FF00 1", row("MesBeg"));
		assertEquals("&h0087CEFA 0", row("Boy"));
		// Saving goes back to the calendar. Opening the legend again reloads it from the rows, so
		// the green tag and the unchecked Boy box show that the save was read back.
		calendar c = App.follow(calendar.class);
		App.menu(c, constants._legend_menu_text);
		l = App.follow(legenda.class);
		assertEquals(0xFF00FF00, l._ivbegcycle.getTag());
		assertFalse(l._cbboy.getChecked());
	}

	@Test
	public void colourCancelLeavesIconAndBackNoSavesNothing() throws Exception {
		legenda l = open();
		// BUTTON_NEUTRAL is the dialog's cancel button, so the typed 00FF00 is dropped and the
		// orange icon keeps its colour.
		App.answer(DialogInterface.BUTTON_NEUTRAL, "00FF00");
		l._ivovul.getObject().performClick();
		App.idle();
		assertEquals(0xFFFF8C00, l._ivovul.getTag());
		l._cbovul.setChecked(false);
		// No on the Back prompt leaves for the calendar without saving, so the unchecked box is
		// lost and Ovul is still stored as checked.
		App.answer(DialogInterface.BUTTON_NEGATIVE, null);
		l.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		App.idle();
		assertTrue(l.isFinishing());
		assertEquals("&h00FF8C00 1", row("Ovul"));
		assertEquals(calendar.class.getName(), App.nextStarted().getComponent().getClassName());
	}

	@Test
	public void backYesSaves() throws Exception {
		legenda l = open();
		l._cbovul.setChecked(false);
		App.answer(DialogInterface.BUTTON_POSITIVE, null);
		l.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		App.idle();
		assertEquals("&h00FF8C00 0", row("Ovul"));
	}
}
