// Stand-in for the B4A runtime (not served by any registry): a view with its designer position.
// Positions and sizes are those of its layout params, so they read back at once.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	private Object tag;

	private ViewGroup.LayoutParams lp() {
		return getObject().getLayoutParams();
	}

	private void apply() {
		getObject().setLayoutParams(lp());
	}

	public int getLeft() {
		return lp() instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) lp()).x : getObject().getLeft();
	}

	public void setLeft(int left) {
		((AbsoluteLayout.LayoutParams) lp()).x = left;
		apply();
	}

	public int getTop() {
		return lp() instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) lp()).y : getObject().getTop();
	}

	public void setTop(int top) {
		((AbsoluteLayout.LayoutParams) lp()).y = top;
		apply();
	}

	public int getWidth() {
		return lp() != null && lp().width >= 0 ? lp().width : getObject().getWidth();
	}

	public void setWidth(int width) {
		lp().width = width;
		apply();
	}

	public int getHeight() {
		return lp() != null && lp().height >= 0 ? lp().height : getObject().getHeight();
	}

	public void setHeight(int height) {
		lp().height = height;
		apply();
	}

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	/** Sets the view's background to this solid colour. */
	public void setColor(int color) {
		getObject().setBackground(new ColorDrawable(color));
	}

	public void RemoveView() {
		((ViewGroup) getObject().getParent()).removeView(getObject());
	}

	public void RequestFocus() {
		getObject().requestFocus();
	}
}
