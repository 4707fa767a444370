// Stand-in for the B4A runtime (not served by any registry): a text field.
package anywheresoftware.b4a.objects;

import android.text.InputType;
import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	public static final int INPUT_TYPE_NUMBERS = InputType.TYPE_CLASS_NUMBER;

	public void setInputType(int type) {
		getObject().setInputType(type);
	}
}
