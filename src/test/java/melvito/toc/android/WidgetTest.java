/*
 * Drives the 1x1 home-screen widget, bound as id 7. Each broadcast or click goes to the widget's
 * receiver, and the service start it asks for is then delivered by hand to one widget_1x1 service
 * kept across calls. The tests read the day label and icon from the views the manager holds for id
 * 7 and check which activity each click starts. They also use woptions_1x1 to pick the widget's
 * user and calendar after a password check.
 */
package melvito.toc.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import b4a.example.constants;
import b4a.example.dateutils;
import b4a.example.procs;
import b4a.example.statemanager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;

/** The home-screen widget, driven by broadcasts and clicks, and its options screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetTest extends AppTest {
	private Application app;
	private AppWidgetManager manager;
	/**
	 * Built on the first delivered start and then reused, so every later start reaches the same
	 * service.
	 */
	private ServiceController<widget_1x1> service;

	@Before
	public void bindWidget() {
		app = RuntimeEnvironment.getApplication();
		manager = AppWidgetManager.getInstance(app);
		// Runs before each test so that updates and getViewFor(7) have a bound widget to work on.
		shadowOf(manager).bindAppWidgetId(7, new ComponentName(app, widget_1x1.widget_1x1_BR.class));
	}

	/** Delivers the service start that the receiver asked for, as Android does. */
	private void deliverStart() {
		Intent start = shadowOf(app).getNextStartedService();
		if (service == null)
			service = Robolectric.buildService(widget_1x1.class, start).create();
		service.withIntent(start).startCommand(0, 1);
		App.idle();
	}

	private void broadcast(String action) {
		// The intent names the receiver class, so that receiver gets the broadcast.
		app.sendBroadcast(new Intent(action).setComponent(new ComponentName(app, widget_1x1.widget_1x1_BR.class)));
		App.idle();
		deliverStart();
	}

	private TextView day() {
		return (TextView) shadowOf(manager).getViewFor(7).findViewById(R.id.lbDay);
	}

	/**
	 * Decides the expected colour of the day number, which differs on Saturday and Sunday.
	 */
	private static boolean weekend() {
		int d = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		return d == Calendar.SATURDAY || d == Calendar.SUNDAY;
	}

	private void click(int id) {
		shadowOf(manager).getViewFor(7).findViewById(id).performClick();
		App.idle();
		deliverStart();
	}

	@Test
	public void updateShowsTodayInSavedUsersColours() throws Exception {
		App.loginWith("anna");
		// These updates change every user's row, but only anna exists. The day should show in
		// 112233 on weekdays and in 445566 at weekends, both drawn with alpha FF.
		procs._sql.ExecNonQuery("UPDATE Users_Config SET value='&h00112233' where parameter='FontColDay'");
		procs._sql.ExecNonQuery("UPDATE Users_Config SET value='&h00445566' where parameter='FontColHolDay'");
		statemanager._setsetting(null, "user", "anna");
		broadcast(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)), day().getText().toString());
		assertEquals(weekend() ? 0xFF445566 : 0xFF112233, day().getCurrentTextColor());
		View icon = shadowOf(manager).getViewFor(7).findViewById(R.id.ivWidg);
		assertEquals(64, ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) icon).getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void updateWithoutSavedUserOrWithGoneUserShowsQuestionMarks() throws Exception {
		broadcast(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		// With no saved user the day reads "??" in the default colours: red 0xFFFF0000 at weekends
		// and black 0xFF000000 otherwise.
		assertEquals("??", day().getText().toString());
		assertEquals(weekend() ? 0xFFFF0000 : 0xFF000000, day().getCurrentTextColor());
		// A saved user and calendar that are not in the database also give "??", and both saved
		// settings are then found cleared to empty strings.
		statemanager._setsetting(null, "user", "gone");
		statemanager._setsetting(null, "calendar", "gone");
		broadcast(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		assertEquals("??", day().getText().toString());
		App.reset();
		assertEquals("", statemanager._getsetting(null, "user"));
		assertEquals("", statemanager._getsetting(null, "calendar"));
	}

	@Test
	public void clicksOpenOptionsOrMainAndDisabledStopsService() throws Exception {
		broadcast(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		// With no saved user, a click on either the icon or the day opens the widget options. Once
		// a user is saved, a click on the day opens main instead.
		click(R.id.ivWidg);
		assertEquals(woptions_1x1.class.getName(), App.nextStarted().getComponent().getClassName());
		click(R.id.lbDay);
		assertEquals(woptions_1x1.class.getName(), App.nextStarted().getComponent().getClassName());
		statemanager._setsetting(null, "user", "anna");
		click(R.id.lbDay);
		assertEquals(main.class.getName(), App.nextStarted().getComponent().getClassName());
		// The disabled broadcast must end with the widget service stopped.
		broadcast(AppWidgetManager.ACTION_APPWIDGET_DISABLED);
		assertEquals(widget_1x1.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void widgetOptionsChecksPasswordThenSavesUserAndCalendar() throws Exception {
		App.loginWith("anna", "bob");
		broadcast(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		// Consumes the activity started earlier, so the next start taken is the one from the icon
		// click.
		App.nextStarted();
		click(R.id.ivWidg);
		woptions_1x1 w = App.follow(woptions_1x1.class);
		assertEquals(2, w._spuser.getSize());
		w._spuser.getObject().setSelection(1);
		App.idle();
		// Saving before any password check gives a toast. anna's password is refused for the
		// chosen bob, and the calendar list stays empty until bob's own password passes.
		w._bsave.getObject().performClick();
		assertEquals(constants._checkpasswordfirstmessage, App.toast());
		w._edpassw.setText("anna");
		w._bpassw.getObject().performClick();
		assertEquals(constants._wrongpasswordmessage, App.toast());
		assertEquals(0, w._spcal.getSize());
		w._edpassw.setText("bob");
		w._bpassw.getObject().performClick();
		assertEquals("bob", w._spcal.getSelectedItem());
		// Saving closes the options screen and updates the widget at once, so the label shows
		// today's date.
		w._bsave.getObject().performClick();
		assertTrue(w.isFinishing());
		assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)), day().getText().toString());
		App.reset();
		assertEquals("bob", statemanager._getsetting(null, "user"));
		assertEquals("bob", statemanager._getsetting(null, "calendar"));
	}

	@Test
	public void setDateGivesLocalMidnight() throws Exception {
		Calendar c = Calendar.getInstance();
		// The month passed in counts from 1, so 3 gives Calendar.MARCH, the 29th, at 00:00 local
		// time.
		c.setTimeInMillis(dateutils._setdate(null, 2026, 3, 29));
		assertEquals(29, c.get(Calendar.DAY_OF_MONTH));
		assertEquals(Calendar.MARCH, c.get(Calendar.MONTH));
		assertEquals(0, c.get(Calendar.HOUR_OF_DAY) + c.get(Calendar.MINUTE));
	}
}
