/*
 * Checks how BallsAndWalls.nextLevel advances its state: the first step from a fresh object counts
 * no ad and later steps add one, while stepping past level 62 wraps to level 0 with score 0 and
 * five lives.
 */
package com.game.ballsandwalls;

import static org.junit.Assert.*;

import org.junit.Test;

public class BallsAndWallsTest {
	@Test
	public void nextLevelCountsAdsPastLevelOneAndWrapsAfterLastLevel() {
		BallsAndWalls data = new BallsAndWalls();
		data.nextLevel();
		assertEquals(1, data.getLevel());
		assertEquals(0, data.getAds());
		data.nextLevel();
		assertEquals(1, data.getAds());

		data.setLevel(62);
		data.setScore(900);
		data.setLive(2);
		data.nextLevel();
		assertEquals(0, data.getLevel());
		assertEquals(0, data.getScore());
		assertEquals(5, data.getLive());
		assertEquals(1, data.getAds());
	}
}
