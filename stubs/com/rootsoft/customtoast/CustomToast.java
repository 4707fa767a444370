// Stand-in for the CustomToast library (not served by any registry): an Android toast.
package com.rootsoft.customtoast;

import android.widget.Toast;

import anywheresoftware.b4a.BA;

public class CustomToast {
	private BA ba;

	public void Initialize(BA ba) {
		this.ba = ba;
	}

	public void Show(CharSequence text, int duration, int gravity, int x, int y) {
		Toast t = Toast.makeText(ba.context, text, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		t.setGravity(gravity, x, y);
		t.show();
	}
}
