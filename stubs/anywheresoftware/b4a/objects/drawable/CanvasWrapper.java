// Stand-in for the B4A runtime (not served by any registry): a canvas that draws into a bitmap,
// either its own or the background of a view.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.AbsObjectWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.InputStream;

public class CanvasWrapper {
	private Canvas canvas;
	private final BitmapWrapper bitmap = new BitmapWrapper();
	private View target;

	/** Draws into a new bitmap of the view's size that becomes its background. */
	public void Initialize(View view) {
		ViewWrapper<View> vw = new ViewWrapper<View>();
		vw.setObject(view);
		Bitmap b = Bitmap.createBitmap(Math.max(1, vw.getWidth()), Math.max(1, vw.getHeight()), Bitmap.Config.ARGB_8888);
		view.setBackground(new BitmapDrawable(view.getResources(), b));
		target = view;
		Initialize2(b);
	}

	public void Initialize2(Bitmap b) {
		bitmap.setObject(b);
		canvas = new Canvas(b);
	}

	public BitmapWrapper getBitmap() {
		return bitmap;
	}

	private Paint paint(int color, boolean filled, float stroke) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(stroke);
		return p;
	}

	private void drawn() {
		// Every draw invalidates the target view here at once, while B4A leaves the redraw to the
		// code calling the view's Invalidate.
		if (target != null)
			target.invalidate();
	}

	public void DrawRect(Rect rect, int color, boolean filled, float stroke) {
		canvas.drawRect(rect, paint(color, filled, stroke));
		drawn();
	}

	public void DrawOval(Rect rect, int color, boolean filled, float stroke) {
		canvas.drawOval(new android.graphics.RectF(rect), paint(color, filled, stroke));
		drawn();
	}

	public void DrawCircle(float x, float y, float radius, int color, boolean filled, float stroke) {
		canvas.drawCircle(x, y, radius, paint(color, filled, stroke));
		drawn();
	}

	public void DrawLine(float x1, float y1, float x2, float y2, int color, float stroke) {
		canvas.drawLine(x1, y1, x2, y2, paint(color, false, stroke));
		drawn();
	}

	public void DrawPath(Path path, int color, boolean filled, float stroke) {
		canvas.drawPath(path, paint(color, filled, stroke));
		drawn();
	}

	/** Draws text centred on x with its baseline at y. */
	public void DrawText(String text, float x, float y, float textSize, int color) {
		// Alignment is fixed at centre and the typeface is the default one here. B4A's DrawText
		// takes both as arguments.
		Paint p = paint(color, true, 0);
		p.setTextSize(textSize);
		p.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(text, x, y, p);
		drawn();
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		/** Loads a bitmap; DirAssets is the APK's assets folder. */
		public void Initialize(String dir, String fileName) throws java.io.IOException {
			InputStream in = dir.equals(Common.File.getDirAssets())
					? BA.applicationContext.getAssets().open(fileName)
					: new java.io.FileInputStream(new java.io.File(dir, fileName));
			try {
				setObject(BitmapFactory.decodeStream(in));
			} finally {
				in.close();
			}
		}

		public void InitializeMutable(int width, int height) {
			setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}

		public int getLeft() {
			return getObject().left;
		}

		public int getTop() {
			return getObject().top;
		}

		public int getRight() {
			return getObject().right;
		}

		public int getBottom() {
			return getObject().bottom;
		}

		public int getCenterX() {
			return getObject().centerX();
		}

		public int getCenterY() {
			return getObject().centerY();
		}
	}

	public static class PathWrapper extends AbsObjectWrapper<Path> {
		public void Initialize(float x, float y) {
			setObject(new Path());
			getObject().moveTo(x, y);
		}

		public void LineTo(float x, float y) {
			getObject().lineTo(x, y);
		}
	}
}
