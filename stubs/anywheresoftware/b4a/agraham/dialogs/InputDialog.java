// Stand-in for the Dialogs library (not served by any registry): an input dialog and a colour
// picker that edits the colour as hex text. Show returns the DialogResponse of the answer.
package anywheresoftware.b4a.agraham.dialogs;

import android.graphics.Bitmap;
import android.text.InputType;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class InputDialog {
	private String input = "", hint = "";
	private int inputType = InputType.TYPE_CLASS_TEXT, hintColor;
	private boolean passwordMode;

	public void setPasswordMode(boolean passwordMode) {
		this.passwordMode = passwordMode;
	}

	public void setInputType(int inputType) {
		this.inputType = inputType;
	}

	public void setInput(String input) {
		this.input = input;
	}

	public String getInput() {
		return input;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public void setHintColor(int hintColor) {
		this.hintColor = hintColor;
	}

	public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
		EditText edit = new EditText(ba.context);
		edit.setInputType(passwordMode ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : inputType);
		edit.setText(input);
		edit.setHint(hint);
		edit.setHintTextColor(hintColor);
		int result = Msgbox.showAndWait(ba, message, title, positive, cancel, negative, icon, edit);
		input = edit.getText().toString();
		return result;
	}

	public static class ColorPickerDialog {
		private int rgb, response;

		public void setRGB(int rgb) {
			this.rgb = rgb;
		}

		public int getRGB() {
			return rgb;
		}

		public int getResponse() {
			return response;
		}

		/** Shows the colour as RRGGBB; a positive answer takes the hex typed there, or keeps the colour when it is no hex. */
		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			EditText edit = new EditText(ba.context);
			edit.setText(String.format("%06X", rgb & 0xFFFFFF));
			response = Msgbox.showAndWait(ba, "", title, positive, cancel, negative, icon, edit);
			if (response == -1)
				try {
					rgb = 0xFF000000 | Integer.parseInt(edit.getText().toString().trim(), 16);
				} catch (NumberFormatException e) {
				}
			return response;
		}
	}
}
