/*
 * Drives the app's screens under Robolectric through the Device helper. Each test seeds makan.txt
 * or leaves it alone, launches main, clicks its buttons, follows to the activity that a click
 * started, and checks the texts shown and the clips played. Tools sets the voice whose folder
 * prefixes later clips, remaining leads back to reading, and about returns to the same main
 * instance.
 */
package ir.Ralsarix.Carpet.Playmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * Reads the text that a label's or a button's TextView shows, so the assertions compare what
	 * the screen holds.
	 */
	private static String text(anywheresoftware.b4a.objects.ViewWrapper<? extends TextView> view) {
		return view.getObject().getText().toString();
	}

	@Test
	public void settingsChooseTheVoiceAndSadgan() throws Exception {
		Device.store("makan.txt", "344");
		main m = Device.launch();
		Device.click(m._button3);
		tools t = (tools) Device.follow();
		assertEquals("صدای فعلی: صدای مرد ۱", text(t._label1));
		Device.click(t._button4);
		Device.click(t._button5);
		assertEquals("صدای فعلی: صدای زن ۲", text(t._label1));
		assertEquals("حذف صدگان تکراری: روشن", text(t._button5));
		Device.back();

		Device.click(m._button1);
		Device.idle(3000);
		// The clip folder now follows the voice that was picked in tools.
		assertEquals("woman_f/layyy woman_f/1 woman_f/rangg woman_f/12", Device.played());
		Device.click(m._button1);
		Device.idle(3000);
		assertEquals("woman_f/300 woman_f/45 woman_f/elaaa woman_f/59", Device.played());
	}

	@Test
	public void remainingShowsRowsLeftAndLeadsBackToReading() throws Exception {
		Device.store("makan.txt", "799");
		main m = Device.launch();
		Device.click(m._button1);
		Device.idle(3000);
		Device.click(m._button1);
		Device.idle(6000);
		remaining r = (remaining) Device.follow();
		assertEquals("لای باقی مانده: 599", text(r._label1));

		Device.click(r._button1);
		assertTrue(r.isFinishing());
		m = (main) Device.follow();
		Device.played();
		Device.click(m._button1);
		Device.idle(3000);
		// This test picks no voice, and the clips are expected from man_t.
		assertEquals("man_t/layyy man_t/2 man_t/rangg man_t/6", Device.played());
	}

	@Test
	public void aboutTellsWhatTheAppDoesAndBackShowsMain() throws Exception {
		main m = Device.launch();
		Device.click(m._button7);
		about a = (about) Device.follow();
		assertTrue(text(a._label1).contains("نقشه فرش"));
		Device.back();
		assertTrue(a.isFinishing());
		assertSame(m, main.mostCurrent);
	}
}
