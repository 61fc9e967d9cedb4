/*
 * Plays HLS video streams full screen through an ExoPlayer wrapper, next to a list of channels
 * from one category that is read from a local SQLite database. The Activity lifecycle methods
 * create one process-wide BA, wait for the first layout pass, and then raise named events such as
 * activity_create, activity_resume, activity_pause and activity_keypress, which the static
 * lower-case handlers below serve. Those handlers share static state: _current is both the list
 * position and the database row, _ur and _hd hold stream addresses, _state tracks play or pause,
 * and _lock blocks navigation keys. A marker file, stat.txt in the internal directory, is written
 * when playback starts and deleted when the screen is left through back, label6 or label9.
 */
package seven.zero.isx;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Most state is static so it outlives any one instance; mostCurrent points at the live instance,
 * and processBA is shared by every instance and by every static handler.
 */
public class player extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; posted runnables compare against it so
	 * that callbacks meant for a paused or replaced instance do nothing.
	 */
	public static player mostCurrent;
	/**
	 * Reset to false by each onCreate so the layout wait runs again for every new instance;
	 * WaitForLayout sets it once it has seen a non-zero width.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; afterFirstLayout
	 * clears it right after that event, so later creates report false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	/**
	 * Per-instance BA bound to the layout; it stays null until afterFirstLayout, and onResume uses
	 * that null to tell that creation hasn't finished yet.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weakly holds an instance that was paused without finishing; the next onCreate finishes it so
     * two instances don't stay alive together, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Built on the first onCreate of the process and reused by later instances, so statics and
     * loaded subs survive activity recreation.
     */
    public static BA processBA;
    BALayout layout;
	/**
	 * Cached subExists answers: null means not looked up yet, so each name is checked at most once
	 * per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// The first instance in the process builds the shared BA, loads handler subs from this
		// class and records the display density; later instances instead finish an older instance
		// left in previousOne.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "seven.zero.isx", "seven.zero.isx.player");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
			
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this check keeps an instance from finishing itself when the weak reference
			// still points at it.
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (player).");
				p.finish();
			}
		}
        // Stays marked as paused until afterFirstLayout has raised activity_create and then
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features have to be requested before setContentView below, so the no-title
		// request and the full-screen flags come first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		if (fullScreen)
	        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        		android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
		
        // Drops the previous instance's activity BA link until afterFirstLayout installs the one
        // for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The root size isn't known until a measure pass, so WaitForLayout polls for it; wl is
		// handed to StarterHelper, and the first 5 ms poll is posted here only when
		// startFromActivity returns true.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout reports a width, then writes the measured height and
	 * width into its LayoutParams and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops polling when an earlier poll already completed, or when onPause has cleared
			// mostCurrent.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copying the measured size into LayoutParams fixes the root at that size instead of
			// the size it was given before.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and wrapper, initializes process and activity globals, raises
	 * activity_create with isFirst and, if this instance is still current afterwards,
	 * activity_resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; in that case
        // the older one does nothing here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "seven.zero.isx", "seven.zero.isx.player");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // ViewWrapper.lastId goes back to zero before any view of this instance is created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode SHELL (first create only) and CREATE are raised before the normal create,
        // and the wrapper is then reinitialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "seven.zero.isx.player", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before activity globals, so activity_create sees both sets of fields
        // already filled.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (player) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If handling activity_create made another instance current, resume isn't raised for this
		// one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (player) Resume **");
        processBA.raiseEvent(null, "activity_resume");
		// On API 11 and above invalidateOptionsMenu is called through reflection so the menu is
		// rebuilt from the items added during create.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Items collect here until onCreateOptionsMenu turns them into Android menu items; the list is
	 * created on the first add.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button only when an activity_actionbarhomeclick sub exists; a
	 * hook returning true takes over, no collected items returns false so no menu appears, and
	 * otherwise each item becomes a MenuItem whose click raises its own event.
	 */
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
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items flagged addToBar are placed on the action bar when there is room, on
                    // API 11 and above.
                    if (bmi.addToBar) {
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, and the listener appends _click, so an
			// item with event name Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 /**
  * Only the home button is handled here, by raising activity_actionbarhomeclick; any other item
  * goes to the default handling.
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
/**
 * Returns true after the hook runs, so the menu is shown whatever the hook did.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop only forward to the matching hook after the superclass call.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The event is raised only if a handler sub exists; here that handler re-applies the system UI
     * flags after a short delay.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the lowercased event name; a click raises name_click from the UI thread with the item
	 * title as sender and then consumes the click.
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
		return player.class;
	}
    /**
     * Key-down order is the hook first, then activity_keypress if that sub exists; true means the
     * key is consumed, false passes it on to Activity.onKeyDown.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
			// The back key is handled after the current event on API 18+.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				// Back is consumed right away and the event is raised later, so the handler's
				// return value can't change what is returned here; if the handler returns false
				// for back, runDirectly calls finish() at that later point.
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// Other keys are raised synchronously, so the handler's answer decides whether the
				// key is consumed.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		
		
        return false;
	}
	/**
	 * Raises activity_keypress for one key code; a null or true result counts as consumed. A false
	 * result for back finishes the activity and still returns true, while a false result for any
	 * other key returns false so default handling runs.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
		if (onKeyDownHandler(keyCode, event) == true)
            return true;
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Same pattern as key down without the back special case: the hook, then activity_keyup if it
	 * exists, where a null or true result consumes the key.
	 */
	private Boolean onKeyUpHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return false;
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpHandler(keyCode, event) == true)
			return true;
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * setIntent makes later getIntent calls return the new intent instead of the one that started
	 * the activity.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
		super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Returns early if creation never completed (_activity null) or another instance is current;
     * otherwise it dismisses message boxes, raises activity_pause with whether the activity is
     * finishing, marks processBA paused and hands over to the hooks.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (player) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes any pending WaitForLayout or ResumeMessage runnable return
        // without doing anything.
        mostCurrent = null;
        // Only an instance that isn't finishing is remembered, so the next onCreate can finish it.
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
        	// activity_resume is posted rather than raised here, so it runs after the lifecycle
        	// call has returned; ResumeMessage holds the activity only weakly.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume only if the activity it was built for is still mostCurrent, so a
     * pause that happens before the post runs cancels the resume.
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
            BA.LogInfo("** Activity (player) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Results go to processBA first, then to the hooks, which receive only the request and result
	 * codes and not the intent data.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which fills this instance's view wrapper fields in _globals.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    /**
     * Each event carries the permission name and whether its result equals PERMISSION_GRANTED; two
     * permissions with the first granted and the second denied give (first, true) and (second,
     * false).
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per requested permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Per-instance view and helper wrappers; _globals replaces each with a fresh wrapper before
 * activity_create loads the player layout.
 */
public anywheresoftware.b4a.objects.SimpleExoPlayerWrapper _player1 = null;
public anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper _simpleexoplayerview1 = null;
public b4a.util.BClipboard _c = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public com.stevel05.LvOnScroll _sv = null;
public anywheresoftware.b4a.agraham.gifdecoder.GifDecoder _gif = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label9 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label11 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label10 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner1 = null;
/**
 * References to the package's other modules; the handlers below read and write several fields of
 * _tv.
 */
public seven.zero.isx.main _main = null;
public seven.zero.isx.tv _tv = null;
public seven.zero.isx.about _about = null;
public seven.zero.isx.settings _settings = null;
public seven.zero.isx.firebasemessaging _firebasemessaging = null;
public seven.zero.isx.starter _starter = null;
public seven.zero.isx.httputils2service _httputils2service = null;

/**
 * Looks up the class named after the package plus .main by reflection and calls its static
 * initializeProcessGlobals; any failure, such as the class not being found, is rethrown as a
 * RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
      }
/**
 * Process-wide state shared by every handler and kept across activity instances; _process_globals
 * gives each its starting value.
 */
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _p = null;
public static anywheresoftware.b4a.phone.Phone _phone = null;
/**
 * True while playing; it is flipped by label1 clicks, ENTER and the media play/pause key, and it
 * decides which glyph label1 shows.
 */
public static boolean _state = false;
/**
 * Picks which pair of addresses a quality change plays: true uses the _tv fields, false uses _ur
 * and _hd here; _links sets it false and label7 sets it back to true.
 */
public static boolean _first = false;
/**
 * While true, back, home and menu are consumed, and the overlay shows only label2 and label8.
 */
public static boolean _lock = false;
/**
 * timer1 hides the overlay after 3333 ms, tm checks the player state every second, and timer2
 * steps the loading GIF frames.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public static anywheresoftware.b4a.objects.Timer _tm = null;
public static anywheresoftware.b4a.objects.Timer _timer2 = null;
/**
 * _ur receives col2 of the current row from the list methods; _links copies both _ur and _hd into
 * _tv.
 */
public static String _ur = "";
public static String _hd = "";
/**
 * Index shared by listview1 and the database row, kept between 0 and list size minus 1 by the
 * navigation handlers.
 */
public static int _current = 0;
public static int _frame = 0;
/**
 * One SQL object and one cursor are reused by every category loader; each loader opens and closes
 * them, so only one query is open at a time.
 */
public static anywheresoftware.b4a.sql.SQL _sql = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
/**
 * Prepares the player screen: handles a pending orientation change, sizes the root to the real
 * display, loads the layout, starts the stream if no marker file exists, sets up timers and the
 * keep-awake lock, fills the list for the category chosen by _tv._n, and sizes controls for
 * landscape or portrait.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _rs = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _jolabel3 = null;
anywheresoftware.b4j.object.JavaObject _jolabel2 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _clr1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _clr2 = null;
// A pending orientation request in _tv._rot is consumed once, and the orientation goes back to
// unspecified.
if (mostCurrent._tv._rot) { 
mostCurrent._tv._rot = anywheresoftware.b4a.keywords.Common.False;
_phone.SetScreenOrientation(processBA,android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
 };
// Calls the focus handler directly so the system UI flags are applied without waiting for a focus
// change.
_activity_windowfocuschanged(anywheresoftware.b4a.keywords.Common.True);
// The root view's bottom, right, height and width are set to the display size from _getrealsize,
// which can be larger than the default window area.
_rs = _getrealsize();
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject(mostCurrent._activity.getObject());
_jo.RunMethod("setBottom",new Object[]{_rs.Height});
_jo.RunMethod("setRight",new Object[]{_rs.Width});
mostCurrent._activity.setHeight(_rs.Height);
mostCurrent._activity.setWidth(_rs.Width);
mostCurrent._activity.LoadLayout("player",mostCurrent.activityBA);
// Playback of _tv._ur starts only when stat.txt is absent, and the file is then written, so a
// create that finds the marker skips this block.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"stat.txt")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._player1.Initialize(processBA,"player");
mostCurrent._player1.Prepare(mostCurrent._player1.CreateHLSSource(mostCurrent._tv._ur));
mostCurrent._player1.Play();
mostCurrent._simpleexoplayerview1.setPlayer(mostCurrent._player1);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"stat.txt","run");
 };
// Keeps the screen awake; _activity_pause releases it and _activity_resume takes it again.
_p.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
_state = anywheresoftware.b4a.keywords.Common.True;
// timer1 is only set up here; other handlers disable and then re-enable it, which restarts the
// 3333 ms countdown before the overlay hides.
_timer1.Initialize(processBA,"Timer1",3333);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label2.setText(BA.ObjectToCharSequence(mostCurrent._tv._tit));
_jolabel3 = new anywheresoftware.b4j.object.JavaObject();
_jolabel3.setObject(mostCurrent._label3.getObject());
// Click sound effects are turned off for label3 and label2 through the underlying views.
_jolabel3.RunMethod("setSoundEffectsEnabled",new Object[]{anywheresoftware.b4a.keywords.Common.False});
_jolabel2 = new anywheresoftware.b4j.object.JavaObject();
_jolabel2.setObject(mostCurrent._label2.getObject());
_jolabel2.RunMethod("setSoundEffectsEnabled",new Object[]{anywheresoftware.b4a.keywords.Common.False});
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._listview1.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// _first starts true, so quality changes use the _tv addresses until _links loads a row; _current
// starts from _tv._cu.
_first = anywheresoftware.b4a.keywords.Common.True;
_lock = anywheresoftware.b4a.keywords.Common.False;
_current = mostCurrent._tv._cu;
// _tv._n picks the category table: 1 sport, 2 movies, 3 series, 4 other, 5 kids, 6 watha; any
// other value leaves the list empty.
if (mostCurrent._tv._n ==1) { 
_sport();
 }else if(mostCurrent._tv._n ==2) { 
_movies();
 }else if(mostCurrent._tv._n ==3) { 
_series();
 }else if(mostCurrent._tv._n ==4) { 
_others();
 }else if(mostCurrent._tv._n ==5) { 
_kids();
 }else if(mostCurrent._tv._n ==6) { 
_watha();
 };
// An interval of 0 is only a placeholder; tm_tick sets the real interval from the GIF before
// enabling timer2.
_timer2.Initialize(processBA,"Timer2",0);
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The playback-state poller only starts on API levels above 18.
if (_phone.getSdkVersion()>android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) { 
_tm.Initialize(processBA,"tm",1000);
_tm.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
_clr1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_clr2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_clr1.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB(123,193,66),0);
_clr2.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB(123,193,66),0);
// The same color is passed as both drawables to LvOnScroll together with listview1 and the
// ListView1 event prefix.
mostCurrent._sv.Initialize(processBA,mostCurrent._listview1.getObject(),"ListView1",_clr1.getObject(),_clr2.getObject());
// Width greater than height means landscape: resize mode from aspect.txt, list hidden, text size
// 33 and item label offset 500 dip; otherwise the list is shown with size 23, offset 100 dip and
// mode FILL, so a square display counts as portrait.
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width>anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height) { 
// Expects aspect.txt in the internal directory and uses its whole text as the resize mode name.
mostCurrent._simpleexoplayerview1.setResizeMode(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aspect.txt"));
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label1.setTextSize(33);
mostCurrent._label6.setTextSize(33);
mostCurrent._label7.setTextSize(33);
mostCurrent._label8.setTextSize(33);
mostCurrent._label9.setTextSize(33);
mostCurrent._label10.setTextSize(33);
mostCurrent._label11.setTextSize(33);
mostCurrent._spinner1.setTextSize(33);
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(500));
 }else {
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label1.setTextSize(23);
mostCurrent._label6.setTextSize(23);
mostCurrent._label7.setTextSize(23);
mostCurrent._label8.setTextSize(23);
mostCurrent._label9.setTextSize(23);
mostCurrent._label10.setTextSize(23);
mostCurrent._label11.setTextSize(23);
mostCurrent._spinner1.setTextSize(23);
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(100));
mostCurrent._simpleexoplayerview1.setResizeMode("FILL");
 };
// The quality spinner is filled only when _tv._res is set; index 0 is 360p and index 1 is 720p,
// and the DPAD_LEFT handling relies on that order.
if (mostCurrent._tv._res) { 
mostCurrent._spinner1.Add("360p");
mostCurrent._spinner1.Add("720p");
mostCurrent._spinner1.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._spinner1.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
return "";
}
/**
 * Returns true to consume a key and false to leave it to default handling; keys with no branch,
 * and branches that don't return, end with false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back while unlocked finishes the activity, deletes the marker and returns false; the caller then
// finishes again as well, which is harmless after the first finish.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (_lock) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(_lock==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"stat.txt");
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_HOME) { 
if (_lock) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(_lock==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU) { 
if (_lock) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(_lock==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MEDIA_NEXT) { 
if (_current==(mostCurrent._listview1.getSize()-1)) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._label11.setVisible(anywheresoftware.b4a.keywords.Common.True);
_current = _current+1;
_links();
if (_current==(mostCurrent._listview1.getSize()-1)) { 
mostCurrent._label10.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._listview1.SetSelection(_current);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MEDIA_PREVIOUS) { 
if (_current==0) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._label10.setVisible(anywheresoftware.b4a.keywords.Common.True);
_current = _current-1;
_links();
if (_current==0) { 
mostCurrent._label11.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._listview1.SetSelection(_current);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MEDIA_PLAY_PAUSE) { 
if (_state) { 
mostCurrent._player1.Pause();
_state = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._label1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xf04b)));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(_state==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._player1.Play();
_state = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._label1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xf04c)));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_DPAD_RIGHT) { 
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width>anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height) { 
if (mostCurrent._listview1.getVisible()) { 
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else if(mostCurrent._listview1.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._listview1.BringToFront();
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._listview1.RequestFocus();
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_ENTER) { 
if (_state) { 
mostCurrent._player1.Pause();
_state = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._label1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xf04b)));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(_state==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._player1.Play();
_state = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._label1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xf04c)));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_DPAD_UP) { 
if (mostCurrent._listview1.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
if (_current==(mostCurrent._listview1.getSize()-1)) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
mostCurrent._label11.setVisible(anywheresoftware.b4a.keywords.Common.True);
_current = _current+1;
_links();
if (_current==(mostCurrent._listview1.getSize()-1)) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
mostCurrent._listview1.SetSelection(_current);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._label2.getText()),anywheresoftware.b4a.keywords.Common.False);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_DPAD_DOWN) { 
if (mostCurrent._listview1.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
if (_current==0) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
mostCurrent._label10.setVisible(anywheresoftware.b4a.keywords.Common.True);
_current = _current-1;
_links();
if (_current==0) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
mostCurrent._listview1.SetSelection(_current);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._label2.getText()),anywheresoftware.b4a.keywords.Common.False);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }else if(_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_DPAD_LEFT) { 
if (mostCurrent._spinner1.getSelectedIndex()==0) { 
mostCurrent._spinner1.setSelectedIndex(1);
if (_first==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._player1.Prepare(mostCurrent._player1.CreateHLSSource(_hd));
 }else if(_first==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._player1.Prepare(mostCurrent._player1.CreateHLSSource(mostCurrent._tv._hd));
 };
mostCurrent._player1.Play();
mostCurrent._simpleexoplayerview1.setPlayer(mostCurrent._player1);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("الجودة 720"),anywheresoftware.b4a.keywords.Common.False);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._spinner1.getSelectedIndex()==1) { 
mostCurrent._spinner1.setSelectedIndex(0);
if (_first==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._player1.Prepare(mostCurrent._player1.CreateHLSSource(_ur));
 }else if(_first==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._player1.Prepare(mostCurrent._player1.CreateHLSSource(mostCurrent._tv._ur));
 };
mostCurrent._player1.Play();
mostCurrent._simpleexoplayerview1.setPlayer(mostCurrent._player1);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("الجودة 360"),anywheresoftware.b4a.keywords.Common.False);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
return false;
}
/**
 * Acts only while stat.txt is absent: pauses, sets the paused glyph, arms timer1 and releases the
 * keep-awake lock; when the marker exists, playback continues through the pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"stat.txt")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._player1.Pause();
_state = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._label1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xf04b)));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_p.ReleaseKeepAlive();
 };
return "";
}
/**
 * Resumes playback, sets the playing glyph, hides label1 and label2, and re-acquires keep-awake;
 * timer1 is enabled and then disabled, so it ends up off.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._player1.Play();
_state = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._label1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xf04c)));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label1.SendToBack();
mostCurrent._label2.SendToBack();
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_p.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Starts the state machine below; it is given a null parent, but parent.mostCurrent resolves to
 * the static field, so the null is never dereferenced.
 */
public static void  _activity_windowfocuschanged(boolean _hasfocus) throws Exception{
ResumableSub_Activity_WindowFocusChanged rsub = new ResumableSub_Activity_WindowFocusChanged(null,_hasfocus);
rsub.resume(processBA, null);
}
/**
 * State machine: 0 goes to 1; 1 ends at 10 when focus was lost, otherwise it passes 3 and 4 to 6.
 * State 6 wraps the activity view, sleeps 300 ms and returns with state 11; on resumption, 11 sets
 * the flags. An exception in 6 or 11 jumps to 8, which logs it.
 */
public static class ResumableSub_Activity_WindowFocusChanged extends BA.ResumableSub {
public ResumableSub_Activity_WindowFocusChanged(seven.zero.isx.player parent,boolean _hasfocus) {
this.parent = parent;
this._hasfocus = _hasfocus;
}
seven.zero.isx.player parent;
boolean _hasfocus;
anywheresoftware.b4j.object.JavaObject _jo3 = null;

@Override
public void resume(BA _ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks to loop again; only state 6, waiting on Sleep, and
    // -1, the end, return.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
if (_hasfocus) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
// From here on a thrown exception sends the machine to state 8 instead of out of resume.
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
this.state = 9;
this.catchState = 8;
_jo3 = new anywheresoftware.b4j.object.JavaObject();
_jo3.setObject(parent.mostCurrent._activity.getObject());
// Sleep schedules this object to be resumed after 300 ms; returning frees the UI thread meanwhile.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,300);
this.state = 11;
return;
case 11:
this.state = 9;
// Hide the system bars in immersive sticky mode.
_jo3.RunMethod("setSystemUiVisibility",new Object[]{5894});
 if (true) break;

case 8:
this.state = 9;
this.catchState = 0;
// Logs the stored LastException and clears catchState so later exceptions propagate.
anywheresoftware.b4a.keywords.Common.LogImpl("02818055",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
 if (true) break;

case 10:
this.state = -1;
if (true) break;
            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * On API 17 and above, asks the default display for getRealSize into a new Point and uses its x
 * and y; earlier versions use 100% of the activity's width and height. Scale is DipToCurrent(100)
 * / 100, so density 2 gives 200 / 100 = 2.0.
 */
public static anywheresoftware.b4a.keywords.LayoutValues  _getrealsize() throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _rim = null;
anywheresoftware.b4j.object.JavaObject _wm = null;
// These locals shadow the static _p and _c fields inside this method only.
anywheresoftware.b4j.object.JavaObject _p = null;
anywheresoftware.b4j.object.JavaObject _c = null;
_rim = new anywheresoftware.b4a.keywords.LayoutValues();
if (_phone.getSdkVersion()>=android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) { 
_wm = new anywheresoftware.b4j.object.JavaObject();
_p = new anywheresoftware.b4j.object.JavaObject();
_c = new anywheresoftware.b4j.object.JavaObject();
_c.InitializeContext(processBA);
_wm.setObject(_c.RunMethodJO("getSystemService",new Object[]{"window"}).RunMethod("getDefaultDisplay",(Object[]) (anywheresoftware.b4a.keywords.Common.Null)));
_p.InitializeNewInstance("android.graphics.Point",(Object[]) (anywheresoftware.b4a.keywords.Common.Null));
_wm.RunMethod("getRealSize",new Object[]{_p.getObject()});
_rim.Width = (int) (BA.ObjectToNumber(_p.GetField("x")));
_rim.Height = (int) (BA.ObjectToNumber(_p.GetField("y")));
 }else {
_rim.Width = anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA);
_rim.Height = anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA);
 };
_rim.Scale = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(100)/(double)100);
return _rim;
}
/**
 * Gives mostCurrent a fresh wrapper for each view and helper field; it runs through the globals
 * event before activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._player1 = new anywheresoftware.b4a.objects.SimpleExoPlayerWrapper();
mostCurrent._simpleexoplayerview1 = new anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper();
mostCurrent._c = new b4a.util.BClipboard();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sv = new com.stevel05.LvOnScroll();
mostCurrent._gif = new anywheresoftware.b4a.agraham.gifdecoder.GifDecoder();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label11 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spinner1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
return "";
}
/**
 * Loads every row of table1 from the kids database sorted by col1, decodes col3 as a bitmap, and
 * adds an item titled with col1 and an empty second line; an empty table adds nothing.
 */
public static String  _kids() throws Exception{
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"kids",anywheresoftware.b4a.keywords.Common.True);
_cursor.setObject(_sql.ExecQuery("SELECT * FROM table1 order by col1 asc "));
_cursor.setPosition(0);
// The loop stops when the position reaches the row count, one past the last row.
while (_cursor.getPosition()!=_cursor.getRowCount()) {
byte[] _data = _cursor.GetBlob("col3");
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.InitializeFromBytesArray(_data,0,_data.length);
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize2(_in.getObject());
_in.Close();
mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_cursor.GetString("col1")),BA.ObjectToCharSequence(""),_bmp.getObject());
_cursor.setPosition(_cursor.getPosition()+1);
 }
;
_cursor.Close();
_sql.Close();
return "";
}
/**
 * Uses the same query and sort order as _kids, so row _current matches list position _current, and
 * copies that row's col2 into _ur.
 */
public static String  _kidslist() throws Exception{
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"kids",anywheresoftware.b4a.keywords.Common.True);
_cursor.setObject(_sql.ExecQuery("SELECT * FROM table1 order by col1 asc "));
_cursor.setPosition(_current);
_ur = _cursor.GetString("col2");
_sql.Close();
_cursor.Close();
return "";
}
/**
 * Same toggle as the play/pause key: pauses or plays, swaps the glyph and restarts timer1.
 */
public static String  _label1_click() throws Exception{
if (_state) { 
mostCurrent._player1.Pause();
_state = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._label1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xf04b)));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else if(_state==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._player1.Play();
_state = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._label1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xf04c)));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Moves to the next row like media next but with no end check, relying on label10 being hidden
 * when _current is the last row.
 */
public static String  _label10_click() throws Exception{
mostCurrent._label11.setVisible(anywheresoftware.b4a.keywords.Common.True);
_current = _current+1;
_links();
if (_current==(mostCurrent._listview1.getSize()-1)) { 
mostCurrent._label10.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._listview1.SetSelection(_current);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Moves to the previous row, relying on label11 being hidden at row 0; it shows label10 and hides
 * label11 once row 0 is reached.
 */
public static String  _label11_click() throws Exception{
mostCurrent._label10.setVisible(anywheresoftware.b4a.keywords.Common.True);
_current = _current-1;
_links();
if (_current==0) { 
mostCurrent._label11.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._listview1.SetSelection(_current);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Hides the same overlay controls as _timer1_tick and stops timer1.
 */
public static String  _label2_click() throws Exception{
mostCurrent._label1.SendToBack();
mostCurrent._label2.SendToBack();
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label10.SendToBack();
mostCurrent._label11.SendToBack();
mostCurrent._label11.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label10.setVisible(anywheresoftware.b4a.keywords.Common.False);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label5.SendToBack();
mostCurrent._label6.SendToBack();
mostCurrent._label6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label7.SendToBack();
mostCurrent._label7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label8.SendToBack();
mostCurrent._label8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label9.SendToBack();
mostCurrent._label9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinner1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Unlocked: in landscape it first hides the list, then shows the full overlay, chooses which arrow
 * labels to show from _current, starts timer1, and shows the spinner only when _tv._res is set.
 * Locked: only label2 and label8 appear.
 */
public static String  _label3_click() throws Exception{
if (_lock==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width>anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height) { 
if (mostCurrent._listview1.getVisible()) { 
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._listview1.SendToBack();
 };
 };
mostCurrent._label2.BringToFront();
mostCurrent._label1.BringToFront();
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label10.BringToFront();
mostCurrent._label11.BringToFront();
// Row 0 hides label11, the last row hides label10, and any other row shows both.
if (_current==0) { 
mostCurrent._label11.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label10.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_current==(mostCurrent._listview1.getSize()-1)) { 
mostCurrent._label10.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label11.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._label11.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label10.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label5.BringToFront();
mostCurrent._listview1.SendToBack();
mostCurrent._label6.BringToFront();
mostCurrent._label6.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label7.BringToFront();
mostCurrent._label7.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label8.BringToFront();
mostCurrent._label8.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label9.BringToFront();
mostCurrent._label9.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._tv._res) { 
mostCurrent._spinner1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spinner1.BringToFront();
 }else {
mostCurrent._spinner1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 }else if(_lock==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._label2.BringToFront();
mostCurrent._label2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label8.BringToFront();
mostCurrent._label8.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Brings the channel list forward and shows it.
 */
public static String  _label5_click() throws Exception{
mostCurrent._listview1.BringToFront();
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Deleting the marker before finishing lets the next create start playback again.
 */
public static String  _label6_click() throws Exception{
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"stat.txt");
mostCurrent._activity.Finish();
return "";
}
/**
 * Copies the current stream address to the clipboard and shows a toast; when _first is false it
 * copies _ur and then sets _first to true, otherwise it copies _tv._ur, which _links keeps equal
 * to _ur.
 */
public static String  _label7_click() throws Exception{
mostCurrent._c.clrText(mostCurrent.activityBA);
if (_first==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._c.setText(mostCurrent.activityBA,_ur);
_first = anywheresoftware.b4a.keywords.Common.True;
 }else if(_first==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._c.setText(mostCurrent.activityBA,mostCurrent._tv._ur);
 };
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تم نسخ رابط القناة الى الحافظة"),anywheresoftware.b4a.keywords.Common.False);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Toggles the lock and swaps label8 between two glyph codes; locking hides every overlay control
 * except label2 and label8, and unlocking restores the full overlay as label3 does, though without
 * starting timer1.
 */
public static String  _label8_click() throws Exception{
if (_lock==anywheresoftware.b4a.keywords.Common.False) { 
_lock = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._label8.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xf023)));
mostCurrent._label1.SendToBack();
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label10.SendToBack();
mostCurrent._label11.SendToBack();
mostCurrent._label10.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label11.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label5.SendToBack();
mostCurrent._label6.SendToBack();
mostCurrent._label6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label7.SendToBack();
mostCurrent._label7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label9.SendToBack();
mostCurrent._label9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinner1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else if(_lock==anywheresoftware.b4a.keywords.Common.True) { 
_lock = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._label8.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xf13e)));
mostCurrent._label2.BringToFront();
mostCurrent._label1.BringToFront();
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label10.BringToFront();
mostCurrent._label11.BringToFront();
if (_current==0) { 
mostCurrent._label11.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else if(_current==(mostCurrent._listview1.getSize()-1)) { 
mostCurrent._label10.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._label11.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label10.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._label5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label5.BringToFront();
mostCurrent._listview1.SendToBack();
mostCurrent._label6.BringToFront();
mostCurrent._label6.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label7.BringToFront();
mostCurrent._label7.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label8.BringToFront();
mostCurrent._label8.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label9.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label9.BringToFront();
if (mostCurrent._tv._res) { 
mostCurrent._spinner1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spinner1.BringToFront();
 }else {
mostCurrent._spinner1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Deletes the marker and requests the opposite orientation; if that recreates the activity,
 * activity_create finds no marker and starts the stream again.
 */
public static String  _label9_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width>anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Height) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"stat.txt");
_phone.SetScreenOrientation(processBA,android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
 }else {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"stat.txt");
_phone.SetScreenOrientation(processBA,android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
 };
return "";
}
/**
 * Calls the list method matching _tv._n to load _ur for _current, shows the list item text in
 * label2, plays _ur, sets _first false, and copies _ur and _hd into _tv so a later create starts
 * from them.
 */
public static String  _links() throws Exception{
if (mostCurrent._tv._n ==1) { 
_sportlist();
 }else if(mostCurrent._tv._n ==2) { 
_movieslist();
 }else if(mostCurrent._tv._n ==3) { 
_serieslist();
 }else if(mostCurrent._tv._n ==4) { 
_otherslist();
 }else if(mostCurrent._tv._n ==5) { 
_kidslist();
 }else if(mostCurrent._tv._n ==6) { 
_wathalist();
 };
mostCurrent._label2.setText(BA.ObjectToCharSequence(mostCurrent._listview1.GetItem(_current)));
mostCurrent._player1.Prepare(mostCurrent._player1.CreateHLSSource(_ur));
mostCurrent._player1.Play();
mostCurrent._simpleexoplayerview1.setPlayer(mostCurrent._player1);
_first = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._tv._ur = _ur;
mostCurrent._tv._hd = _hd;
return "";
}
/**
 * Plays the tapped row and sets the arrow labels as label3 does: row 0 hides label11, the last row
 * hides label10, and any other row shows both.
 */
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
_current = _position;
_links();
if (_current==0) { 
mostCurrent._label11.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label10.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_current==(mostCurrent._listview1.getSize()-1)) { 
mostCurrent._label10.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label11.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._label11.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label10.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Same loader as _kids, reading the movies database.
 */
public static String  _movies() throws Exception{
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"movies",anywheresoftware.b4a.keywords.Common.True);
_cursor.setObject(_sql.ExecQuery("SELECT * FROM table1 order by col1 asc "));
_cursor.setPosition(0);
while (_cursor.getPosition()!=_cursor.getRowCount()) {
byte[] _data = _cursor.GetBlob("col3");
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.InitializeFromBytesArray(_data,0,_data.length);
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize2(_in.getObject());
_in.Close();
mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_cursor.GetString("col1")),BA.ObjectToCharSequence(""),_bmp.getObject());
_cursor.setPosition(_cursor.getPosition()+1);
 }
;
_cursor.Close();
_sql.Close();
return "";
}
/**
 * Same as _kidslist for the movies database.
 */
public static String  _movieslist() throws Exception{
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"movies",anywheresoftware.b4a.keywords.Common.True);
_cursor.setObject(_sql.ExecQuery("SELECT * FROM table1 order by col1 asc "));
_cursor.setPosition(_current);
_ur = _cursor.GetString("col2");
_sql.Close();
_cursor.Close();
return "";
}
/**
 * Same loader as _kids; the database file is named other, matching _otherslist.
 */
public static String  _others() throws Exception{
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"other",anywheresoftware.b4a.keywords.Common.True);
_cursor.setObject(_sql.ExecQuery("SELECT * FROM table1 order by col1 asc "));
_cursor.setPosition(0);
while (_cursor.getPosition()!=_cursor.getRowCount()) {
byte[] _data = _cursor.GetBlob("col3");
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.InitializeFromBytesArray(_data,0,_data.length);
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize2(_in.getObject());
_in.Close();
mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_cursor.GetString("col1")),BA.ObjectToCharSequence(""),_bmp.getObject());
_cursor.setPosition(_cursor.getPosition()+1);
 }
;
_cursor.Close();
_sql.Close();
return "";
}
/**
 * Same as _kidslist for the other database.
 */
public static String  _otherslist() throws Exception{
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"other",anywheresoftware.b4a.keywords.Common.True);
_cursor.setObject(_sql.ExecQuery("SELECT * FROM table1 order by col1 asc "));
_cursor.setPosition(_current);
_ur = _cursor.GetString("col2");
_sql.Close();
_cursor.Close();
return "";
}
/**
 * Creates a fresh object for each process static and resets the flags, counters and strings to
 * false, zero or empty.
 */
public static String  _process_globals() throws Exception{
_p = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_phone = new anywheresoftware.b4a.phone.Phone();
_state = false;
_first = false;
_lock = false;
_timer1 = new anywheresoftware.b4a.objects.Timer();
_tm = new anywheresoftware.b4a.objects.Timer();
_timer2 = new anywheresoftware.b4a.objects.Timer();
_ur = "";
_hd = "";
_current = 0;
_frame = 0;
_sql = new anywheresoftware.b4a.sql.SQL();
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
/**
 * Same loader as _kids, reading the series database.
 */
public static String  _series() throws Exception{
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"series",anywheresoftware.b4a.keywords.Common.True);
_cursor.setObject(_sql.ExecQuery("SELECT * FROM table1 order by col1 asc "));
_cursor.setPosition(0);
while (_cursor.getPosition()!=_cursor.getRowCount()) {
byte[] _data = _cursor.GetBlob("col3");
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.InitializeFromBytesArray(_data,0,_data.length);
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize2(_in.getObject());
_in.Close();
mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_cursor.GetString("col1")),BA.ObjectToCharSequence(""),_bmp.getObject());
_cursor.setPosition(_cursor.getPosition()+1);
 }
;
_cursor.Close();
_sql.Close();
return "";
}
/**
 * Same as _kidslist for the series database.
 */
public static String  _serieslist() throws Exception{
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"series",anywheresoftware.b4a.keywords.Common.True);
_cursor.setObject(_sql.ExecQuery("SELECT * FROM table1 order by col1 asc "));
_cursor.setPosition(_current);
_ur = _cursor.GetString("col2");
_sql.Close();
_cursor.Close();
return "";
}
/**
 * Restarts the overlay timer, then picks the stream by the item's text, so the entries must stay
 * exactly 360p and 720p; _first chooses between the _tv fields and the local ones, as for
 * DPAD_LEFT.
 */
public static String  _spinner1_itemclick(int _position,Object _value) throws Exception{
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if ((mostCurrent._spinner1.GetItem(_position)).equals("360p")) { 
if (_first==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._player1.Prepare(mostCurrent._player1.CreateHLSSource(_ur));
 }else if(_first==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._player1.Prepare(mostCurrent._player1.CreateHLSSource(mostCurrent._tv._ur));
 };
mostCurrent._player1.Play();
mostCurrent._simpleexoplayerview1.setPlayer(mostCurrent._player1);
 }else if((mostCurrent._spinner1.GetItem(_position)).equals("720p")) { 
if (_first==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._player1.Prepare(mostCurrent._player1.CreateHLSSource(_hd));
 }else if(_first==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._player1.Prepare(mostCurrent._player1.CreateHLSSource(mostCurrent._tv._hd));
 };
mostCurrent._player1.Play();
mostCurrent._simpleexoplayerview1.setPlayer(mostCurrent._player1);
 };
return "";
}
/**
 * Same loader as _kids, reading the sport database.
 */
public static String  _sport() throws Exception{
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sport",anywheresoftware.b4a.keywords.Common.True);
_cursor.setObject(_sql.ExecQuery("SELECT * FROM table1 order by col1 asc "));
_cursor.setPosition(0);
while (_cursor.getPosition()!=_cursor.getRowCount()) {
byte[] _data = _cursor.GetBlob("col3");
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.InitializeFromBytesArray(_data,0,_data.length);
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize2(_in.getObject());
_in.Close();
mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_cursor.GetString("col1")),BA.ObjectToCharSequence(""),_bmp.getObject());
_cursor.setPosition(_cursor.getPosition()+1);
 }
;
_cursor.Close();
_sql.Close();
return "";
}
/**
 * Same as _kidslist for the sport database.
 */
public static String  _sportlist() throws Exception{
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sport",anywheresoftware.b4a.keywords.Common.True);
_cursor.setObject(_sql.ExecQuery("SELECT * FROM table1 order by col1 asc "));
_cursor.setPosition(_current);
_ur = _cursor.GetString("col2");
_sql.Close();
_cursor.Close();
return "";
}
/**
 * Hides every overlay control and disables timer1, so each arming produces one tick.
 */
public static String  _timer1_tick() throws Exception{
mostCurrent._label1.SendToBack();
mostCurrent._label2.SendToBack();
mostCurrent._label1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label11.SendToBack();
mostCurrent._label10.SendToBack();
mostCurrent._label11.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label10.setVisible(anywheresoftware.b4a.keywords.Common.False);
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label5.SendToBack();
mostCurrent._label6.SendToBack();
mostCurrent._label6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label7.SendToBack();
mostCurrent._label7.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label8.SendToBack();
mostCurrent._label8.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label9.SendToBack();
mostCurrent._label9.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spinner1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Advances one frame, wrapping to 0 at the frame count, and sets the interval to that frame's
 * delay; with 3 frames, _frame 2 becomes 3 and then wraps to 0.
 */
public static String  _timer2_tick() throws Exception{
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_frame = _frame+1;
if (_frame>=mostCurrent._gif.getFrameCount()) { 
_frame = 0;};
_timer2.setInterval(mostCurrent._gif.Delay(_frame));
mostCurrent._imageview1.setBitmap(mostCurrent._gif.Frame(_frame));
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Reaches the wrapped ExoPlayer through the wrapper's field named player, then reads its playback
 * state.
 */
public static String  _tm_tick() throws Exception{
anywheresoftware.b4j.object.JavaObject _ej = null;
_ej = new anywheresoftware.b4j.object.JavaObject();
_ej.setObject(mostCurrent._player1);
_ej.setObject(_ej.GetField("player"));
// ExoPlayer playback state; 2 (buffering) shows the loading animation.
switch ((int) BA.ObjectToNumber(_ej.RunMethod("getPlaybackState",(java.lang.Object[]) (anywheresoftware.b4a.keywords.Common.Null)))) {
// States 1, 3 and 4 send the loading image behind the video.
case 1: {
mostCurrent._imageview1.SendToBack();
 break; }
case 2: {
// Each tick in state 2 reloads loading.gif from the assets and restarts at frame 0, so a long
// buffering period restarts the animation once per second.
mostCurrent._gif.DisposeFrames();
mostCurrent._gif.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"loading.gif");
_frame = 0;
_timer2.setInterval(mostCurrent._gif.Delay(_frame));
mostCurrent._imageview1.setBitmap(mostCurrent._gif.Frame(_frame));
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageview1.BringToFront();
mostCurrent._label1.SendToBack();
 break; }
case 3: {
mostCurrent._imageview1.SendToBack();
 break; }
case 4: {
mostCurrent._imageview1.SendToBack();
 break; }
}
;
return "";
}
/**
 * Same loader as _kids, reading the watha database.
 */
public static String  _watha() throws Exception{
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"watha",anywheresoftware.b4a.keywords.Common.True);
_cursor.setObject(_sql.ExecQuery("SELECT * FROM table1 order by col1 asc "));
_cursor.setPosition(0);
while (_cursor.getPosition()!=_cursor.getRowCount()) {
byte[] _data = _cursor.GetBlob("col3");
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.InitializeFromBytesArray(_data,0,_data.length);
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize2(_in.getObject());
_in.Close();
mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_cursor.GetString("col1")),BA.ObjectToCharSequence(""),_bmp.getObject());
_cursor.setPosition(_cursor.getPosition()+1);
 }
;
_cursor.Close();
_sql.Close();
return "";
}
/**
 * Same as _kidslist for the watha database.
 */
public static String  _wathalist() throws Exception{
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"watha",anywheresoftware.b4a.keywords.Common.True);
_cursor.setObject(_sql.ExecQuery("SELECT * FROM table1 order by col1 asc "));
_cursor.setPosition(_current);
_ur = _cursor.GetString("col2");
_sql.Close();
_cursor.Close();
return "";
}
}
