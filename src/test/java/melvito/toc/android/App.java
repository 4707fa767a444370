package melvito.toc.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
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
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test helper: drives the app as a user does and reads what its screens show. */
public class App {
	/** Runs the main thread's messages, with time passing, until it is idle. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Starts an activity as Android would and waits until its create and resume subs ran. */
	public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		idle();
		return a;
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

	/** Answers the next dialog: fills its text field with input when given, then presses which. */
	public static void answer(final int which, final String input) {
		BA.handler.post(new Runnable() {
			public void run() {
				AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
				if (input != null)
					((EditText) find(d.getWindow().getDecorView(), EditText.class).get(0)).setText(input);
				d.getButton(which).performClick();
			}
		});
	}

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
		if (toast() != null)
			sb.append("  toast: ").append(toast()).append('\n');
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
