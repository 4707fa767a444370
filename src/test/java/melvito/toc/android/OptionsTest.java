/*
 * Opens the options screen from the calendar menu as a fresh user and checks the Users_Config
 * values it loads. It covers saving from the menu or through the Back prompt, and the cycle-length
 * check that blocks both kinds of save. It also covers the colour picker's cancel and the calendar
 * being redrawn with the saved values.
 */
package melvito.toc.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.KeyEvent;

import b4a.example.constants;
import b4a.example.procs;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The options screen: the user's Users_Config rows are loaded, edited, validated and saved. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OptionsTest extends AppTest {
	/**
	 * Reads one Users_Config value of user 1 as text, for example "28" for Len_Cycle.
	 */
	private static String value(String parameter) {
		android.database.Cursor c = procs._sql.ExecQuery2("SELECT value from Users_Config where UserID=1 and parameter=?", new String[] {parameter});
		c.moveToFirst();
		String v = c.getString(0);
		c.close();
		return v;
	}

	private static options open() {
		calendar c = App.calendarAs("anna");
		App.menu(c, constants._options_menu_text);
		return App.follow(options.class);
	}

	@Test
	public void optionsLoadsRowsAndSaveWritesThemAndCalendarDrawsThem() throws Exception {
		options o = open();
		assertEquals("28", o._edlen_cycle.getText());
		// Spinners are checked by index. Choosing index 1 of Calens_H below is stored as the value
		// "2".
		assertEquals(5, o._spmenslen.getSelectedIndex());
		assertEquals(0, o._spcalens_h.getSelectedIndex());
		assertEquals(0xFFFFFFFF, o._ivcal_backfill.getTag());
		o._edlen_cycle.setText("31");
		o._spcalens_h.getObject().setSelection(1);
		App.answer(DialogInterface.BUTTON_POSITIVE, "112233");
		o._ivcal_backfill.getObject().performClick();
		App.idle();
		App.menu(o, constants._msg_savechanges);
		assertTrue(o.isFinishing());
		assertEquals("31", value("Len_Cycle"));
		assertEquals("2", value("Calens_H"));
		// The picked 112233 is stored as "&h00112233", with alpha 00. ActMonRectCol, which was not
		// edited, is still written as "&h00FF0000".
		assertEquals("&h00112233", value("Cal_BackFill"));
		assertEquals("&h00FF0000", value("ActMonRectCol"));
		// Right after saving, calendar._cachedcellwidth is 0. Once the calendar is drawn with
		// Calens_H of 2, it shows two cells and the cached width is half the activity's width.
		assertEquals(0, calendar._cachedcellwidth);
		calendar c = App.follow(calendar.class);
		assertEquals(2, c._pcells.getObject().getChildCount());
		assertEquals(c._activity.getWidth() / 2, calendar._cachedcellwidth);
		android.view.View cell = c._pcells.getObject().getChildAt(0);
		// A point 6 pixels above the first cell's bottom edge shows the new background fill,
		// 0xFF112233.
		assertEquals(0xFF112233, App.pixel(cell, cell.getWidth() / 2, cell.getHeight() - 6));
	}

	@Test
	public void saveRefusesEmptyThreeDigitOrZeroCycleLength() throws Exception {
		options o = open();
		// An empty length, a three-digit length and 0 each give the invalid-length toast. After
		// all three, the row still holds 28 and no screen has started.
		for (String bad : new String[] {"", "123", "0"}) {
			o._edlen_cycle.setText(bad);
			App.menu(o, constants._msg_savechanges);
			assertEquals(constants._invalid_len_cycle_message, App.toast());
		}
		assertFalse(o.isFinishing());
		assertEquals("28", value("Len_Cycle"));
		assertNull(App.nextStarted());
	}

	@Test
	public void colourPickerCancelLeavesColour() throws Exception {
		options o = open();
		App.answer(DialogInterface.BUTTON_NEUTRAL, "112233");
		o._ivfontcolday.getObject().performClick();
		App.idle();
		// BUTTON_NEUTRAL cancels the picker, so the day font colour stays black, 0xFF000000, and
		// the picker is the only message recorded.
		assertEquals(0xFF000000, o._ivfontcolday.getTag());
		assertEquals(1, App.messages.size());
	}

	@Test
	public void backAsksAndNoLeavesWithoutSavingYesSaves() throws Exception {
		options o = open();
		o._edlen_cycle.setText("30");
		// No on the Back prompt leaves for the calendar and keeps 28. The next round answers Yes
		// and stores 30.
		App.answer(DialogInterface.BUTTON_NEGATIVE, null);
		o.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		App.idle();
		assertTrue(o.isFinishing());
		assertEquals("28", value("Len_Cycle"));
		assertEquals(calendar.class.getName(), App.nextStarted().getComponent().getClassName());
		o = App.launch(options.class);
		o._edlen_cycle.setText("30");
		App.answer(DialogInterface.BUTTON_POSITIVE, null);
		o.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		App.idle();
		assertEquals("30", value("Len_Cycle"));
		o = App.launch(options.class);
		// Yes on the Back prompt still validates the length, so 0 gives the toast and the screen
		// stays open.
		o._edlen_cycle.setText("0");
		App.answer(DialogInterface.BUTTON_POSITIVE, null);
		o.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		App.idle();
		assertEquals(constants._invalid_len_cycle_message, App.toast());
		assertFalse(o.isFinishing());
	}
}
