/*
 * Shows a grid of month calendars, starting with the current month, for the logged-in user.
 * onCreate builds the process BA and layout, WaitForLayout polls until the layout has a width, and
 * afterFirstLayout then creates the activity BA, runs the globals and raises activity_create and
 * activity_resume; later resumes arrive through ResumeMessage. Each resume reloads the user's
 * calendar id, colours and grid size from the database into procs, then rebuilds the cell panel
 * and paints each cell with procs._drawcalendar. Cell sizes are static and survive new instances,
 * and two menu items open the options and legend screens.
 */
package melvito.toc.android;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class calendar extends Activity implements B4AActivity {
	/**
	 * The instance in the foreground; onPause sets it to null, and the posted runnables compare
	 * against it to ignore instances that are no longer current.
	 */
	public static calendar mostCurrent;
	/**
	 * Stops WaitForLayout from running the create sequence twice; onCreate clears it for each new
	 * instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process, which receives it as the first-time
	 * flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * An instance that paused without finishing; onCreate finishes it when a new instance is
     * created.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the activity_keypress lookup; null until the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Cell geometry measured by the first _drawcalendars and reused while the width stays non-zero.
 */
public static int _cachedcellwidth = 0;
public static int _cachedcellheight = 0;
public static int _cachedtopoffset = 0;
public static int _cachedleftoffset = 0;
/**
 * Number of month columns and rows, read from the Calens_H and Calens_V rows of Users_Config; with
 * 0, the loops in _drawcalendars add no cells.
 */
public static int _calens_h = 0;
public static int _calens_v = 0;
public anywheresoftware.b4a.objects.LabelWrapper _pmlabel = null;
public anywheresoftware.b4a.objects.PanelWrapper _pcells = null;
public b4a.example.constants _constants = null;
public b4a.example.procs _procs = null;
public b4a.example.dateutils _dateutils = null;
public b4a.example.dbutils _dbutils = null;
public b4a.example.statemanager _statemanager = null;
public melvito.toc.android.main _main = null;
public melvito.toc.android.login _login = null;
public melvito.toc.android.splash _splash = null;
public melvito.toc.android.options _options = null;
public melvito.toc.android.chupass _chupass = null;
public melvito.toc.android.syncpc _syncpc = null;
public melvito.toc.android.widget_1x1 _widget_1x1 = null;
public melvito.toc.android.statistics _statistics = null;
public melvito.toc.android.newuser _newuser = null;
public melvito.toc.android.legenda _legenda = null;
public melvito.toc.android.expimp _expimp = null;
public melvito.toc.android.birthdate _birthdate = null;
public melvito.toc.android.cyclelist _cyclelist = null;
public melvito.toc.android.zachatie _zachatie = null;
public melvito.toc.android.woptions_1x1 _woptions_1x1 = null;
public melvito.toc.android.charts _charts = null;
public melvito.toc.android.graphs _graphs = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Only the first creation in the process builds the process BA and sets the device scale;
		// later instances reuse both.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "melvito.toc.android", "melvito.toc.android.calendar");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			// A newer instance replaces the paused one, so the old one is finished.
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (calendar).");
				previous.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		mostCurrent = this;
        // Cleared here and set again in afterFirstLayout once the new activity BA exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout check is posted after 5 ms only when startFromActivity returns true; wl
        // is handed to that helper as well.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}

static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		// A width of 0 means the layout has not been measured yet, so the check repeats every 5
		// ms.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
		}
		else {
			// Pins the layout to its measured size before any views are added to it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
private void afterFirstLayout() {
    // A newer instance may have become current while the layout was awaited; the stale one then
    // does nothing.
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "melvito.toc.android", "melvito.toc.android.calendar");
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // View ids restart from 0 for the views created in this activity.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "melvito.toc.android.calendar", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);	
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Process globals are run through main's initializeProcessGlobals, then this screen's _globals
    // creates pmlabel and pcells before activity_create uses them.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (calendar) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// If mostCurrent changed while activity_create ran, resume is not raised from here.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (calendar) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // On API 11 and later the menu is rebuilt through reflection so that items added in
    // activity_create appear.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
			android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
	
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first item; _activity_create adds two items through
		// AddMenuItem3.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook returning true has built the menu itself, so the items below are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;        
        // Returning false when no items were added means no menu is shown.
        if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
					android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The listener raises the lower-cased event name plus _click, so the item named
			// Options raises options_click and runs _options_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action-bar home button is reported as activity_actionbarhomeclick and consumed.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
}
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return calendar.class;
	}
    private Boolean onKeyDown(Object[] vals) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// On API 18 and later the back key is consumed at once and its event is posted to run
		// later; other keys raise the event right away.
		if (onKeySubExist) {
			if ((Integer)vals[0] == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = (Integer)vals[0];
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly((Integer)vals[0]);
				if (res)
					return true;
			}
		}
		// Null tells onKeyDown that the key was not handled, so the default handling runs.
		return null;
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key; a false result on the back key finishes the
			// activity, and on any other key lets the default handling run.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyDown(new Object[] {keyCode, event}) != null)
			return true;
		return super.onKeyDown(keyCode, event);
	}
    private Boolean onKeyUp(Object[] vals) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, vals[0]);
			// A null or true result from activity_keyup consumes the key.
			if (res == null || res == true)
				return true;
		}
		return null;
	}
    @Override
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUp(new Object[] {keyCode, event}) != null)
			return true;
		return super.onKeyUp(keyCode, event);
	}
	@Override
	 public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	 public void onPause() {
		super.onPause();
        // Null here means the pause came before the first layout finished, so no pause event is
        // raised.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (calendar) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // mostCurrent is cleared so posted runnables skip this instance; previousOne is kept only
        // when the activity is not finishing, so a later onCreate can finish it.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	 public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised here, so it runs after onResume returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			// Skips the event when another instance became current, or this one paused, after the
			// message was posted.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (calendar) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, 
        String[] permissions, int[] grantResults) {
        // One activity_permissionresult event is raised per permission, with true only for
        // PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public static void initializeProcessGlobals() {
    
    
    try {
        // main's initializeProcessGlobals is called through reflection; any failure is rethrown as
        // a RuntimeException.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Calendar",mostCurrent.activityBA);
// The event names Options and Legend become options_click and legend_click when the items are
// clicked.
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence(mostCurrent._constants._options_menu_text),"Options",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence(mostCurrent._constants._legend_menu_text),"Legend",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Settings are loaded before drawing because _drawcalendars uses the grid size and colours that
// _loadsettings sets.
_loadsettings();
_drawcalendars();
return "";
}
/**
 * Loads the user's calendar id, colours, sizes and legend colours into procs.
 */
public static String  _loadsettings() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _color = 0;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Only the first calendar row of the user is used; with no row, procs._calenid keeps its earlier
// value.
_cur.setObject(mostCurrent._procs._sql.ExecQuery2("SELECT CalenID from Users_Calendars where UserID=?",new String[] {BA.NumberToString(mostCurrent._procs._userid)}));
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (0));
mostCurrent._procs._calenid = _cur.GetInt("CalenID");};
_cur.setObject(mostCurrent._procs._sql.ExecQuery2("SELECT parameter, value from Users_Config where UserID=?",new String[] {BA.NumberToString(mostCurrent._procs._userid)}));
for (int _i = 0; _i < _cur.getRowCount(); _i++) {
_cur.setPosition(_i);
// _color changes only for values starting with &h; for any other value it keeps the colour of the
// previous row.
if (_cur.GetString("value").startsWith("&h")) { 
mostCurrent._procs._rgbcolorfromhex(mostCurrent.activityBA,_cur.GetString("value"));
_color = anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._procs._red,mostCurrent._procs._green,mostCurrent._procs._blue);};
// switchObjectToInt gives the position of the parameter in this list, so the case numbers follow
// the list order; an unlisted parameter matches no case and is ignored.
switch (BA.switchObjectToInt(_cur.GetString("parameter"),"Cal_BackFill","ActMonRectCol","OffMonRectCol","FontColMonName","FontFillMonName","FontColWeek","FontColHolWeek","FontColDay","FontColHolDay","Calens_H","Calens_V")) {
case 0: { mostCurrent._procs._ical_backfill = _color; break; }
case 1: { mostCurrent._procs._iactmonrectcol = _color; break; }
case 2: { mostCurrent._procs._ioffmonrectcol = _color; break; }
case 3: { mostCurrent._procs._ifontcolmonname = _color; break; }
case 4: { mostCurrent._procs._ifontfillmonname = _color; break; }
case 5: { mostCurrent._procs._ifontcolweek = _color; break; }
case 6: { mostCurrent._procs._ifontcolholweek = _color; break; }
case 7: { mostCurrent._procs._ifontcolday = _color; break; }
case 8: { mostCurrent._procs._ifontcolholday = _color; break; }
// The grid size is parsed as a double and truncated, so "3.0" gives 3; a non-numeric value throws
// NumberFormatException.
case 9: { _calens_h = (int) (Double.parseDouble(_cur.GetString("value"))); break; }
case 10: { _calens_v = (int) (Double.parseDouble(_cur.GetString("value"))); break; }
}
;
}
// Legend rows are selected with the calendar id loaded above, so that query must run first.
_cur.setObject(mostCurrent._procs._sql.ExecQuery2("SELECT Leg_Name, Leg_Color from Users_Legend where UserID=? and CalenID=?",new String[] {BA.NumberToString(mostCurrent._procs._userid),BA.NumberToString(mostCurrent._procs._calenid)}));
for (int _i = 0; _i < _cur.getRowCount(); _i++) {
_cur.setPosition(_i);
// Every Leg_Color is parsed as an &h colour string, with no prefix check as in the loop above.
mostCurrent._procs._rgbcolorfromhex(mostCurrent.activityBA,_cur.GetString("Leg_Color"));
_color = anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._procs._red,mostCurrent._procs._green,mostCurrent._procs._blue);
switch (BA.switchObjectToInt(_cur.GetString("Leg_Name"),"Today","MesBeg","Menstr","Sex","Bazal","Note","MesNext","LowVer","HighVer","Ovul","Girl","Boy")) {
case 0: { mostCurrent._procs._cllegdatetoday = _color; break; }
case 1: { mostCurrent._procs._cllegmesbeg = _color; break; }
case 2: { mostCurrent._procs._cllegmenstype = _color; break; }
case 3: { mostCurrent._procs._cllegsextype = _color; break; }
case 4: { mostCurrent._procs._cllegbazal = _color; break; }
case 5: { mostCurrent._procs._cllegnote = _color; break; }
case 6: { mostCurrent._procs._cllegnext = _color; break; }
case 7: { mostCurrent._procs._cleglow = _color; break; }
case 8: { mostCurrent._procs._cleghigh = _color; break; }
case 9: { mostCurrent._procs._cllegovul = _color; break; }
case 10: { mostCurrent._procs._clleggirl = _color; break; }
case 11: { mostCurrent._procs._cllegboy = _color; break; }
}
;
}
// The one cursor served all three queries and is closed once at the end.
_cur.Close();
return "";
}
/**
 * Draws Calens_H x Calens_V months from the current one, one per cell below pmlabel.
 */
public static String  _drawcalendars() throws Exception{
long _now = 0L;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv = null;
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// The label shows the month and year of the current time in the default locale.
mostCurrent._pmlabel.setText(BA.ObjectToCharSequence(new java.text.SimpleDateFormat("LLLL yyyy").format(new java.util.Date(_now))));
// the cell layout is measured once; options resets it to 0 when the settings change
if (_cachedcellwidth==0) { 
_cachedleftoffset = (int) (0);
// Cells start below the label: an activity of 720 by 1280 with the label at top 0 and 80 high, a
// width of 2 and a height of 3 give cells of 360 by (1280-80)/3 = 400.
_cachedtopoffset = (int) (mostCurrent._pmlabel.getTop()+mostCurrent._pmlabel.getHeight());
_cachedcellwidth = (int) (mostCurrent._activity.getWidth()/(double)_calens_h);
_cachedcellheight = (int) ((mostCurrent._activity.getHeight()-_cachedtopoffset)/(double)_calens_v);};
// The previous panel is removed so that repeated resumes do not stack panels of cells.
if (mostCurrent._pcells.IsInitialized()) { 
mostCurrent._pcells.RemoveView();};
mostCurrent._pcells.Initialize(mostCurrent.activityBA,"");
// The panel covers the whole activity, and each cell is placed inside it at the cached offsets.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pcells.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
for (int _v = 0; _v < _calens_v; _v++) {
for (int _h = 0; _h < _calens_h; _h++) {
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(mostCurrent.activityBA,"");
mostCurrent._pcells.AddView((android.view.View)(_iv.getObject()),_cachedleftoffset+_h*_cachedcellwidth,_cachedtopoffset+_v*_cachedcellheight,_cachedcellwidth,_cachedcellheight);
_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cv.Initialize((android.view.View)(_iv.getObject()));
// Cells count months in row-major order: with Calens_H = 2, the cell in row 1, column 0 shows the
// current month plus 2. A month past 12 rolls into the next year through the lenient Calendar in
// _setdate, so 11 + 3 = 14 gives February of the next year.
mostCurrent._procs._drawcalendar(mostCurrent.activityBA,_cv,mostCurrent._dateutils._setdate(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_now),anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_now)+_v*_calens_h+_h,(int) (1)));
}
}
return "";
}
public static String  _options_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._options.getObject()));
return "";
}
public static String  _legend_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._legenda.getObject()));
return "";
}
public static String  _globals() throws Exception{
// Each activity instance gets fresh wrappers for the label and the cell panel.
mostCurrent._pmlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pcells = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
// Zero width at process start makes the first _drawcalendars measure the cells.
_cachedcellwidth = (int) (0);
_cachedcellheight = (int) (0);
_cachedtopoffset = (int) (0);
_cachedleftoffset = (int) (0);
return "";
}
}
