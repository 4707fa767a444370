/*
 * Shows a scrollable legend of twelve calendar markers, each a checkbox paired with a small icon
 * drawn in code, lets the user change each icon's colour, and writes the choices back to the
 * Users_Legend table. Android lifecycle calls arrive on the activity instance, which sets up the
 * BA event machinery and then raises named events such as activity_create, activity_keypress and
 * saveoptions_click that land in the static underscore methods below. Those static methods reach
 * the views only through mostCurrent, so they work only while an instance is current. The flow
 * runs onCreate, a layout wait, _globals, _activity_create, then _checklegenditems, which reads
 * one database row per marker and draws its icon through _drawlegendicon. Colour clicks change
 * only view tags; the tags and checkboxes reach the database only in _saveoptions_click, which
 * then refreshes the widget and returns to the calendar.
 */
package melvito.toc.android;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;

/**
 * The instance methods follow the Android lifecycle and forward each step to processBA as a hook
 * or a named event. The static methods starting with an underscore are the handlers those events
 * reach, and they share state only through static fields and the views held by mostCurrent.
 */
public class legenda extends Activity implements B4AActivity{
	/**
	 * The instance that the static handlers read views from. onCreate and onResume set it and
	 * onPause clears it, so a handler that runs while the screen is paused finds null here.
	 */
	public static legenda mostCurrent;
	/**
	 * Reset to false by every onCreate and set to true once WaitForLayout has seen a measured
	 * layout, so afterFirstLayout runs once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process. While it is true onCreate builds
	 * processBA, and its value is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process on the first onCreate and shared by every later instance; lifecycle
	 * hooks and event raising go through it, while activityBA is rebuilt for each instance around
	 * its own layout.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing. A later onCreate finishes
     * it when it is a different object, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Each of these twelve counters keeps the Leg_Check value last read for one marker by
     * _checklegenditems; _globals resets them all to 0, and _saveoptions_click reads the
     * checkboxes rather than these fields.
     */
    public static int _todaycheck=0;
    public static int _begcyclecheck=0;
    public static int _menscheck=0;
    public static int _sexcheck=0;
    public static int _tempcheck=0;
    public static int _notecheck=0;
    public static int _nextcheck=0;
    public static int _lowcheck=0;
    public static int _highcheck=0;
    public static int _ovulcheck=0;
    public static int _girlcheck=0;
    public static int _boycheck=0;
    	
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Loaded from assets in _activity_create; the warning bitmap is the icon of the exit question on
 * the back key and the colour bitmap is the icon of every colour picker.
 */
public CanvasWrapper.BitmapWrapper _warningbitmap = null;
public CanvasWrapper.BitmapWrapper _colorbitmap = null;
/**
 * Scroll view whose inner panel receives the pLegend layout; _activity_create sets that panel's
 * height so the lowest row can scroll into view.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvlegend = null;
/**
 * Each icon view here stores its marker colour as an int in its Tag; _drawlegendicon paints with
 * that tag, the click handlers replace it, and _saveoptions_click writes it out.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _ivdatetoday = null;
/**
 * Each checkbox shows whether its marker is enabled; _checklegenditems sets text and state from
 * the database and _saveoptions_click stores the state as 1 or 0.
 */
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbdatetoday = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbbegcycle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivbegcycle = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbmens = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivmens = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbsex = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivsex = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbtemp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivtemp = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbnote = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivnote = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbnext = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivnext = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cblow = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivlow = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbhigh = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivhigh = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbovul = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivovul = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbboy = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbgirl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivboy = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivgirl = null;
public b4a.example.constants _constants = null;
public b4a.example.procs _procs = null;
public b4a.example.dateutils _dateutils = null;
public b4a.example.dbutils _dbutils = null;
public b4a.example.statemanager _statemanager = null;
public main _main = null;
public login _login = null;
public splash _splash = null;
public calendar _calendar = null;
public options _options = null;
public chupass _chupass = null;
public syncpc _syncpc = null;
public widget_1x1 _widget_1x1 = null;
public statistics _statistics = null;
public newuser _newuser = null;
public expimp _expimp = null;
public birthdate _birthdate = null;
public cyclelist _cyclelist = null;
public zachatie _zachatie = null;
public woptions_1x1 _woptions_1x1 = null;
public charts _charts = null;
public graphs _graphs = null;
@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation in a process builds processBA and registers the handler subs;
        // any later creation reuses them and instead finishes a stale paused instance.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "melvito.toc.android", "melvito.toc.android.legenda");
			processBA.loadHtSubs(this.getClass());
	        // The screen density is handed to BALayout so that layout sizes are scaled for this
	        // device.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The old instance is finished only when it still exists and is not this same object,
			// so a recreated activity never finishes itself here.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (legenda).");
				p.finish();
			}
		}
        // The hook runs before mostCurrent is switched, so hook code still sees the previous
        // instance there.
        processBA.runHook("oncreate", this, null);
		mostCurrent = this;
        // The shared weak reference to an activity BA is cleared until afterFirstLayout installs
        // the one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The layout has no size yet; WaitForLayout waits for one before any handler code runs.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The wait runnable is posted from here, 5 ms later, only when startFromActivity returns
        // true; on false it is not posted by this method.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout reports a non-zero width, then calls afterFirstLayout
	 * on the current instance. It stops quietly when the layout pass has already been handled or
	 * no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means measuring has not happened, so the same runnable is queued again
			// instead of running create code against a zero-size screen.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pinning the layout params to the measured size makes later height reads, such as the
			// activity height used in _activity_create, return real pixel values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA and activity wrapper, raises globals and activity_create, then
	 * activity_resume, in that order. It returns at once when a newer instance has replaced this
	 * one while the layout wait was pending.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "melvito.toc.android", "melvito.toc.android.legenda");

        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids given to views created from layouts count again from zero for this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // A dismissal left over from a message box of the previous instance must not affect
        // dialogs shown by this one.
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell-mode events are raised only when the runtime check passes; SHELL is raised only on
        // the first creation.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "melvito.toc.android.legenda", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals go first, then the "globals" event builds fresh view wrappers, and only
        // after both does activity_create run and use those wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (legenda) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create so later creations pass false to activity_create and skip
		// the one-time setup in onCreate.
		isFirst = false;
		// mostCurrent is checked again because it can change while activity_create runs; resume is
		// raised only when this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (legenda) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is rebuilt by reflection so the item added during
        // activity_create appears; a failure is only printed and does not stop the activity.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects items added by handler code, such as the SaveOptions item from _activity_create;
	 * the list is created on first use and duplicates are kept.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled by reflection only when a handler for the home
            // click exists; any reflection failure is printed and menu building continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
         // A hook that returns true takes over menu creation and the stored items are not added.
         if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
             return true;
		// With no stored items the method returns false, so no options menu is shown.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Items marked addToBar sit in the action bar when it has space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul; an item registered as "SaveOptions"
			// raises "saveoptions_click" on click, which is the handler _saveoptions_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the action bar home item is handled here; it raises its event and consumes the click,
    // every other item goes to the default handling.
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
    // The hook may change the menu, and true is returned in every case so the menu is always
    // shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when its handler exists, with the new focus state as its
       // argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Listener attached to each stored menu item; it raises the item's lower-cased event name plus
	 * "_click", with the item title as the sender, and always reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return legenda.class;
	}
    /**
     * Caches for whether activity_keypress and activity_keyup exist; each is looked up on the
     * first matching key event and reused afterwards.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before any handler lookup.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is consumed at once and its handler runs later from
			// the handler queue, so the default back action never runs here; runDirectly then
			// finishes the activity if the handler answers false.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the handler synchronously; only a false answer lets the key fall
				// through to the default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress either posted, for the back key, or directly; run takes the key code
	 * from kc, which must be set before posting.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true answer consumes the key. A false answer for the back key finishes
			// this activity and still consumes it, and a false answer for any other key returns
			// false.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Key-up mirrors key-down without the delayed path: a hook can consume it, and a null or
        // true answer from activity_keyup consumes it too.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent makes later getIntent calls see it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	 public void onPause() {
		super.onPause();
        // _activity is still null when the pause comes before afterFirstLayout finished, and then
        // no pause event is raised.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event so none stays attached to a
		// paused window.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (legenda) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The handler receives isFinishing as its user-closed flag: true when the activity is
        // going away, false when it is only moving to the background.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on static handlers see no current instance. A paused but not finishing
        // instance is remembered so that a later onCreate can finish it.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The stale-instance reference is dropped once any instance is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	 public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, so it runs after onResume
        	// returns and only if this instance is still current then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly; run raises activity_resume only when that instance is still
     * mostCurrent, so a resume queued before a pause or a newer instance is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
		    processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (legenda) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA gets the full result, data included, before the hook, which receives only the
		// request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        
	}
	/**
	 * Raises the "globals" event, which reaches _globals and replaces every view wrapper and
	 * marker counter for the current instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises one activity_permissionresult per permission with a granted flag. A result other than
 * PackageManager.PERMISSION_GRANTED counts as denied. The arrays are read in pairs, so
 * grantResults must be at least as long as permissions.
 */
public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
	for (int i = 0;i < permissions.length;i++) {
		Object[] o;
		if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
			o = new Object[] {permissions[i], true};
		else
			o = new Object[] {permissions[i], false};
		// Each permission raises its own event, in array order, carrying the permission name and
		// its granted flag.
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
	}
		
}
/**
 * Runs the process globals of the main module by reflection; any failure, such as a missing class
 * or method, is rethrown unchecked and stops afterFirstLayout at that point.
 */
public static void initializeProcessGlobals() {
    
    try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            
    } catch (Exception e) {
            throw new RuntimeException(e);
    }
}
/**
 * Builds the screen: dialog bitmaps first, then the Legenda layout, then pLegend inside the scroll
 * panel, then the panel height, the save menu item and the marker rows. The rows come last because
 * icon drawing needs views that already have sizes.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._warningbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appwarning48.png");
mostCurrent._colorbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"color48.png");
mostCurrent._activity.LoadLayout("Legenda",mostCurrent.activityBA);
mostCurrent._scvlegend.getPanel().LoadLayout("pLegend",mostCurrent.activityBA);
// The panel grows past the screen only when the boy icon would end below it; with a 640 px
// activity and that icon at top 700 with height 48, 748 exceeds 640 and the panel becomes 700 + 96
// = 796 px, otherwise it is exactly 640.
if (mostCurrent._ivboy.getTop()+mostCurrent._ivboy.getHeight()>mostCurrent._activity.getHeight()) { 
mostCurrent._scvlegend.getPanel().setHeight((int) (mostCurrent._ivboy.getTop()+2*mostCurrent._ivboy.getHeight()));
 }else {
mostCurrent._scvlegend.getPanel().setHeight(mostCurrent._activity.getHeight());
 };
// The item title comes from the message constants; "SaveOptions" becomes the event
// saveoptions_click, and the last argument asks for the item in the action bar.
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence(mostCurrent._constants._msg_savechanges /*String*/ ),"SaveOptions",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"save48.png").getObject(),anywheresoftware.b4a.keywords.Common.True);
// Loads each marker's checkbox state and draws its icon now that both layouts are loaded.
_checklegenditems();
return "";
}
/**
 * Asks on the back key whether to leave; every other key returns false so the default key handling
 * runs.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
int _res = 0;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// A modal yes/no question with an empty middle button; the answer decides between leaving without
// saving and saving before leaving.
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(mostCurrent._constants._msg_exitrecord /*String*/ ),BA.ObjectToCharSequence(mostCurrent._constants._msg_attention /*String*/ ),mostCurrent._constants._msg_yes /*String*/ ,"",mostCurrent._constants._msg_no /*String*/ ,(android.graphics.Bitmap)(mostCurrent._warningbitmap.getObject()),mostCurrent.activityBA);
// negative answer leaves without saving, anything else saves
if (_res==Common.DialogResponse.NEGATIVE) { 
// Leaving without saving finishes this screen, opens the calendar and returns true so the back key
// is consumed.
mostCurrent._activity.Finish();
Common.StartActivity(processBA,(Object)(mostCurrent._calendar.getObject()));
if (true) return Common.True;
 }else {
// The save path finishes this screen and opens the calendar itself; afterwards the method falls
// through to return false, which for the back key makes runDirectly call finish as well.
_saveoptions_click();
 };
 }else {
if (true) return Common.False;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Paints one marker icon onto _iv: a background fill, a shape chosen by _legname and coloured
 * mostly from a view tag, then a grey frame. An unknown name gets only the background and frame.
 * The bounds for every icon come from the size of _ivdatetoday, not of _iv.
 */
public static String  _drawlegendicon(String _legname,anywheresoftware.b4a.objects.ImageViewWrapper _iv) throws Exception{
CanvasWrapper _cvs = null;
CanvasWrapper.RectWrapper _rc = null;
CanvasWrapper.RectWrapper _rc2 = null;
CanvasWrapper.RectWrapper _rc3 = null;
float _tr_height = 0f;
float _tr_width = 0f;
int _ix_max = 0;
int _iy_max = 0;
CanvasWrapper.PathWrapper _path1 = null;
int _cntr_x = 0;
int _cntr_y = 0;
int _dot_rd = 0;
CanvasWrapper.PathWrapper _path2 = null;
CanvasWrapper.PathWrapper _path3 = null;
CanvasWrapper.PathWrapper _path4 = null;
CanvasWrapper.RectWrapper _rc4 = null;
int _rts = 0;
int _r = 0;
int _rc_sx = 0;
int _rc_hs = 0;
_cvs = new CanvasWrapper();
_rc = new CanvasWrapper.RectWrapper();
_rc2 = new CanvasWrapper.RectWrapper();
_rc3 = new CanvasWrapper.RectWrapper();
_tr_height = 0f;
_tr_width = 0f;
_ix_max = 0;
_iy_max = 0;
// For a 48 x 48 icon view: triangle height 48 * 3 / 4 = 36, triangle width 48 / 4 - 1 = 11, and
// the last pixel index 47 in both directions.
_tr_height = (float) (mostCurrent._ivdatetoday.getHeight()*3/(double)4);
_tr_width = (float) (mostCurrent._ivdatetoday.getWidth()/(double)4-1);
_ix_max = (int) (mostCurrent._ivdatetoday.getWidth()-1);
_iy_max = (int) (mostCurrent._ivdatetoday.getHeight()-1);
_rc.Initialize((int) (0),(int) (0),_ix_max,_iy_max);
_rc2.Initialize((int) (0),(int) (0),_ix_max,_iy_max);
// Inset rectangle used only for the oval marker; for 48 x 48 it spans 2,2 to 46,46.
_rc3.Initialize(_rc.getLeft()+2,_rc.getTop()+2,_rc.getRight()-1,_rc.getBottom()-1);
// The canvas draws straight onto the view's image, so each call repaints the icon and the last
// drawing wins.
_cvs.Initialize((android.view.View)(_iv.getObject()));
// background fill of the whole icon
_cvs.DrawRect((android.graphics.Rect)(_rc.getObject()),mostCurrent._procs._ical_backfill /*int*/ ,Common.True,(float) (0));
// Fills the polygon (0,0), (0,36), (11,47), (47,47) and back to (0,0) for a 48 px icon, a band
// covering the lower-left part, in the colour from _iv's tag.
if ((_legname).equals("Today")) { 
_path1 = new CanvasWrapper.PathWrapper();
_path1.Initialize((float) (0),(float) (0));
_path1.LineTo((float) (0),_tr_height);
_path1.LineTo(_tr_width,(float) (_iy_max));
_path1.LineTo((float) (_ix_max),(float) (_iy_max));
_path1.LineTo((float) (0),(float) (0));
_cvs.DrawPath((android.graphics.Path)(_path1.getObject()),(int)(BA.ObjectToNumber(_iv.getTag())),Common.True,(float) (0));
 }else if((_legname).equals("Cycle")) { 
// The cycle marker fills the whole icon with its tag colour.
_cvs.DrawRect((android.graphics.Rect)(_rc.getObject()),(int)(BA.ObjectToNumber(_iv.getTag())),Common.True,(float) (0));
 }else if((_legname).equals("Mens")) { 
_cntr_x = 0;
_cntr_y = 0;
_dot_rd = 0;
_cntr_x = _rc.getCenterX();
_cntr_y = _rc.getCenterY();
// Five dots: with width 48 the radius is 6, and the four outer dots sit 15 px diagonally from the
// centre, at 23 ± 15, so at 8 and 38 on each axis.
_dot_rd = (int) (mostCurrent._ivmens.getWidth()/(double)8);
_cvs.DrawCircle((float) (_cntr_x),(float) (_cntr_y),(float) (_dot_rd),(int)(BA.ObjectToNumber(mostCurrent._ivmens.getTag())),Common.True,(float) (0));
_cvs.DrawCircle((float) (_cntr_x-_dot_rd*2.5),(float) (_cntr_y-_dot_rd*2.5),(float) (_dot_rd),(int)(BA.ObjectToNumber(mostCurrent._ivmens.getTag())),Common.True,(float) (0));
_cvs.DrawCircle((float) (_cntr_x+_dot_rd*2.5),(float) (_cntr_y-_dot_rd*2.5),(float) (_dot_rd),(int)(BA.ObjectToNumber(mostCurrent._ivmens.getTag())),Common.True,(float) (0));
_cvs.DrawCircle((float) (_cntr_x-_dot_rd*2.5),(float) (_cntr_y+_dot_rd*2.5),(float) (_dot_rd),(int)(BA.ObjectToNumber(mostCurrent._ivmens.getTag())),Common.True,(float) (0));
_cvs.DrawCircle((float) (_cntr_x+_dot_rd*2.5),(float) (_cntr_y+_dot_rd*2.5),(float) (_dot_rd),(int)(BA.ObjectToNumber(mostCurrent._ivmens.getTag())),Common.True,(float) (0));
 }else if((_legname).equals("Sex")) { 
_path2 = new CanvasWrapper.PathWrapper();
_cntr_x = 0;
_cntr_y = 0;
_rts = 0;
_r = 0;
_cntr_x = _rc.getCenterX();
// Centre moved down by a ninth of the height: for 48 px it is int(23 + 5.33) = 28, with r = 12.
_cntr_y = (int) (_rc.getCenterY()+mostCurrent._ivsex.getHeight()/(double)9);
_r = (int) (mostCurrent._ivsex.getWidth()/(double)4);
// Two overlapping circles of radius r, 0.8 r either side of centre and r above it, form the top of
// the shape.
_cvs.DrawCircle((float) (_cntr_x-_r*0.8),(float) (_cntr_y-_r),(float) (_r),(int)(BA.ObjectToNumber(mostCurrent._ivsex.getTag())),Common.True,(float) (0));
_cvs.DrawCircle((float) (_cntr_x+_r*0.8),(float) (_cntr_y-_r),(float) (_r),(int)(BA.ObjectToNumber(mostCurrent._ivsex.getTag())),Common.True,(float) (0));
// A downward triangle closes the shape: its top edge lies at 1.05 times rts and its tip at rts +
// 2r; for 48 px rts = 28 - 6 = 22, the edge at y 23.1 and the tip at y 46.
_rts = (int) (_cntr_y-_r/(double)2);
_path2.Initialize((float) (_cntr_x-2*_r*0.8),(float) (_rts*1.05));
_path2.LineTo((float) (_cntr_x),(float) (_rts+2*_r));
_path2.LineTo((float) (_cntr_x+2*_r*0.8-1),(float) (_rts*1.05));
_path2.LineTo((float) (_cntr_x-2*_r*0.8),(float) (_rts*1.05));
_cvs.DrawPath((android.graphics.Path)(_path2.getObject()),(int)(BA.ObjectToNumber(mostCurrent._ivsex.getTag())),Common.True,(float) (0));
 }else if((_legname).equals("Temp")) { 
_cntr_x = 0;
_cntr_y = 0;
_dot_rd = 0;
_rts = 0;
_rc4 = new CanvasWrapper.RectWrapper();
_cntr_x = _rc.getCenterX();
_cntr_y = _rc.getCenterY();
// For a 48 px icon dot_rd = int(13.71) = 13 and rts = 13; the bulb centre sits 13 px below the
// icon centre, the top circle 13 px above it.
_dot_rd = (int) (mostCurrent._ivtemp.getWidth()/(double)3.5);
_rts = (int) (mostCurrent._ivtemp.getHeight()/(double)3.5);
_cvs.DrawCircle((float) (_cntr_x),(float) (_cntr_y+_rts),(float) (_dot_rd/1.5),(int)(BA.ObjectToNumber(mostCurrent._ivtemp.getTag())),Common.True,(float) (0));
_cvs.DrawCircle((float) (_cntr_x),(float) (_cntr_y-_rts),(float) (_dot_rd/2.5),(int)(BA.ObjectToNumber(mostCurrent._ivtemp.getTag())),Common.True,(float) (0));
// A column 2 * dot_rd / 2.5 wide joins the bottom and top circles; with dot_rd 13 it spans about
// 10 px.
_rc4.Initialize((int) (_cntr_x-_dot_rd/(double)2.5),_cntr_y-_rts,(int) (_cntr_x+_dot_rd/(double)2.5),_cntr_y+_rts);
_cvs.DrawRect((android.graphics.Rect)(_rc4.getObject()),(int)(BA.ObjectToNumber(mostCurrent._ivtemp.getTag())),Common.True,(float) (0));
// scale marks of the thermometer
{
final int step19 = 1;
final int limit19 = (int) (2);
// Runs with i = -2, -1, 0, 1, 2, drawing five black marks 3 dip either side of centre at offsets
// of i * rts / 2; for rts 13 the offsets are -13, -6.5, 0, 6.5 and 13.
for (int _i = (int) (-2) ; (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19); _i = ((int)(0 + _i + step19)) ) {
_cvs.DrawLine((float) (_cntr_x-Common.DipToCurrent((int) (3))),(float) (_cntr_y+_i*_rts/(double)2),(float) (Common.DipToCurrent((int) (3))+_cntr_x),(float) (_cntr_y+_i*_rts/(double)2),Common.Colors.Black,(float) (Common.DipToCurrent((int) (1))));
 }
};
// A grey tube over the whole column, then a thinner red line from the bulb up to rts / 2 above
// centre, then a red bulb, drawn in that order so red ends on top.
_cvs.DrawLine((float) (_cntr_x),(float) (_cntr_y+_rts),(float) (_cntr_x),(float) (_cntr_y-_rts),Common.Colors.Gray,(float) (_dot_rd/(double)6));
_cvs.DrawLine((float) (_cntr_x),(float) (_cntr_y+_rts),(float) (_cntr_x),(float) (_cntr_y-_rts/(double)2),Common.Colors.Red,(float) (_dot_rd/(double)8));
_cvs.DrawCircle((float) (_cntr_x),(float) (_cntr_y+_rts),(float) (_dot_rd/(double)3.5),Common.Colors.Red,Common.True,(float) (0));
 }else if((_legname).equals("Note")) { 
_cntr_x = 0;
_cntr_y = 0;
_rc_sx = 0;
_rc_hs = 0;
_cntr_x = _rc.getCenterX();
_cntr_y = _rc.getCenterY();
// Half-width and half-height are taken from the temperature icon's view; for 48 x 48 both are 24.
_rc_sx = (int) (mostCurrent._ivtemp.getWidth()/(double)2);
_rc_hs = (int) (mostCurrent._ivtemp.getHeight()/(double)2);
_cvs.DrawRect((android.graphics.Rect)(_rc.getObject()),(int)(BA.ObjectToNumber(mostCurrent._ivnote.getTag())),Common.True,(float) (0));
{
final int step42 = 1;
final int limit42 = (int) (2);
// Five dark grey lines at offsets of i * 24 / 3, that is -16, -8, 0, 8 and 16, each inset 2 dip
// from the icon sides.
for (int _i = (int) (-2) ; (step42 > 0 && _i <= limit42) || (step42 < 0 && _i >= limit42); _i = ((int)(0 + _i + step42)) ) {
_cvs.DrawLine((float) (_cntr_x-_rc_sx+Common.DipToCurrent((int) (2))),(float) (_cntr_y+_i*_rc_hs/(double)3),(float) (_cntr_x+_rc_sx-Common.DipToCurrent((int) (2))),(float) (_cntr_y+_i*_rc_hs/(double)3),Common.Colors.DarkGray,(float) (Common.DipToCurrent((int) (1))));
 }
};
 }else if((_legname).equals("Next")) { 
// Next, low and high markers are plain fills, each in the tag colour of its own view.
_cvs.DrawRect((android.graphics.Rect)(_rc.getObject()),(int)(BA.ObjectToNumber(mostCurrent._ivnext.getTag())),Common.True,(float) (0));
 }else if((_legname).equals("Low")) { 
_cvs.DrawRect((android.graphics.Rect)(_rc.getObject()),(int)(BA.ObjectToNumber(mostCurrent._ivlow.getTag())),Common.True,(float) (0));
 }else if((_legname).equals("High")) { 
_cvs.DrawRect((android.graphics.Rect)(_rc.getObject()),(int)(BA.ObjectToNumber(mostCurrent._ivhigh.getTag())),Common.True,(float) (0));
 }else if((_legname).equals("Ovul")) { 
// The ovulation marker is a filled oval inside the inset rectangle, coloured from _iv's tag.
_cvs.DrawOval((android.graphics.Rect)(_rc3.getObject()),(int)(BA.ObjectToNumber(_iv.getTag())),Common.True,(float) (0));
 }else if(((_legname).equals("Girl")) || ((_legname).equals("Boy"))) { 
_path3 = new CanvasWrapper.PathWrapper();
_path4 = new CanvasWrapper.PathWrapper();
_cntr_x = 0;
_cntr_y = 0;
_r = 0;
_cntr_x = _rc.getCenterX();
// Radius is a sixth of the girl view's width, 8 px for 48, and the head circle sits r plus 2 dip
// below the icon top, used for both girl and boy.
_r = (int) (mostCurrent._ivgirl.getWidth()/(double)6);
_cntr_y = (int) (_rc.getTop()+_r+Common.DipToCurrent((int) (2)));
// The girl shape is an upward triangle from just under the head to two bottom corners inset by
// width / 8; the boy shape is a downward triangle from the head line to a tip 1 dip above the
// bottom.
if ((_legname).equals("Girl")) { 
_cvs.DrawCircle((float) (_cntr_x),(float) (_cntr_y),(float) (_r),(int)(BA.ObjectToNumber(mostCurrent._ivgirl.getTag())),Common.True,(float) (0));
_path3.Initialize((float) (_cntr_x),(float) (_cntr_y+_r-Common.DipToCurrent((int) (1))));
_path3.LineTo((float) (_rc.getLeft()+mostCurrent._ivgirl.getWidth()/(double)8),(float) (_rc.getBottom()-Common.DipToCurrent((int) (2))));
_path3.LineTo((float) (_rc.getRight()-mostCurrent._ivgirl.getWidth()/(double)8),(float) (_rc.getBottom()-Common.DipToCurrent((int) (2))));
_path3.LineTo((float) (_cntr_x),(float) (_cntr_y+_r-Common.DipToCurrent((int) (1))));
_cvs.DrawPath((android.graphics.Path)(_path3.getObject()),(int)(BA.ObjectToNumber(mostCurrent._ivgirl.getTag())),Common.True,(float) (0));
 }else if((_legname).equals("Boy")) { 
_cvs.DrawCircle((float) (_cntr_x),(float) (_cntr_y),(float) (_r),(int)(BA.ObjectToNumber(mostCurrent._ivboy.getTag())),Common.True,(float) (0));
_path4.Initialize((float) (_rc.getLeft()+mostCurrent._ivboy.getWidth()/(double)8),(float) (_cntr_y+_r));
_path4.LineTo((float) (_cntr_x),(float) (_rc.getBottom()-Common.DipToCurrent((int) (1))));
_path4.LineTo((float) (_rc.getRight()-mostCurrent._ivboy.getWidth()/(double)8),(float) (_cntr_y+_r));
_path4.LineTo((float) (_rc.getLeft()+mostCurrent._ivboy.getWidth()/(double)8),(float) (_cntr_y+_r));
_cvs.DrawPath((android.graphics.Path)(_path4.getObject()),(int)(BA.ObjectToNumber(mostCurrent._ivboy.getTag())),Common.True,(float) (0));
 };
 };
// frame around the icon
_cvs.DrawRect((android.graphics.Rect)(_rc2.getObject()),Common.Colors.DarkGray,Common.False,(float) (1));
return "";
}
/**
 * Replaces every view wrapper and marker counter for the current instance; it runs through the
 * "globals" event before _activity_create, which uses these wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._warningbitmap = new CanvasWrapper.BitmapWrapper();
mostCurrent._colorbitmap = new CanvasWrapper.BitmapWrapper();
mostCurrent._scvlegend = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._ivdatetoday = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._cbdatetoday = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
// All twelve check counters restart at 0 for each new instance.
_todaycheck = (int) (0);
_begcyclecheck = (int) (0);
_menscheck = (int) (0);
_sexcheck = (int) (0);
_tempcheck = (int) (0);
_notecheck = (int) (0);
_nextcheck = (int) (0);
_lowcheck = (int) (0);
_highcheck = (int) (0);
_ovulcheck = (int) (0);
_girlcheck = (int) (0);
_boycheck = (int) (0);
mostCurrent._cbbegcycle = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._ivbegcycle = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._cbmens = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._ivmens = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._cbsex = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._ivsex = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._cbtemp = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._ivtemp = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._cbnote = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._ivnote = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._cbnext = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._ivnext = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._cblow = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._ivlow = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._cbhigh = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._ivhigh = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._cbovul = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._ivovul = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._cbgirl = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._cbboy = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._ivboy = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ivgirl = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * For each of the twelve markers in a fixed order: set the checkbox text, read the row of
 * Users_Legend for the current user, calendar and Leg_Name, set the checkbox, put the colour in
 * the icon tag and draw the icon. A matching row must exist for every name, since the first row is
 * read without a check.
 */
public static String  _checklegenditems() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._cbdatetoday.setText(BA.ObjectToCharSequence(mostCurrent._constants._msg_showwhattoday /*String*/ ));
// The filter combines procs._userid, procs._calenid and the stored name "Today"; each later query
// reuses the same cursor wrapper with a new result.
_cur.setObject(mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery("SELECT * from Users_Legend where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"Today\""));
_cur.setPosition((int) (0));
_todaycheck = _cur.GetInt("Leg_Check");
// Only a stored value of exactly 1 checks the box; 0 or any other value leaves it unchecked.
if (_todaycheck==1) { 
mostCurrent._cbdatetoday.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._cbdatetoday.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
// The icon colour is taken from the procs colour field, not from the row just read, and is stored
// in the tag before drawing because _drawlegendicon paints with the tag.
mostCurrent._ivdatetoday.setTag((Object)(mostCurrent._procs._cllegdatetoday /*int*/ ));
_drawlegendicon("Today",mostCurrent._ivdatetoday);
mostCurrent._cbbegcycle.setText(BA.ObjectToCharSequence(mostCurrent._constants._msg_showcycle /*String*/ ));
// The database name "MesBeg" pairs with the icon name "Cycle"; database and drawing names differ
// for several markers.
_cur.setObject(mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery("SELECT * from Users_Legend where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"MesBeg\""));
_cur.setPosition((int) (0));
_begcyclecheck = _cur.GetInt("Leg_Check");
if (_begcyclecheck==1) { 
mostCurrent._cbbegcycle.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._cbbegcycle.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._ivbegcycle.setTag((Object)(mostCurrent._procs._cllegmesbeg /*int*/ ));
_drawlegendicon("Cycle",mostCurrent._ivbegcycle);
mostCurrent._cbmens.setText(BA.ObjectToCharSequence(mostCurrent._constants._msg_showmenstype /*String*/ ));
// "Menstr" in the database is drawn as the "Mens" icon.
_cur.setObject(mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery("SELECT * from Users_Legend where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"Menstr\""));
_cur.setPosition((int) (0));
_menscheck = _cur.GetInt("Leg_Check");
if (_menscheck==1) { 
mostCurrent._cbmens.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._cbmens.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._ivmens.setTag((Object)(mostCurrent._procs._cllegmenstype /*int*/ ));
_drawlegendicon("Mens",mostCurrent._ivmens);
mostCurrent._cbsex.setText(BA.ObjectToCharSequence(mostCurrent._constants._msg_showsextype /*String*/ ));
_cur.setObject(mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery("SELECT * from Users_Legend where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"Sex\""));
_cur.setPosition((int) (0));
_sexcheck = _cur.GetInt("Leg_Check");
if (_sexcheck==1) { 
mostCurrent._cbsex.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._cbsex.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._ivsex.setTag((Object)(mostCurrent._procs._cllegsextype /*int*/ ));
_drawlegendicon("Sex",mostCurrent._ivsex);
mostCurrent._cbtemp.setText(BA.ObjectToCharSequence(mostCurrent._constants._msg_showbazal /*String*/ ));
// "Bazal" in the database is drawn as the "Temp" icon.
_cur.setObject(mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery("SELECT * from Users_Legend where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"Bazal\""));
_cur.setPosition((int) (0));
_tempcheck = _cur.GetInt("Leg_Check");
if (_tempcheck==1) { 
mostCurrent._cbtemp.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._cbtemp.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._ivtemp.setTag((Object)(mostCurrent._procs._cllegbazal /*int*/ ));
_drawlegendicon("Temp",mostCurrent._ivtemp);
mostCurrent._cbnote.setText(BA.ObjectToCharSequence(mostCurrent._constants._msg_shownotes /*String*/ ));
_cur.setObject(mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery("SELECT * from Users_Legend where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"Note\""));
_cur.setPosition((int) (0));
_notecheck = _cur.GetInt("Leg_Check");
if (_notecheck==1) { 
mostCurrent._cbnote.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._cbnote.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._ivnote.setTag((Object)(mostCurrent._procs._cllegnote /*int*/ ));
_drawlegendicon("Note",mostCurrent._ivnote);
mostCurrent._cbnext.setText(BA.ObjectToCharSequence(mostCurrent._constants._msg_showmensnext /*String*/ ));
// "MesNext" in the database is drawn as the "Next" icon.
_cur.setObject(mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery("SELECT * from Users_Legend where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"MesNext\""));
_cur.setPosition((int) (0));
_nextcheck = _cur.GetInt("Leg_Check");
if (_nextcheck==1) { 
mostCurrent._cbnext.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._cbnext.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._ivnext.setTag((Object)(mostCurrent._procs._cllegnext /*int*/ ));
_drawlegendicon("Next",mostCurrent._ivnext);
mostCurrent._cblow.setText(BA.ObjectToCharSequence(mostCurrent._constants._msg_showlow /*String*/ ));
// "LowVer" in the database is drawn as the "Low" icon.
_cur.setObject(mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery("SELECT * from Users_Legend where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"LowVer\""));
_cur.setPosition((int) (0));
_lowcheck = _cur.GetInt("Leg_Check");
if (_lowcheck==1) { 
mostCurrent._cblow.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._cblow.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._ivlow.setTag((Object)(mostCurrent._procs._cleglow /*int*/ ));
_drawlegendicon("Low",mostCurrent._ivlow);
mostCurrent._cbhigh.setText(BA.ObjectToCharSequence(mostCurrent._constants._msg_showhigh /*String*/ ));
// "HighVer" in the database is drawn as the "High" icon.
_cur.setObject(mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery("SELECT * from Users_Legend where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"HighVer\""));
_cur.setPosition((int) (0));
_highcheck = _cur.GetInt("Leg_Check");
if (_highcheck==1) { 
mostCurrent._cbhigh.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._cbhigh.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._ivhigh.setTag((Object)(mostCurrent._procs._cleghigh /*int*/ ));
_drawlegendicon("High",mostCurrent._ivhigh);
mostCurrent._cbovul.setText(BA.ObjectToCharSequence(mostCurrent._constants._msg_showovul /*String*/ ));
// Ovulation, girl and boy use the same name in the database and for drawing.
_cur.setObject(mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery("SELECT * from Users_Legend where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"Ovul\""));
_cur.setPosition((int) (0));
_ovulcheck = _cur.GetInt("Leg_Check");
if (_ovulcheck==1) { 
mostCurrent._cbovul.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._cbovul.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._ivovul.setTag((Object)(mostCurrent._procs._cllegovul /*int*/ ));
_drawlegendicon("Ovul",mostCurrent._ivovul);
mostCurrent._cbgirl.setText(BA.ObjectToCharSequence(mostCurrent._constants._msg_showgirl /*String*/ ));
_cur.setObject(mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery("SELECT * from Users_Legend where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"Girl\""));
_cur.setPosition((int) (0));
_girlcheck = _cur.GetInt("Leg_Check");
if (_girlcheck==1) { 
mostCurrent._cbgirl.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._cbgirl.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._ivgirl.setTag((Object)(mostCurrent._procs._clleggirl /*int*/ ));
_drawlegendicon("Girl",mostCurrent._ivgirl);
mostCurrent._cbboy.setText(BA.ObjectToCharSequence(mostCurrent._constants._msg_showboy /*String*/ ));
_cur.setObject(mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecQuery("SELECT * from Users_Legend where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"Boy\""));
_cur.setPosition((int) (0));
_boycheck = _cur.GetInt("Leg_Check");
if (_boycheck==1) { 
mostCurrent._cbboy.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._cbboy.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._ivboy.setTag((Object)(mostCurrent._procs._cllegboy /*int*/ ));
_drawlegendicon("Boy",mostCurrent._ivboy);
return "";
}
/**
 * Opens a colour picker seeded with the icon's current tag colour and, on any response other than
 * CANCEL, stores the picked colour in the tag and redraws the icon. The change lives only in the
 * tag until _saveoptions_click writes it.
 */
public static String  _ivbegcycle_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _cpd = null;
int _res = 0;
_cpd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
_cpd.setRGB((int)(BA.ObjectToNumber(mostCurrent._ivbegcycle.getTag())));
_cpd.Show(mostCurrent._constants._msg_choosecolor /*String*/ ,mostCurrent._constants._msg_ok /*String*/ ,mostCurrent._constants._msg_cancel /*String*/ ,"",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._colorbitmap.getObject()));
_res = _cpd.getResponse();
if (_res!=Common.DialogResponse.CANCEL) { 
mostCurrent._ivbegcycle.setTag((Object)(_cpd.getRGB()));
_drawlegendicon("Cycle",mostCurrent._ivbegcycle);
 };
return "";
}
/**
 * Same colour-picker flow for the boy icon; its new tag colour is saved under the name "Boy".
 */
public static String  _ivboy_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _cpd = null;
int _res = 0;
_cpd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
_cpd.setRGB((int)(BA.ObjectToNumber(mostCurrent._ivboy.getTag())));
_cpd.Show(mostCurrent._constants._msg_choosecolor /*String*/ ,mostCurrent._constants._msg_ok /*String*/ ,mostCurrent._constants._msg_cancel /*String*/ ,"",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._colorbitmap.getObject()));
_res = _cpd.getResponse();
if (_res!=Common.DialogResponse.CANCEL) { 
mostCurrent._ivboy.setTag((Object)(_cpd.getRGB()));
_drawlegendicon("Boy",mostCurrent._ivboy);
 };
return "";
}
/**
 * Same colour-picker flow for the today icon, which is redrawn as the "Today" polygon.
 */
public static String  _ivdatetoday_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _cpd = null;
int _res = 0;
_cpd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
_cpd.setRGB((int)(BA.ObjectToNumber(mostCurrent._ivdatetoday.getTag())));
_cpd.Show(mostCurrent._constants._msg_choosecolor /*String*/ ,mostCurrent._constants._msg_ok /*String*/ ,mostCurrent._constants._msg_cancel /*String*/ ,"",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._colorbitmap.getObject()));
_res = _cpd.getResponse();
if (_res!=Common.DialogResponse.CANCEL) { 
mostCurrent._ivdatetoday.setTag((Object)(_cpd.getRGB()));
_drawlegendicon("Today",mostCurrent._ivdatetoday);
 };
return "";
}
/**
 * Same colour-picker flow for the girl icon.
 */
public static String  _ivgirl_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _cpd = null;
int _res = 0;
_cpd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
_cpd.setRGB((int)(BA.ObjectToNumber(mostCurrent._ivgirl.getTag())));
_cpd.Show(mostCurrent._constants._msg_choosecolor /*String*/ ,mostCurrent._constants._msg_ok /*String*/ ,mostCurrent._constants._msg_cancel /*String*/ ,"",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._colorbitmap.getObject()));
_res = _cpd.getResponse();
if (_res!=Common.DialogResponse.CANCEL) { 
mostCurrent._ivgirl.setTag((Object)(_cpd.getRGB()));
_drawlegendicon("Girl",mostCurrent._ivgirl);
 };
return "";
}
/**
 * Same colour-picker flow for the high marker, saved under "HighVer".
 */
public static String  _ivhigh_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _cpd = null;
int _res = 0;
_cpd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
_cpd.setRGB((int)(BA.ObjectToNumber(mostCurrent._ivhigh.getTag())));
_cpd.Show(mostCurrent._constants._msg_choosecolor /*String*/ ,mostCurrent._constants._msg_ok /*String*/ ,mostCurrent._constants._msg_cancel /*String*/ ,"",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._colorbitmap.getObject()));
_res = _cpd.getResponse();
if (_res!=Common.DialogResponse.CANCEL) { 
mostCurrent._ivhigh.setTag((Object)(_cpd.getRGB()));
_drawlegendicon("High",mostCurrent._ivhigh);
 };
return "";
}
/**
 * Same colour-picker flow for the low marker, saved under "LowVer".
 */
public static String  _ivlow_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _cpd = null;
int _res = 0;
_cpd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
_cpd.setRGB((int)(BA.ObjectToNumber(mostCurrent._ivlow.getTag())));
_cpd.Show(mostCurrent._constants._msg_choosecolor /*String*/ ,mostCurrent._constants._msg_ok /*String*/ ,mostCurrent._constants._msg_cancel /*String*/ ,"",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._colorbitmap.getObject()));
_res = _cpd.getResponse();
if (_res!=Common.DialogResponse.CANCEL) { 
mostCurrent._ivlow.setTag((Object)(_cpd.getRGB()));
_drawlegendicon("Low",mostCurrent._ivlow);
 };
return "";
}
/**
 * Same colour-picker flow for the five-dot marker, saved under "Menstr".
 */
public static String  _ivmens_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _cpd = null;
int _res = 0;
_cpd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
_cpd.setRGB((int)(BA.ObjectToNumber(mostCurrent._ivmens.getTag())));
_cpd.Show(mostCurrent._constants._msg_choosecolor /*String*/ ,mostCurrent._constants._msg_ok /*String*/ ,mostCurrent._constants._msg_cancel /*String*/ ,"",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._colorbitmap.getObject()));
_res = _cpd.getResponse();
if (_res!=Common.DialogResponse.CANCEL) { 
mostCurrent._ivmens.setTag((Object)(_cpd.getRGB()));
_drawlegendicon("Mens",mostCurrent._ivmens);
 };
return "";
}
/**
 * Same colour-picker flow for the next marker, saved under "MesNext".
 */
public static String  _ivnext_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _cpd = null;
int _res = 0;
_cpd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
_cpd.setRGB((int)(BA.ObjectToNumber(mostCurrent._ivnext.getTag())));
_cpd.Show(mostCurrent._constants._msg_choosecolor /*String*/ ,mostCurrent._constants._msg_ok /*String*/ ,mostCurrent._constants._msg_cancel /*String*/ ,"",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._colorbitmap.getObject()));
_res = _cpd.getResponse();
if (_res!=Common.DialogResponse.CANCEL) { 
mostCurrent._ivnext.setTag((Object)(_cpd.getRGB()));
_drawlegendicon("Next",mostCurrent._ivnext);
 };
return "";
}
/**
 * Same colour-picker flow for the note marker.
 */
public static String  _ivnote_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _cpd = null;
int _res = 0;
_cpd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
_cpd.setRGB((int)(BA.ObjectToNumber(mostCurrent._ivnote.getTag())));
_cpd.Show(mostCurrent._constants._msg_choosecolor /*String*/ ,mostCurrent._constants._msg_ok /*String*/ ,mostCurrent._constants._msg_cancel /*String*/ ,"",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._colorbitmap.getObject()));
_res = _cpd.getResponse();
if (_res!=Common.DialogResponse.CANCEL) { 
mostCurrent._ivnote.setTag((Object)(_cpd.getRGB()));
_drawlegendicon("Note",mostCurrent._ivnote);
 };
return "";
}
/**
 * Same colour-picker flow for the ovulation oval.
 */
public static String  _ivovul_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _cpd = null;
int _res = 0;
_cpd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
_cpd.setRGB((int)(BA.ObjectToNumber(mostCurrent._ivovul.getTag())));
_cpd.Show(mostCurrent._constants._msg_choosecolor /*String*/ ,mostCurrent._constants._msg_ok /*String*/ ,mostCurrent._constants._msg_cancel /*String*/ ,"",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._colorbitmap.getObject()));
_res = _cpd.getResponse();
if (_res!=Common.DialogResponse.CANCEL) { 
mostCurrent._ivovul.setTag((Object)(_cpd.getRGB()));
_drawlegendicon("Ovul",mostCurrent._ivovul);
 };
return "";
}
/**
 * Same colour-picker flow for the two-circle marker, saved under "Sex".
 */
public static String  _ivsex_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _cpd = null;
int _res = 0;
_cpd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
_cpd.setRGB((int)(BA.ObjectToNumber(mostCurrent._ivsex.getTag())));
_cpd.Show(mostCurrent._constants._msg_choosecolor /*String*/ ,mostCurrent._constants._msg_ok /*String*/ ,mostCurrent._constants._msg_cancel /*String*/ ,"",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._colorbitmap.getObject()));
_res = _cpd.getResponse();
if (_res!=Common.DialogResponse.CANCEL) { 
mostCurrent._ivsex.setTag((Object)(_cpd.getRGB()));
_drawlegendicon("Sex",mostCurrent._ivsex);
 };
return "";
}
/**
 * Same colour-picker flow for the thermometer marker, saved under "Bazal".
 */
public static String  _ivtemp_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _cpd = null;
int _res = 0;
_cpd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
_cpd.setRGB((int)(BA.ObjectToNumber(mostCurrent._ivtemp.getTag())));
_cpd.Show(mostCurrent._constants._msg_choosecolor /*String*/ ,mostCurrent._constants._msg_ok /*String*/ ,mostCurrent._constants._msg_cancel /*String*/ ,"",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._colorbitmap.getObject()));
_res = _cpd.getResponse();
if (_res!=Common.DialogResponse.CANCEL) { 
mostCurrent._ivtemp.setTag((Object)(_cpd.getRGB()));
_drawlegendicon("Temp",mostCurrent._ivtemp);
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Writes all twelve markers, two UPDATE statements each, then asks the widget module to refresh,
 * finishes this screen and opens the calendar. It is reached both from the save menu item and from
 * the back-key dialog.
 */
public static String  _saveoptions_click() throws Exception{
int _se_ck = 0;
String _color = "";
// each legend item stores its colour as "&h00RRGGBB" and its check state as 0/1
_se_ck = (int) (0);
// The checkbox state becomes 1 or 0; _se_ck is reset to 0 before each marker so one marker's value
// never carries over.
if (mostCurrent._cbdatetoday.getChecked()) { 
_se_ck = (int) (1);};
// For an opaque colour such as 0xFF3366CC the hex text is "ff3366cc"; dropping its first two
// characters and upper-casing gives "3366CC", stored as "&h003366CC".
_color = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int)(BA.ObjectToNumber(mostCurrent._ivdatetoday.getTag()))).substring((int) (2)).toUpperCase();
// Colour and check state go in two separate statements against the same row of user, calendar and
// Leg_Name.
mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE Users_Legend SET Leg_Color=\"&h00"+_color+"\" where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"Today\"");
mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE Users_Legend SET Leg_Check="+BA.NumberToString(_se_ck)+" where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"Today\"");
_se_ck = (int) (0);
if (mostCurrent._cbbegcycle.getChecked()) { 
_se_ck = (int) (1);};
_color = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int)(BA.ObjectToNumber(mostCurrent._ivbegcycle.getTag()))).substring((int) (2)).toUpperCase();
// Saved under "MesBeg", the same name _checklegenditems reads for the cycle marker.
mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE Users_Legend SET Leg_Color=\"&h00"+_color+"\" where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"MesBeg\"");
mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE Users_Legend SET Leg_Check="+BA.NumberToString(_se_ck)+" where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"MesBeg\"");
_se_ck = (int) (0);
if (mostCurrent._cbmens.getChecked()) { 
_se_ck = (int) (1);};
_color = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int)(BA.ObjectToNumber(mostCurrent._ivmens.getTag()))).substring((int) (2)).toUpperCase();
mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE Users_Legend SET Leg_Color=\"&h00"+_color+"\" where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"Menstr\"");
mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE Users_Legend SET Leg_Check="+BA.NumberToString(_se_ck)+" where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"Menstr\"");
_se_ck = (int) (0);
if (mostCurrent._cbsex.getChecked()) { 
_se_ck = (int) (1);};
_color = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int)(BA.ObjectToNumber(mostCurrent._ivsex.getTag()))).substring((int) (2)).toUpperCase();
mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE Users_Legend SET Leg_Color=\"&h00"+_color+"\" where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"Sex\"");
mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE Users_Legend SET Leg_Check="+BA.NumberToString(_se_ck)+" where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"Sex\"");
_se_ck = (int) (0);
if (mostCurrent._cbtemp.getChecked()) { 
_se_ck = (int) (1);};
_color = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int)(BA.ObjectToNumber(mostCurrent._ivtemp.getTag()))).substring((int) (2)).toUpperCase();
mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE Users_Legend SET Leg_Color=\"&h00"+_color+"\" where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"Bazal\"");
mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE Users_Legend SET Leg_Check="+BA.NumberToString(_se_ck)+" where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"Bazal\"");
_se_ck = (int) (0);
if (mostCurrent._cbnote.getChecked()) { 
_se_ck = (int) (1);};
_color = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int)(BA.ObjectToNumber(mostCurrent._ivnote.getTag()))).substring((int) (2)).toUpperCase();
mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE Users_Legend SET Leg_Color=\"&h00"+_color+"\" where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"Note\"");
mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE Users_Legend SET Leg_Check="+BA.NumberToString(_se_ck)+" where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"Note\"");
_se_ck = (int) (0);
if (mostCurrent._cbnext.getChecked()) { 
_se_ck = (int) (1);};
_color = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int)(BA.ObjectToNumber(mostCurrent._ivnext.getTag()))).substring((int) (2)).toUpperCase();
mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE Users_Legend SET Leg_Color=\"&h00"+_color+"\" where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"MesNext\"");
mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE Users_Legend SET Leg_Check="+BA.NumberToString(_se_ck)+" where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"MesNext\"");
_se_ck = (int) (0);
if (mostCurrent._cblow.getChecked()) { 
_se_ck = (int) (1);};
_color = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int)(BA.ObjectToNumber(mostCurrent._ivlow.getTag()))).substring((int) (2)).toUpperCase();
mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE Users_Legend SET Leg_Color=\"&h00"+_color+"\" where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"LowVer\"");
mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE Users_Legend SET Leg_Check="+BA.NumberToString(_se_ck)+" where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"LowVer\"");
_se_ck = (int) (0);
if (mostCurrent._cbhigh.getChecked()) { 
_se_ck = (int) (1);};
_color = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int)(BA.ObjectToNumber(mostCurrent._ivhigh.getTag()))).substring((int) (2)).toUpperCase();
mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE Users_Legend SET Leg_Color=\"&h00"+_color+"\" where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"HighVer\"");
mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE Users_Legend SET Leg_Check="+BA.NumberToString(_se_ck)+" where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"HighVer\"");
_se_ck = (int) (0);
if (mostCurrent._cbovul.getChecked()) { 
_se_ck = (int) (1);};
_color = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int)(BA.ObjectToNumber(mostCurrent._ivovul.getTag()))).substring((int) (2)).toUpperCase();
mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE Users_Legend SET Leg_Color=\"&h00"+_color+"\" where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"Ovul\"");
mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE Users_Legend SET Leg_Check="+BA.NumberToString(_se_ck)+" where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"Ovul\"");
_se_ck = (int) (0);
if (mostCurrent._cbgirl.getChecked()) { 
_se_ck = (int) (1);};
_color = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int)(BA.ObjectToNumber(mostCurrent._ivgirl.getTag()))).substring((int) (2)).toUpperCase();
mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE Users_Legend SET Leg_Color=\"&h00"+_color+"\" where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"Girl\"");
mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE Users_Legend SET Leg_Check="+BA.NumberToString(_se_ck)+" where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"Girl\"");
_se_ck = (int) (0);
if (mostCurrent._cbboy.getChecked()) { 
_se_ck = (int) (1);};
_color = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int)(BA.ObjectToNumber(mostCurrent._ivboy.getTag()))).substring((int) (2)).toUpperCase();
mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE Users_Legend SET Leg_Color=\"&h00"+_color+"\" where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"Boy\"");
mostCurrent._procs._sql /*anywheresoftware.b4a.sql.SQL*/ .ExecNonQuery("UPDATE Users_Legend SET Leg_Check="+BA.NumberToString(_se_ck)+" where UserID="+BA.NumberToString(mostCurrent._procs._userid /*int*/ )+" and CalenID="+BA.NumberToString(mostCurrent._procs._calenid /*int*/ )+" and Leg_Name=\"Boy\"");
// The widget module's rv_RequestUpdate is called after all updates so it can pick up the new
// legend settings.
Common.CallSubNew(processBA,(Object)(mostCurrent._widget_1x1.getObject()),"rv_RequestUpdate");
// Finishing before starting the calendar leaves this screen off the back stack.
mostCurrent._activity.Finish();
Common.StartActivity(processBA,(Object)(mostCurrent._calendar.getObject()));
return "";
}
}
