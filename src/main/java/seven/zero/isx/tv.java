/*
 * An Android activity run by the B4A runtime that shows six tabbed list views filled from database
 * files bundled in the app's assets, two web views and an options menu, and then opens a chosen
 * entry's address in a player. onCreate builds the process-wide BA once and polls with
 * WaitForLayout until the layout has a size. afterFirstLayout then creates the per-instance BA,
 * runs the globals and raises activity_create, followed by activity_resume. Android callbacks are
 * forwarded to runHook and raised as named events, and these reach the static _-prefixed subs of
 * the same name further down. The static fields are shared by all handlers and outlive any single
 * instance; mostCurrent points at the live instance and is null while it is paused.
 */
package seven.zero.isx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class tv extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Every static sub reaches its widgets
	 * through it, so a sub that runs while the activity is paused would dereference null.
	 */
	public static tv mostCurrent;
	/**
	 * Reset to false in each onCreate so that WaitForLayout performs the layout-complete step
	 * exactly once for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed to that
	 * event as its FirstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide and created only when null, so a recreated activity reuses the same BA and the
	 * subs already loaded into it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA built in afterFirstLayout. It stays null until then, and onResume checks for
	 * null to skip posting ResumeMessage during creation.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; onCreateOptionsMenu turns each entry, in insertion order,
     * into a real menu item.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * that instance if it is still alive, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * null means the sub has not been looked up yet; the first key event caches the subExists
     * answer for the rest of this instance's life.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Receives the col2 string of the row the user tapped; ResumableSub_go hands it to an
     * ACTION_VIEW intent.
     */
    public static String _ur = "";
public static String _hd = "";
public static String _tit = "";
/**
 * _rot is set to true at the end of _go; _res is set to false on both create and resume.
 */
public static boolean _rot = false;
public static boolean _res = false;
/**
 * _cu holds the last tapped position. _n is set to 1 through 6 according to which list view was
 * tapped, for example 3 for listview3.
 */
public static int _cu = 0;
public static int _n = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.phone.Phone.PhoneIntents _p = null;
/**
 * A single SQL object and a single cursor serve every database. Each handler closes both before
 * the next one reopens them with another file.
 */
public static anywheresoftware.b4a.sql.SQL _sql = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
/**
 * These start as null. _globals gives each one a fresh wrapper before activity_create runs.
 */
public com.stevel05.LvOnScroll _sv = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.TabStripViewPager _tabstrip1 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview2 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview3 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview4 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview5 = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview6 = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview2 = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public seven.zero.isx.main _main = null;
public seven.zero.isx.player _player = null;
public seven.zero.isx.about _about = null;
public seven.zero.isx.settings _settings = null;
public seven.zero.isx.firebasemessaging _firebasemessaging = null;
public seven.zero.isx.starter _starter = null;
public seven.zero.isx.httputils2service _httputils2service = null;

 @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
         // The first instance in the process builds processBA, loads its sub table from this class
         // and records the display density. A later instance instead finishes any other live
         // instance remembered in previousOne, so only one tv stays open.
         if (processBA == null) {
		     processBA = new BA(this.getApplicationContext(), null, null, "seven.zero.isx", "seven.zero.isx.tv");
			 processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		 }
		 else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (tv).");
				p.finish();
			}
		 }
         // Keeps the runtime in the paused state until afterFirstLayout has raised create and can
         // unpause it.
         processBA.setActivityPaused(true);
         processBA.runHook("oncreate", this, null);
		// Drops the previous instance's activity BA; afterFirstLayout stores the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Re-arms WaitForLayout for this instance, since the flag is static and a previous
		// instance may have left it set to true.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper, and it is posted here after 5 ms only when
        // startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then fixes the layout params to the
	 * measured pixel size and calls afterFirstLayout once. For example, a pass that sees width 0
	 * reposts itself; a later pass that sees 1080 by 1920 pins those values and continues.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops if the layout step already ran for this instance, or if no instance is current
			// because the activity was paused in the meantime.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Writing the measured size into the params keeps later layout passes at this fixed
			// pixel size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; in that case
        // this one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "seven.zero.isx", "seven.zero.isx.tv");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the ViewWrapper id counter before this instance creates its views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode only: SHELL is raised the first time, then CREATE with the objects the shell
        // needs, and the activity wrapper is rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "seven.zero.isx.tv", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Both globals steps must run before activity_create, because _activity_create and its
        // helpers use the wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (tv) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the event, so any later creation in this process reports FirstTime as
		// false.
		isFirst = false;
		// onPause sets mostCurrent to null, so if activity_create paused this instance, resume is
		// not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (tv) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection, so items added
        // during activity_create appear. Any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
             try {
                 android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
             } catch (Exception e) {
                 e.printStackTrace();
                 
             }
        }
    }

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// AddMenuItem calls made during activity_create arrive here; the list keeps their order.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. A reflection failure is printed and menu building carries on.
            if (processBA.subExists("activity_actionbarhomeclick")) {
			    Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
				    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, returning false shows no menu.
		if (menuItems == null)
			return false;
		// Each item is raised as its lower-cased event name plus _click. For example, "vodo"
		// becomes vodo_click, which reaches _vodo_click, and "xp", added with an icon and a true
		// bar flag, is shown in the action bar when there is room.
		for (B4AMenuItem mi : menuItems) {
			android.view.MenuItem menuItem = menu.add(mi.title);
			if (mi.drawable != null)
				menuItem.setIcon(mi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (mi.addToBar) {
				        // setShowAsAction is called through reflection so older
				        // API levels still load the class.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
			menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is handled here. The B4A items are handled by their own click
    // listeners, and anything else falls through to the platform.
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
    // Hooks may change the menu before it shows; returning true always lets it display.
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
       // The focus event is raised only when a handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * Raises the stored event name from the UI thread, with the item's title as the sender.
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
		return tv.class;
	}
    /**
     * Key handling runs in this order: hook, then the cached subExists check, then the event. A
     * hook returning true consumes the key; without an activity_keypress sub the key goes to the
     * platform.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is posted and reported as consumed straight away; the
			// event's result is applied later, when run() calls runDirectly.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
			    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return false;
    }
	/**
	 * Raises activity_keypress and turns its answer into a consumed flag. For Back with webview1
	 * visible, _activity_keypress returns True, so the key is consumed and the activity stays. For
	 * any non-Back key it returns False, so runDirectly returns false and onKeyDown passes the key
	 * to the platform.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null answer counts as consumed, just like true.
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
    @Override 
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeyDownHandler(keyCode, event))
			return true;
		else
			return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Uses the same hook-then-event pattern as key down, without deferral. The key is consumed
        // only when activity_keyup answers null or true.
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
		// Replaces the stored intent, so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing to report if create never finished (_activity is still null) or another instance
        // is current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;		
        // Dismisses any open message box before the pause event is raised.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (tv) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // With mostCurrent null, a queued ResumeMessage or WaitForLayout for this instance does
        // nothing when it runs.
        mostCurrent = null;

        // Only an instance that is not finishing is remembered, so the next onCreate can close it.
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
        // Makes this instance current again. activity_resume itself is posted, so it runs after
        // onResume returns.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds only a weak reference. run() raises activity_resume only if that same instance is
     * still current when the message is handled.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            tv mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (tv) Resume **");
            // the activity may have been paused again while this message was queued
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // BA delivers the result to the code waiting on it; the hook receives only the two codes,
        // not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises "globals", which runs _globals and replaces every view wrapper field.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // grantResults is indexed in parallel with permissions. For example, permissions {a, b}
        // with results {GRANTED, DENIED} raise (a, true) and then (b, false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // One activity_permissionresult event is raised per requested permission.
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
        
    }

/**
 * Calls the static initializeProcessGlobals of the package's main class through reflection. Any
 * failure is rethrown as a RuntimeException and aborts afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * Handler for the "about" menu item; it starts the about activity.
 */
public static String  _about_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._about.getObject());
return "";
}
/**
 * Builds the whole screen: loads the main layout and both pages, adds the menu, adds six tab
 * pages, styles and fills the lists, then handles the one-time files. It always returns an empty
 * string, as B4A subs do.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
// stat.txt in the internal folder is removed on every create and every resume.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"stat.txt")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"stat.txt");
 };
mostCurrent._main._e = anywheresoftware.b4a.keywords.Common.True;
// The main layout has to load before the web view and tab strip calls below, which act on views it
// creates.
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
mostCurrent._webview1.LoadUrl("http://www.kooora.com/?region=-1&area=0");
mostCurrent._webview2.LoadUrl("http://www.kooora.com/?n=0&o=n");
// The web views start behind the tabs. The menu handlers bring webview1 (the match schedule) or
// webview2 (the news) to the front when needed.
mostCurrent._webview1.SendToBack();
mostCurrent._webview2.SendToBack();
// Event names news, sce, settings, about, vodo and xp reach _news_click, _sce_click and the other
// matching handlers through the lower-cased name plus _click.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("الاخبار الرياضية"),"news");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("جدول المباريات"),"sce");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("الاعدادات"),"settings");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("حول التطبيق"),"about");
// The icon is loaded from the assets folder, and the final true asks for the item to appear in the
// action bar.
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("تحميل تطبيق فودو سينما"),"vodo",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"vodo.png").getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.AddMenuItem3(BA.ObjectToCharSequence("تحميل تطبيق شركة اكس بي"),"xp",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cell.png").getObject(),anywheresoftware.b4a.keywords.Common.True);
// Adds six pages to the tab strip in this order, each from its own layout file; _listsettings and
// _read run only after all six are loaded.
mostCurrent._tabstrip1.LoadLayout("list",BA.ObjectToCharSequence("الرياضة"));
mostCurrent._tabstrip1.LoadLayout("list1",BA.ObjectToCharSequence("الافلام"));
mostCurrent._tabstrip1.LoadLayout("list2",BA.ObjectToCharSequence("المسلسلات"));
mostCurrent._tabstrip1.LoadLayout("list3",BA.ObjectToCharSequence("المنوع"));
mostCurrent._tabstrip1.LoadLayout("list4",BA.ObjectToCharSequence("الاطفال"));
mostCurrent._tabstrip1.LoadLayout("list5",BA.ObjectToCharSequence("الوثائقي"));
_listsettings();
_read();
// The default "FIT" is written only when the file is missing, so a value already stored there is
// kept across restarts.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aspect.txt")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"aspect.txt","FIT");
 };
_res = anywheresoftware.b4a.keywords.Common.False;
// A pending msg.txt is shown once as a message box and then deleted, so the same text never
// appears twice.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"msg.txt")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"msg.txt"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"msg.txt");
 };
return "";
}
/**
 * Back closes the visible web view first, checking webview1 before webview2, and returns True so
 * the key is consumed. With neither visible it finishes the activity. Other keys fall through to
 * False.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._webview1.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webview1.SendToBack();
return anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._webview2.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._webview2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webview2.SendToBack();
return anywheresoftware.b4a.keywords.Common.True;
 }else {
// After Finish the sub still returns False, so runDirectly treats it as unhandled Back, calls
// finish() and reports the key consumed.
mostCurrent._activity.Finish();
 };
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Repeats the stat.txt cleanup and _res reset from create each time the activity comes back.
 */
public static String  _activity_resume() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"stat.txt")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"stat.txt");
 };
_res = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Runs before each activity_create, so every new instance starts with new wrapper objects rather
 * than its predecessor's.
 */
public static String  _globals() throws Exception{
mostCurrent._sv = new com.stevel05.LvOnScroll();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._tabstrip1 = new anywheresoftware.b4a.objects.TabStripViewPager();
mostCurrent._listview2 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._listview3 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._listview4 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._listview5 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._listview6 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._webview2 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
return "";
}
/**
 * Starts the resumable player choice. resume runs until it reaches WaitFor and returns; the
 * runtime calls resume again with the dialog's answer.
 */
public static void  _go() throws Exception{
ResumableSub_go rsub = new ResumableSub_go(null);
rsub.resume(processBA, null);
}
/**
 * A small state machine: each resume call continues from the stored state. parent is null here,
 * but _ur and _rot are static, so parent._ur and parent._rot resolve through the class.
 */
public static class ResumableSub_go extends BA.ResumableSub {
public ResumableSub_go(seven.zero.isx.tv parent) {
this.parent = parent;
}
seven.zero.isx.tv parent;
int _result = 0;
anywheresoftware.b4a.objects.IntentWrapper _ii = null;

// state 0 shows the player dialog, 9 receives its answer, 1 picks the player, 8 finishes
@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Keeps switching on state until a case returns, either after WaitFor or at -1.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Asynchronous dialog with a positive and a negative button and no cancel text; the last true lets
// it be dismissed.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("اختر المشغل"),BA.ObjectToCharSequence(""),"المشغل السريع","","مشغلات اخرى",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,anywheresoftware.b4a.keywords.Common.True);
// Subscribes this sub to msgbox_result, then sets state 9 so the next resume reads the answer from
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 9;
return;
case 9:
this.state = 1;
_result = (int) result[0];
;
// The break leaves only the switch, so the loop continues straight into the next state, here case
// 1.
if (true) break;

case 1:
this.state = 8;
// switchObjectToInt returns the index of the first matching value: POSITIVE gives 0 and state 3,
// NEGATIVE gives 1 and state 5. Any other answer, such as a dismissed dialog, matches no case and
// leaves state at 8.
switch (BA.switchObjectToInt(_result,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE)) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 8;
// The positive button starts the player activity by its module name.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"player");
 if (true) break;

case 5:
this.state = 8;
_ii = new anywheresoftware.b4a.objects.IntentWrapper();
_ii.Initialize(_ii.ACTION_VIEW,parent._ur);
_ii.SetType("video/*");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_ii.getObject());
 if (true) break;

case 7:
this.state = 8;
 if (true) break;

case 8:
this.state = -1;
;
// Reached after every path, so _rot becomes true whatever the answer was.
parent._rot = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

            }
        }
    }
}
/**
 * Empty sub; the dialog's answer is delivered to the waiting ResumableSub_go through WaitFor.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Applies the same relative changes to each list's two-lines-and-bitmap template: black
 * bottom-aligned text, item height plus 47 dip, image plus 40 dip on each side, text size plus 3,
 * and the label moved to 40 dip from the top. An item of height h becomes h + 47 dip, so running
 * this twice on the same list would add the amounts twice.
 */
public static String  _listsettings() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _d2 = null;
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM);
mostCurrent._listview1.getTwoLinesAndBitmap().setItemHeight(mostCurrent._listview1.getTwoLinesAndBitmap().getItemHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(47));
mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.setHeight(mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.setWidth(mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextSize(mostCurrent._listview1.getTwoLinesAndBitmap().Label.getTextSize()+3);
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(125));
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._listview2.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._listview2.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM);
mostCurrent._listview2.getTwoLinesAndBitmap().setItemHeight(mostCurrent._listview2.getTwoLinesAndBitmap().getItemHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(47));
mostCurrent._listview2.getTwoLinesAndBitmap().ImageView.setHeight(mostCurrent._listview2.getTwoLinesAndBitmap().ImageView.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._listview2.getTwoLinesAndBitmap().ImageView.setWidth(mostCurrent._listview2.getTwoLinesAndBitmap().ImageView.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._listview2.getTwoLinesAndBitmap().Label.setTextSize(mostCurrent._listview2.getTwoLinesAndBitmap().Label.getTextSize()+3);
// listview2's label starts at 145 dip from the left; the other five lists use 125 dip.
mostCurrent._listview2.getTwoLinesAndBitmap().Label.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(145));
mostCurrent._listview2.getTwoLinesAndBitmap().Label.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._listview3.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._listview3.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM);
mostCurrent._listview3.getTwoLinesAndBitmap().setItemHeight(mostCurrent._listview3.getTwoLinesAndBitmap().getItemHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(47));
mostCurrent._listview3.getTwoLinesAndBitmap().ImageView.setHeight(mostCurrent._listview3.getTwoLinesAndBitmap().ImageView.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._listview3.getTwoLinesAndBitmap().ImageView.setWidth(mostCurrent._listview3.getTwoLinesAndBitmap().ImageView.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._listview3.getTwoLinesAndBitmap().Label.setTextSize(mostCurrent._listview3.getTwoLinesAndBitmap().Label.getTextSize()+3);
mostCurrent._listview3.getTwoLinesAndBitmap().Label.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(125));
mostCurrent._listview3.getTwoLinesAndBitmap().Label.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._listview4.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._listview4.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM);
mostCurrent._listview4.getTwoLinesAndBitmap().setItemHeight(mostCurrent._listview4.getTwoLinesAndBitmap().getItemHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(47));
mostCurrent._listview4.getTwoLinesAndBitmap().ImageView.setHeight(mostCurrent._listview4.getTwoLinesAndBitmap().ImageView.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._listview4.getTwoLinesAndBitmap().ImageView.setWidth(mostCurrent._listview4.getTwoLinesAndBitmap().ImageView.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._listview4.getTwoLinesAndBitmap().Label.setTextSize(mostCurrent._listview4.getTwoLinesAndBitmap().Label.getTextSize()+3);
mostCurrent._listview4.getTwoLinesAndBitmap().Label.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(125));
mostCurrent._listview4.getTwoLinesAndBitmap().Label.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._listview5.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._listview5.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM);
mostCurrent._listview5.getTwoLinesAndBitmap().setItemHeight(mostCurrent._listview5.getTwoLinesAndBitmap().getItemHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(47));
mostCurrent._listview5.getTwoLinesAndBitmap().ImageView.setHeight(mostCurrent._listview5.getTwoLinesAndBitmap().ImageView.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._listview5.getTwoLinesAndBitmap().ImageView.setWidth(mostCurrent._listview5.getTwoLinesAndBitmap().ImageView.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._listview5.getTwoLinesAndBitmap().Label.setTextSize(mostCurrent._listview5.getTwoLinesAndBitmap().Label.getTextSize()+3);
mostCurrent._listview5.getTwoLinesAndBitmap().Label.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(125));
mostCurrent._listview5.getTwoLinesAndBitmap().Label.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._listview6.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._listview6.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM);
mostCurrent._listview6.getTwoLinesAndBitmap().setItemHeight(mostCurrent._listview6.getTwoLinesAndBitmap().getItemHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(47));
mostCurrent._listview6.getTwoLinesAndBitmap().ImageView.setHeight(mostCurrent._listview6.getTwoLinesAndBitmap().ImageView.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._listview6.getTwoLinesAndBitmap().ImageView.setWidth(mostCurrent._listview6.getTwoLinesAndBitmap().ImageView.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._listview6.getTwoLinesAndBitmap().Label.setTextSize(mostCurrent._listview6.getTwoLinesAndBitmap().Label.getTextSize()+3);
mostCurrent._listview6.getTwoLinesAndBitmap().Label.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(125));
mostCurrent._listview6.getTwoLinesAndBitmap().Label.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
_d1 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Two identical solid green drawables with a corner radius of 0, shared by all six lists.
_d1.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB(123,193,66),0);
_d2.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB(123,193,66),0);
// Called once per list view, each time with its own event prefix from ListView1 to ListView6 and
// the same pair of drawables.
mostCurrent._sv.Initialize(processBA,mostCurrent._listview1.getObject(),"ListView1",_d1.getObject(),_d2.getObject());
mostCurrent._sv.Initialize(processBA,mostCurrent._listview2.getObject(),"ListView2",_d1.getObject(),_d2.getObject());
mostCurrent._sv.Initialize(processBA,mostCurrent._listview3.getObject(),"ListView3",_d1.getObject(),_d2.getObject());
mostCurrent._sv.Initialize(processBA,mostCurrent._listview4.getObject(),"ListView4",_d1.getObject(),_d2.getObject());
mostCurrent._sv.Initialize(processBA,mostCurrent._listview5.getObject(),"ListView5",_d1.getObject(),_d2.getObject());
mostCurrent._sv.Initialize(processBA,mostCurrent._listview6.getObject(),"ListView6",_d1.getObject(),_d2.getObject());
return "";
}
/**
 * Reopens the sport database with the same ORDER BY col1 query that _read used to fill listview1,
 * so a list position equals a cursor row. For example, tapping the third entry (position 2) moves
 * the cursor to row 2, and that row's col2 becomes _ur. Both the cursor and the database are
 * closed before the dialog opens.
 */
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sport",anywheresoftware.b4a.keywords.Common.True);
_cursor.setObject(_sql.ExecQuery("SELECT * FROM table1 order by col1 asc "));
_cursor.setPosition(_position);
_ur = _cursor.GetString("col2");
_sql.Close();
_cursor.Close();
_n = 1;
_tit = BA.ObjectToString(mostCurrent._listview1.GetItem(_position));
_cu = _position;
_go();
return "";
}
/**
 * Same lookup as _listview1_itemclick, using the movies database and listview2; _n becomes 2.
 */
public static String  _listview2_itemclick(int _position,Object _value) throws Exception{
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"movies",anywheresoftware.b4a.keywords.Common.True);
_cursor.setObject(_sql.ExecQuery("SELECT * FROM table1 order by col1 asc "));
_cursor.setPosition(_position);
_ur = _cursor.GetString("col2");
_sql.Close();
_cursor.Close();
_n = 2;
_cu = _position;
_tit = BA.ObjectToString(mostCurrent._listview2.GetItem(_position));
_go();
return "";
}
/**
 * Same lookup using the series database and listview3; _n becomes 3.
 */
public static String  _listview3_itemclick(int _position,Object _value) throws Exception{
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"series",anywheresoftware.b4a.keywords.Common.True);
_cursor.setObject(_sql.ExecQuery("SELECT * FROM table1 order by col1 asc "));
_cursor.setPosition(_position);
_ur = _cursor.GetString("col2");
_sql.Close();
_cursor.Close();
_n = 3;
_cu = _position;
_tit = BA.ObjectToString(mostCurrent._listview3.GetItem(_position));
_go();
return "";
}
/**
 * Same lookup using the other database and listview4; _n becomes 4.
 */
public static String  _listview4_itemclick(int _position,Object _value) throws Exception{
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"other",anywheresoftware.b4a.keywords.Common.True);
_cursor.setObject(_sql.ExecQuery("SELECT * FROM table1 order by col1 asc "));
_cursor.setPosition(_position);
_ur = _cursor.GetString("col2");
_sql.Close();
_cursor.Close();
_n = 4;
_cu = _position;
_tit = BA.ObjectToString(mostCurrent._listview4.GetItem(_position));
_go();
return "";
}
/**
 * Same lookup using the kids database and listview5; _n becomes 5.
 */
public static String  _listview5_itemclick(int _position,Object _value) throws Exception{
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"kids",anywheresoftware.b4a.keywords.Common.True);
_cursor.setObject(_sql.ExecQuery("SELECT * FROM table1 order by col1 asc "));
_cursor.setPosition(_position);
_ur = _cursor.GetString("col2");
_sql.Close();
_cursor.Close();
_n = 5;
_cu = _position;
_tit = BA.ObjectToString(mostCurrent._listview5.GetItem(_position));
_go();
return "";
}
/**
 * Same lookup using the watha database and listview6; _n becomes 6.
 */
public static String  _listview6_itemclick(int _position,Object _value) throws Exception{
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"watha",anywheresoftware.b4a.keywords.Common.True);
_cursor.setObject(_sql.ExecQuery("SELECT * FROM table1 order by col1 asc "));
_cursor.setPosition(_position);
_ur = _cursor.GetString("col2");
_sql.Close();
_cursor.Close();
_n = 6;
_cu = _position;
_tit = BA.ObjectToString(mostCurrent._listview6.GetItem(_position));
_go();
return "";
}
/**
 * Shows webview2 above the tabs; Back hides it again through _activity_keypress.
 */
public static String  _news_click() throws Exception{
mostCurrent._webview2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview2.BringToFront();
return "";
}
/**
 * Resets every process global to its default and creates the single phone-intents, SQL and cursor
 * objects that the handlers share.
 */
public static String  _process_globals() throws Exception{
_ur = "";
_hd = "";
_tit = "";
_rot = false;
_res = false;
_cu = 0;
_n = 0;
_p = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
_sql = new anywheresoftware.b4a.sql.SQL();
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
/**
 * Copies the six database files from the assets folder into the internal folder each time it runs.
 * It then fills each list in the same order used by the click handlers, so list indexes and cursor
 * rows stay aligned.
 */
public static String  _read() throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sport",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sport");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"movies",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"movies");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"series",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"series");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"other",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"other");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"kids",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"kids");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"watha",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"watha");
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sport",anywheresoftware.b4a.keywords.Common.True);
_cursor.setObject(_sql.ExecQuery("SELECT * FROM table1 order by col1 asc "));
_cursor.setPosition(0);
// Stops once the position reaches the row count, so an empty table adds nothing. With 3 rows,
// positions 0, 1 and 2 are added and the loop ends at 3.
while (_cursor.getPosition()!=_cursor.getRowCount()) {
byte[] _b = null;
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
// The col3 blob is decoded into the entry's bitmap; col1 becomes the first line and the second
// line is left empty.
_b = _cursor.GetBlob("col3");
_in.InitializeFromBytesArray(_b,0,_b.length);
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize2(_in.getObject());
_in.Close();
mostCurrent._listview1.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_cursor.GetString("col1")),BA.ObjectToCharSequence(""),_bmp.getObject());
_cursor.setPosition(_cursor.getPosition()+1);
 }
;
// The cursor and database are closed before _sql is reinitialized with the next file.
_cursor.Close();
_sql.Close();
// Same loop for the movies database, filling listview2.
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"movies",anywheresoftware.b4a.keywords.Common.True);
_cursor.setObject(_sql.ExecQuery("SELECT * FROM table1 order by col1 asc "));
_cursor.setPosition(0);
while (_cursor.getPosition()!=_cursor.getRowCount()) {
byte[] _b = null;
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_b = _cursor.GetBlob("col3");
_in.InitializeFromBytesArray(_b,0,_b.length);
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize2(_in.getObject());
_in.Close();
mostCurrent._listview2.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_cursor.GetString("col1")),BA.ObjectToCharSequence(""),_bmp.getObject());
_cursor.setPosition(_cursor.getPosition()+1);
 }
;
_cursor.Close();
_sql.Close();
// Same loop for the series database, filling listview3.
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"series",anywheresoftware.b4a.keywords.Common.True);
_cursor.setObject(_sql.ExecQuery("SELECT * FROM table1 order by col1 asc "));
_cursor.setPosition(0);
while (_cursor.getPosition()!=_cursor.getRowCount()) {
byte[] _b = null;
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_b = _cursor.GetBlob("col3");
_in.InitializeFromBytesArray(_b,0,_b.length);
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize2(_in.getObject());
_in.Close();
mostCurrent._listview3.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_cursor.GetString("col1")),BA.ObjectToCharSequence(""),_bmp.getObject());
_cursor.setPosition(_cursor.getPosition()+1);
 }
;
_cursor.Close();
_sql.Close();
// Same loop for the other database, filling listview4.
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"other",anywheresoftware.b4a.keywords.Common.True);
_cursor.setObject(_sql.ExecQuery("SELECT * FROM table1 order by col1 asc "));
_cursor.setPosition(0);
while (_cursor.getPosition()!=_cursor.getRowCount()) {
byte[] _b = null;
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_b = _cursor.GetBlob("col3");
_in.InitializeFromBytesArray(_b,0,_b.length);
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize2(_in.getObject());
_in.Close();
mostCurrent._listview4.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_cursor.GetString("col1")),BA.ObjectToCharSequence(""),_bmp.getObject());
_cursor.setPosition(_cursor.getPosition()+1);
 }
;
_cursor.Close();
_sql.Close();
// Same loop for the kids database, filling listview5.
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"kids",anywheresoftware.b4a.keywords.Common.True);
_cursor.setObject(_sql.ExecQuery("SELECT * FROM table1 order by col1 asc "));
_cursor.setPosition(0);
while (_cursor.getPosition()!=_cursor.getRowCount()) {
byte[] _b = null;
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_b = _cursor.GetBlob("col3");
_in.InitializeFromBytesArray(_b,0,_b.length);
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize2(_in.getObject());
_in.Close();
mostCurrent._listview5.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_cursor.GetString("col1")),BA.ObjectToCharSequence(""),_bmp.getObject());
_cursor.setPosition(_cursor.getPosition()+1);
 }
;
_cursor.Close();
_sql.Close();
// Same loop for the watha database, filling listview6.
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"watha",anywheresoftware.b4a.keywords.Common.True);
_cursor.setObject(_sql.ExecQuery("SELECT * FROM table1 order by col1 asc "));
_cursor.setPosition(0);
while (_cursor.getPosition()!=_cursor.getRowCount()) {
byte[] _b = null;
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_b = _cursor.GetBlob("col3");
_in.InitializeFromBytesArray(_b,0,_b.length);
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize2(_in.getObject());
_in.Close();
mostCurrent._listview6.AddTwoLinesAndBitmap(BA.ObjectToCharSequence(_cursor.GetString("col1")),BA.ObjectToCharSequence(""),_bmp.getObject());
_cursor.setPosition(_cursor.getPosition()+1);
 }
;
_cursor.Close();
_sql.Close();
return "";
}
/**
 * Shows webview1 above the tabs; Back hides it again.
 */
public static String  _sce_click() throws Exception{
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.BringToFront();
return "";
}
/**
 * Handler for the "settings" menu item; it starts the settings activity.
 */
public static String  _settings_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._settings.getObject());
return "";
}
public static String  _tabstrip1_pageselected(int _position) throws Exception{
return "";
}
/**
 * Opens a browser intent for a fixed address built by PhoneIntents.OpenBrowser.
 */
public static String  _vodo_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_p.OpenBrowser("http://xp.vodu.me/"));
return "";
}
/**
 * Opens a browser intent for another fixed address, the same way as _vodo_click.
 */
public static String  _xp_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_p.OpenBrowser("http://10.10.10.6/"));
return "";
}
}
