/*
 * Checks StarUtils.getStar against a table of every sign's date range in the year 2000, testing
 * both edges and the day just outside each one. It also checks that every sign's picture is the
 * large drawable numbered from Aries.
 */
package com.welvorio.astropro;

import static org.junit.Assert.assertEquals;

import com.welvorio.astropro.entity.StarEntity;
import com.welvorio.astropro.util.StarUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StarUtilsTest {

	/** Each sign's first and last day, month 1-based, from Aquarius (0) to Capricorn (11). */
	private static final int[][] EDGES = { { 1, 20, 2, 18 }, { 2, 19, 3, 20 }, { 3, 21, 4, 19 },
			{ 4, 20, 5, 20 }, { 5, 21, 6, 21 }, { 6, 22, 7, 22 }, { 7, 23, 8, 22 }, { 8, 23, 9, 22 },
			{ 9, 23, 10, 23 }, { 10, 24, 11, 22 }, { 11, 23, 12, 21 }, { 12, 22, 1, 19 } };

	@Test
	public void eachSignRunsFromItsFirstToItsLastDay() {
		// The day before a sign's first day belongs to the previous sign, and the day after its
		// last day belongs to the next. For Aquarius, Jan 19 gives (0 + 11) % 12 = 11, Capricorn.
		// First days are 19 or later and last days 23 or earlier, so stepping one day off an edge
		// stays in the same month.
		for (int id = 0; id < 12; id++) {
			int[] e = EDGES[id];
			assertEquals(id, StarUtils.getStar(2000, e[0], e[1]).getId());
			assertEquals(id, StarUtils.getStar(2000, e[2], e[3]).getId());
			assertEquals((id + 11) % 12, StarUtils.getStar(2000, e[0], e[1] - 1).getId());
			assertEquals((id + 1) % 12, StarUtils.getStar(2000, e[2], e[3] + 1).getId());
		}
	}

	@Test
	public void capricornSpansTheTurnOfTheYear() {
		assertEquals(11, StarUtils.getStar(1999, 12, 31).getId());
		assertEquals(11, StarUtils.getStar(2000, 1, 1).getId());
	}

	@Test
	public void eachSignHasTheLargePictureOfItsNumber() {
		// Pictures count from Aries (1) to Pisces (12), as the grid's and the headers' do.
		for (int id = 0; id < 12; id++) {
			StarEntity star = StarUtils.getStar(2000, EDGES[id][0], EDGES[id][1]);
			// Maps Aquarius-first ids to Aries-first picture numbers: id 0 gives 11, id 2 gives 1
			// and id 1 gives 12.
			int number = (id + 10) % 12 + 1;
			assertEquals(RuntimeEnvironment.getApplication().getResources()
					.getIdentifier("bg_astro_large_" + number, "drawable", "com.welvorio.astropro"), star.getPicId());
		}
	}
}
