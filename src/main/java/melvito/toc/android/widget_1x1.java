/*
 * Runs a 1x1 home-screen widget as a started Android service. On first creation it builds one BA
 * runtime object for the process, runs the main module's global setup, and loads this class's
 * subs. The service then raises service_create, which builds the RemoteViews bound to the widget
 * layout. Each start sends the intent to that wrapper, which raises the rv_ subs. rv_requestupdate
 * draws today's calendar image, shows the day number and colors it from the current user's
 * settings. The static fields processBA, mostCurrent, _widgetviews and the color values are shared
 * by every sub, so the subs expect onCreate to have run.
 */
package melvito.toc.android;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.reflect.Method;

public class widget_1x1 extends Service {
    public static Class<?> getObject() {
		return widget_1x1.class;
	}
    /**
     * Set in onCreate and cleared in onDestroy; the static subs reach other modules only through
     * it, so they must run while the service is alive.
     */
    static widget_1x1 mostCurrent;
    private ServiceHelper _service;
    /**
     * Created only on the first onCreate in the process; the null check keeps it across later
     * service restarts.
     */
    public static BA processBA;
@Override
public void onCreate() {
    super.onCreate();
    mostCurrent = this;

    if (processBA == null) {
		processBA = new BA(this, null, null, "melvito.toc.android", "melvito.toc.android.widget_1x1");
		if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "SHELL", false);
		}
		try {
            // Finds the main module of the app's own package by reflection and runs its
            // process-global setup before any event fires; any failure is rethrown unchecked,
            // which ends creation.
            Class<?> parent = Class.forName(BA.applicationContext.getPackageName() + ".main");
            Method m = parent.getMethod("initializeProcessGlobals");
            m.invoke(null,(Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
        // Fills processBA.htSubs from this class, which handleStart later queries for
        // service_start.
        processBA.loadHtSubs(this.getClass());
		ServiceHelper.init();
     }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "melvito.toc.android.widget_1x1", processBA, _service, Common.Density);
		}
        // service_create is raised here only when the starter helper allows it; otherwise the
        // runnable queued in onStartCommand raises it later.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (widget_1x1) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
}
@Override
    public void onStart(Intent intent, int startId) {
        // The older onStart callback is routed to onStartCommand with zero flags and start id.
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// If the helper cannot run the start right away, the queued runnable raises service_create
    	// before handleStart, because the create event skipped in onCreate has not fired yet.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
		    ;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (widget_1x1) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // Not sticky, so the system does not recreate the service with a null intent after killing
        // it.
        return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
       super.onTaskRemoved(rootIntent);
                   }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (widget_1x1) Start **");
    	// Nothing is raised unless a service_start sub was loaded; if it takes a parameter it gets
    	// an IntentWrapper, otherwise it gets no arguments.
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
                if (intent != null) {
                    // Broadcasts forwarded by widget_1x1_BR arrive nested under
                    // b4a_internal_intent, and unwrapping them gives the handler the original
                    // action; with a null intent the wrapper stays empty.
                    if (intent.hasExtra("b4a_internal_intent"))
				  	    iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
				    else
                        iw.setObject(intent);
                }
				processBA.raiseEvent(null, "service_start", iw);
            }
			else {
				processBA.raiseEvent(null, "service_start");
			}
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (widget_1x1) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        // service_destroy runs before these references are cleared, so it can still use them;
        // static subs that touch mostCurrent must not run after this.
        processBA.service = null; 
        mostCurrent = null;
    	processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Assigned in service_create; _process_globals only gives it an empty wrapper before that.
 */
public static anywheresoftware.b4a.objects.RemoteViewsWrapper _widgetviews = null;
/**
 * Colors are ARGB ints; _loadcolors resets them to red and black before reading the user's
 * settings.
 */
public static int _holidaycolor = 0;
public static int _daycolor = 0;
public static String _holidaycolorsetting = "";
public static String _daycolorsetting = "";
public b4a.example.constants _constants = null;
public b4a.example.procs _procs = null;
public b4a.example.dateutils _dateutils = null;
public b4a.example.dbutils _dbutils = null;
public b4a.example.statemanager _statemanager = null;
public melvito.toc.android.main _main = null;
public melvito.toc.android.login _login = null;
public melvito.toc.android.splash _splash = null;
public melvito.toc.android.calendar _calendar = null;
public melvito.toc.android.options _options = null;
public melvito.toc.android.chupass _chupass = null;
public melvito.toc.android.syncpc _syncpc = null;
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

/**
 * Forwards any broadcast to the service by nesting it as an extra, so handleStart can recover it.
 */
public static class widget_1x1_BR extends android.content.BroadcastReceiver {

	  @Override
	  public void onReceive(Context context, Intent intent) {
	    Intent in = new Intent(context, widget_1x1.class);
	    if (intent != null)
	    in.putExtra("b4a_internal_intent",intent);
	    context.startService(in);
	  }
	}
// Loads the day and holiday font colors of the current user.
public static String  _loadcolors() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rstemp = null;
String _actnvalue = "";
int _actnid = 0;
_rstemp = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_holidaycolor = anywheresoftware.b4a.keywords.Common.Colors.Red;
_daycolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
_actnvalue = mostCurrent._statemanager._getsetting(processBA,"user");
if (_actnvalue.equals("")) {
_widgetviews.SetText(processBA,"lbDay",BA.ObjectToCharSequence("??"));
 }else {
// The database is opened only on first use.
if (!mostCurrent._procs._sql.IsInitialized()) { 
mostCurrent._procs._initdb(processBA);};
_rstemp.setObject((android.database.Cursor)(mostCurrent._procs._sql.ExecQuery2("SELECT * from Users where User_Name=?",new String[] {_actnvalue})));
if (_rstemp.getRowCount()==0) { 
_widgetviews.SetText(processBA,"lbDay",BA.ObjectToCharSequence("??"));
mostCurrent._statemanager._setsetting(processBA,"user","");
mostCurrent._statemanager._setsetting(processBA,"calendar","");
mostCurrent._statemanager._savesettings(processBA);
_rstemp.Close();
 }else {
// Only the first matching user row is read, so duplicate user names are ignored.
_rstemp.setPosition((int) (0));
_actnid = _rstemp.GetInt("UserID");
_rstemp.Close();
// Expects a FontColDay row for this user, because the cursor is moved to row 0 without a count
// check; the numeric id is inserted directly into the query text.
_rstemp.setObject((android.database.Cursor)(mostCurrent._procs._sql.ExecQuery("SELECT * from Users_Config where UserID="+BA.NumberToString(_actnid)+" and parameter=\"FontColDay\"")));
_rstemp.setPosition((int) (0));
_daycolorsetting = _rstemp.GetString("value");
_rstemp.Close();
mostCurrent._procs._rgbcolorfromhex(processBA,_daycolorsetting);
// RGB reads procs' _red, _green and _blue only after _rgbcolorfromhex has run on the setting.
_daycolor = anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._procs._red,mostCurrent._procs._green,mostCurrent._procs._blue);
_rstemp.setObject((android.database.Cursor)(mostCurrent._procs._sql.ExecQuery("SELECT * from Users_Config where UserID="+BA.NumberToString(_actnid)+" and parameter=\"FontColHolDay\"")));
_rstemp.setPosition((int) (0));
_holidaycolorsetting = _rstemp.GetString("value");
_rstemp.Close();
mostCurrent._procs._rgbcolorfromhex(processBA,_holidaycolorsetting);
_holidaycolor = anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._procs._red,mostCurrent._procs._green,mostCurrent._procs._blue);
 };
 };
return "";
}
public static String  _ivwidg_click() throws Exception{
// A tap on the image opens the widget options activity.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._woptions_1x1.getObject()));
return "";
}
public static String  _lbday_click() throws Exception{
// Without a stored user the options activity opens; otherwise the main activity opens.
if (mostCurrent._statemanager._getsetting(processBA,"user").equals("")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._woptions_1x1.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
 };
return "";
}
public static String  _process_globals() throws Exception{
_widgetviews = new anywheresoftware.b4a.objects.RemoteViewsWrapper();
_holidaycolor = 0;
_daycolor = 0;
_holidaycolorsetting = "";
_daycolorsetting = "";
return "";
}
public static String  _rv_disabled() throws Exception{
// Runs when the widget is disabled and stops the service.
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
return "";
}
public static String  _rv_requestupdate() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
int _dayofweek = 0;
int _textcolor = 0;
long _now = 0L;
long _mydate = 0L;
_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The square is 64 dip; at density 2 it becomes a 128 by 128 pixel bitmap.
_bmp.InitializeMutable(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)));
_cv.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// Today is rebuilt from its year, month and day, so the value drawn does not depend on the current
// time of day.
_mydate = mostCurrent._dateutils._setdate(processBA,anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_now),anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_now),anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_now));
// The calendar is drawn into the bitmap through the canvas before the bitmap is handed to the
// ImageView.
mostCurrent._procs._drawcalendar(processBA,_cv,_mydate);
_widgetviews.SetImage(processBA,"ivWidg",(android.graphics.Bitmap)(_cv.getBitmap().getObject()));
// Shows the bare day of the month, for example 5 on the fifth.
_widgetviews.SetText(processBA,"lbDay",BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_mydate)));
_dayofweek = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_mydate);
// This must follow the SetText above so that "??" can override the day number.
_loadcolors();
// Saturday (7) and Sunday (1) use the holiday color
if ((_dayofweek==7) || (_dayofweek==1)) { 
_textcolor = _holidaycolor;
 }else {
_textcolor = _daycolor;
 };
// Pushes the chosen color; UpdateWidget then sends all the queued view changes to the home screen
// together.
_widgetviews.SetTextColor(processBA,"lbDay",_textcolor);
_widgetviews.UpdateWidget(processBA);
return "";
}
public static String  _service_create() throws Exception{
// Binds the wrapper to the widget layout with the event prefix rv, which is why the update and
// disable subs are named rv_.
_widgetviews = anywheresoftware.b4a.objects.RemoteViewsWrapper.createRemoteViews(processBA,R.layout.widget_1x1_layout,"Widget_1x1","rv");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Widget broadcasts in the start intent are handed to the wrapper, which raises the matching rv_
// sub; the returned flag is not used.
if (_widgetviews.HandleWidgetEvents(processBA,(android.content.Intent)(_startingintent.getObject()))) { 
};
return "";
}
}
