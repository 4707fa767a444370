/*
 * Runs the options screen where one user edits calendar settings stored as rows of the
 * Users_Config table: Len_Cycle, MensLen, Calens_H, Calens_V and eight colors. Android lifecycle
 * callbacks forward to the BA runtime: one process-wide processBA and, per window, an activityBA
 * built after the first layout. Those raise named subs such as activity_create and
 * activity_keypress. After layout, _globals builds fresh view wrappers, _activity_create loads the
 * layouts and _loadsettings copies each stored value into an edit box, a spinner or a color image
 * view whose tag holds the color int. Color clicks change those tags through a picker. The save
 * menu item or the back key runs _savesettings, which writes everything back; then
 * _saveoptions_click clears the calendar's cached sizes and returns to the calendar. The static
 * mostCurrent links the static subs to the live instance, so they only work while an instance is
 * created and resumed.
 */
package melvito.toc.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds one activity instance at a time: a later onCreate finishes an earlier instance that was
 * paused without finishing. Every sub below the lifecycle code is static and reaches views through
 * mostCurrent.
 */
public class options extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Posted runnables compare against it so
	 * they do nothing for a paused or replaced instance, and static subs that run while it is null
	 * fail on their first view access.
	 */
	public static options mostCurrent;
	/**
	 * Reset to false by every onCreate and set to true by WaitForLayout once the layout has a
	 * size, so each new instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until afterFirstLayout has raised activity_create once in this process. In onCreate it
	 * chooses between building processBA and finishing a leftover instance, and it becomes the
	 * firsttime argument of activity_create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	/**
	 * Root view set in onCreate; WaitForLayout polls its width and activityBA draws into it.
	 */
	BALayout layout;
	/**
	 * Created once per process, on the first onCreate, and shared by every later instance; all
	 * events and hooks in this class go through it.
	 */
	public static BA processBA;
	/**
	 * Created lazily by addMenuItem and turned into real menu entries by onCreateOptionsMenu;
	 * while it is null the activity shows no menu.
	 */
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so a new onCreate can finish
     * it. It is cleared by any onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null from onCreate until afterFirstLayout builds it; onResume reads that null as creation
     * still pending.
     */
    BA activityBA;
    ActivityWrapper _activity;
	/**
	 * These strings keep the values as read by _loadsettings, with the colors as hex text. Saving
	 * reads the views, not these strings.
	 */
	public static String _slen_cycle = "";
	public static String _scal_backfill = "";
	public static String _actmonrectcolhex = "";
	public static String _offmonrectcolhex = "";
	public static String _fontcolmonnamehex = "";
	public static String _fontfillmonnamehex = "";
	public static String _fontcolweekhex = "";
	public static String _fontcolholweekhex = "";
	public static String _fontcoldayhex = "";
	public static String _fontcolholdayhex = "";
	/**
	 * The MensLen value as text. It is parsed into the spinner index, which equals the value.
	 */
	public static String _menslen = "";
	/**
	 * Calens_H and Calens_V as stored, expected in 1..9; their spinners show the same numbers at
	 * index value minus one.
	 */
	public static int _icalens_h = 0;
	public static int _icalens_v = 0;
/**
 * Every wrapper field stays null until _globals creates it, which afterFirstLayout does just
 * before activity_create; any sub that touches a view earlier throws.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Icon of the leave-without-saving dialog, loaded from assets in _activity_create.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _warningbitmap = null;
/**
 * Icon shown in every color picker dialog.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _colorbitmap = null;
/**
 * Shows the invalid cycle length message in _savesettings; it is initialized in _activity_create.
 */
public com.rootsoft.customtoast.CustomToast _toast = null;
/**
 * Scroll view whose inner panel holds the pOptions layout; _activity_create sizes that panel.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvoptions = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblen_cycle = null;
/**
 * Set to number input by _loadsettings; its text is checked and saved as Len_Cycle.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _edlen_cycle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbcal_backfill = null;
/**
 * Each color image view keeps the chosen color as an int in its tag. That tag, not the painted
 * color, seeds the picker and is what _savesettings writes.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _ivcal_backfill = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbcalens_h = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbcalens_v = null;
/**
 * Both spinners hold the items "1" to "9", added in _loadsettings.
 */
public anywheresoftware.b4a.objects.SpinnerWrapper _spcalens_h = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spcalens_v = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbactmonrectcol = null;
public anywheresoftware.b4a.objects.LabelWrapper _lboffmonrectcol = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbfontcolmonname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbfontfillmonname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbfontcolweek = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbfontcolholweek = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbfontcolday = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbfontcolholday = null;
/**
 * The eight color views below follow the same tag rule as _ivcal_backfill, one per color parameter
 * of the same name.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _ivactmonrectcol = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivoffmonrectcol = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivfontcolmonname = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivfontfillmonname = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivfontcolweek = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivfontcolholweek = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivfontcolday = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivfontcolholday = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbmenslen = null;
/**
 * Holds the items "0" to "9", so its selected index is the MensLen value itself.
 */
public anywheresoftware.b4a.objects.SpinnerWrapper _spmenslen = null;
/**
 * References to the app's other modules: constants supplies all texts, procs the database, user id
 * and hex parsing, calendar the cached sizes, and widget_1x1 the update call.
 */
public b4a.example.constants _constants = null;
public b4a.example.procs _procs = null;
public b4a.example.dateutils _dateutils = null;
public b4a.example.dbutils _dbutils = null;
public b4a.example.statemanager _statemanager = null;
public melvito.toc.android.main _main = null;
public melvito.toc.android.login _login = null;
public melvito.toc.android.splash _splash = null;
public melvito.toc.android.calendar _calendar = null;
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
 public boolean onKeyDown(int keyCode, KeyEvent event) {
	 // A registered hook that returns true consumes the key before any sub runs.
	 if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		 return true;
	 // The lookup runs once per instance; afterwards the cached Boolean is used.
	 if (onKeySubExist == null)
		 onKeySubExist = processBA.subExists("activity_keypress");
	 if (onKeySubExist) {
		 // On API 18 and later, the back key is consumed at once and activity_keypress runs from a
		 // posted message, outside the key dispatch. That sub shows a modal dialog.
		 if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
			 HandleKeyDelayed hk = new HandleKeyDelayed();
			 hk.kc = keyCode;
			 BA.handler.post(hk);
			 return true;
		 }
		 else {
			 // Other keys, and back on older platforms, run the sub right away and use its answer.
			 if (new HandleKeyDelayed().runDirectly(keyCode))
				 return true;
		 }
	 }
	 // Reached when no activity_keypress sub exists or when the sub declined the key.
	 return super.onKeyDown(keyCode, event);
}
 /**
  * Runs activity_keypress either from the handler queue, through run, or inline through
  * runDirectly.
  */
 private class HandleKeyDelayed implements Runnable {
	 int kc;
	public void run() {
		runDirectly(kc);
	}
	/**
	 * A null result, as from a sub that returns nothing, counts as handled. So does true. A false
	 * answer to the back key still finishes the activity here, and false for any other key lets
	 * Android handle it.
	 */
	public boolean runDirectly(int keyCode) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		// The null test comes first because comparing a null Boolean with true would unbox it and
		// throw.
		if (res == null || res == true) {
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_BACK) {
        	finish();
        	return true;
        }
        return false;
	}
	 
 }
    /**
     * Same pattern as onKeyDown for activity_keyup, but always inline and with no back-key special
     * case.
     */
    @Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls see the newest one, not the one
		// that created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Raises activity_pause with isFinishing as the userclosed flag, marks processBA paused and
     * drops mostCurrent. An instance paused before its first layout has no _activity and raises
     * nothing.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        // Closes any open modal dialog so that it does not outlive the paused window.
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (options) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that may come back is remembered, so that a later onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference even when a different instance is being destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Set before the post so that ResumeMessage can compare against this instance.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // While activityBA is still null, afterFirstLayout raises activity_resume itself after
        // activity_create, so it is not raised twice.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a queued resume neither keeps a finished activity alive nor
     * fires for it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the event when the activity paused or was replaced after the post, for example
			// pause and resume in quick succession.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (options) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      android.content.Intent data) {
        // processBA passes the result to whichever object started the request; hooks get only the
        // two codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising "globals" runs _globals, which rebuilds every view wrapper and resets the settings
	 * fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Android delivers permissions and grantResults as arrays of the same length, one entry per
 * requested permission.
 */
public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
	for (int i = 0;i < permissions.length;i++) {
		Object[] o;
		// One event is raised per permission, each carrying its name and a granted flag.
		if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
			o = new Object[] {permissions[i], true};
		else
			o = new Object[] {permissions[i], false};
		 // Raised through the thread-safe path with no sender, so handlers see only the name and
		 // flag.
		 processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
			
	}
	
}
 /**
  * Called when the activity's sub adds a menu item, as _activity_create does with AddMenuItem3.
  * Items keep the order they were added in.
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
            // The action bar home button is enabled by reflection only when a handler for it
            // exists; any failure is printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook returning true replaces all of the menu building below.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// False tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // Only API 11 and later have an action bar, so older platforms never try to place
            // items in it.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Reflection keeps the call off older platforms.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased and gets "_click" added: the item added as
			// "SaveOptions" raises saveoptions_click, which runs _saveoptions_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 /**
  * Only the action bar home button is handled here. Items built by onCreateOptionsMenu consume
  * their clicks in their own listener, which returns true.
  */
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
    // Always true, so the menu is shown whatever the hook returns.
    return true;
    
 }
 /**
  * onStart and onStop only notify hooks; no sub is raised.
  */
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
       // Raised only when the sub exists, with the focus flag as its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item's title is the sender of the event.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Other modules pass this class to StartActivity, just as this file does with calendar's
     * getObject.
     */
    public static Class<?> getObject() {
		return options.class;
	}
	/**
	 * Null until the first key event looks up the sub; the lookup is then cached for this
	 * instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * Builds the process BA on first use, or else finishes an instance left paused, then shows an
	 * empty layout and waits for it to be measured before anything is raised.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
		    processBA = new BA(getApplicationContext(), null, null, "melvito.toc.android", "melvito.toc.android.options");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (options).");
				p.finish();
            }
		}
        processBA.runHook("oncreate", this, null);
        mostCurrent = this;
        // Clears the window BA that other code would reach through sharedProcessBA, until
        // afterFirstLayout publishes this instance's.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so that WaitForLayout keeps polling for this new layout.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is handed to the starter helper, and is posted here after 5 ms only when
        // startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width. It then fixes the layout params to the
	 * measured size, so later layouts are placed inside a known height and width.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when a layout was already handled or no instance is current, for example after
			// a pause during the wait.
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the window BA and runs create then resume. _globals must run before activity_create,
	 * because _activity_create uses wrappers that only _globals creates.
	 */
	private void afterFirstLayout() {
        // Ignores a late call for an instance that is no longer current.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "melvito.toc.android", "melvito.toc.android.options");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views the new layouts will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Extra setup used only when processBA runs in shell mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "melvito.toc.android.options", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are set up before the per-activity globals that follow.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (options) Create, isFirst = " + isFirst + " **");
        // _activity_create receives isFirst, true only for the first creation in this process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may finish or replace this instance, for example by starting another
		// activity, so resume is only raised if this one is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (options) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the menu so that items added during activity_create appear on API 11 and later.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

/**
 * Delegates by reflection to initializeProcessGlobals of the package's main class.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                // Any failure is rethrown unchecked and ends the activity's creation with an
                // exception.
                throw new RuntimeException(e);
            }
    }
/**
 * Requires that _globals has already run. It initializes the toast and bitmaps, loads the Options
 * layout and the pOptions layout into the scroll panel, sizes the panel, adds the save menu item
 * and fills the views through _loadsettings.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._toast.Initialize(processBA);
mostCurrent._warningbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appwarning48.png");
mostCurrent._colorbitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"color48.png");
// Options must be loaded first: it provides the scroll view whose panel receives pOptions.
mostCurrent._activity.LoadLayout("Options",mostCurrent.activityBA);
mostCurrent._scvoptions.getPanel().LoadLayout("pOptions",mostCurrent.activityBA);
// make the scroll panel tall enough to reach the last color picker
if (mostCurrent._ivfontcolholday.getTop()+mostCurrent._ivfontcolholday.getHeight()>mostCurrent._activity.getHeight()) { 
// Example: with the last picker at top 1400 and height 100 and the activity 1200 high, the panel
// becomes 1400 + 2*100 = 1600, leaving one picker height of space below. When everything fits, the
// panel just matches the activity height.
mostCurrent._scvoptions.getPanel().setHeight(mostCurrent._ivfontcolholday.getTop()+mostCurrent._ivfontcolholday.getHeight()*2);}
else {
mostCurrent._scvoptions.getPanel().setHeight(mostCurrent._activity.getHeight());};
// Uses the save48 icon; the True flag asks for a place in the action bar when there is room. The
// event name "SaveOptions" becomes saveoptions_click in onCreateOptionsMenu.
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence(mostCurrent._constants._msg_savechanges),"SaveOptions",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"save48.png").getObject()),anywheresoftware.b4a.keywords.Common.True);
// Labels and values are filled only after both layouts exist, because _loadsettings writes into
// their views.
_loadsettings();
return "";
}
/**
 * Only the back key is handled, and the key is consumed. A No answer finishes the activity; any other
 * answer saves, and a save that fails validation leaves the screen open. Other keys return false
 * and get default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
int _result = 0;
_result = 0;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Msgbox2 waits for the answer. The buttons are yes and no from constants; the middle button text
// is empty.
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(mostCurrent._constants._msg_exitrecord),BA.ObjectToCharSequence(mostCurrent._constants._dialog_title),mostCurrent._constants._msg_yes,"",mostCurrent._constants._msg_no,(android.graphics.Bitmap)(mostCurrent._warningbitmap.getObject()),mostCurrent.activityBA);
// a negative answer leaves without saving, any other answer saves
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
mostCurrent._activity.Finish();
// The calendar is started again explicitly after this screen finishes.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._calendar.getObject()));
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
// When validation fails, _saveoptions_click leaves the activity open and the toast explains why.
_saveoptions_click();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
return false;
}
/**
 * Pausing keeps no state and writes nothing; only the save paths store edits.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Runs on every creation through initializeGlobals, so each new instance gets new, unattached
 * wrappers and empty setting fields before its layouts load.
 */
public static String  _globals() throws Exception{
mostCurrent._warningbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._colorbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._toast = new com.rootsoft.customtoast.CustomToast();
// The string fields are static, so these resets reach every instance's view of them.
mostCurrent._slen_cycle = "";
mostCurrent._scal_backfill = "";
mostCurrent._actmonrectcolhex = "";
mostCurrent._offmonrectcolhex = "";
mostCurrent._fontcolmonnamehex = "";
mostCurrent._fontfillmonnamehex = "";
mostCurrent._fontcolweekhex = "";
mostCurrent._fontcolholweekhex = "";
mostCurrent._fontcoldayhex = "";
mostCurrent._fontcolholdayhex = "";
mostCurrent._menslen = "";
// Both spinner values go back to 0 until _loadsettings reads them.
_icalens_h = 0;
_icalens_v = 0;
mostCurrent._scvoptions = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lblen_cycle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edlen_cycle = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lbcal_backfill = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ivcal_backfill = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbcalens_h = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbcalens_v = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spcalens_h = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spcalens_v = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lbactmonrectcol = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lboffmonrectcol = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbfontcolmonname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbfontfillmonname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbfontcolweek = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbfontcolholweek = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbfontcolday = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbfontcolholday = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ivactmonrectcol = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ivoffmonrectcol = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ivfontcolmonname = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ivfontfillmonname = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ivfontcolweek = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ivfontcolholweek = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ivfontcolday = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ivfontcolholday = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbmenslen = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spmenslen = new anywheresoftware.b4a.objects.SpinnerWrapper();
return "";
}
/**
 * Opens a color picker seeded from the tag's color. Any answer other than Cancel sets both the
 * painted color and the tag, so the next picker and _savesettings see the new value.
 */
public static String  _ivactmonrectcol_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _cp = null;
_cp = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
// BA.ObjectToNumber gives a double from the tagged Integer, which the cast turns back into the
// color int.
_cp.setRGB((int)(BA.ObjectToNumber(mostCurrent._ivactmonrectcol.getTag())));
// Show returns only after the dialog closes, so getResponse and getRGB below read the final
// choice.
_cp.Show(mostCurrent._constants._msg_choosecolor,mostCurrent._constants._msg_ok,mostCurrent._constants._msg_cancel,"",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._colorbitmap.getObject()));
if (_cp.getResponse()!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
mostCurrent._ivactmonrectcol.setColor(_cp.getRGB());
// Cancel leaves both the view and its tag unchanged.
mostCurrent._ivactmonrectcol.setTag((Object)(_cp.getRGB()));
 };
return "";
}
/**
 * Same picker pattern, for the calendar back fill color.
 */
public static String  _ivcal_backfill_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _cp = null;
_cp = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
_cp.setRGB((int)(BA.ObjectToNumber(mostCurrent._ivcal_backfill.getTag())));
_cp.Show(mostCurrent._constants._msg_choosecolor,mostCurrent._constants._msg_ok,mostCurrent._constants._msg_cancel,"",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._colorbitmap.getObject()));
if (_cp.getResponse()!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
mostCurrent._ivcal_backfill.setColor(_cp.getRGB());
mostCurrent._ivcal_backfill.setTag((Object)(_cp.getRGB()));
 };
return "";
}
/**
 * Same picker pattern, for _ivfontcolday.
 */
public static String  _ivfontcolday_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _cp = null;
_cp = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
_cp.setRGB((int)(BA.ObjectToNumber(mostCurrent._ivfontcolday.getTag())));
_cp.Show(mostCurrent._constants._msg_choosecolor,mostCurrent._constants._msg_ok,mostCurrent._constants._msg_cancel,"",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._colorbitmap.getObject()));
if (_cp.getResponse()!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
mostCurrent._ivfontcolday.setColor(_cp.getRGB());
mostCurrent._ivfontcolday.setTag((Object)(_cp.getRGB()));
 };
return "";
}
/**
 * Same picker pattern, for _ivfontcolholday, the view whose bottom sets the scroll panel height.
 */
public static String  _ivfontcolholday_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _cp = null;
_cp = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
_cp.setRGB((int)(BA.ObjectToNumber(mostCurrent._ivfontcolholday.getTag())));
_cp.Show(mostCurrent._constants._msg_choosecolor,mostCurrent._constants._msg_ok,mostCurrent._constants._msg_cancel,"",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._colorbitmap.getObject()));
if (_cp.getResponse()!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
mostCurrent._ivfontcolholday.setColor(_cp.getRGB());
mostCurrent._ivfontcolholday.setTag((Object)(_cp.getRGB()));
 };
return "";
}
/**
 * Same picker pattern, for _ivfontcolholweek.
 */
public static String  _ivfontcolholweek_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _cp = null;
_cp = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
_cp.setRGB((int)(BA.ObjectToNumber(mostCurrent._ivfontcolholweek.getTag())));
_cp.Show(mostCurrent._constants._msg_choosecolor,mostCurrent._constants._msg_ok,mostCurrent._constants._msg_cancel,"",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._colorbitmap.getObject()));
if (_cp.getResponse()!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
mostCurrent._ivfontcolholweek.setColor(_cp.getRGB());
mostCurrent._ivfontcolholweek.setTag((Object)(_cp.getRGB()));
 };
return "";
}
/**
 * Same picker pattern, for _ivfontcolmonname.
 */
public static String  _ivfontcolmonname_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _cp = null;
_cp = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
_cp.setRGB((int)(BA.ObjectToNumber(mostCurrent._ivfontcolmonname.getTag())));
_cp.Show(mostCurrent._constants._msg_choosecolor,mostCurrent._constants._msg_ok,mostCurrent._constants._msg_cancel,"",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._colorbitmap.getObject()));
if (_cp.getResponse()!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
mostCurrent._ivfontcolmonname.setColor(_cp.getRGB());
mostCurrent._ivfontcolmonname.setTag((Object)(_cp.getRGB()));
 };
return "";
}
/**
 * Same picker pattern, for _ivfontcolweek.
 */
public static String  _ivfontcolweek_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _cp = null;
_cp = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
_cp.setRGB((int)(BA.ObjectToNumber(mostCurrent._ivfontcolweek.getTag())));
_cp.Show(mostCurrent._constants._msg_choosecolor,mostCurrent._constants._msg_ok,mostCurrent._constants._msg_cancel,"",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._colorbitmap.getObject()));
if (_cp.getResponse()!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
mostCurrent._ivfontcolweek.setColor(_cp.getRGB());
mostCurrent._ivfontcolweek.setTag((Object)(_cp.getRGB()));
 };
return "";
}
/**
 * Same picker pattern, for _ivfontfillmonname.
 */
public static String  _ivfontfillmonname_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _cp = null;
_cp = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
_cp.setRGB((int)(BA.ObjectToNumber(mostCurrent._ivfontfillmonname.getTag())));
_cp.Show(mostCurrent._constants._msg_choosecolor,mostCurrent._constants._msg_ok,mostCurrent._constants._msg_cancel,"",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._colorbitmap.getObject()));
if (_cp.getResponse()!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
mostCurrent._ivfontfillmonname.setColor(_cp.getRGB());
mostCurrent._ivfontfillmonname.setTag((Object)(_cp.getRGB()));
 };
return "";
}
/**
 * Same picker pattern, for _ivoffmonrectcol.
 */
public static String  _ivoffmonrectcol_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _cp = null;
_cp = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
_cp.setRGB((int)(BA.ObjectToNumber(mostCurrent._ivoffmonrectcol.getTag())));
_cp.Show(mostCurrent._constants._msg_choosecolor,mostCurrent._constants._msg_ok,mostCurrent._constants._msg_cancel,"",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._colorbitmap.getObject()));
if (_cp.getResponse()!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
mostCurrent._ivoffmonrectcol.setColor(_cp.getRGB());
mostCurrent._ivoffmonrectcol.setTag((Object)(_cp.getRGB()));
 };
return "";
}
/**
 * Sets every label from constants, then reads one Users_Config row per parameter for procs'
 * current user id and puts each value into its view. A row must exist for every parameter; reading
 * row 0 of an empty result throws.
 */
public static String  _loadsettings() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _i = 0;
mostCurrent._lblen_cycle.setText(BA.ObjectToCharSequence(mostCurrent._constants._len_cycle_label));
// Number input, so the keyboard offers digits for the cycle length.
mostCurrent._edlen_cycle.setInputType(mostCurrent._edlen_cycle.INPUT_TYPE_NUMBERS);
mostCurrent._lbmenslen.setText(BA.ObjectToCharSequence(mostCurrent._constants._menslen_label));
mostCurrent._lbcal_backfill.setText(BA.ObjectToCharSequence(mostCurrent._constants._cal_backfill_label));
mostCurrent._lbcalens_h.setText(BA.ObjectToCharSequence(mostCurrent._constants._calens_h_label));
mostCurrent._lbcalens_v.setText(BA.ObjectToCharSequence(mostCurrent._constants._calens_v_label));
mostCurrent._lbactmonrectcol.setText(BA.ObjectToCharSequence(mostCurrent._constants._actmonrectcol_label));
mostCurrent._lboffmonrectcol.setText(BA.ObjectToCharSequence(mostCurrent._constants._offmonrectcol_label));
mostCurrent._lbfontcolmonname.setText(BA.ObjectToCharSequence(mostCurrent._constants._fontcolmonname_label));
mostCurrent._lbfontfillmonname.setText(BA.ObjectToCharSequence(mostCurrent._constants._fontfillmonname_label));
mostCurrent._lbfontcolweek.setText(BA.ObjectToCharSequence(mostCurrent._constants._fontcolweek_label));
mostCurrent._lbfontcolholweek.setText(BA.ObjectToCharSequence(mostCurrent._constants._fontcolholweek_label));
mostCurrent._lbfontcolday.setText(BA.ObjectToCharSequence(mostCurrent._constants._fontcolday_label));
mostCurrent._lbfontcolholday.setText(BA.ObjectToCharSequence(mostCurrent._constants._fontcolholday_label));
// One cursor wrapper is reused: each setObject points it at a new query result.
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject(mostCurrent._procs._sql.ExecQuery("SELECT * from Users_Config where UserID="+BA.NumberToString(mostCurrent._procs._userid)+" and parameter=\"Len_Cycle\""));
_cur.setPosition((int) (0));
// The first row's value column is used even when more than one row matches.
mostCurrent._slen_cycle = _cur.GetString("value");
mostCurrent._edlen_cycle.setText(BA.ObjectToCharSequence(mostCurrent._slen_cycle));
_cur.setObject(mostCurrent._procs._sql.ExecQuery("SELECT * from Users_Config where UserID="+BA.NumberToString(mostCurrent._procs._userid)+" and parameter=\"MensLen\""));
_cur.setPosition((int) (0));
// Example: a stored "5" gives index 5 after the spinner is filled below. Double.parseDouble also
// accepts a value such as "5.0".
mostCurrent._menslen = _cur.GetString("value");
{
final int step54 = 1;
final int limit54 = 9;
// Adds the items "0" to "9", so a stored MensLen outside 0..9 cannot be selected.
_i = (int) (0) ;
for (;_i <= limit54 ;_i = _i + step54 ) {
mostCurrent._spmenslen.Add(BA.NumberToString(_i));
 }
};
mostCurrent._spmenslen.setSelectedIndex((int) (Double.parseDouble(mostCurrent._menslen)));
_cur.setObject(mostCurrent._procs._sql.ExecQuery("SELECT * from Users_Config where UserID="+BA.NumberToString(mostCurrent._procs._userid)+" and parameter=\"Cal_BackFill\""));
_cur.setPosition((int) (0));
mostCurrent._scal_backfill = _cur.GetString("value");
// the parsed channels are left in procs' red, green and blue
mostCurrent._procs._rgbcolorfromhex(mostCurrent.activityBA,mostCurrent._scal_backfill);
// Colors.RGB gives an opaque color, so the tag always has alpha 255 when it reaches _savesettings.
mostCurrent._ivcal_backfill.setTag((Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._procs._red,mostCurrent._procs._green,mostCurrent._procs._blue)));
// The painted color is taken from the tag, so the two always agree after loading.
mostCurrent._ivcal_backfill.setColor((int)(BA.ObjectToNumber(mostCurrent._ivcal_backfill.getTag())));
{
final int step68 = 1;
final int limit68 = 9;
// Adds the items "1" to "9" to both spinners in one loop.
_i = (int) (1) ;
for (;_i <= limit68 ;_i = _i + step68 ) {
mostCurrent._spcalens_h.Add(BA.NumberToString(_i));
mostCurrent._spcalens_v.Add(BA.NumberToString(_i));
 }
};
_cur.setObject(mostCurrent._procs._sql.ExecQuery("SELECT * from Users_Config where UserID="+BA.NumberToString(mostCurrent._procs._userid)+" and parameter=\"Calens_H\""));
_cur.setPosition((int) (0));
// Example: a stored "3" selects index 2, and _savesettings adds the 1 back.
_icalens_h = (int) (Double.parseDouble(_cur.GetString("value")));
mostCurrent._spcalens_h.setSelectedIndex(_icalens_h-1);
_cur.setObject(mostCurrent._procs._sql.ExecQuery("SELECT * from Users_Config where UserID="+BA.NumberToString(mostCurrent._procs._userid)+" and parameter=\"Calens_V\""));
_cur.setPosition((int) (0));
_icalens_v = (int) (Double.parseDouble(_cur.GetString("value")));
mostCurrent._spcalens_v.setSelectedIndex(_icalens_v-1);
// The remaining seven colors repeat the back fill steps: read hex, parse into procs' channels, tag
// as an RGB color, paint.
_cur.setObject(mostCurrent._procs._sql.ExecQuery("SELECT * from Users_Config where UserID="+BA.NumberToString(mostCurrent._procs._userid)+" and parameter=\"ActMonRectCol\""));
_cur.setPosition((int) (0));
mostCurrent._actmonrectcolhex = _cur.GetString("value");
mostCurrent._procs._rgbcolorfromhex(mostCurrent.activityBA,mostCurrent._actmonrectcolhex);
mostCurrent._ivactmonrectcol.setTag((Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._procs._red,mostCurrent._procs._green,mostCurrent._procs._blue)));
mostCurrent._ivactmonrectcol.setColor((int)(BA.ObjectToNumber(mostCurrent._ivactmonrectcol.getTag())));
_cur.setObject(mostCurrent._procs._sql.ExecQuery("SELECT * from Users_Config where UserID="+BA.NumberToString(mostCurrent._procs._userid)+" and parameter=\"OffMonRectCol\""));
_cur.setPosition((int) (0));
mostCurrent._offmonrectcolhex = _cur.GetString("value");
mostCurrent._procs._rgbcolorfromhex(mostCurrent.activityBA,mostCurrent._offmonrectcolhex);
mostCurrent._ivoffmonrectcol.setTag((Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._procs._red,mostCurrent._procs._green,mostCurrent._procs._blue)));
mostCurrent._ivoffmonrectcol.setColor((int)(BA.ObjectToNumber(mostCurrent._ivoffmonrectcol.getTag())));
_cur.setObject(mostCurrent._procs._sql.ExecQuery("SELECT * from Users_Config where UserID="+BA.NumberToString(mostCurrent._procs._userid)+" and parameter=\"FontColMonName\""));
_cur.setPosition((int) (0));
mostCurrent._fontcolmonnamehex = _cur.GetString("value");
mostCurrent._procs._rgbcolorfromhex(mostCurrent.activityBA,mostCurrent._fontcolmonnamehex);
mostCurrent._ivfontcolmonname.setTag((Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._procs._red,mostCurrent._procs._green,mostCurrent._procs._blue)));
mostCurrent._ivfontcolmonname.setColor((int)(BA.ObjectToNumber(mostCurrent._ivfontcolmonname.getTag())));
_cur.setObject(mostCurrent._procs._sql.ExecQuery("SELECT * from Users_Config where UserID="+BA.NumberToString(mostCurrent._procs._userid)+" and parameter=\"FontFillMonName\""));
_cur.setPosition((int) (0));
mostCurrent._fontfillmonnamehex = _cur.GetString("value");
mostCurrent._procs._rgbcolorfromhex(mostCurrent.activityBA,mostCurrent._fontfillmonnamehex);
mostCurrent._ivfontfillmonname.setTag((Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._procs._red,mostCurrent._procs._green,mostCurrent._procs._blue)));
mostCurrent._ivfontfillmonname.setColor((int)(BA.ObjectToNumber(mostCurrent._ivfontfillmonname.getTag())));
_cur.setObject(mostCurrent._procs._sql.ExecQuery("SELECT * from Users_Config where UserID="+BA.NumberToString(mostCurrent._procs._userid)+" and parameter=\"FontColWeek\""));
_cur.setPosition((int) (0));
mostCurrent._fontcolweekhex = _cur.GetString("value");
mostCurrent._procs._rgbcolorfromhex(mostCurrent.activityBA,mostCurrent._fontcolweekhex);
mostCurrent._ivfontcolweek.setTag((Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._procs._red,mostCurrent._procs._green,mostCurrent._procs._blue)));
mostCurrent._ivfontcolweek.setColor((int)(BA.ObjectToNumber(mostCurrent._ivfontcolweek.getTag())));
_cur.setObject(mostCurrent._procs._sql.ExecQuery("SELECT * from Users_Config where UserID="+BA.NumberToString(mostCurrent._procs._userid)+" and parameter=\"FontColHolWeek\""));
_cur.setPosition((int) (0));
mostCurrent._fontcolholweekhex = _cur.GetString("value");
mostCurrent._procs._rgbcolorfromhex(mostCurrent.activityBA,mostCurrent._fontcolholweekhex);
mostCurrent._ivfontcolholweek.setTag((Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._procs._red,mostCurrent._procs._green,mostCurrent._procs._blue)));
mostCurrent._ivfontcolholweek.setColor((int)(BA.ObjectToNumber(mostCurrent._ivfontcolholweek.getTag())));
_cur.setObject(mostCurrent._procs._sql.ExecQuery("SELECT * from Users_Config where UserID="+BA.NumberToString(mostCurrent._procs._userid)+" and parameter=\"FontColDay\""));
_cur.setPosition((int) (0));
mostCurrent._fontcoldayhex = _cur.GetString("value");
mostCurrent._procs._rgbcolorfromhex(mostCurrent.activityBA,mostCurrent._fontcoldayhex);
mostCurrent._ivfontcolday.setTag((Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._procs._red,mostCurrent._procs._green,mostCurrent._procs._blue)));
mostCurrent._ivfontcolday.setColor((int)(BA.ObjectToNumber(mostCurrent._ivfontcolday.getTag())));
_cur.setObject(mostCurrent._procs._sql.ExecQuery("SELECT * from Users_Config where UserID="+BA.NumberToString(mostCurrent._procs._userid)+" and parameter=\"FontColHolDay\""));
_cur.setPosition((int) (0));
mostCurrent._fontcolholdayhex = _cur.GetString("value");
mostCurrent._procs._rgbcolorfromhex(mostCurrent.activityBA,mostCurrent._fontcolholdayhex);
mostCurrent._ivfontcolholday.setTag((Object)(anywheresoftware.b4a.keywords.Common.Colors.RGB(mostCurrent._procs._red,mostCurrent._procs._green,mostCurrent._procs._blue)));
mostCurrent._ivfontcolholday.setColor((int)(BA.ObjectToNumber(mostCurrent._ivfontcolholday.getTag())));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Returns true only after every row is written. An empty cycle length, one longer than two
 * characters, or exactly "0" shows a toast and writes nothing.
 */
public static boolean  _savesettings() throws Exception{
String _new_len_cycle = "";
String _hex = "";
boolean _result = false;
_result = anywheresoftware.b4a.keywords.Common.False;
_new_len_cycle = "";
_new_len_cycle = mostCurrent._edlen_cycle.getText();
// Examples: "28" and "7" pass; "", "120" and "0" are rejected.
if (_new_len_cycle.length()<1 || _new_len_cycle.length()>2 || _new_len_cycle.equals("0")) { 
// 2.5 times TicksPerSecond (1000 ms) shows the message centered for 2500 ms.
mostCurrent._toast.Show(BA.ObjectToCharSequence(mostCurrent._constants._invalid_len_cycle_message),(int) (anywheresoftware.b4a.keywords.Common.DateTime.TicksPerSecond*2.5),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(int) (0),(int) (0));
 }else {
// Only Len_Cycle is passed as a bound parameter; the other values are built into the statement
// text. Each update is its own statement, so an exception part way leaves the earlier rows
// written.
mostCurrent._procs._sql.ExecNonQuery2("UPDATE Users_Config SET value=? where UserID="+BA.NumberToString(mostCurrent._procs._userid)+" and parameter=\"Len_Cycle\"",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_new_len_cycle}));
_new_len_cycle = "";
// The spinner index is the MensLen value, matching how _loadsettings selects it.
_new_len_cycle = BA.NumberToString(mostCurrent._spmenslen.getSelectedIndex());
mostCurrent._procs._sql.ExecNonQuery("UPDATE Users_Config SET value=\""+_new_len_cycle+"\" where UserID="+BA.NumberToString(mostCurrent._procs._userid)+" and parameter=\"MensLen\"");
// colors are stored as &h00RRGGBB: the alpha byte of the hex string is dropped
_hex = "";
// Example: an opaque tag 0xFF3366CC gives "ff3366cc". substring(2) gives "3366cc", upper case
// gives "3366CC", and the row stores "&h003366CC".
_hex = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int)(BA.ObjectToNumber(mostCurrent._ivcal_backfill.getTag())));
mostCurrent._procs._sql.ExecNonQuery("UPDATE Users_Config SET value=\"&h00"+_hex.substring((int) (2)).toUpperCase()+"\" where UserID="+BA.NumberToString(mostCurrent._procs._userid)+" and parameter=\"Cal_BackFill\"");
// Spinner indexes 0..8 map back to values 1..9.
_icalens_h = (int) (mostCurrent._spcalens_h.getSelectedIndex()+1);
_icalens_v = (int) (mostCurrent._spcalens_v.getSelectedIndex()+1);
mostCurrent._procs._sql.ExecNonQuery("UPDATE Users_Config SET value=\""+BA.NumberToString(_icalens_h)+"\" where UserID="+BA.NumberToString(mostCurrent._procs._userid)+" and parameter=\"Calens_H\"");
mostCurrent._procs._sql.ExecNonQuery("UPDATE Users_Config SET value=\""+BA.NumberToString(_icalens_v)+"\" where UserID="+BA.NumberToString(mostCurrent._procs._userid)+" and parameter=\"Calens_V\"");
_hex = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int)(BA.ObjectToNumber(mostCurrent._ivactmonrectcol.getTag())));
mostCurrent._procs._sql.ExecNonQuery("UPDATE Users_Config SET value=\"&h00"+_hex.substring((int) (2)).toUpperCase()+"\" where UserID="+BA.NumberToString(mostCurrent._procs._userid)+" and parameter=\"ActMonRectCol\"");
_hex = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int)(BA.ObjectToNumber(mostCurrent._ivoffmonrectcol.getTag())));
mostCurrent._procs._sql.ExecNonQuery("UPDATE Users_Config SET value=\"&h00"+_hex.substring((int) (2)).toUpperCase()+"\" where UserID="+BA.NumberToString(mostCurrent._procs._userid)+" and parameter=\"OffMonRectCol\"");
_hex = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int)(BA.ObjectToNumber(mostCurrent._ivfontcolmonname.getTag())));
mostCurrent._procs._sql.ExecNonQuery("UPDATE Users_Config SET value=\"&h00"+_hex.substring((int) (2)).toUpperCase()+"\" where UserID="+BA.NumberToString(mostCurrent._procs._userid)+" and parameter=\"FontColMonName\"");
_hex = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int)(BA.ObjectToNumber(mostCurrent._ivfontfillmonname.getTag())));
mostCurrent._procs._sql.ExecNonQuery("UPDATE Users_Config SET value=\"&h00"+_hex.substring((int) (2)).toUpperCase()+"\" where UserID="+BA.NumberToString(mostCurrent._procs._userid)+" and parameter=\"FontFillMonName\"");
_hex = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int)(BA.ObjectToNumber(mostCurrent._ivfontcolweek.getTag())));
mostCurrent._procs._sql.ExecNonQuery("UPDATE Users_Config SET value=\"&h00"+_hex.substring((int) (2)).toUpperCase()+"\" where UserID="+BA.NumberToString(mostCurrent._procs._userid)+" and parameter=\"FontColWeek\"");
_hex = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int)(BA.ObjectToNumber(mostCurrent._ivfontcolholweek.getTag())));
mostCurrent._procs._sql.ExecNonQuery("UPDATE Users_Config SET value=\"&h00"+_hex.substring((int) (2)).toUpperCase()+"\" where UserID="+BA.NumberToString(mostCurrent._procs._userid)+" and parameter=\"FontColHolWeek\"");
_hex = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int)(BA.ObjectToNumber(mostCurrent._ivfontcolday.getTag())));
mostCurrent._procs._sql.ExecNonQuery("UPDATE Users_Config SET value=\"&h00"+_hex.substring((int) (2)).toUpperCase()+"\" where UserID="+BA.NumberToString(mostCurrent._procs._userid)+" and parameter=\"FontColDay\"");
_hex = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int)(BA.ObjectToNumber(mostCurrent._ivfontcolholday.getTag())));
mostCurrent._procs._sql.ExecNonQuery("UPDATE Users_Config SET value=\"&h00"+_hex.substring((int) (2)).toUpperCase()+"\" where UserID="+BA.NumberToString(mostCurrent._procs._userid)+" and parameter=\"FontColHolDay\"");
// Runs rv_RequestUpdate in widget_1x1 after all the rows are written.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._widget_1x1.getObject()),"rv_RequestUpdate");
// An exception in any write leaves the sub before this line, so no result is returned.
_result = anywheresoftware.b4a.keywords.Common.True;
 };
if (true) return _result;
return false;
}
/**
 * Runs from the save menu item and from the back-key path. On failed validation the screen stays
 * open.
 */
public static String  _saveoptions_click() throws Exception{
if (_savesettings()) { 
// reset the calendar's cached layout so it is measured again with the new settings
mostCurrent._calendar._cachedcellwidth = (int) (0);
mostCurrent._calendar._cachedcellheight = (int) (0);
mostCurrent._calendar._cachedtopoffset = (int) (0);
mostCurrent._calendar._cachedleftoffset = (int) (0);
// Finishes this screen and starts the calendar, which measures again with the new values.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._calendar.getObject()));
 };
return "";
}
}
