/*
 * Checks the text helpers behind the clock and the score. The clock helper pads each time field to
 * two digits, joins them into one string and formats it as "mm:ss". The other tests pin down empty
 * clock text for bad input and comma grouping of scores.
 */
package rendatix.game.beads_ranger.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The clock's and the score's text, built as MainActivity builds them. */
public class TextRulesTest {

	private static String clock(int hour, int min, int sec) {
		// For example, clock(0, 3, 0) joins "00", "03" and "00" into "000300", which formats to
		// "03:00".
		return DateUtil.getFormatTime(StringUtil.lpad(StringUtil.nullTrimToString(hour), 2, "0")
				+ StringUtil.lpad(StringUtil.nullTrimToString(min), 2, "0")
				+ StringUtil.lpad(StringUtil.nullTrimToString(sec), 2, "0"), "mm:ss");
	}

	@Test
	public void clockShowsMinutesAndSecondsPadded() {
		assertEquals("03:00", clock(0, 3, 0));
		assertEquals("02:05", clock(0, 2, 5));
		assertEquals("007", StringUtil.lpad("7", 3, "0"));
	}

	@Test
	public void clockTextIsEmptyForBlankOrUnreadableTime() {
		assertEquals("", DateUtil.getFormatTime("  ", "mm:ss"));
		// An empty pattern also yields empty text, even when the time string itself is well
		// formed.
		assertEquals("", DateUtil.getFormatTime("000300", ""));
		assertEquals("", DateUtil.getFormatTime("ab", "mm:ss"));
	}

	@Test
	public void scoreGetsThousandsSeparatorsAndBlankIsZero() {
		assertEquals("1,234,567", StringUtil.addComma("1234567"));
		assertEquals("570", StringUtil.addComma("570"));
		assertEquals("0", StringUtil.addComma(""));
		assertEquals("0", StringUtil.addComma(null));
	}
}
