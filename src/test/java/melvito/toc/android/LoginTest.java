/*
 * Exercises the login screen on a real database. It covers creating users through the new-user
 * screen, choosing a user in the list, entering with a password, recovering a password from the
 * security answer, deleting one user, deleting the whole database, and the Back path that closes
 * login and then main. Each test checks the toasts the screen shows and also queries or counts the
 * rows left in the tables.
 */
package melvito.toc.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import b4a.example.constants;
import b4a.example.procs;
import b4a.example.statemanager;

import org.junit.Test;

/** The login screen's actions and the new-user screen, on a real database. */
public class LoginTest extends AppTest {
	/**
	 * Counts all rows of a table for every user. The name is joined straight into the SQL, so it
	 * must be a real table name.
	 */
	private static int count(String table) {
		android.database.Cursor c = procs._sql.ExecQuery("SELECT * from " + table);
		int n = c.getCount();
		c.close();
		return n;
	}

	@Test
	public void newUserIsStoredWithSettingsCalendarAndLegendAndListed() throws Exception {
		App.launch(main.class);
		login l = App.follow(login.class);
		newuser n = App.newUser(App.follow(newuser.class), "anna", "pw", "pw", 2, "Rex");
		assertTrue(n.isFinishing());
		android.database.Cursor c = procs._sql.ExecQuery("SELECT User_Quest, User_Answer from Users where User_Name='anna'");
		c.moveToFirst();
		assertEquals("2", c.getString(0));
		assertEquals("Rex", c.getString(1));
		c.close();
		// Creating one user writes 13 Users_Config rows, one Users_Calendars row and 12
		// Users_Legend rows.
		assertEquals(13, count("Users_Config"));
		assertEquals(1, count("Users_Calendars"));
		assertEquals(12, count("Users_Legend"));
		// The new user is expected in the login list only once login has been resumed.
		App.resume(l);
		assertEquals(1, l._spuser.getSize());
		assertEquals("anna", l._spuser.getSelectedItem());
	}

	@Test
	public void newUserRefusesEmptyTakenNameAndDifferentPasswords() throws Exception {
		App.loginWith("anna");
		newuser n = App.launch(newuser.class);
		// A name of a single space must still give the empty-name toast.
		App.newUser(n, " ", "a", "a", 0, "x");
		assertEquals(constants._emptyusernamemessage, App.toast());
		App.newUser(n, "anna", "a", "a", 0, "x");
		assertEquals(constants._usernametakenmessage, App.toast());
		App.newUser(n, "bob", "a", "b", 0, "x");
		assertEquals(constants._passwordsdiffermessage, App.toast());
		assertFalse(n.isFinishing());
		// None of the three refusals closes the screen or adds a user, so only anna from loginWith
		// remains.
		assertEquals(1, count("Users"));
	}

	@Test
	public void userListSelectsTheRememberedUser() throws Exception {
		login l = App.loginWith("anna", "bob");
		assertEquals(2, l._spuser.getSize());
		// main._counter follows the list's selected index: it is 0 at first and becomes 1 when bob
		// is picked. Resuming the screen keeps bob selected.
		assertEquals(0, main._counter);
		l._spuser.getObject().setSelection(1);
		App.idle();
		assertEquals(1, main._counter);
		App.resume(l);
		assertEquals("bob", l._spuser.getSelectedItem());
	}

	@Test
	public void enterWithRightPasswordOpensCalendarAsThatUser() throws Exception {
		login l = App.loginWith("anna", "bob");
		l._spuser.getObject().setSelection(1);
		// The test users' passwords equal their names, so bob enters with "bob" and anna's delete
		// below uses "anna".
		l._edpassw.setText("bob");
		// The keyboard's Done action enters just as the Enter button does. bob was the second user
		// created, so procs._userid becomes 2.
		l._edpassw.getObject().onEditorAction(EditorInfo.IME_ACTION_DONE);
		App.idle();
		assertTrue(l.isFinishing());
		assertEquals(calendar.class.getName(), App.nextStarted().getComponent().getClassName());
		assertEquals(2, procs._userid);
	}

	@Test
	public void enterWithWrongPasswordOrNoUserGivesItsToast() throws Exception {
		login l = App.loginWith("anna");
		l._edpassw.setText("nope");
		l._benter.getObject().performClick();
		assertEquals(constants._wrongpasswordmessage, App.toast());
		assertFalse(l.isFinishing());
		// With the list emptied, Enter must give the no-user toast and start no screen.
		l._spuser.Clear();
		l._benter.getObject().performClick();
		assertEquals(constants._nouserselectedmessage, App.toast());
		assertNull(App.nextStarted());
	}

	@Test
	public void rememberPassShowsPasswordForRightAnswerInAnyCase() throws Exception {
		login l = App.loginWith("anna");
		// Two answers are queued. The first is the security answer "rEX", which must match the
		// stored "Rex" in spite of the different case. The second is OK on the next dialog, whose
		// message, the second one recorded, is the password anna.
		App.answer(DialogInterface.BUTTON_POSITIVE, "rEX");
		App.answer(DialogInterface.BUTTON_POSITIVE, null);
		App.menu(l, constants._rememberpassmenutitle);
		assertEquals("anna", App.messages.get(1));
	}

	@Test
	public void rememberPassWrongAnswerToastsAndCancelDoesNothing() throws Exception {
		login l = App.loginWith("anna");
		App.answer(DialogInterface.BUTTON_POSITIVE, "Max");
		App.menu(l, constants._rememberpassmenutitle);
		assertEquals(constants._wronganswermessage, App.toast());
		// The neutral button is the input dialog's cancel, so even the right answer Rex gives the
		// wrong-answer toast. Neither attempt shows a password, so only two messages are recorded.
		App.answer(DialogInterface.BUTTON_NEUTRAL, "Rex");
		App.menu(l, constants._rememberpassmenutitle);
		assertEquals(constants._wronganswermessage, App.toast());
		assertEquals(2, App.messages.size());
	}

	@Test
	public void deleteUserWithRightPasswordAndYesDeletesAllItsRows() throws Exception {
		login l = App.loginWith("anna", "bob");
		// anna is saved as the remembered user so the test can see the delete reset that setting
		// to an empty string.
		statemanager._setsetting(null, "user", "anna");
		l._edpassw.setText("anna");
		App.answer(DialogInterface.BUTTON_POSITIVE, null);
		App.menu(l, constants._deleteusermenutitle);
		assertEquals(constants._userdeletedmessage, App.toast());
		for (String t : new String[] {"Users", "Users_Config", "Users_Calendars", "Users_Legend"})
			assertEquals(t, 0, procs._sql.ExecQuery2("SELECT * from " + t + " where UserID=1", null).getCount());
		assertEquals(1, l._spuser.getSize());
		assertEquals("", statemanager._getsetting(null, "user"));
	}

	@Test
	public void deleteUserWithWrongPasswordOrNoDeletesNothing() throws Exception {
		login l = App.loginWith("anna");
		l._edpassw.setText("bad");
		App.menu(l, constants._deleteusermenutitle);
		assertEquals(constants._wrongpasswordmessage, App.toast());
		l._edpassw.setText("anna");
		// The right password leads to a confirmation, and No there keeps all of anna's rows.
		App.answer(DialogInterface.BUTTON_NEGATIVE, null);
		App.menu(l, constants._deleteusermenutitle);
		assertEquals(1, count("Users"));
		assertEquals(12, count("Users_Legend"));
	}

	@Test
	public void deleteDbWithEmptyPasswordAndYesRecreatesEmptyDatabase() throws Exception {
		login l = App.loginWith("anna");
		// The first answer is an empty database password, which is accepted while Global_Config
		// holds no DBPass row. The second answer confirms the delete.
		App.answer(DialogInterface.BUTTON_POSITIVE, "");
		App.answer(DialogInterface.BUTTON_POSITIVE, null);
		App.menu(l, constants._deletedbmenutitle);
		assertEquals(constants._dbdeletedmessage, App.toast());
		assertEquals(0, count("Users"));
		assertEquals(0, l._spuser.getSize());
	}

	@Test
	public void deleteDbWithWrongPasswordKeepsDatabase() throws Exception {
		login l = App.loginWith("anna");
		// Once a DBPass row exists, the empty password is refused with the wrong-password toast,
		// and anna's row stays.
		procs._sql.ExecNonQuery("INSERT INTO Global_Config (parameter, value) VALUES ('DBPass', 'secret')");
		App.answer(DialogInterface.BUTTON_POSITIVE, "");
		App.menu(l, constants._deletedbmenutitle);
		assertEquals(constants._wrongpasswordmessage, App.toast());
		assertEquals(1, count("Users"));
	}

	@Test
	public void backClosesLoginAndThenMainAndNextStartOpensLogin() throws Exception {
		main m = App.launch(main.class);
		login l = App.follow(login.class);
		l.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		App.idle();
		assertTrue(l.isFinishing());
		// The start queued by login's Back is consumed first. Resuming main then closes it and
		// leaves main._finishonresume false, so the next launch goes to login again.
		App.nextStarted();
		App.resume(m);
		assertTrue(m.isFinishing());
		assertFalse(main._finishonresume);
		App.launch(main.class);
		App.follow(login.class);
	}
}
