// Stand-in for the B4A runtime (not served by any registry): a spinner of strings.
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.ArrayList;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private final ArrayList<String> items = new ArrayList<String>();

	private void refresh() {
		getObject().setAdapter(new ArrayAdapter<String>(getObject().getContext(), android.R.layout.simple_spinner_item, items));
		mark(0);
	}

	private void mark(int index) {
		if (getObject().getOnItemSelectedListener() instanceof LayoutBuilder.ItemSelected)
			((LayoutBuilder.ItemSelected) getObject().getOnItemSelectedListener()).last = index;
	}

	public void Add(String item) {
		items.add(item);
		refresh();
	}

	public void Clear() {
		items.clear();
		refresh();
	}

	public int getSize() {
		return items.size();
	}

	public int getSelectedIndex() {
		return items.isEmpty() ? -1 : getObject().getSelectedItemPosition();
	}

	/** Selects by code: no _itemclick is raised for it. */
	public void setSelectedIndex(int index) {
		mark(index);
		getObject().setSelection(index);
	}

	/** The selected item, or "" when there is none. */
	public String getSelectedItem() {
		int i = getSelectedIndex();
		return i < 0 ? "" : items.get(i);
	}
}
