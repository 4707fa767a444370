// Stand-in for the B4A runtime (not served by any registry): a panel that views and layouts go into.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

@SuppressWarnings("deprecation")
public class PanelWrapper extends ViewWrapper<BALayout> {
	public void Initialize(BA ba, String eventName) {
		setObject(new BALayout(ba.context));
	}

	public void LoadLayout(String name, BA ba) throws Exception {
		LayoutBuilder.loadLayout(name, ba, getObject(), getWidth(), getHeight());
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}
}
