/*
 * Robolectric tests for main's speed, step-back and exit controls, driven through Device, which
 * starts the app, clicks views and advances the main looper. Speed is checked through seekbar.txt,
 * the label text and the time before the first clips play. Step-back is checked through makan.txt
 * and the row announced next. Exit is checked through the screen wake lock and the process kill
 * record.
 */
package ir.Ralsarix.Carpet.Playmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.view.KeyEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
	@Test
	public void speedSetsTheTickAndIsKept() throws Exception {
		main m = Device.launch();
		SeekBar bar = (SeekBar) m._seekbar1.getObject();
		Device.click(m._button6);
		assertEquals("11", Device.read("seekbar.txt"));
		assertEquals("12", ((TextView) m._label2.getObject()).getText().toString());
		Device.click(m._button1);
		// At progress 11 nothing may play at 2699 ms, and the header clips arrive at 2700 ms. With
		// the default 10 giving 3000 ms, the expected waits fit (20 − progress) × 300 ms.
		Device.idle(9 * 300 - 1);
		assertEquals("", Device.played());
		Device.idle(1);
		assertEquals("man_t/layyy man_t/1 man_t/rangg man_t/1", Device.played());

		// The bar is clamped: minus at 0 leaves 0, and plus at 19 leaves 19, which is still
		// written to seekbar.txt.
		bar.setProgress(0);
		Device.click(m._button5);
		assertEquals(0, bar.getProgress());
		bar.setProgress(19);
		Device.click(m._button6);
		assertEquals(19, bar.getProgress());
		assertEquals("19", Device.read("seekbar.txt"));

		// A fresh launch restores the stored 19, and the label shows progress plus 1.
		m = Device.launch();
		assertEquals("20", ((TextView) m._label2.getObject()).getText().toString());
	}

	@Test
	public void stepBackStopsAtZeroAndReArmsTheRow() throws Exception {
		main m = Device.launch();
		Device.click(m._button4);
		assertEquals("0", Device.read("makan.txt"));

		// Position 800 announces row 2. One step back stores 799 and announces row 1; both have
		// colour 6, and main stays open instead of moving to the next screen.
		Device.store("makan.txt", "800");
		m = Device.launch();
		Device.click(m._button1);
		Device.idle(3000);
		assertEquals("man_t/layyy man_t/2 man_t/rangg man_t/6", Device.played());
		Device.click(m._button4);
		assertEquals("799", Device.read("makan.txt"));
		Device.click(m._button1);
		Device.idle(3000);
		assertEquals("man_t/layyy man_t/1 man_t/rangg man_t/6", Device.played());
		assertFalse(m.isFinishing());
	}

	@Test
	public void exitByButtonOrBackReleasesTheScreenAndEndsTheApp() throws Exception {
		main m = Device.launch();
		Device.click(m._button2);
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));

		// The kill record is reset so that the Back key case is checked on its own.
		ShadowProcess.reset();
		m = Device.launch();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Device.idle(0);
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(m.isFinishing());
	}
}
