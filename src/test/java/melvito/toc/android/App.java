package melvito.toc.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Test helper: drives the app as a user does and reads what its screens show. */
public class App {
	/** Runs the main thread's messages, with time passing, until it is idle. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private static final Map<Activity, ActivityController<?>> controllers = new HashMap<Activity, ActivityController<?>>();
	private static final ArrayDeque<Object[]> answers = new ArrayDeque<Object[]>();
	private static Dialog lastAnswered;
	/** The messages of the dialogs answered so far. */
	public static final List<String> messages = new ArrayList<String>();
	private static int toastsShown;

	/** Forgets what the app keeps in static fields, as a new process would. */
	public static void reset() throws Exception {
		for (Class<?> c : new Class<?>[] {main.class, login.class, newuser.class, calendar.class, options.class, legenda.class, woptions_1x1.class})
			c.getDeclaredField("isFirst").setBoolean(null, true);
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.setBoolean(null, false);
		if (b4a.example.procs._sql != null)
			b4a.example.procs._sql.Close();
		widget_1x1.processBA = null;
		BA.applicationContext = null;
		controllers.clear();
		answers.clear();
		lastAnswered = null;
		messages.clear();
		toastsShown = 0;
	}

	/** Starts an activity as Android would and waits until its create and resume subs ran. */
	public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		controllers.put(c.get(), c);
		idle();
		return c.get();
	}

	/** Pauses and resumes a launched activity, as when the screen above it closes. */
	public static void resume(Activity a) {
		controllers.get(a).pause().resume();
		idle();
	}

	public static <T extends Activity> T launch(Class<T> cls) {
		return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
	}

	/** The next activity that the app started, or null. */
	public static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Starts the next activity that the app asked for, which must be of class cls. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T follow(Class<T> cls) {
		Intent i = nextStarted();
		if (i == null || !i.getComponent().getClassName().equals(cls.getName()))
			throw new AssertionError("expected " + cls.getName() + " to start, got " + i);
		return launch(cls, i);
	}

	/**
	 * Queues the answer to the next dialog that opens: its text field gets input when given, then
	 * the button which (DialogInterface.BUTTON_*) is pressed. Call it before the click that opens it.
	 */
	public static void answer(int which, String input) {
		answers.add(new Object[] {which, input});
		if (answers.size() == 1)
			BA.handler.post(ANSWERER);
	}

	private static final Runnable ANSWERER = new Runnable() {
		int tries;

		public void run() {
			Dialog d = ShadowDialog.getLatestDialog();
			if (d == null || d == lastAnswered || !d.isShowing()) {
				if (++tries < 1000)
					BA.handler.post(this);
				return;
			}
			tries = 0;
			lastAnswered = d;
			Object[] a = answers.poll();
			messages.add(String.valueOf(shadowOf((AlertDialog) d).getMessage()));
			if (a[1] != null)
				((EditText) find(d.getWindow().getDecorView(), EditText.class).get(0)).setText((String) a[1]);
			((AlertDialog) d).getButton((Integer) a[0]).performClick();
			if (!answers.isEmpty())
				BA.handler.post(this);
		}
	};

	/** Clicks the menu item with this title. */
	public static void menu(Activity a, String title) {
		RoboMenu m = new RoboMenu(a);
		a.onCreateOptionsMenu(m);
		for (int i = 0; i < m.size(); i++)
			if (m.getItem(i).getTitle().toString().equals(title)) {
				((org.robolectric.fakes.RoboMenuItem) m.getItem(i)).click();
				idle();
				return;
			}
		throw new AssertionError("no menu item " + title);
	}

	/** Fills the new-user screen and presses OK; returns the screen. */
	public static newuser newUser(newuser n, String name, String pass, String pass2, int question, String answer) {
		n._eduname.setText(name);
		n._edupassw.setText(pass);
		n._edupassw2.setText(pass2);
		n._spuqwest.getObject().setSelection(question);
		n._eduanswer.setText(answer);
		idle();
		n._bok.getObject().performClick();
		idle();
		return n;
	}

	/** Adds a user through the new-user screen. */
	public static void addUser(String name, String pass, int question, String answer) {
		newUser(launch(newuser.class), name, pass, pass, question, answer);
	}

	/** Starts the app and adds these users (name = password); returns login showing them. */
	public static login loginWith(String... users) {
		launch(main.class);
		login l = follow(login.class);
		for (String u : users)
			addUser(u, u, 1, "Rex");
		nextStarted();
		resume(l);
		return l;
	}

	/** Logs in as this user (password = name) and opens the calendar. */
	public static calendar calendarAs(String user) {
		login l = loginWith(user);
		l._edpassw.setText(user);
		l._benter.getObject().performClick();
		return follow(calendar.class);
	}

	/** A pixel of a view's drawn background. */
	public static int pixel(View v, int x, int y) {
		return ((android.graphics.drawable.BitmapDrawable) v.getBackground()).getBitmap().getPixel(x, y);
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	public static List<View> find(View root, Class<?> type) {
		List<View> out = new ArrayList<View>();
		if (type.isInstance(root))
			out.add(root);
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				out.addAll(find(((ViewGroup) root).getChildAt(i), type));
		return out;
	}

	/** Prints the texts of the visible views, the menu titles and the last toast; writes a PNG under target/screens. */
	public static String screen(Activity a) throws Exception {
		StringBuilder sb = new StringBuilder("== " + a.getClass().getSimpleName() + " ==\n");
		for (View v : find(a.getWindow().getDecorView(), TextView.class))
			if (v.isShown() && ((TextView) v).getText().length() > 0)
				sb.append("  [").append(((TextView) v).getText()).append("]\n");
		RoboMenu m = new RoboMenu(a);
		a.onCreateOptionsMenu(m);
		for (int i = 0; i < m.size(); i++)
			sb.append("  menu: ").append(m.getItem(i).getTitle()).append('\n');
		if (ShadowToast.shownToastCount() > toastsShown)
			sb.append("  toast: ").append(toast()).append('\n');
		toastsShown = ShadowToast.shownToastCount();
		View root = a.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(b));
		new File("target/screens").mkdirs();
		FileOutputStream out = new FileOutputStream("target/screens/" + a.getClass().getSimpleName() + ".png");
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.print(sb);
		return sb.toString();
	}
}
