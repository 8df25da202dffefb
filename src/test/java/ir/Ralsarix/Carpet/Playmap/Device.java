/*
 * Imitates the Android task stack for the tests with Robolectric ActivityControllers, keeping the
 * top one at the head of a deque. launch and follow push a new activity through open, which pauses
 * the one on top and destroys it if it has finished. back pops a finished top and resumes the one
 * beneath. Time moves only through idle, so the 5 ms layout checks and timer ticks fire only when
 * a test idles. Clips are recovered from B4A log lines, and files from the app's files directory.
 */
package ir.Ralsarix.Carpet.Playmap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.StringJoiner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Plays the phone for the tests: starts activities as Android does and lets time pass on the main thread. */
final class Device {
	private static final ArrayDeque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

	/** Starts the app as the launcher does. Each test is a new start of the process, with fresh storage. */
	static main launch() throws Exception {
		// isFirst is static in main; setting it back makes main take its first-creation path
		// again, building a new processBA.
		main.isFirst = true;
		stack.clear();
		Context app = RuntimeEnvironment.getApplication();
		return (main) open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/** Opens the activity that the one on top has started. */
	static Activity follow() throws Exception {
		// getNextStartedActivity removes the intent it returns, so each started activity can be
		// followed only once.
		return open(shadowOf(stack.peek().get()).getNextStartedActivity());
	}

	private static Activity open(Intent intent) throws Exception {
		ActivityController<? extends Activity> top = stack.peek();
		if (top != null) {
			top.pause();
			// A finished activity is stopped and destroyed as the system would; an unfinished one
			// stays paused on the stack.
			if (top.get().isFinishing())
				stack.pop().stop().destroy();
		}
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup takes the activity through create, start and resume; the 100 ms idle then lets the
		// layout check and activity_create run.
		stack.push(Robolectric.buildActivity(cls, intent).setup());
		idle(100);
		return stack.peek().get();
	}

	/** Presses Back on the top activity; when it finishes, the one below comes back. */
	static void back() {
		stack.peek().get().onBackPressed();
		if (stack.peek().get().isFinishing()) {
			stack.pop().pause().stop().destroy();
			// The activity below gets onResume, which posts main's ResumeMessage; the idle that
			// follows lets it run.
			stack.peek().resume();
		}
		idle(10);
	}

	static void click(ViewWrapper<?> view) {
		view.getObject().performClick();
		// idle(0) runs work already due on the looper, such as events posted by the click, without
		// moving the clock.
		idle(0);
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The clips played since the last call, without ".mp3". */
	static String played() {
		StringJoiner clips = new StringJoiner(" ");
		// Only B4A-tagged lines that start with "play " count; substring(5) drops that prefix.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
			if (item.msg.startsWith("play "))
				clips.add(item.msg.substring(5).replace(".mp3", ""));
		// Clearing the log makes each call report only the clips played since the previous one.
		ShadowLog.clear();
		return clips.toString();
	}

	static File stored(String name) {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
	}

	static void store(String name, String text) throws IOException {
		try (FileWriter w = new FileWriter(stored(name))) {
			w.write(text);
		}
	}

	static String read(String name) throws IOException {
		return new String(java.nio.file.Files.readAllBytes(stored(name).toPath()));
	}
}
