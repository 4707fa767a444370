/*
 * Runs the login screen. On first creation it builds a process-wide BA, waits until the root
 * layout has a nonzero size, and then raises activity_create and activity_resume, which reach the
 * static handlers of the same names further down. Those handlers fill the user spinner from the
 * Users table and log the chosen user in by comparing the typed password with user_pass. Menu
 * actions create or delete a user, recall a password through a security question, or delete the
 * whole database file. State is shared through static fields (mostCurrent, processBA, isFirst,
 * afterFirstLayout) and through fields of other modules such as main._counter,
 * main._finishonresume and procs._userid.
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
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.rootsoft.customtoast.CustomToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class login extends Activity implements B4AActivity {
	/**
	 * The instance currently in the foreground. It is set in onCreate and onResume and cleared in
	 * onPause. Every static handler below reads its widgets and module references through it, so
	 * those handlers expect it to be non-null while they run.
	 */
	public static login mostCurrent;
	/**
	 * Set once WaitForLayout sees a nonzero width. Each onCreate resets it to false, so the layout
	 * wait and the create sequence repeat for every new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create has been raised in this process. It guards the
	 * one-time creation of processBA and is passed to activity_create as the first-time flag.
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
     * Holds an instance that was paused without finishing, so the next onCreate can finish it. It
     * is a weak reference, so it does not keep the old activity alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches the subExists lookup for activity_keypress; null means the lookup has not been made
     * yet. onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public Common __c = null;
/**
 * The five bitmaps are created in _globals and loaded from assets in _activity_create. They serve
 * as dialog icons.
 */
public CanvasWrapper.BitmapWrapper _logobitmap = null;
public CanvasWrapper.BitmapWrapper _deletedbwarnbitmap = null;
public CanvasWrapper.BitmapWrapper _deleteuserwarnbitmap = null;
public CanvasWrapper.BitmapWrapper _dbpassbitmap = null;
public CanvasWrapper.BitmapWrapper _keybitmap = null;
public CustomToast _toast = null;
/**
 * Lists user names from the Users table. Its selected index is kept in main._counter so the
 * selection survives a trip to another screen.
 */
public SpinnerWrapper _spuser = null;
public EditTextWrapper _edpassw = null;
public ButtonWrapper _benter = null;
public b4a.example.constants _constants = null;
public b4a.example.procs _procs = null;
public b4a.example.dateutils _dateutils = null;
public b4a.example.dbutils _dbutils = null;
public b4a.example.statemanager _statemanager = null;
public melvito.toc.android.main _main = null;
public melvito.toc.android.splash _splash = null;
public melvito.toc.android.calendar _calendar = null;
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
		// Only the first creation in the process builds processBA and sets the device scale. Later
		// instances reuse the static processBA.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "melvito.toc.android", "melvito.toc.android.login");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (login).");
				previous.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		mostCurrent = this;
        // Drops the previous instance's activity BA until afterFirstLayout publishes a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true; wl is also
        // handed to that helper.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}

/**
 * Polls every 5 ms until the root layout has a nonzero width, then fixes the layout params to the
 * measured size and runs afterFirstLayout once. It stops without acting if the flag is already set
 * or no instance is current, for example when the activity was paused before layout finished.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
		}
		else {
			// Copies the measured pixel height and width into the layout params, so later sizing
			// works from concrete values rather than the initial ones.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
/**
 * Builds the per-activity BA bound to this layout and publishes it weakly on sharedProcessBA. It
 * then wraps the activity, initializes globals, and raises activity_create followed by
 * activity_resume. It returns early if another instance became current while the layout wait was
 * pending.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "melvito.toc.android", "melvito.toc.android.login");
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // Restarts the id counter used for new view wrappers before this instance loads its views.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "melvito.toc.android.login", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);	
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // The order matters. Process globals come first, then the globals event, whose handler
    // _globals creates the widget and bitmap wrappers. _activity_create then calls Initialize on
    // those wrappers, which would still be null if this step were skipped.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (login) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	// Cleared only after the create event, so activity_create sees true exactly once per process.
	isFirst = false;
	// If the create handler led to this instance being paused or replaced, mostCurrent no longer
	// points here and the resume event is skipped.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (login) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // On API 11 and later, invalidateOptionsMenu is called through reflection. This rebuilds the
    // options menu through onCreateOptionsMenu, so items added in activity_create appear. Failures
    // are only logged.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
			android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
	
	/**
	 * Collects menu items in a lazily created list. They become real menu entries only in
	 * onCreateOptionsMenu.
	 */
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button only when an activity_actionbarhomeclick handler
            // exists. Reflection keeps this call from failing where the ActionBar class or method
            // is absent, and any exception is only logged.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation entirely, and the collected items are
        // not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;        
        // With no collected items, returning false means no menu is shown.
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
			// The event name is lowercased with BA.cul. For example, an item registered as
			// "CreateUser" raises createuser_click, which reaches _createuser_click below.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
	/**
	 * Raises eventName + "_click" with the item title as the sender, and always reports the click
	 * as handled.
	 */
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
		return login.class;
	}
    /**
     * Returns true when the key was consumed and null otherwise, so the public onKeyDown falls
     * back to super only on null. On API 18 and later the back key is posted to run later and
     * reported as consumed at once; other keys are handled in place.
     */
    private Boolean onKeyDown(Object[] vals) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if ((Integer)vals[0] == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = (Integer)vals[0];
				BA.handler.post(hk);
				return true;
			}
			else {
				// A false result here leaves the key to default handling, because the method then
				// falls through and returns null.
				boolean res = new HandleKeyDelayed().runDirectly((Integer)vals[0]);
				if (res)
					return true;
			}
		}
		return null;
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A handler result of null or true counts as consumed. An explicit false for the back key
		 * makes this method finish the activity itself. _activity_keypress below returns false for
		 * back after setting main._finishonresume, so back closes login through this branch.
		 */
		public boolean runDirectly(int keyCode) {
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
    /**
     * Order of handling: the onkeydown hook first, then the activity_keypress event, then the
     * platform default.
     */
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyDown(new Object[] {keyCode, event}) != null)
			return true;
		return super.onKeyDown(keyCode, event);
	}
    /**
     * A key-up is consumed only when an activity_keyup handler exists and returns null or true.
     * Otherwise the public onKeyUp passes it to super.
     */
    private Boolean onKeyUp(Object[] vals) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, vals[0]);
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
		// Stores the new intent so later getIntent calls return it rather than the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	 public void onPause() {
		super.onPause();
        // A null _activity means the activity was paused before afterFirstLayout ran, so there is
        // no pause event to raise.
        if (_activity == null)
            return;
		// Dismisses any open message box before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (login) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the UserClosed argument; _activity_pause here ignores it.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only instances that may come back are remembered. Finishing ones are not stored, so the
        // next onCreate will not try to finish them.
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
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Carries the resume event to a later turn of the handler. When it runs, it checks that its
     * activity is still the current one, since that instance may have been paused or replaced
     * between posting and running.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (login) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      android.content.Intent data) {
		// Forwards the result to processBA first, then to the onactivityresult hook, which
		// receives only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, 
        String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult event per permission, carrying its name and whether
        // it was granted. grantResults must be at least as long as permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Delegates through reflection to initializeProcessGlobals on the package's main class. Any
 * failure is rethrown as a RuntimeException, which aborts the create sequence.
 */
public static void initializeProcessGlobals() {
    
    
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * Initializes the toast, loads the "Login" layout and loads five asset bitmaps used as dialog
 * icons. It then adds four menu items whose event names CreateUser, RememberPass, DeleteUser and
 * DeleteDB lead to the matching _click handlers below. The first-time flag is not used.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._toast.Initialize(processBA);
mostCurrent._activity.LoadLayout("Login",mostCurrent.activityBA);
mostCurrent._logobitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logonew48.png");
mostCurrent._deletedbwarnbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"warndeldb48.png");
mostCurrent._deleteuserwarnbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"warndeluser48.png");
mostCurrent._dbpassbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dbpass48.png");
mostCurrent._keybitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"key48.png");
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence(mostCurrent._constants._createusermenutitle),"CreateUser",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"newuser48.png").getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence(mostCurrent._constants._rememberpassmenutitle),"RememberPass",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"rempass48.png").getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence(mostCurrent._constants._deleteusermenutitle),"DeleteUser",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"deluser48.png").getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence(mostCurrent._constants._deletedbmenutitle),"DeleteDB",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"deldb48.png").getObject(),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * For the back key it sets main._finishonresume and returns false. The false result makes
 * HandleKeyDelayed.runDirectly finish this activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._main._finishonresume = anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * If main._finishonresume is set, it clears the flag and finishes. Otherwise it refills the
 * spinner and restores the selection from main._counter, mapping -1 (no choice yet) to 0; for
 * example, a counter of 2 with three users selects the third name. With no users it shows a
 * message and opens the new-user screen.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._main._finishonresume==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._main._finishonresume = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
 }else {
// The spinner is refilled on every resume, so users added or removed on other screens show up
// here.
mostCurrent._dbutils._executespinner(mostCurrent.activityBA,mostCurrent._procs._sql,"SELECT User_Name from Users",(String[])(anywheresoftware.b4a.keywords.Common.Null),(int)(0),mostCurrent._spuser);
if (mostCurrent._spuser.getSize()>0) { 
if (mostCurrent._main._counter==-1) { 
mostCurrent._main._counter = (int) (0);};
mostCurrent._spuser.setSelectedIndex(mostCurrent._main._counter);
mostCurrent._edpassw.RequestFocus();
 }else {
mostCurrent._toast.Show(BA.ObjectToCharSequence(mostCurrent._constants._nousersmessage),2500,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(int) (0),(int) (0));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._newuser.getObject()));
 };
 };
return "";
}
/**
 * An empty spinner only shows a message. Otherwise it loads the selected user's row by name and
 * compares the typed text with user_pass. On a match it stores userid in procs._userid, finishes
 * login and opens the calendar; on a mismatch it shows the wrong-password message.
 */
public static String  _benter_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _curuser = null;
if (mostCurrent._spuser.getSize()==0) { 
mostCurrent._toast.Show(BA.ObjectToCharSequence(mostCurrent._constants._nouserselectedmessage),2500,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(int) (0),(int) (0));
 }else {
_curuser = new anywheresoftware.b4a.objects.collections.Map();
_curuser.Initialize();
_curuser = mostCurrent._dbutils._executemap(mostCurrent.activityBA,mostCurrent._procs._sql,"SELECT * from Users where User_Name=?",new String[] {mostCurrent._spuser.getSelectedItem()});
// The stored value is converted to a string and compared exactly, so case matters.
if (BA.ObjectToString(_curuser.Get((Object)("user_pass"))).equals(mostCurrent._edpassw.getText())) { 
mostCurrent._procs._userid = (int) (BA.ObjectToNumber(_curuser.Get((Object)("userid"))));
// Login is finished before the calendar starts, so it is not left beneath the calendar.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._calendar.getObject()));
 }else {
mostCurrent._toast.Show(BA.ObjectToCharSequence(mostCurrent._constants._wrongpasswordmessage),2500,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(int) (0),(int) (0));
 };
 };
return "";
}
public static String  _createuser_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._newuser.getObject()));
return "";
}
/**
 * Asks for the database password in a password-mode dialog and compares it with the DBPass row of
 * Global_Config. After a confirmation it closes the connection and deletes the database file. On
 * success it recreates and initializes the database and refills the spinner; Cancel in the first
 * dialog or No in the confirmation leaves everything as it was.
 */
public static String  _deletedb_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _msgdeldb = null;
int _retcd = 0;
anywheresoftware.b4a.objects.collections.Map _curconfig = null;
String _dbpass = "";
boolean _deleted = false;
_msgdeldb = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_msgdeldb.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
_msgdeldb.setInputType((int) (1));
_msgdeldb.setInput("");
_msgdeldb.setHint("");
_msgdeldb.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_retcd = _msgdeldb.Show(mostCurrent._constants._dbpassprompt,mostCurrent._constants._dbpasstitle,mostCurrent._constants._msg_ok,mostCurrent._constants._msg_cancel,"",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._dbpassbitmap.getObject()));
if (_retcd!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
_curconfig = new anywheresoftware.b4a.objects.collections.Map();
_curconfig.Initialize();
_curconfig = mostCurrent._dbutils._executemap(mostCurrent.activityBA,mostCurrent._procs._sql,"SELECT value from Global_Config where parameter=\"DBPass\"",(String[])(anywheresoftware.b4a.keywords.Common.Null));
// When no config map comes back, the comparison runs against an empty string instead of failing on
// null.
_dbpass = BA.ObjectToString(((_curconfig == null) ? (Object)("") : (Object)(((_curconfig).Get((Object)("value"))))));
if (_dbpass.equals(_msgdeldb.getInput())==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._toast.Show(BA.ObjectToCharSequence(mostCurrent._constants._wrongpasswordmessage),2500,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(int) (0),(int) (0));
 }else {
_retcd = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(mostCurrent._constants._deletedbconfirmmessage),BA.ObjectToCharSequence(mostCurrent._constants._confirmtitle),mostCurrent._constants._msg_yes,"",mostCurrent._constants._msg_no,(android.graphics.Bitmap)(mostCurrent._deletedbwarnbitmap.getObject()),mostCurrent.activityBA);
if (_retcd==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// The connection is closed before the file is deleted, and it is reopened afterwards on both
// paths.
mostCurrent._procs._sql.Close();
_deleted = anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._constants._dbdir,mostCurrent._constants._dbfilename);
if (_deleted) { 
mostCurrent._toast.Show(BA.ObjectToCharSequence(mostCurrent._constants._dbdeletedmessage),2500,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(int) (0),(int) (0));
// Reopening with create set to true makes a new file, which _initializedatabase then sets up
// before the spinner is refilled from it.
mostCurrent._procs._sql.Initialize(mostCurrent._constants._dbdir,mostCurrent._constants._dbfilename,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._procs._initializedatabase(mostCurrent.activityBA);
mostCurrent._dbutils._executespinner(mostCurrent.activityBA,mostCurrent._procs._sql,"SELECT User_Name from Users",(String[])(anywheresoftware.b4a.keywords.Common.Null),(int)(0),mostCurrent._spuser);
 }else {
mostCurrent._toast.Show(BA.ObjectToCharSequence(mostCurrent._constants._dbdeletefailedmessage),2500,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(int) (0),(int) (0));
// After a failed delete, the database is reopened without create, and only if the file still
// exists, so a missing file is not recreated empty here.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._constants._dbdir,mostCurrent._constants._dbfilename)) { 
mostCurrent._procs._sql.Initialize(mostCurrent._constants._dbdir,mostCurrent._constants._dbfilename,anywheresoftware.b4a.keywords.Common.False);
 };
 };
 };
 };
 };
return "";
}
/**
 * Requires a selected user and that user's password in the password field. After confirmation it
 * deletes that UserID's rows from five tables, refreshes the spinner, clears the password field,
 * and picks a new current user.
 */
public static String  _deleteuser_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _curuser = null;
String _username = "";
String _userpass = "";
String _userid = "";
int _retcd = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _curid = null;
if (mostCurrent._spuser.getSelectedIndex()==-1) { 
mostCurrent._toast.Show(BA.ObjectToCharSequence(mostCurrent._constants._nouserselectedmessage),2500,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(int) (0),(int) (0));
 }else {
_curuser = new anywheresoftware.b4a.objects.collections.Map();
_username = mostCurrent._spuser.getSelectedItem();
_curuser.Initialize();
_curuser = mostCurrent._dbutils._executemap(mostCurrent.activityBA,mostCurrent._procs._sql,"SELECT * from Users where User_Name=?",new String[] {_username});
_userpass = BA.ObjectToString(_curuser.Get((Object)("user_pass")));
_userid = BA.ObjectToString(_curuser.Get((Object)("userid")));
if (_userpass.equals(mostCurrent._edpassw.getText())==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._toast.Show(BA.ObjectToCharSequence(mostCurrent._constants._wrongpasswordmessage),2500,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(int) (0),(int) (0));
 }else {
_retcd = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(mostCurrent._constants._deleteuserconfirmmessage),BA.ObjectToCharSequence(mostCurrent._constants._confirmtitle),mostCurrent._constants._msg_yes,"",mostCurrent._constants._msg_no,(android.graphics.Bitmap)(mostCurrent._deleteuserwarnbitmap.getObject()),mostCurrent.activityBA);
if (_retcd==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Each table is cleared by the UserID read from the user's row, one statement per table.
mostCurrent._procs._sql.ExecNonQuery("DELETE from Users where UserID="+_userid);
mostCurrent._procs._sql.ExecNonQuery("DELETE from Users_Config where UserID="+_userid);
mostCurrent._procs._sql.ExecNonQuery("DELETE from Users_Calendars where UserID="+_userid);
mostCurrent._procs._sql.ExecNonQuery("DELETE from Users_Dates where UserID="+_userid);
mostCurrent._procs._sql.ExecNonQuery("DELETE from Users_Legend where UserID="+_userid);
mostCurrent._toast.Show(BA.ObjectToCharSequence(mostCurrent._constants._userdeletedmessage),2500,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(int) (0),(int) (0));
mostCurrent._dbutils._executespinner(mostCurrent.activityBA,mostCurrent._procs._sql,"SELECT User_Name from Users",(String[])(anywheresoftware.b4a.keywords.Common.Null),(int)(0),mostCurrent._spuser);
mostCurrent._edpassw.setText(BA.ObjectToCharSequence(""));
// forget the saved user and calendar when the deleted user was the remembered one or no user is left
if ((mostCurrent._spuser.getSize()==0) || (_username.equals(mostCurrent._statemanager._getsetting(mostCurrent.activityBA,"user")))) { 
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"user","");
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"calendar","");
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
 };
// With no users left, procs._userid becomes 0 and the counter becomes -1, which _activity_resume
// later maps to index 0. Otherwise the smallest remaining UserID becomes the current user and the
// counter returns to 0.
if (mostCurrent._spuser.getSize()==0) { 
mostCurrent._procs._userid = (int) (0);
mostCurrent._main._counter = (int) (-1);
 }else {
_curid = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_curid.setObject(mostCurrent._procs._sql.ExecQuery("SELECT MIN(UserID) as col1 from Users"));
_curid.setPosition((int) (0));
mostCurrent._procs._userid = _curid.GetInt("col1");
_curid.Close();
mostCurrent._main._counter = (int) (0);
 };
// Flags the user change and asks the widget to refresh, so other screens and the widget pick up
// the new current user.
mostCurrent._procs._userchanged = (int) (1);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._widget_1x1.getObject()),"rv_RequestUpdate");
 };
 };
 };
return "";
}
/**
 * Calls bEnter_Click, so pressing Enter in the password field follows the same path as tapping the
 * button.
 */
public static String  _edpassw_enterpressed() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(""),"bEnter_Click");
return "";
}
/**
 * Creates fresh wrapper objects for this instance. It runs through the globals event before
 * activity_create, which then initializes them.
 */
public static String  _globals() throws Exception{
mostCurrent._logobitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._deletedbwarnbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._deleteuserwarnbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._dbpassbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._keybitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._toast = new com.rootsoft.customtoast.CustomToast();
mostCurrent._spuser = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._edpassw = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._benter = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Reads the selected user's row, picks that user's security question, and asks for the answer. A
 * correct answer shows the stored password in a message box; a wrong answer shows a message, and
 * Cancel does nothing.
 */
public static String  _rememberpass_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _curuser = null;
String _question = "";
String _answer = "";
String _userpass = "";
String _user_quest = "";
int _ukey = 0;
anywheresoftware.b4a.agraham.dialogs.InputDialog _reminderdialog = null;
if ((mostCurrent._spuser.getSelectedItem()).equals("")) { 
mostCurrent._toast.Show(BA.ObjectToCharSequence(mostCurrent._constants._nouserselectedmessage),2500,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(int) (0),(int) (0));
 }else {
_curuser = new anywheresoftware.b4a.objects.collections.Map();
_question = "";
_answer = "";
_userpass = "";
_user_quest = "";
_curuser.Initialize();
_curuser = mostCurrent._dbutils._executemap(mostCurrent.activityBA,mostCurrent._procs._sql,"SELECT * from Users where User_Name=?",new String[] {mostCurrent._spuser.getSelectedItem()});
_answer = BA.ObjectToString(_curuser.Get((Object)("user_answer")));
_user_quest = BA.ObjectToString(_curuser.Get((Object)("user_quest")));
_userpass = BA.ObjectToString(_curuser.Get((Object)("user_pass")));
// switchObjectToInt returns the position of the matching string, so a user_quest of "3" selects
// case 3 and securityquestion3. Any value outside "0" to "5" falls to the default, and "?" is
// shown as the hint.
switch (BA.switchObjectToInt(_user_quest,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5))) {
case 0: {
_question = mostCurrent._constants._securityquestion0;
 break; }
case 1: {
_question = mostCurrent._constants._securityquestion1;
 break; }
case 2: {
_question = mostCurrent._constants._securityquestion2;
 break; }
case 3: {
_question = mostCurrent._constants._securityquestion3;
 break; }
case 4: {
_question = mostCurrent._constants._securityquestion4;
 break; }
case 5: {
_question = mostCurrent._constants._securityquestion5;
 break; }
default: {
_question = "?";
 break; }
}
;
_reminderdialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_reminderdialog.setInputType((int) (1));
_reminderdialog.setInput("");
_reminderdialog.setHint(_question);
_reminderdialog.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_ukey = _reminderdialog.Show(mostCurrent._constants._answerprompt,mostCurrent._constants._answertitle,mostCurrent._constants._msg_ok,mostCurrent._constants._msg_cancel,"",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._keybitmap.getObject()));
if (_ukey!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
// Both sides are lowercased before comparing, so the answer check ignores case.
if (_answer.toLowerCase().equals(_reminderdialog.getInput().toLowerCase())==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._toast.Show(BA.ObjectToCharSequence(mostCurrent._constants._wronganswermessage),2500,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(int) (0),(int) (0));
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_userpass),BA.ObjectToCharSequence(mostCurrent._constants._passwordremindertitle),"OK","","",(android.graphics.Bitmap)(mostCurrent._keybitmap.getObject()),mostCurrent.activityBA);
 };
 };
 };
return "";
}
/**
 * Saves the tapped position in main._counter so the next resume restores this selection, then
 * moves focus to the password field.
 */
public static String  _spuser_itemclick(int _position,Object _value) throws Exception{
mostCurrent._main._counter = _position;
mostCurrent._edpassw.RequestFocus();
return "";
}
}
