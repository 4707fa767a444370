// Stand-in for the B4A runtime's keywords (not served by any registry), written from the calls
// that the generated code makes.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/**
	 * Density stays 1 here unless code assigns it, so DipToCurrent returns its input unchanged.
	 * B4A takes this value from the display's metrics.
	 */
	public static float Density = 1f;

	public static class KeyCodes extends anywheresoftware.b4a.keywords.constants.KeyCodes {
	}

	public static class Gravity {
		public static final int CENTER = android.view.Gravity.CENTER;
	}

	public static class DialogResponse {
		public static final int POSITIVE = -1;
		public static final int NEGATIVE = -2;
		public static final int CANCEL = -3;
	}

	public static class Colors {
		public static final int Black = 0xFF000000;
		public static final int White = 0xFFFFFFFF;
		public static final int Red = 0xFFFF0000;
		public static final int Gray = 0xFF888888;
		public static final int DarkGray = 0xFF444444;

		public static int RGB(int r, int g, int b) {
			return ARGB(255, r, g, b);
		}

		public static int ARGB(int a, int r, int g, int b) {
			return (a << 24) | (r << 16) | (g << 8) | b;
		}
	}

	public static class Bit {
		public static String ToHexString(int value) {
			return Integer.toHexString(value);
		}
	}

	public static class File {
		public static String getDirAssets() {
			return "AssetsDir";
		}

		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().getAbsolutePath();
		}

		public static boolean Exists(String dir, String name) {
			return new java.io.File(dir, name).exists();
		}

		public static boolean Delete(String dir, String name) {
			return new java.io.File(dir, name).delete();
		}
	}

	/** Ticks are milliseconds; fields are read in the default time zone. */
	public static class DateTime {
		public static final long TicksPerSecond = 1000;

		public static long getNow() {
			return System.currentTimeMillis();
		}

		private static int field(long ticks, int field) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(ticks);
			return c.get(field);
		}

		public static int GetYear(long ticks) {
			return field(ticks, Calendar.YEAR);
		}

		public static int GetMonth(long ticks) {
			return field(ticks, Calendar.MONTH) + 1;
		}

		public static int GetDayOfMonth(long ticks) {
			return field(ticks, Calendar.DAY_OF_MONTH);
		}

		/** 1 is Sunday, 7 is Saturday. */
		public static int GetDayOfWeek(long ticks) {
			return field(ticks, Calendar.DAY_OF_WEEK);
		}
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	public static List<Object> ArrayToList(Object[] values) {
		return new ArrayList<Object>(Arrays.asList(values));
	}

	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			Bitmap icon, BA ba) {
		return Msgbox.showAndWait(ba, message, title, positive, cancel, negative, icon, null);
	}

	/**
	 * A component that is not a Class, such as a module name passed as a string, resolves here to
	 * the caller's own class from ba.className, whereas B4A looks up the named module.
	 */
	private static Class<?> moduleClass(BA ba, Object component) throws ClassNotFoundException {
		return component instanceof Class ? (Class<?>) component : Class.forName(ba.className);
	}

	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Intent i = new Intent(ba.context, moduleClass(ba, activity));
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(i);
	}

	public static void StopService(BA ba, Object service) throws ClassNotFoundException {
		ba.context.stopService(new Intent(ba.context, moduleClass(ba, service)));
	}

	/** Calls a sub of a running module ("" is the caller's own); nothing when it is not running. */
	public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
		BA target = ba;
		if (!"".equals(component)) {
			Class<?> c = moduleClass(ba, component);
			target = (BA) c.getField("processBA").get(null);
			if (target == null || (Service.class.isAssignableFrom(c) && target.service == null)
					|| (Activity.class.isAssignableFrom(c) && target.isActivityPaused()))
				return null;
		}
		return target.raiseEvent(null, sub);
	}
}
