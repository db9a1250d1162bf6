/*
 * Tests the key-value settings kept in the MemoryGame record store and the wrapping of menu text
 * into rows. The emulator is started once before all tests, so every test shares one record store
 * and settings written by one test remain for the next. Each test therefore uses its own keys.
 * Record counts are read by opening the store directly, which lets a test see whether Set appended
 * a record.
 */
package MelnoVio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The settings store and the text wrapping that the menu screens rest on.
 */
public class RulesTest {

	@BeforeClass
	public static void launch() throws Exception {
		Emulator.start("Yes", Emulator.closedUrl());
	}

	private int records() throws Exception {
		// Passing true creates the store when it is absent, so counting does not fail before
		// anything has been written.
		RecordStore store = RecordStore.openRecordStore("MemoryGame", true);
		int records = store.getNumRecords();
		store.closeRecordStore();
		return records;
	}

	@Test
	public void setOverwritesTheKeyInPlace() throws Exception {
		Configuration.Set("Sound", "On");
		int records = records();
		Configuration.Set("Sound", "Off");
		assertEquals("Off", Configuration.Get("Sound"));
		// Equal counts show that the second Set replaced the Sound record instead of appending
		// one.
		assertEquals(records, records());
	}

	@Test
	public void getReadsTheLastOfSeveralRecordsAndSetRewritesThemAll() throws Exception {
		Configuration.Add("Level", "2");
		Configuration.Add("Level", "3");
		assertEquals("3", Configuration.Get("Level"));
		Configuration.Set("Level", "4");
		assertEquals("4", Configuration.Get("Level"));
	}

	@Test
	public void aMissingKeyIsEmptyEvenInsideALongerKey() throws Exception {
		Configuration.Set("Speed", "5");
		assertEquals("", Configuration.Get("Missing"));
		// Spe is a prefix of Speed yet reads as empty, so keys must match whole; setting Spe
		// afterwards must leave Speed at 5.
		assertEquals("", Configuration.Get("Spe"));
		Configuration.Set("Spe", "1");
		assertEquals("5", Configuration.Get("Speed"));
	}

	@Test
	public void rowsWrapAtTheWidthAndKeepEveryWord() {
		Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		// The width of a two-word phrase forces the disclaimer onto several rows.
		int width = font.stringWidth("developed purely");
		String[] rows = ScrollableTextFieldExt.getTextRows(Constants.disclaimer, font, width);
		StringBuffer joined = new StringBuffer();
		for (int i = 0; i < rows.length; i++) {
			assertTrue(rows[i], font.stringWidth(rows[i]) <= width);
			joined.append(i == 0 ? "" : " ").append(rows[i]);
		}
		// Rejoining with single spaces must give back the disclaimer, so wrapping drops only the
		// spaces where rows break.
		assertEquals(Constants.disclaimer, joined.toString());
		assertTrue(rows.length > 2);
	}

	@Test
	public void aBangAfterASpaceBreaksTheRowAndIsDropped() {
		Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		assertArrayEquals(new String[] { "Press ok", "to go" },
				ScrollableTextFieldExt.getTextRows("Press ok !to go", font, 1000));
		assertArrayEquals(new String[] { "Press ok", "to go" },
				ScrollableTextFieldExt.getTextRows("Press ok !to go !", font, 1000));
	}

	@Test
	public void aFieldScrollsBeforeAnyTextAndTakesAnEmptyText() {
		ScrollableTextFieldExt field = new ScrollableTextFieldExt();
		field.setWidthHeight(156, 140);
		field.scrollDown();
		field.setText("");
		assertEquals(0, field.textRows.length);
	}
}
