/*
 * Tests how main reads carpet.txt aloud. Each press of the start button plays either the row and
 * colour header or the next knots, one group per timer tick, and saves the position in makan.txt.
 * Clips are compared as logged by the player, under man_t/, the voice folder used at launch.
 */
package ir.Ralsarix.Carpet.Playmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import anywheresoftware.b4a.objects.collections.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** carpet.txt starts with colour 1 on knots 1-4, colour 6 on 5-6, colour 11 on 7; knot 800 is colour 6. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
	/**
	 * The tick at the default speed of 10; ControlsTest expects it to be 300 ms shorter for each
	 * step of speed above that.
	 */
	private static final int TICK = 3000;

	@Test
	public void readsRowColourAndKnotsWithRunsMerged() throws Exception {
		main m = Device.launch();
		// The first press only announces row 1 and colour 1, then stops the timer and restores the
		// start caption.
		Device.click(m._button1);
		Device.idle(TICK);
		assertEquals("man_t/layyy man_t/1 man_t/rangg man_t/1", Device.played());
		assertFalse(main._timer1.getEnabled());
		assertEquals("شروع", ((TextView) m._button1.getObject()).getText().toString());

		Device.click(m._button1);
		Device.idle(TICK);
		// Knots 1 to 4 share colour 1 and are read as one run, 1 elaaa 4, leaving 4 in makan.txt.
		assertEquals("man_t/1 man_t/elaaa man_t/4", Device.played());
		assertEquals("4", Device.read("makan.txt"));
		// Within the next four ticks the colour 6 header for knots 5 and 6 plays, and the timer
		// stops again.
		Device.idle(4 * TICK);
		assertEquals("man_t/rangg man_t/6", Device.played());
		assertFalse(main._timer1.getEnabled());

		Device.click(m._button1);
		Device.idle(2 * TICK);
		// The two knots of colour 6 are read as separate numbers, 5 and then 6, over two ticks.
		assertEquals("man_t/5 man_t/6", Device.played());
		assertEquals("6", Device.read("makan.txt"));
	}

	@Test
	public void nextRowOpensRemaining() throws Exception {
		Device.store("makan.txt", "799");
		main m = Device.launch();
		Device.click(m._button1);
		Device.idle(TICK);
		Device.played();
		Device.click(m._button1);
		Device.idle(2 * TICK);
		// From 799 the next knot is 800, played as 800t followed by galann; main then finishes and
		// starts remaining.
		assertEquals("man_t/800t man_t/galann", Device.played());
		assertTrue(m.isFinishing());
		assertEquals(remaining.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void lastKnotOfTheCarpetPlaysFarstAndGalann() throws Exception {
		Device.store("makan.txt", "479998");
		main m = Device.launch();
		// list1 is replaced by colour-1 entries for all info_carpet[2] × info_carpet[3] knots, so
		// 479998 falls in row 600 and only knots 799 and 800 remain.
		main._list1 = new List();
		for (int q = 0; q < main._info_carpet[2] * main._info_carpet[3]; q++)
			main._list1.Add("1," + (q % 800 + 1));
		Device.click(m._button1);
		Device.idle(TICK);
		assertEquals("man_t/layyy man_t/600t man_t/rangg man_t/1", Device.played());
		Device.click(m._button1);
		Device.idle(2 * TICK);
		// 799 is chained as 700 and 99. After the carpet's final knot, farst comes before galann,
		// and remaining opens as at any row end.
		assertEquals("man_t/700 man_t/99 man_t/800t man_t/farst man_t/galann", Device.played());
		assertTrue(m.isFinishing());
		assertEquals(remaining.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void sectionOfAnEntryAheadIsTakenFromItsOwnRow() throws Exception {
		Device.launch();
		main._info_carpet[4] = 2;
		main._info_carpet[7] = 400;
		main._info_carpet[8] = 401;
		main._info_carpet[9] = 800;
		main._listfind1(0);
		// After _listfind1 ran for position 0, position 1200 is expected to be in section 2 under
		// the section bounds set above.
		main._listfind2(1200);
		assertEquals(2, main._gesmat1);
	}

	@Test
	public void numbersAreChainedFromPartClips() throws Exception {
		Device.launch();
		// A bare hundred or thousand uses its t clip (300t, 5000t); otherwise parts are chained
		// from largest to smallest, so 2345 is 2000 300 45.
		String[][] spoken = {{"7", "7"}, {"300", "300t"}, {"345", "300 45"}, {"2300", "2000 300t"},
				{"2045", "2000 45"}, {"2345", "2000 300 45"}, {"5000", "5000t"}};
		for (String[] c : spoken) {
			main._audioplayernumber(Integer.parseInt(c[0]));
			assertEquals(c[0], c[1], Device.played().replace("man_t/", ""));
		}

		// With sadgan on, a leading hundred or thousand equal to the last number's is dropped.
		main._sadgan_check = 1;
		main._avval_check = false;
		// Each entry follows the one before: 367 after 345 drops 300; 2378 is said in full; 2345
		// after 2378 drops 2000 and 300; 2145 drops only 2000.
		String[][] shortened = {{"345", "300 45"}, {"367", "67"}, {"2378", "2000 300 78"}, {"2345", "45"}, {"2145", "100 45"}};
		for (String[] c : shortened) {
			main._audioplayernumber(Integer.parseInt(c[0]));
			// The first number is read in full with avval_check false; from then on it is true, so
			// shortening applies.
			main._avval_check = true;
			assertEquals(c[0], c[1], Device.played().replace("man_t/", ""));
		}
	}
}
