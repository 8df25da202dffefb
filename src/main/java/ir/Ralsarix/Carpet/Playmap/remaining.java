/*
 * Shows how many rows of the carpet are left, with a button back to main. _activity_create
 * combines the position saved in makan.txt in internal storage with main._info_carpet, so main's
 * process globals must already be set up. afterFirstLayout ensures this by calling
 * main.initializeProcessGlobals before it raises globals and activity_create. The lifecycle code
 * keeps a single live instance through the static mostCurrent and previousOne, and mirrors pause
 * and resume into processBA.
 */
package ir.Ralsarix.Carpet.Playmap;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class remaining extends Activity implements B4AActivity{
	public static remaining mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public static WeakReference<Activity> previousOne;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The process-wide BA and display scale are set only on the first creation; every later
        // creation goes to the else branch.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.Ralsarix.Carpet.Playmap", "ir.Ralsarix.Carpet.Playmap.remaining");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// An older instance that was paused but not finished is closed, because this new one
			// takes its place.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (remaining).");
				p.finish();
			}
		}
        mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Layout-dependent setup is deferred: WaitForLayout runs on the shared handler after 5 ms.
        BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// The view has not been measured yet, so the check repeats every 5 ms until a width
			// appears.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Setting the flag before calling afterFirstLayout means any runnable still queued
			// returns at once.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Guards against a layout pass that finishes after another instance has become current.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.Ralsarix.Carpet.Playmap", "ir.Ralsarix.Carpet.Playmap.remaining");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        // globals must run before activity_create, because _globals creates the label and button
        // that _activity_create adds.
        initializeGlobals();
        BA.LogInfo("** Activity (remaining) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create caused this instance to pause or be replaced, the paused flag is left
		// as onPause set it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
    }
    public static Class<?> getObject() {
		return remaining.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // No first layout has happened, so processBA was never unpaused by this instance.
        if (_activity == null)
            return;
        BA.LogInfo("** Activity (remaining) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A finishing instance is not kept, so a later onCreate has nothing to close.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once an instance is destroyed there is no older instance to finish.
		previousOne = null;
	}
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // Only an instance that finished its first layout needs the resume message; otherwise
        // afterFirstLayout clears the paused flag.
        if (activityBA != null) {
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            // The weak reference lets a stale message see that its activity is gone or no longer
            // current.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
		    processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (remaining) Resume **");
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
/**
 * Stays null. _button1_click reaches the static getObject through it, and Java resolves a static
 * call without an instance.
 */
public ir.Ralsarix.Carpet.Playmap.main _main = null;
// main has finished itself before opening this page. Label1 shows the rows left after the position saved
// in makan.txt, and Button1 starts main again, which goes on from there.
public static String  _activity_create(boolean _firsttime) throws Exception{
int _rows = 0;
// Rows left are info_carpet[2] minus the saved position divided by info_carpet[3]; the division
// binds first and the int cast truncates. For example, with 600 and 800 and makan.txt holding
// 1700, 600 − 2.125 = 597.875, which shows 597. makan.txt must hold a number, or the read or
// parseDouble throws.
_rows = (int) (main._info_carpet[(int) (2)]-Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"makan.txt"))/(double)main._info_carpet[(int) (3)]);
// The label spans 10% to 90% across and sits 20% down, 20% high; the button below is centred, 25%
// in and 50% wide.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._label1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._label1.setTextSize((float) (24));
mostCurrent._label1.setText((Object)("لای باقی مانده: "+BA.NumberToString(_rows)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._button1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._button1.setTextSize((float) (22));
mostCurrent._button1.setText((Object)("ادامه"));
return "";
}
public static String  _button1_click() throws Exception{
// main is started first and this screen is finished after, so it does not stay beneath main.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._main.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label1.Initialize(mostCurrent.activityBA,"Label1");
mostCurrent._button1.Initialize(mostCurrent.activityBA,"Button1");
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
