// Stand-in for the B4A runtime (not served by any registry): a home-screen widget's views. Each
// view of the layout with an id gets a click PendingIntent that comes back through the module's
// receiver to HandleWidgetEvents.
package anywheresoftware.b4a.objects;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import anywheresoftware.b4a.BA;

public class RemoteViewsWrapper {
	private static final String CLICK = "b4a_widget_click";
	private RemoteViews views;
	private ComponentName receiver;
	private String eventName;

	public static RemoteViewsWrapper createRemoteViews(BA ba, int layoutId, String name, String eventName) throws ClassNotFoundException {
		RemoteViewsWrapper w = new RemoteViewsWrapper();
		Context ctx = ba.context;
		w.views = new RemoteViews(ctx.getPackageName(), layoutId);
		w.receiver = new ComponentName(ctx, Class.forName(ba.className + "$" + name.toLowerCase(BA.cul) + "_BR"));
		w.eventName = eventName.toLowerCase(BA.cul);
		w.addClicks(ctx, LayoutInflater.from(ctx).inflate(layoutId, null));
		return w;
	}

	private void addClicks(Context ctx, View v) {
		if (v.getId() != View.NO_ID) {
			String viewName = ctx.getResources().getResourceEntryName(v.getId());
			Intent i = new Intent().setComponent(receiver).setAction(CLICK + "." + viewName).putExtra(CLICK, viewName);
			views.setOnClickPendingIntent(v.getId(), PendingIntent.getBroadcast(ctx, v.getId(), i,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		}
		if (v instanceof ViewGroup)
			for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++)
				addClicks(ctx, ((ViewGroup) v).getChildAt(c));
	}

	private int id(BA ba, String viewName) {
		return ba.context.getResources().getIdentifier(viewName, "id", ba.context.getPackageName());
	}

	public void SetText(BA ba, String viewName, CharSequence text) {
		views.setTextViewText(id(ba, viewName), text);
	}

	public void SetTextColor(BA ba, String viewName, int color) {
		views.setTextColor(id(ba, viewName), color);
	}

	public void SetImage(BA ba, String viewName, Bitmap bitmap) {
		views.setImageViewBitmap(id(ba, viewName), bitmap);
	}

	/** Pushes the views to every widget of the receiver. */
	public void UpdateWidget(BA ba) {
		AppWidgetManager m = AppWidgetManager.getInstance(ba.context);
		m.updateAppWidget(m.getAppWidgetIds(receiver), views);
	}

	/** Raises <view>_click, <event>_requestupdate or <event>_disabled; false for other intents. */
	public boolean HandleWidgetEvents(BA ba, Intent intent) {
		if (intent == null)
			return false;
		if (intent.hasExtra(CLICK))
			ba.raiseEvent(this, intent.getStringExtra(CLICK) + "_click");
		else if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction()))
			ba.raiseEvent(this, eventName + "_requestupdate");
		else if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction()))
			ba.raiseEvent(this, eventName + "_disabled");
		else
			return false;
		return true;
	}
}
