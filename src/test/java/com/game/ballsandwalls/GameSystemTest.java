/*
 * Unit tests of GameSystem driven without Android: each test builds the border walls and the balls
 * of level 0, holds every ball at 240,680, then calls Move by hand. They check the ball counts per
 * level, how a growing wall locks onto the nearest walls, which blocks get banned, the banned-area
 * percentage, level scoring, lives lost to a growing wall and pausing. placeBalls is shared with
 * GameActivityTest to make the position of every ball certain.
 */
package com.game.ballsandwalls;

import static org.junit.Assert.*;

import com.game.ballsandwalls.Wall.YD;

import org.junit.Before;
import org.junit.Test;

public class GameSystemTest {
	private GameSystem game;

	@Before
	public void setUp() {
		game = new GameSystem();
		game.CreateWalls();
		// Level 0 gives two balls, all in the first speed group.
		game.CreateBalls(0);
		placeBalls(game, 240, 680);
	}

	/** Places and stops every ball, so that a case is certain. */
	static void placeBalls(GameSystem game, float x, float y) {
		for (int i = 0; i < game.getBallsCount(); i++) {
			game.getBall(i).setX(x);
			game.getBall(i).setY(y);
			// A zero velocity keeps the balls from wandering, so only the case under test decides
			// what happens.
			game.getBall(i).setV(0, 0);
		}
	}

	private void moves(int n) {
		for (int i = 0; i < n; i++) {
			game.Move();
		}
	}

	@Test
	public void levelGivesBallsPerSpeedGroup() {
		// Each array holds nine speed groups; any level past 62 gives no balls at all.
		assertArrayEquals(new int[] { 2, 0, 0, 0, 0, 0, 0, 0, 0 }, game.Level(0));
		assertArrayEquals(new int[] { 8, 0, 0, 0, 0, 0, 0, 0, 0 }, game.Level(6));
		assertArrayEquals(new int[] { 4, 2, 0, 0, 0, 0, 0, 0, 0 }, game.Level(7));
		assertArrayEquals(new int[] { 2, 3, 0, 0, 0, 0, 0, 0, 0 }, game.Level(8));
		assertArrayEquals(new int[] { 0, 4, 0, 0, 0, 0, 0, 0, 0 }, game.Level(9));
		assertArrayEquals(new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 8 }, game.Level(62));
		assertArrayEquals(new int[9], game.Level(63));
	}

	@Test
	public void wallsLockOnNearestWallsAndBanOnlyBallFreeBlocks() {
		game.AddWall(240, 200, YD.Y);
		// Fifty moves are enough for the wall to reach both borders and stop growing.
		moves(50);
		assertFalse(game.isAddingWall());
		Wall wall = game.getWall(4);
		// With no other wall inside, it locks on the borders at x 20 and 460.
		assertEquals(20, wall.getX1(), 0);
		assertEquals(460, wall.getX2(), 0);
		assertEquals(2, game.getBlocksCount());
		assertTrue(game.getBlock(0).isBanned()); // 70..200, no ball
		assertFalse(game.getBlock(1).isBanned()); // 200..700, the balls
		// The field is 440 by 630, and the banned block makes up about 20.26 % of it.
		assertEquals(100 * (432 * 8 + 432 * 122) / (440f * 630f), game.getBannedArea(), 0.001f);

		game.AddWall(100, 400, YD.D); // locks on the new wall, not the border at 70
		moves(70);
		// The D wall stops at the Y wall at 200 and at the bottom border at 700.
		assertEquals(200, game.getWall(5).getY1(), 0);
		assertEquals(700, game.getWall(5).getY2(), 0);
		assertEquals(3, game.getBlocksCount());
		assertTrue(game.getBlock(1).isBanned()); // 20..100
		assertFalse(game.getBlock(2).isBanned());
		assertFalse(game.isLevelFinish());

		game.AddWall(60, 400, YD.Y); // a banned block takes no wall
		assertFalse(game.isAddingWall());
	}

	@Test
	public void levelFinishesAtEightyPercentAndScoresIt() {
		// With the balls at y 680, a wall at 640 bans the whole block above it, about 88 % of the
		// field.
		game.AddWall(240, 640, YD.Y);
		moves(50);
		assertTrue(game.getBannedArea() >= 80);
		assertTrue(game.isLevelFinish());
		// area 88 - 80, 2 balls, click score 4096 halved once, 48
		assertEquals(88 - 80 + 2 + 2048 + 48, game.getLevelScore());
	}

	@Test
	public void ballOnGrowingWallCancelsItAndCostsLife() {
		placeBalls(game, 300, 400);
		game.setLives(2);
		game.AddWall(240, 400, YD.Y);
		// The wall grows into the ball held at 300,400, which cancels it and takes one life, from
		// 2 to 1.
		moves(20);
		assertFalse(game.isAddingWall());
		assertEquals(4, game.getWallsCount());
		assertEquals(1, game.getLives());
		assertFalse(game.isGameOver());
		game.AddWall(240, 400, YD.Y);
		moves(20);
		// Losing the last life ends the game.
		assertTrue(game.isGameOver());
	}

	@Test
	public void ballsBounceOffWallsAndStopWhilePaused() {
		Ball ball = game.getBall(0);
		ball.setX(40);
		ball.setY(400);
		ball.setV(-5, 0);
		moves(4); // 35, 30 is too near the border at 20: back to 35, then 40, 45
		assertEquals(45, ball.getX(), 0.001f);
		game.setPause(true);
		// While paused, Move leaves the ball where it was.
		moves(5);
		assertEquals(45, ball.getX(), 0.001f);
	}
}
