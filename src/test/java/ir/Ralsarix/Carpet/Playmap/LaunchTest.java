/*
 * Checks main's first launch: ten views in add order at percentage positions of the layout, the
 * seek bar at 10, the four settings files created, the wake lock held, and list1 loaded with its
 * first entry and entry 800.
 */
package ir.Ralsarix.Carpet.Playmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launcherOpensMainWithItsControlsAndSettings() throws Exception {
		main m = Device.launch();

		int w = m.layout.getWidth(), h = m.layout.getHeight();
		String[] texts = {"شروع", "خروج", "تنظیمات", "عقب", "-", "+", "درباره", null, "سرعت", "11"};
		int[][] at = {{20, 5}, {25, 85}, {55, 65}, {30, 50}, {5, 35}, {80, 35}, {5, 65}, {20, 37}, {50, 25}, {30, 25}};
		assertEquals(texts.length, m.layout.getChildCount());
		for (int i = 0; i < texts.length; i++) {
			View v = m.layout.getChildAt(i);
			// The expected position is the percentage of the layout size truncated to int: 20% of
			// a 480 px width gives 96.
			assertEquals((int) (at[i][0] / 100f * w), v.getLeft());
			assertEquals((int) (at[i][1] / 100f * h), v.getTop());
			// An entry with null text is checked only for position.
			if (texts[i] != null)
				assertEquals(texts[i], ((TextView) v).getText().toString());
		}
		assertEquals(10, ((SeekBar) m._seekbar1.getObject()).getProgress());

		for (String name : new String[] {"makan.txt", "sound.txt", "seekbar.txt", "sadgan.txt"})
			assertTrue(name, Device.stored(name).exists());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals("1,1", main._list1.Get(0));
		assertEquals("6,1", main._list1.Get(800));
	}
}
