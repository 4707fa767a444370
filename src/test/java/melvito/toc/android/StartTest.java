/*
 * Starts the app on an empty database and checks that main hands over to login. Login must show
 * the delete-database menu item and the no-users toast, then open the new-user screen with six
 * entries in its _spuqwest list.
 */
package melvito.toc.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The start: main opens login, which on an empty database opens the new-user screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {
	@Test
	public void startOnEmptyDatabaseShowsLoginThenNewUser() throws Exception {
		App.launch(main.class);
		login l = App.follow(login.class);
		String s = App.screen(l);
		assertTrue(s, s.contains("menu: " + b4a.example.constants._deletedbmenutitle));
		assertEquals(b4a.example.constants._nousersmessage, App.toast());
		newuser n = App.follow(newuser.class);
		assertTrue(App.screen(n).contains("[Security question]"));
		assertEquals(6, n._spuqwest.getSize());
	}
}
