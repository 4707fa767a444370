// Stand-in for the B4A runtime (not served by any registry): a vertical scroll view whose inner
// panel holds the scrolled views.
package anywheresoftware.b4a.objects;

import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	private final PanelWrapper panel = new PanelWrapper();

	@Override
	public void setObject(ScrollView view) {
		super.setObject(view);
		if (view.getChildCount() == 0)
			view.addView(new BALayout(view.getContext()),
					new FrameLayout.LayoutParams(getWidth(), getHeight()));
		panel.setObject((BALayout) view.getChildAt(0));
	}

	/** The inner panel, as wide as the scroll view. */
	public PanelWrapper getPanel() {
		panel.setWidth(getWidth());
		return panel;
	}
}
