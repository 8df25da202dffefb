/*
 * A settings screen for the reading voice and the repeated-hundreds option. Both are kept as
 * numbers in sound.txt and sadgan.txt in internal storage, which this screen reads and rewrites.
 * _globals creates five buttons and a label, _activity_create places them and calls _show, and
 * every click writes a file and calls _show again, so the captions always match what is stored.
 * _voices holds the four captions and is filled by _process_globals, which must run before
 * _activity_create indexes it. The lifecycle code keeps one live instance in mostCurrent and
 * mirrors pause and resume into processBA.
 */
package ir.Ralsarix.Carpet.Playmap;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class tools extends Activity implements B4AActivity{
	public static tools mostCurrent;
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
        // The shared processBA is created here once per process; every later creation goes to the
        // else branch instead.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.Ralsarix.Carpet.Playmap", "ir.Ralsarix.Carpet.Playmap.tools");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The remembered instance is finished only if it still exists and is not this same
			// object.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (tools).");
				p.finish();
			}
		}
        // mostCurrent is set before WaitForLayout is posted, because the runnable works through
        // mostCurrent rather than a captured instance.
        mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A zero width means measurement has not happened, so the check reschedules itself
			// every 5 ms until it has.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before afterFirstLayout is called so that any duplicate WaitForLayout still
			// queued returns immediately.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // This instance may have been superseded while waiting for layout; in that case nothing is
        // built for it.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.Ralsarix.Carpet.Playmap", "ir.Ralsarix.Carpet.Playmap.tools");
        // processBA shares this activity's BA only through a weak reference, so holding it does
        // not keep the activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // Process globals come first because _activity_create reads _voices, which
        // _process_globals fills.
        main.initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (tools) Create, isFirst = " + isFirst + " **");
        // isFirst is passed to the event as the first-time flag and cleared only afterwards, so
        // handlers see true on the first creation only.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
    }
    public static Class<?> getObject() {
		return tools.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Without a completed first layout, activityBA is null and there is no paused state to
        // record.
        if (_activity == null)
            return;
        BA.LogInfo("** Activity (tools) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused but unfinished instance is remembered so that a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference once an instance is destroyed.
		previousOne = null;
	}
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // activityBA is set only in afterFirstLayout, so an instance that was never laid out waits
        // for that instead of this message.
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
            // Runs later on the handler, so it rechecks that its activity is still current before
            // marking the process as unpaused.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
		    processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (tools) Resume **");
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
/**
 * The stored voice number minus 1 indexes this array, so the values 1 to 4 pick entries 0 to 3.
 */
public static String[] _voices = null;
// Buttons 1 to 4 choose the voice that main reads sound.txt for (1 man_t, 2 man_f, 3 woman_t, 4 woman_f);
// Label1 shows the current one. Button5 turns sadgan.txt on and off: with 1, main drops a repeated leading
// hundred or thousand.
public static String  _activity_create(boolean _firsttime) throws Exception{
// Buttons 1 to 4 are stacked 5%, 19%, 33% and 47% down, each 12% high, leaving 2% gaps. Label1
// follows at 62% and Button5 at 75%.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._button1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._button1.setText((Object)(_voices[(int) (0)]));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._button2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._button2.setText((Object)(_voices[(int) (1)]));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._button3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (33),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._button3.setText((Object)(_voices[(int) (2)]));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._button4.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._button4.setText((Object)(_voices[(int) (3)]));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._label1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (62),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._label1.setTextSize((float) (20));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._button5.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (75),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
// Label1's text and Button5's caption are left empty above; _show fills both from the stored
// files.
_show();
return "";
}
public static String  _show() throws Exception{
// The stored text is parsed as a double and reduced by 1, so a stored 3 shows _voices[2]. A value
// outside 1 to 4 makes the index throw, and a missing or non-numeric file makes the read or parse
// throw.
mostCurrent._label1.setText((Object)("صدای فعلی: "+_voices[(int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sound.txt"))-1)]));
// Only exactly 1 counts as on; 0 or any other stored number shows the off caption.
if (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sadgan.txt"))==1) { 
mostCurrent._button5.setText((Object)("حذف صدگان تکراری: روشن"));
 }else {
mostCurrent._button5.setText((Object)("حذف صدگان تکراری: خاموش"));
 };
return "";
}
public static String  _sound_write(int _sound) throws Exception{
// The file is replaced and _show re-reads it, so the label always reports what was actually
// written.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sound.txt",BA.NumberToString(_sound));
_show();
return "";
}
public static String  _button1_click() throws Exception{
_sound_write((int) (1));
return "";
}
public static String  _button2_click() throws Exception{
_sound_write((int) (2));
return "";
}
public static String  _button3_click() throws Exception{
_sound_write((int) (3));
return "";
}
public static String  _button4_click() throws Exception{
_sound_write((int) (4));
return "";
}
public static String  _button5_click() throws Exception{
// Toggles by writing 1 minus the stored value: 1 becomes 0 and 0 becomes 1. A stored 2 would
// become −1, which _show shows as off.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sadgan.txt",BA.NumberToString(1-Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sadgan.txt"))));
_show();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
// The name given to Initialize is the event prefix, which is how clicks reach _button1_click to
// _button5_click.
mostCurrent._button1.Initialize(mostCurrent.activityBA,"Button1");
mostCurrent._button2.Initialize(mostCurrent.activityBA,"Button2");
mostCurrent._button3.Initialize(mostCurrent.activityBA,"Button3");
mostCurrent._button4.Initialize(mostCurrent.activityBA,"Button4");
mostCurrent._button5.Initialize(mostCurrent.activityBA,"Button5");
mostCurrent._label1.Initialize(mostCurrent.activityBA,"Label1");
return "";
}
public static String  _process_globals() throws Exception{
// Order matters: the captions line up with the stored voice numbers 1 to 4 through index minus 1.
_voices = new String[]{"صدای مرد ۱","صدای مرد ۲","صدای زن ۱","صدای زن ۲"};
return "";
}
}
