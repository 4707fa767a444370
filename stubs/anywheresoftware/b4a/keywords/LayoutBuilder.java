// Stand-in for the B4A runtime's layout loader (not served by any registry): inflates
// res/layout/<name>.xml into an activity or panel, binds the module's view fields, wires the
// events whose subs exist and runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<View> vw;

		public ViewWrapperAndAnchor(ViewWrapper<View> vw) {
			this.vw = vw;
		}
	}

	private static double scaleRate;
	private static int screenWidth, screenHeight;

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales every view's position and size by 1 + rate * (screen size / 320x430 dip - 1). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double factor = 1 + scaleRate * ((screenWidth + screenHeight) / ((320 + 430) * (double) Common.Density) - 1);
		// Only position and size are scaled here. B4A's AutoScaleAll also scales the text size of
		// views that show text.
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<View> w = v.vw;
			int left = w.getLeft(), top = w.getTop(), width = w.getWidth(), height = w.getHeight();
			w.setLeft((int) (left * factor));
			w.setTop((int) (top * factor));
			w.setWidth((int) (width * factor));
			w.setHeight((int) (height * factor));
		}
	}

	/** Loads layout name into parent, whose size is width x height. */
	public static void loadLayout(String name, final BA ba, ViewGroup parent, int width, int height) throws Exception {
		String lower = name.toLowerCase(BA.cul);
		int id = ba.context.getResources().getIdentifier(lower, "layout", ba.context.getPackageName());
		ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(id, null);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		while (root.getChildCount() > 0) {
			View v = root.getChildAt(0);
			root.removeViewAt(0);
			parent.addView(v);
			bind(ba, v, views);
		}
		android.util.DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		Class<?> script = Class.forName(ba.context.getPackageName() + ".designerscripts.LS_" + lower);
		Class<?>[] args = {LinkedHashMap.class, int.class, int.class, float.class};
		script.getMethod("LS_general", args).invoke(null, views, width, height, Common.Density);
		// Only two variant names are tried here, picked by orientation alone. B4A chooses the
		// layout variant that best matches the device's size and scale.
		String variant = height >= width ? "LS_320x480_1" : "LS_480x320_1";
		try {
			script.getMethod(variant, args).invoke(null, views, width, height, Common.Density);
		} catch (NoSuchMethodException e) {
			// this script has no variants
		}
	}

	@SuppressWarnings("unchecked")
	private static void bind(final BA ba, View v, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
		if (v.getId() != View.NO_ID) {
			final String name = ba.context.getResources().getResourceEntryName(v.getId());
			ViewWrapper<View> wrapper = new ViewWrapper<View>();
			try {
				Field f = ba.activity.getClass().getField("_" + name);
				wrapper = (ViewWrapper<View>) f.get(ba.activity);
			} catch (NoSuchFieldException e) {
				// a view that the module does not bind
			}
			wrapper.setObject(v);
			views.put(name, new ViewWrapperAndAnchor(wrapper));
			if (ba.subExists(name + "_click"))
				v.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						ba.raiseEvent(view, name + "_click");
					}
				});
			if (v instanceof Spinner && ba.subExists(name + "_itemclick"))
				((Spinner) v).setOnItemSelectedListener(new ItemSelected(ba, name));
			if (v instanceof EditText && ba.subExists(name + "_enterpressed"))
				((EditText) v).setOnEditorActionListener(new TextView.OnEditorActionListener() {
					public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
						ba.raiseEvent(view, name + "_enterpressed");
						return true;
					}
				});
		}
		if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++)
				bind(ba, g.getChildAt(i), views);
		}
	}

	/** Raises _itemclick when the user picks another item, not for the selection that code sets. */
	public static class ItemSelected implements AdapterView.OnItemSelectedListener {
		public int last = 0;
		private final BA ba;
		private final String name;

		ItemSelected(BA ba, String name) {
			this.ba = ba;
			this.name = name;
		}

		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			if (position == last)
				return;
			last = position;
			ba.raiseEvent(parent, name + "_itemclick", position, parent.getItemAtPosition(position));
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	}
}
