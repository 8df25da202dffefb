/*
 * Shows one large label with a fixed Persian text about the app. onCreate installs a BALayout and
 * starts WaitForLayout, which checks every 5 ms until the layout has a width. It then calls
 * afterFirstLayout, which raises the globals event (reaching _globals, which creates Label1) and
 * then activity_create (reaching _activity_create, which places and fills it). The static
 * mostCurrent, isFirst and processBA are shared by every instance and tell the callbacks which
 * instance is live. onPause, onResume and ResumeMessage keep the paused flag of processBA in step
 * with that instance.
 */
package ir.Ralsarix.Carpet.Playmap;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class about extends Activity implements B4AActivity{
	public static about mostCurrent;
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
        // processBA and the device scale are built only on the first creation in the process.
        // Later creations reuse them and instead finish the instance remembered in previousOne, so
        // at most one older copy of this screen lingers.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.Ralsarix.Carpet.Playmap", "ir.Ralsarix.Carpet.Playmap.about");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (about).");
				p.finish();
			}
		}
        mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so that WaitForLayout does its work for this new instance; its first check runs
		// 5 ms after setContentView.
		afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout has not been measured yet, so the same runnable is
			// posted again for another 5 ms wait.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the size measured on this first pass.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A layout callback for an instance that has since been replaced does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.Ralsarix.Carpet.Playmap", "ir.Ralsarix.Carpet.Playmap.about");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // The order matters: main's process globals first, then globals, which creates Label1,
        // then activity_create, which adds Label1 to the screen. Reversing the last two would hand
        // AddView a null label.
        main.initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (about) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may lead to a pause, and onPause clears mostCurrent, so the paused flag
		// is cleared only while this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
    }
    public static Class<?> getObject() {
		return about.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when the first layout never completed, so there is nothing to
        // pause.
        if (_activity == null)
            return;
        BA.LogInfo("** Activity (about) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is being left, not closed, is remembered, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // Before the first layout activityBA is null, and afterFirstLayout clears the paused flag
        // itself.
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
            // The message is dropped if another instance became current, or this one was paused,
            // before it ran.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
		    processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (about) Resume **");
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// Label1 is placed by percentages of the screen as left, top, width, height: 5% in, 10% down, 90%
// wide and 70% high.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._label1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._label1.setTextSize((float) (20));
mostCurrent._label1.setText((Object)("این برنامه نقشه فرش را با صدا می‌خواند: شماره لای، رنگ و شماره گره‌ها را، تا بافنده بی‌نگاه به نقشه ببافد."));
return "";
}
public static String  _globals() throws Exception{
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label1.Initialize(mostCurrent.activityBA,"Label1");
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
