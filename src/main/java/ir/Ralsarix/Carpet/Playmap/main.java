/*
 * Drives a screen that reads a stored sequence of entries aloud: it loads comma-separated lines
 * from the carpet.txt asset, steps through them on a timer and plays mp3 clips for numbers and
 * markers. The Android lifecycle methods build the runtime objects in a fixed order: onCreate,
 * then WaitForLayout polling, then afterFirstLayout, which runs the globals and raises
 * activity_create and activity_resume. The underscore handlers are reached by name through
 * processBA. State lives in static fields shared by all instances and in text files in internal
 * storage. _timer1_tick reads the entry at _makan, looks ahead with _listfind2, speaks, then
 * advances and saves _makan.
 */
package ir.Ralsarix.Carpet.Playmap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The foreground instance: set in onCreate and onResume and cleared in onPause. Every
	 * underscore handler reaches its views through it, so those handlers assume an instance is
	 * visible.
	 */
	public static main mostCurrent;
	/**
	 * Stops WaitForLayout polling once the layout has a size; onCreate resets it to false each
	 * time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout completes. It decides whether processBA is built and
	 * is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the process-wide globals of all four modules run once per
     * process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, built only on the first onCreate; every event and hook goes through
	 * it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to layout. It stays null until afterFirstLayout, and onResume
	 * uses that to tell whether creation has finished.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so that a later onCreate can
     * finish it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches the subExists lookup for activity_keypress; null means it has not been looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first create builds the process runtime and loads the handler subs; later
        // creates reuse processBA.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.Ralsarix.Carpet.Playmap", "ir.Ralsarix.Carpet.Playmap.main");
			processBA.loadHtSubs(this.getClass());
	        // Screen density is handed to BALayout so layout units scale to the device.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// On a later create, an older instance still held in previousOne is finished, so at
			// most one main instance stays alive.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        mostCurrent = this;
        // Cleared so that nothing uses the old instance's runtime before afterFirstLayout stores a
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Creating the activity objects waits until the view has a measured width, which is
		// checked every 5 ms.
		afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);
        
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops if an earlier poll already completed or if the instance paused (mostCurrent
			// null) while polling.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// Keep polling until the layout has been measured.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size, for example 1080 by 1920, so the layout
			// keeps that size afterwards.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while it was polling, so only the current
        // instance goes on.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.Ralsarix.Carpet.Playmap", "ir.Ralsarix.Carpet.Playmap.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for each activity build.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create event is forwarded to the shell with all the runtime objects,
        // and the wrapper is then rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.Ralsarix.Carpet.Playmap.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must run before globals. _process_globals creates _timer1 and _list1,
        // and _globals creates the view wrappers; _activity_create uses both and would hit nulls
        // if this order changed.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // The handler receives isFirst, and isFirst is cleared right after, so only the first
        // create reads carpet.txt and copies the default files.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because the create handler runs user code that can change mostCurrent;
		// resume is raised only for the instance that is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt by reflection so items added during
        // create appear; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * The list is created on first use. Items keep the order they were added in and become real
	 * menu items in onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled by reflection only when an activity_actionbarhomeclick
            // handler exists; a failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu; with no items, false is returned and no
        // menu is shown.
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
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul so it matches handler sub names; an item
			// named "Save" raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action-bar home item is consumed and raised as activity_actionbarhomeclick; other items
    // go to the default handling.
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
    // Always returns true after the hook, so the menu is shown whatever the hook did.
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
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		/**
		 * Raises "<eventName>_click" with the item title as sender, and always consumes the click.
		 */
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		// Other modules pass this class to StartActivity to open this screen.
		return main.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
		// With an activity_keypress handler, Back on API 18 and later is posted to the handler and
		// consumed at once, while other keys are handled synchronously. Here _activity_keypress
		// sends Back to _button2_click, which exits.
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                // When the handler does not consume a non-Back key, the default key handling runs.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null result counts as consumed. A false result for Back finishes the activity, and
            // false for other keys lets onKeyDown fall through to super. _activity_keypress always
            // returns false.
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
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // Same rule as key-down: null or true consumes the key, false passes it to the default
            // handling; Back gets no special case here.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
            }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one, so later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // If creation never reached afterFirstLayout there is no wrapper, so nothing is raised.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		// UserClosed is the activity's isFinishing value; _activity_pause ignores it.
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // An instance that pauses without finishing is remembered, so a later onCreate finishes
        // it.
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
        // If activityBA is set, the instance returns from pause and resume is posted. If it is
        // null, afterFirstLayout raises resume itself once creation completes.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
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
		public void run() {
            // Skipped when another instance became current or this one paused again before the
            // post ran.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
		    processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result goes to processBA first; the hook receives only the two codes, without the
		// data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which reaches _globals and creates this instance's view
		// wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.keywords.LayoutValues _size = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _audio1 = null;
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _scrn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button6 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar1 = null;
/**
 * Shared timer created in _process_globals; its interval is _sorat times 300 ms and its tick runs
 * _timer1_tick.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
/**
 * Holds the lines of carpet.txt, one entry per index; _makan indexes it.
 */
public static anywheresoftware.b4a.objects.collections.List _list1 = null;
/**
 * Sixteen slots set in _process_globals; slot 0 is not read. [1] is added to _lay, [3] divides the
 * index, [2]*[3]-1 is the last index, [4] and [5] choose how _gesmat is set, and [6] to [15] are
 * inclusive bound pairs.
 */
public static int[] _info_carpet = null;
public ir.Ralsarix.Carpet.Playmap.tools _tools = null;
public ir.Ralsarix.Carpet.Playmap.remaining _remaining = null;
public ir.Ralsarix.Carpet.Playmap.about _about = null;
public static boolean _remaining_check = false;
/**
 * Equals 20 minus the seekbar value, giving 1 to 20; the timer interval is this times 300 ms.
 */
public static int _sorat = 0;
/**
 * Current index into _list1, saved to makan.txt after each step and reloaded on resume.
 */
public static int _makan = 0;
public static int _lay = 0;
public static int _gesmat = 0;
public static int _rang = 0;
public static int _gereh = 0;
public static int _lay1 = 0;
public static int _gesmat1 = 0;
public static int _rang1 = 0;
public static int _gereh1 = 0;
/**
 * Values of the previously read entry; _timer1_tick compares them to the current entry to detect
 * changes.
 */
public static int _lay_old = 0;
public static int _gesmat_old = 0;
public static int _rang_old = 0;
public static int _gereh_old = 0;
/**
 * Pending-announcement flags for _lay, _gesmat and _rang, set on changes and cleared once each is
 * spoken.
 */
public static boolean _avval1 = false;
public static boolean _avval2 = false;
public static boolean _avval3 = false;
/**
 * Leading thousands and hundreds values recorded by _audioplayernumber, so a repeated leading part
 * can be left out.
 */
public static int _avval_adad1 = 0;
public static int _avval_adad2 = 0;
public static boolean _avval_check = false;
/**
 * Voice choice read from sound.txt; 1 to 4 select the clip folder held in _sound_txt.
 */
public static int _sound_int = 0;
public static String _sound_txt = "";
/**
 * Number of upcoming ticks to skip because a spoken run already covered those entries.
 */
public static int _timer_ela = 0;
public static int _sadgan_check = 0;
public static boolean _end_check = false;
public static boolean isAnyActivityVisible() {
    boolean vis = false;
// Visible when any of the four modules has a current instance.
vis = vis | (main.mostCurrent != null);
vis = vis | (tools.mostCurrent != null);
vis = vis | (remaining.mostCurrent != null);
vis = vis | (about.mostCurrent != null);
return vis;}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Views are placed as percentages of the activity size. button1 is at 20% across and 5% down, 60%
// wide and 15% high, so on a 1080-pixel-wide screen it starts at 216 px and is 648 px wide.
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._button1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._button1.setTextSize((float) (30));
mostCurrent._button1.setText((Object)("شروع"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._button2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._button2.setTextSize((float) (18));
mostCurrent._button2.setText((Object)("خروج"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._button3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (65),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._button3.setTextSize((float) (18));
mostCurrent._button3.setText((Object)("تنظیمات"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._button4.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._button4.setTextSize((float) (18));
mostCurrent._button4.setText((Object)("عقب"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._button5.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._button5.setTextSize((float) (22));
mostCurrent._button5.setText((Object)("-"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._button6.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._button6.setTextSize((float) (22));
mostCurrent._button6.setText((Object)("+"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._button7.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (65),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._button7.setTextSize((float) (18));
mostCurrent._button7.setText((Object)("درباره"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._seekbar1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (37),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._label1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._label1.setTextSize((float) (20));
mostCurrent._label1.setText((Object)("سرعت"));
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._label2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._label2.setTextSize((float) (20));
mostCurrent._label2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
// Player events use the "audio1" prefix.
mostCurrent._audio1.Initialize2(processBA,"audio1");
// This 3000 ms interval applies only until _activity_resume re-creates the timer at _sorat times
// 300 ms.
_timer1.Initialize(processBA,"Timer1",(long) (3000));
// A maximum of 19 gives values 0 to 19, shown as 1 to 20 in label2.
mostCurrent._seekbar1.setMax((int) (19));
// Keeps the screen on while the app runs; _button2_click releases it before exiting.
mostCurrent._scrn.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
// Only the first create reads the list and seeds the files. A default file is copied from assets
// only when missing, so saved position, voice, speed and the sadgan.txt setting survive restarts.
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
_list1 = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"carpet.txt");
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"makan.txt")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"makan.txt",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"makan.txt");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sound.txt")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sound.txt",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sound.txt");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"seekbar.txt")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"seekbar.txt",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"seekbar.txt");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sadgan.txt")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sadgan.txt",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sadgan.txt");
 };
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back behaves like button2 and exits the app; the false result lets HandleKeyDelayed finish the
// activity for Back.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_button2_click();
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Each file is parsed as a double and truncated, so "12" and "12.0" both give 12; a missing file
// or non-numeric text throws.
_makan = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"makan.txt")));
_sound_int = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sound.txt")));
_sadgan_check = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sadgan.txt")));
mostCurrent._seekbar1.setValue((int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"seekbar.txt"))));
// For example, seekbar.txt holding 5 gives _sorat 15, so the timer interval is 4500 ms.
_sorat = (int)(20-Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"seekbar.txt")));
// The timer is re-created and left disabled, so playback stops on every resume until button1
// starts it.
_timer1.Initialize(processBA,"Timer1",(long) (_sorat*300));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label2.setText((Object)(mostCurrent._seekbar1.getValue()+1));
_end_check = anywheresoftware.b4a.keywords.Common.False;
// Values other than 1 to 4 leave _sound_txt as it was, which is empty after _globals.
if (_sound_int==1) { 
_sound_txt = "man_t/";
 }else if(_sound_int==2) { 
_sound_txt = "man_f/";
 }else if(_sound_int==3) { 
_sound_txt = "woman_t/";
 }else if(_sound_int==4) { 
_sound_txt = "woman_f/";
 };
return "";
}
// Speaks a number by chaining clips for the thousands, hundreds and remainder parts.
public static String  _audioplayernumber(int _reze) throws Exception{
boolean _t1 = false;
String _reza = "";
String _reza2 = "";
// When _sadgan_check is 1 and _avval_check is true, a leading part equal to the one recorded last
// time is subtracted. After 1200 records 1000 and 200, the number 1205 drops both and plays only
// 5.mp3; 1305 drops only the 1000 and becomes 305.
if (_sadgan_check==1) { 
if (_avval_check==anywheresoftware.b4a.keywords.Common.True) { 
// The hundreds part is the first digit times 100, so 345 gives 300; the ranges leave out exactly
// 100 and 1000.
if (_reze>100 && _reze<1000) { 
_reza = BA.NumberToString(Double.parseDouble(BA.NumberToString(_reze).substring((int) (0),(int) (1)))*100);
if (_avval_adad1==Double.parseDouble(_reza)) { 
_reze = (int) (_reze-Double.parseDouble(_reza));
 };
_avval_adad1 = (int) (Double.parseDouble(_reza));
 }else if(_reze>1000) { 
_reza = BA.NumberToString(Double.parseDouble(BA.NumberToString(_reze).substring((int) (0),(int) (1)))*1000);
_reza2 = BA.NumberToString(Double.parseDouble(BA.NumberToString(_reze).substring((int) (1),(int) (2)))*100);
if (_avval_adad1==Double.parseDouble(_reza) && _avval_adad2==Double.parseDouble(_reza2)) { 
_reze = (int) (_reze-_avval_adad1-_avval_adad2);
 }else if(_avval_adad1==Double.parseDouble(_reza) && _avval_adad2!=Double.parseDouble(_reza2)) { 
_reze = (int) (_reze-_avval_adad1);
 };
_avval_adad1 = (int) (Double.parseDouble(_reza));
_avval_adad2 = (int) (Double.parseDouble(_reza2));
 };
 }else {
// When _avval_check is false, the number is spoken in full and its leading parts are only recorded
// for the next call.
if (_reze>100 && _reze<1000) { 
_reza = BA.NumberToString(Double.parseDouble(BA.NumberToString(_reze).substring((int) (0),(int) (1)))*100);
_avval_adad1 = (int) (Double.parseDouble(_reza));
 }else if(_reze>1000) { 
_reza = BA.NumberToString(Double.parseDouble(BA.NumberToString(_reze).substring((int) (0),(int) (1)))*1000);
_avval_adad1 = (int) (Double.parseDouble(_reza));
_reza = BA.NumberToString(Double.parseDouble(BA.NumberToString(_reze).substring((int) (1),(int) (2)))*100);
_avval_adad2 = (int) (Double.parseDouble(_reza));
 };
 };
 };
if (_reze<100) { 
// Below 100, a single clip is named after the number, such as "<folder>45.mp3".
mostCurrent._audio1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sound_txt+BA.NumberToString(_reze)+".mp3");
mostCurrent._audio1.Play();
 }else if(_reze==100 || _reze==200 || _reze==300 || _reze==400 || _reze==500 || _reze==600 || _reze==700 || _reze==800 || _reze==900) { 
// An exact hundred uses its "t" clip, so 300 plays "<folder>300t.mp3".
mostCurrent._audio1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sound_txt+BA.NumberToString(_reze)+"t.mp3");
mostCurrent._audio1.Play();
 }else if(_reze>100 && _reze<1000) { 
_reza = BA.NumberToString(Double.parseDouble(BA.NumberToString(_reze).substring((int) (0),(int) (1)))*100);
mostCurrent._audio1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sound_txt+_reza+".mp3");
mostCurrent._audio1.Play();
_t1 = anywheresoftware.b4a.keywords.Common.True;
// Busy-waits until the previous clip has finished.
while (_t1==anywheresoftware.b4a.keywords.Common.True) {
while (mostCurrent._audio1.IsPlaying()==anywheresoftware.b4a.keywords.Common.False && _t1==anywheresoftware.b4a.keywords.Common.True) {
_reza = BA.NumberToString(_reze-Double.parseDouble(_reza));
mostCurrent._audio1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sound_txt+_reza+".mp3");
mostCurrent._audio1.Play();
_t1 = anywheresoftware.b4a.keywords.Common.False;
 }
;
 }
;
 }else if(_reze==1000 || _reze==2000 || _reze==3000 || _reze==4000 || _reze==5000 || _reze==6000 || _reze==7000 || _reze==8000 || _reze==9000) { 
// An exact thousand from 1000 to 9000 uses its "t" clip.
mostCurrent._audio1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sound_txt+BA.NumberToString(_reze)+"t.mp3");
mostCurrent._audio1.Play();
 }else if(_reze>999) { 
// The thousands clip plays first, then the remainder follows the same rules as below 1000. For
// 2345 the clips are 2000.mp3, 300.mp3 and 45.mp3, and for 2500 they are 2000.mp3 and 500t.mp3.
_reza = BA.NumberToString(Double.parseDouble(BA.NumberToString(_reze).substring((int) (0),(int) (1)))*1000);
mostCurrent._audio1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sound_txt+_reza+".mp3");
mostCurrent._audio1.Play();
_t1 = anywheresoftware.b4a.keywords.Common.True;
while (_t1==anywheresoftware.b4a.keywords.Common.True) {
while (mostCurrent._audio1.IsPlaying()==anywheresoftware.b4a.keywords.Common.False && _t1==anywheresoftware.b4a.keywords.Common.True) {
_reza = BA.NumberToString(_reze-Double.parseDouble(_reza));
if (Double.parseDouble(_reza)<100) { 
mostCurrent._audio1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sound_txt+_reza+".mp3");
mostCurrent._audio1.Play();
 }else if(_reza.equals(BA.NumberToString(100)) || _reza.equals(BA.NumberToString(200)) || _reza.equals(BA.NumberToString(300)) || _reza.equals(BA.NumberToString(400)) || _reza.equals(BA.NumberToString(500)) || _reza.equals(BA.NumberToString(600)) || _reza.equals(BA.NumberToString(700)) || _reza.equals(BA.NumberToString(800)) || _reza.equals(BA.NumberToString(900))) { 
mostCurrent._audio1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sound_txt+_reza+"t.mp3");
mostCurrent._audio1.Play();
 }else if(Double.parseDouble(_reza)>100) { 
_reza2 = BA.NumberToString(Double.parseDouble(_reza.substring((int) (0),(int) (1)))*100);
mostCurrent._audio1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sound_txt+_reza2+".mp3");
mostCurrent._audio1.Play();
// The nested wait plays the rest after the hundreds clip and clears _t1, which also ends the outer
// loop.
while (_t1==anywheresoftware.b4a.keywords.Common.True) {
while (mostCurrent._audio1.IsPlaying()==anywheresoftware.b4a.keywords.Common.False && _t1==anywheresoftware.b4a.keywords.Common.True) {
_reza2 = BA.NumberToString(Double.parseDouble(_reza)-Double.parseDouble(_reza2));
mostCurrent._audio1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sound_txt+_reza2+".mp3");
mostCurrent._audio1.Play();
_t1 = anywheresoftware.b4a.keywords.Common.False;
 }
;
 }
;
_reza = _reza2;
 };
_t1 = anywheresoftware.b4a.keywords.Common.False;
 }
;
 }
;
 }
;
return "";
}
public static String  _button1_click() throws Exception{
// Toggles the timer on or off. Both branches clear _avval_check and the recorded leading parts so
// the next number is spoken in full, and re-create the timer at the current speed.
if (_timer1.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._button1.setText((Object)("شروع"));
_avval_check = anywheresoftware.b4a.keywords.Common.False;
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_timer1.Initialize(processBA,"Timer1",(long) (_sorat*300));
_avval_adad1 = (int) (0);
_avval_adad2 = (int) (0);
 }else if(_timer1.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._button1.setText((Object)("توقف"));
_avval_check = anywheresoftware.b4a.keywords.Common.False;
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_timer1.Initialize(processBA,"Timer1",(long) (_sorat*300));
_avval_adad1 = (int) (0);
_avval_adad2 = (int) (0);
// button4 is enabled once playback has been started.
mostCurrent._button4.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _button2_click() throws Exception{
// Toggles the timer as button1 does, then releases the keep-on lock and exits the whole
// application.
if (_timer1.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._button1.setText((Object)("شروع"));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else if(_timer1.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._button1.setText((Object)("توقف"));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._scrn.ReleaseKeepAlive();
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
public static String  _button3_click() throws Exception{
// _remaining_check is cleared before opening the tools screen, so the next _lay change after
// returning is announced instead of ending the session.
_remaining_check = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._tools.getObject()));
return "";
}
public static String  _button4_click() throws Exception{
// Steps back one entry, clamped at 0: a _makan of 0 stays 0.
_makan = (int) (_makan-1);
if (_makan<0) { 
_makan = (int) (0);
 };
// The previous entry is read into the look-ahead fields, so the current-entry fields keep their
// values.
_listfind2(_makan);
// If the new position lies on a different _lay, _remaining_check is cleared so the change is
// announced rather than ending the session.
if (_lay!=_lay1) { 
_remaining_check = anywheresoftware.b4a.keywords.Common.False;
 };
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"makan.txt",BA.NumberToString(_makan));
return "";
}
public static String  _button5_click() throws Exception{
// Steps down from the value saved in seekbar.txt rather than the bar's current value, and stops at
// 0.
mostCurrent._seekbar1.setValue((int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"seekbar.txt"))));
if (mostCurrent._seekbar1.getValue()>0) { 
mostCurrent._seekbar1.setValue((int) (mostCurrent._seekbar1.getValue()-1));
 };
return "";
}
public static String  _button6_click() throws Exception{
// Steps up from the saved value and stops at 19, the bar maximum.
mostCurrent._seekbar1.setValue((int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"seekbar.txt"))));
if (mostCurrent._seekbar1.getValue()<19) { 
mostCurrent._seekbar1.setValue((int) (mostCurrent._seekbar1.getValue()+1));
 };
return "";
}
public static String  _button7_click() throws Exception{
// Clears _remaining_check, as button3 does, before opening the about screen.
_remaining_check = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._about.getObject()));
return "";
}
public static void initializeProcessGlobals() {
    
    // The flag is set before the calls, so a failing module is not retried; the exception is
    // rethrown unchecked.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
tools._process_globals();
remaining._process_globals();
about._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static String  _globals() throws Exception{
// Creates fresh wrappers for this instance and resets the shared statics. _makan becomes 0 here,
// and _activity_resume then restores it from makan.txt.
mostCurrent._size = new anywheresoftware.b4a.keywords.LayoutValues();
mostCurrent._size = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
mostCurrent._audio1 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._scrn = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button6 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button7 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._seekbar1 = new anywheresoftware.b4a.objects.SeekBarWrapper();
_remaining_check = false;
_sorat = 0;
_makan = 0;
_lay = 0;
_gesmat = 0;
_rang = 0;
_gereh = 0;
_lay1 = 0;
_gesmat1 = 0;
_rang1 = 0;
_gereh1 = 0;
_lay_old = 0;
_gesmat_old = 0;
_rang_old = 0;
_gereh_old = 0;
_avval1 = false;
_avval2 = false;
_avval3 = false;
_avval_adad1 = 0;
_avval_adad2 = 0;
_avval_check = anywheresoftware.b4a.keywords.Common.False;
_sound_int = 0;
_sound_txt = "";
_timer_ela = 0;
_sadgan_check = 0;
_end_check = false;
// Each view gets an event prefix, so a click on Button1 reaches _button1_click.
mostCurrent._button1.Initialize(mostCurrent.activityBA,"Button1");
mostCurrent._button2.Initialize(mostCurrent.activityBA,"Button2");
mostCurrent._button3.Initialize(mostCurrent.activityBA,"Button3");
mostCurrent._button4.Initialize(mostCurrent.activityBA,"Button4");
mostCurrent._button5.Initialize(mostCurrent.activityBA,"Button5");
mostCurrent._button6.Initialize(mostCurrent.activityBA,"Button6");
mostCurrent._button7.Initialize(mostCurrent.activityBA,"Button7");
mostCurrent._label1.Initialize(mostCurrent.activityBA,"Label1");
mostCurrent._label2.Initialize(mostCurrent.activityBA,"Label2");
mostCurrent._seekbar1.Initialize(mostCurrent.activityBA,"SeekBar1");
return "";
}
// Parses the "rang,gereh" entry at position q and derives its row and section.
public static String  _listfind1(int _q) throws Exception{
int _i = 0;
int _o = 0;
int _l = 0;
int _m = 0;
String _sts = "";
// For "7,123", the first comma gives _rang 7 and moves to part 2, and the text after the last
// comma gives _gereh 123. In "7,8,9" the middle part is skipped, and a line with no comma leaves
// both fields unchanged.
_l = (int) (1);
_sts = BA.ObjectToString(_list1.Get(_q));
while (_i <= _sts.length()-1) {
_o = _sts.indexOf(",",_i);
if (_o>-1) { 
if (_l==1) { 
_rang = (int) (Double.parseDouble(_sts.substring(_i,_o)));
_l = (int) (_l+1);
 };
_i = (int) (_o+1);
continue;
}
if (_l==2) { 
_gereh = (int) (Double.parseDouble(_sts.substring(_i)));
 };
break;
}
// With [3] 800 and [1] 1, q 1650 gives 1650/800 + 1 = 3.06, truncated to _lay 3.
_lay = (int) ((_q/(double)_info_carpet[(int) (3)])+_info_carpet[(int) (1)]);
// When [4] is 1, _gesmat is 1 only if [5] is 1 and 0 otherwise; the values set in _process_globals
// give 0.
if (_info_carpet[(int) (4)]==1) { 
if (_info_carpet[(int) (5)]==1) { 
_gesmat = (int) (1);
 }else {
_gesmat = (int) (0);
 };
 }else {
if (_info_carpet[(int) (5)]==0) { 
// _m is the 1-based position within the _lay, so q 1650 on _lay 3 gives 1650 - 2*800 + 1 = 51. The
// first inclusive pair containing it sets _gesmat 1 to 5; if none matches, _gesmat is left
// unchanged.
_m = (int) (((_q)-((_lay-_info_carpet[(int) (1)])*_info_carpet[(int) (3)]))+1);
if (_m>_info_carpet[(int) (6)]-1 && _m<_info_carpet[(int) (7)]+1) { 
_gesmat = (int) (1);
 }else if(_m>_info_carpet[(int) (8)]-1 && _m<_info_carpet[(int) (9)]+1) { 
_gesmat = (int) (2);
 }else if(_m>_info_carpet[(int) (10)]-1 && _m<_info_carpet[(int) (11)]+1) { 
_gesmat = (int) (3);
 }else if(_m>_info_carpet[(int) (12)]-1 && _m<_info_carpet[(int) (13)]+1) { 
_gesmat = (int) (4);
 }else if(_m>_info_carpet[(int) (14)]-1 && _m<_info_carpet[(int) (15)]+1) { 
_gesmat = (int) (5);
 };
 }else {
_gesmat = _info_carpet[(int) (5)];
 };
 };
return "";
}
/**
 * Parses the same way as _listfind1 but writes only the fields ending in 1, so a look-ahead never
 * overwrites the current entry's values.
 */
public static String  _listfind2(int _q) throws Exception{
int _i = 0;
int _o = 0;
int _l = 0;
int _m = 0;
String _sts = "";
_l = (int) (1);
_sts = BA.ObjectToString(_list1.Get(_q));
while (_i <= _sts.length()-1) {
_o = _sts.indexOf(",",_i);
if (_o>-1) { 
if (_l==1) { 
_rang1 = (int) (Double.parseDouble(_sts.substring(_i,_o)));
_l = (int) (_l+1);
 };
_i = (int) (_o+1);
continue;
}
if (_l==2) { 
_gereh1 = (int) (Double.parseDouble(_sts.substring(_i)));
 };
break;
}
_lay1 = (int) ((_q/(double)_info_carpet[(int) (3)])+_info_carpet[(int) (1)]);
if (_info_carpet[(int) (4)]==1) { 
if (_info_carpet[(int) (5)]==1) { 
_gesmat1 = (int) (1);
 }else {
_gesmat1 = (int) (0);
 };
 }else {
if (_info_carpet[(int) (5)]==0) { 
_m = (int) (((_q)-((_lay1-_info_carpet[(int) (1)])*_info_carpet[(int) (3)]))+1);
if (_m>_info_carpet[(int) (6)]-1 && _m<_info_carpet[(int) (7)]+1) { 
_gesmat1 = (int) (1);
 }else if(_m>_info_carpet[(int) (8)]-1 && _m<_info_carpet[(int) (9)]+1) { 
_gesmat1 = (int) (2);
 }else if(_m>_info_carpet[(int) (10)]-1 && _m<_info_carpet[(int) (11)]+1) { 
_gesmat1 = (int) (3);
 }else if(_m>_info_carpet[(int) (12)]-1 && _m<_info_carpet[(int) (13)]+1) { 
_gesmat1 = (int) (4);
 }else if(_m>_info_carpet[(int) (14)]-1 && _m<_info_carpet[(int) (15)]+1) { 
_gesmat1 = (int) (5);
 };
 }else {
_gesmat1 = _info_carpet[(int) (5)];
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
_timer1 = new anywheresoftware.b4a.objects.Timer();
_list1 = new anywheresoftware.b4a.objects.collections.List();
// With [2] 600 and [3] 800, the last valid index checked by _timer1_tick is 600*800 - 1 = 479999.
_info_carpet = new int[(int) (16)];
_info_carpet[(int) (1)] = (int) (1);
_info_carpet[(int) (2)] = (int) (600);
_info_carpet[(int) (3)] = (int) (800);
_info_carpet[(int) (4)] = (int) (1);
_info_carpet[(int) (5)] = (int) (0);
_info_carpet[(int) (6)] = (int) (1);
_info_carpet[(int) (7)] = (int) (800);
_info_carpet[(int) (8)] = (int) (0);
_info_carpet[(int) (9)] = (int) (0);
_info_carpet[(int) (10)] = (int) (0);
_info_carpet[(int) (11)] = (int) (0);
_info_carpet[(int) (12)] = (int) (0);
_info_carpet[(int) (13)] = (int) (0);
_info_carpet[(int) (14)] = (int) (0);
_info_carpet[(int) (15)] = (int) (0);
return "";
}
public static String  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
// A value of 0 to 19 gives _sorat 20 down to 1, so the interval runs from 6000 ms down to 300 ms;
// value 19 ticks every 300 ms.
_sorat = (int) (20-_value);
_timer1.Initialize(processBA,"Timer1",(long) (_sorat*300));
// The raw value is saved, and label2 shows it plus one, from 1 to 20.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"seekbar.txt",BA.NumberToString(_value));
mostCurrent._label2.setText((Object)(mostCurrent._seekbar1.getValue()+1));
return "";
}
public static String  _timer1_tick() throws Exception{
int _p = 0;
int _k = 0;
boolean _t1 = false;
// While _timer_ela is above zero, a tick only counts down, skipping the entries a spoken run
// already covered.
if (_timer_ela==0) { 
// Nothing happens while a clip is still playing; the next tick tries again.
if (mostCurrent._audio1.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
_listfind1(_makan);
// On a _lay change, if _remaining_check is already set, the session ends with the galann clip and
// opens remaining. Otherwise the check is set and all three announcements are requested. The first
// tick after _globals counts as a change, because _lay_old is 0 and _lay is at least [1].
if (_lay_old!=_lay) { 
if (_remaining_check==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._audio1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sound_txt+"galann.mp3");
mostCurrent._audio1.Play();
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._remaining.getObject()));
return "";
 }else {
_remaining_check = anywheresoftware.b4a.keywords.Common.True;
_avval1 = anywheresoftware.b4a.keywords.Common.True;
_avval2 = anywheresoftware.b4a.keywords.Common.True;
_avval3 = anywheresoftware.b4a.keywords.Common.True;
 };
 };
// A _gesmat change requests the _gesmat and _rang announcements; a _rang change requests only
// _rang.
if (_gesmat_old!=_gesmat) { 
_avval2 = anywheresoftware.b4a.keywords.Common.True;
_avval3 = anywheresoftware.b4a.keywords.Common.True;
 };
if (_rang_old!=_rang) { 
_avval3 = anywheresoftware.b4a.keywords.Common.True;
 };
// The current values are stored before the look-ahead, which compares following entries against
// them.
_lay_old = _lay;
_gesmat_old = _gesmat;
_rang_old = _rang;
_gereh_old = _gereh;
// Numbers are spoken only when no announcement is pending. Ticks that announce do not advance
// _makan, so that entry is spoken after the user restarts the timer.
if (_avval1==anywheresoftware.b4a.keywords.Common.False && _avval2==anywheresoftware.b4a.keywords.Common.False && _avval3==anywheresoftware.b4a.keywords.Common.False) { 
_p = (int) (0);
// Counts how many following knots continue the same run in the same row, section and colour.
for (_k = (int) (1); _lay==_lay_old && _gesmat==_gesmat_old && _rang==_rang_old && _makan+_k<=((_info_carpet[(int) (2)]*_info_carpet[(int) (3)])-1); _k = _k + 1) {
// With _gereh 10 at _makan 50, if entries 51 and 52 hold 11 and 12 with equal _lay, _gesmat and
// _rang and entry 53 breaks the run, _p ends at 2. The first three loop conditions always hold
// because the old fields were just assigned.
_listfind2(_makan+_k);
if (_lay1==_lay_old && _gesmat1==_gesmat_old && _rang1==_rang_old && _gereh1==_gereh+_k) { 
_p = (int) (_p+1);
 }else {
break;
 };
 }
;
// A run of two or more following entries is spoken as first number, elaaa clip, last number. In
// the example this is 10, elaaa, 12; _makan goes from 50 to 52, then 53, and _timer_ela becomes 2
// so the next two ticks are skipped.
if (_p>1) { 
_audioplayernumber(_gereh);
// Set so the last number of the run drops a leading part already spoken, when sadgan.txt holds 1:
// 1210 then 1212 speaks the second as 12.
_avval_check = anywheresoftware.b4a.keywords.Common.True;
_t1 = anywheresoftware.b4a.keywords.Common.True;
while (_t1==anywheresoftware.b4a.keywords.Common.True) {
while (mostCurrent._audio1.IsPlaying()==anywheresoftware.b4a.keywords.Common.False && _t1==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._audio1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sound_txt+"elaaa.mp3");
mostCurrent._audio1.Play();
_t1 = anywheresoftware.b4a.keywords.Common.False;
 }
;
 }
;
_t1 = anywheresoftware.b4a.keywords.Common.True;
while (_t1==anywheresoftware.b4a.keywords.Common.True) {
while (mostCurrent._audio1.IsPlaying()==anywheresoftware.b4a.keywords.Common.False && _t1==anywheresoftware.b4a.keywords.Common.True) {
// The run's last entry becomes the previous entry, so the next tick compares against it rather
// than against the first entry.
_listfind2(_makan+_p);
_lay_old = _lay1;
_gesmat_old = _gesmat1;
_rang_old = _rang1;
_gereh_old = _gereh1;
_makan = (int) (_makan+_p);
_audioplayernumber((int) (_gereh+_p));
// When the next index would pass the last one, 479999 with the defaults, the farst and galann
// clips play, the timer stops and the remaining screen replaces this one.
if (_makan+1>((_info_carpet[(int) (2)]*_info_carpet[(int) (3)])-1)) { 
while (_t1==anywheresoftware.b4a.keywords.Common.True) {
while (mostCurrent._audio1.IsPlaying()==anywheresoftware.b4a.keywords.Common.False && _t1==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._audio1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sound_txt+"farst.mp3");
mostCurrent._audio1.Play();
_t1 = anywheresoftware.b4a.keywords.Common.False;
 }
;
 }
;
_t1 = anywheresoftware.b4a.keywords.Common.True;
while (_t1==anywheresoftware.b4a.keywords.Common.True) {
while (mostCurrent._audio1.IsPlaying()==anywheresoftware.b4a.keywords.Common.False && _t1==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._audio1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sound_txt+"galann.mp3");
mostCurrent._audio1.Play();
_t1 = anywheresoftware.b4a.keywords.Common.False;
 }
;
 }
;
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._remaining.getObject()));
return "";
 }else {
// The index after the run is saved at once, so a restart resumes there.
_makan = (int) (_makan+1);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"makan.txt",BA.NumberToString(_makan));
_timer_ela = _p;
 };
_t1 = anywheresoftware.b4a.keywords.Common.False;
 }
;
 }
;
 }else {
// A single entry, or a run of one, is spoken alone and _makan advances by one, with the same
// end-of-list handling.
_audioplayernumber(_gereh);
if (_makan+1>((_info_carpet[(int) (2)]*_info_carpet[(int) (3)])-1)) { 
_t1 = anywheresoftware.b4a.keywords.Common.True;
while (_t1==anywheresoftware.b4a.keywords.Common.True) {
while (mostCurrent._audio1.IsPlaying()==anywheresoftware.b4a.keywords.Common.False && _t1==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._audio1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sound_txt+"farst.mp3");
mostCurrent._audio1.Play();
_t1 = anywheresoftware.b4a.keywords.Common.False;
 }
;
 }
;
_t1 = anywheresoftware.b4a.keywords.Common.True;
while (_t1==anywheresoftware.b4a.keywords.Common.True) {
while (mostCurrent._audio1.IsPlaying()==anywheresoftware.b4a.keywords.Common.False && _t1==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._audio1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sound_txt+"galann.mp3");
mostCurrent._audio1.Play();
_t1 = anywheresoftware.b4a.keywords.Common.False;
 }
;
 }
;
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._remaining.getObject()));
 }else {
_makan = (int) (_makan+1);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"makan.txt",BA.NumberToString(_makan));
// Later numbers may now drop a repeated leading part.
_avval_check = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
// Announcing _lay stops the timer, plays layyy, then speaks _lay in full because _avval_check is
// cleared first. _button1_click turns the timer back on.
if (_avval1==anywheresoftware.b4a.keywords.Common.True) { 
_t1 = anywheresoftware.b4a.keywords.Common.True;
while (_t1==anywheresoftware.b4a.keywords.Common.True) {
while (mostCurrent._audio1.IsPlaying()==anywheresoftware.b4a.keywords.Common.False && _t1==anywheresoftware.b4a.keywords.Common.True) {
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._audio1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sound_txt+"layyy.mp3");
mostCurrent._audio1.Play();
while (_t1==anywheresoftware.b4a.keywords.Common.True) {
while (mostCurrent._audio1.IsPlaying()==anywheresoftware.b4a.keywords.Common.False && _t1==anywheresoftware.b4a.keywords.Common.True) {
_avval_check = anywheresoftware.b4a.keywords.Common.False;
_audioplayernumber(_lay);
_avval1 = anywheresoftware.b4a.keywords.Common.False;
_t1 = anywheresoftware.b4a.keywords.Common.False;
 }
;
 }
;
 }
;
 }
;
 }
;
// The _gesmat announcement runs only when [4] is above 1. With [4] set to 1 in _process_globals,
// the else branch just clears the request.
if (_avval2==anywheresoftware.b4a.keywords.Common.True && _info_carpet[(int) (4)]>1) { 
_t1 = anywheresoftware.b4a.keywords.Common.True;
while (_t1==anywheresoftware.b4a.keywords.Common.True) {
while (mostCurrent._audio1.IsPlaying()==anywheresoftware.b4a.keywords.Common.False && _t1==anywheresoftware.b4a.keywords.Common.True) {
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._audio1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sound_txt+"gesmat.mp3");
mostCurrent._audio1.Play();
while (_t1==anywheresoftware.b4a.keywords.Common.True) {
while (mostCurrent._audio1.IsPlaying()==anywheresoftware.b4a.keywords.Common.False && _t1==anywheresoftware.b4a.keywords.Common.True) {
_avval_check = anywheresoftware.b4a.keywords.Common.False;
_audioplayernumber(_gesmat);
_avval2 = anywheresoftware.b4a.keywords.Common.False;
_t1 = anywheresoftware.b4a.keywords.Common.False;
 }
;
 }
;
 }
;
 }
;
 }
else {
_avval2 = anywheresoftware.b4a.keywords.Common.False;
 };
// Announcing _rang ends with button1 showing its start caption, matching the stopped timer.
if (_avval3==anywheresoftware.b4a.keywords.Common.True) { 
_t1 = anywheresoftware.b4a.keywords.Common.True;
while (_t1==anywheresoftware.b4a.keywords.Common.True) {
while (mostCurrent._audio1.IsPlaying()==anywheresoftware.b4a.keywords.Common.False && _t1==anywheresoftware.b4a.keywords.Common.True) {
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._audio1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sound_txt+"rangg.mp3");
mostCurrent._audio1.Play();
while (_t1==anywheresoftware.b4a.keywords.Common.True) {
while (mostCurrent._audio1.IsPlaying()==anywheresoftware.b4a.keywords.Common.False && _t1==anywheresoftware.b4a.keywords.Common.True) {
_avval_check = anywheresoftware.b4a.keywords.Common.False;
_audioplayernumber(_rang);
_avval3 = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._button1.setText((Object)("شروع"));
_t1 = anywheresoftware.b4a.keywords.Common.False;
 }
;
 }
;
 }
;
 }
;
 }
;
 };
 }else {
// Counts down a skip set by a spoken run; each skipped tick leaves _makan unchanged.
_timer_ela = (int) (_timer_ela-1);
 };
return "";
}
}
