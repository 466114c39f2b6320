/*
 * Robolectric tests that run GameActivity as a player would, on the shared BallsAndWalls
 * application and the MobileCore class from the stubs folder. Taps are given in 480×720 camera
 * coordinates and scaled to the content view's pixels, Back is sent as key events, and engine time
 * passes only when steps idles the main looper. Private fields of the activity, its GameSystem and
 * MobileCore are read by reflection through get. A security manager records the status of
 * System.exit, so the exit paths can be asserted. Each test sets lives, level, score or ads on the
 * application before start, because the activity begins from those values.
 */
package com.game.ballsandwalls;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.MobileCore.AD_UNITS;
import com.ironsource.mobilcore.MobileCore.AD_UNIT_TRIGGER;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.List;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Drives GameActivity as a player would: taps on its content view, Back, and the engine's steps. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/**
	 * The application object: values put on it before start are the ones the new activity shows,
	 * and what a level end or game over writes back to it can be read here.
	 */
	private BallsAndWalls data;
	private GameActivity activity;
	private GameSystem game;
	/**
	 * Last status passed to System.exit; -1 means no exit was seen, so a test that checks a second
	 * exit sets it back to -1 first.
	 */
	private int exitStatus = -1;

	@Before
	public void setUp() {
		System.setSecurityManager(new SecurityManager() { // CloseGame's System.exit is caught here
			// Every other permission is allowed, so the manager only intercepts exits.
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				exitStatus = status;
				// The throw stops System.exit from ending the test JVM after the status has been
				// recorded.
				throw new SecurityException("exit");
			}
		});
		data = (BallsAndWalls) RuntimeEnvironment.getApplication();
		for (AD_UNIT_TRIGGER trigger : AD_UNIT_TRIGGER.values()) { // ads left ready by an earlier test
			// A null callback means a ready interstitial is only removed, and showStickee removes
			// a ready stickee; hideStickee then clears any showing flag this loop set.
			MobileCore.showInterstitial(null, trigger, null);
			MobileCore.showStickee(null, trigger);
		}
		MobileCore.hideStickee();
	}

	@After
	public void tearDown() {
		// Exits are no longer intercepted once the test is over.
		System.setSecurityManager(null);
	}

	private void start(Intent intent) throws Exception {
		// setup() takes the activity through create and resume, so the scene is built and the
		// engine started; the intent is null for a first start, or the one a finished activity
		// started.
		activity = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
		game = get(activity, "game");
	}

	/**
	 * Each step is 20 ms of main-looper time, e.g. steps(42) is 840 ms, and the engine's updates
	 * run during that idle time.
	 */
	private void steps(int n) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20L * n));
	}

	/** A tap at camera coordinates, sent to the content view in its own pixels. */
	private void tap(float x, float y) {
		// The content view's first child is the plain view that the base activity sets as content
		// to take touches.
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Scales camera coordinates to pixels: on a view 960 wide, x = 240 becomes px = 480.
		float px = x * view.getWidth() / 480f, py = y * view.getHeight() / 720f;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, px, py, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, px, py, 0));
		// Two steps let the engine handle the down and up before the test reads any state.
		steps(2);
	}

	private void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	private String text(String field) throws Exception {
		return ((ChangeableText) get(activity, field)).getText();
	}

	private void assertAt(Sprite sprite, float x, float y) {
		assertEquals(x, sprite.getX(), 0.01f);
		assertEquals(y, sprite.getY(), 0.01f);
	}

	/**
	 * With one life left, a wall started at y 400 grows into balls held at 300,400, and losing
	 * that life ends the game.
	 */
	private void gameOver() throws Exception {
		data.setLive(1);
		start(null);
		GameSystemTest.placeBalls(game, 300, 400);
		tap(240, 400);
		steps(20);
		assertEquals(activity.getString(R.string.you_lose), text("txtMiddle"));
	}

	/**
	 * Balls held at 40,680 sit below a wall at y 640, so the block above it is free of balls; once
	 * banned it pushes the area past 80 %, and 60 steps give the wall time to finish.
	 */
	private void levelEnd() throws Exception {
		GameSystemTest.placeBalls(game, 40, 680);
		tap(240, 640);
		steps(60);
		assertTrue(game.isLevelFinish());
	}

	@Test
	public void startShowsHudAndMovesBalls() throws Exception {
		start(null);
		List<TiledSprite> balls = get(activity, "balls");
		float x = balls.get(0).getX(), y = balls.get(0).getY();
		steps(42);
		System.out.println("HUD:" + text("txtUp"));
		assertTrue(text("txtUp"), text("txtUp").startsWith(" 5  ")); // lives
		// The HUD shows the stored level plus one: a fresh application is at level 0.
		assertTrue(text("txtUp").contains(activity.getString(R.string.level) + ": 1"));
		// Level 0 gives two balls.
		assertEquals(2, balls.size());
		assertFalse(x == balls.get(0).getX() && y == balls.get(0).getY());
	}

	@Test
	public void tapInFieldDrawsWallAndBansBallFreeBlock() throws Exception {
		start(null);
		// The balls wait below the wall's line, so the block above it has no ball.
		GameSystemTest.placeBalls(game, 240, 600);
		tap(240, 200);
		steps(80);
		List<Sprite> walls = get(activity, "walls");
		List<Sprite> blocks = get(activity, "blocks");
		assertEquals(5, walls.size());
		// The wall runs from x 20 to 460, and its sprite reaches 4 beyond each end: 16 + 448 =
		// 464; it is likewise 4 above y 200.
		assertAt(walls.get(4), 16, 196);
		assertEquals(448, walls.get(4).getWidth(), 0.01f);
		assertEquals(1, blocks.size()); // the upper part, the ball is in the lower one
		// The block spans the field's top at 70 down to the wall at 200, so it is 130 high.
		assertAt(blocks.get(0), 20, 70);
		assertEquals(130, blocks.get(0).getHeight(), 0.01f);
		// The banned area is 100·432·130 / (440·630) ≈ 20.26, shown to one decimal.
		assertTrue(text("txtUp"), text("txtUp").endsWith("% 20.3"));
	}

	@Test
	public void drawButtonTogglesWallDirection() throws Exception {
		start(null);
		GameSystemTest.placeBalls(game, 400, 650);
		TiledSprite drawButton = get(activity, "tldDrawButton");
		// The draw button at the top left switches tile 0 to 1, and the next wall is a D wall.
		tap(36, 36);
		assertEquals(1, drawButton.getCurrentTileIndex());
		tap(100, 400);
		steps(80);
		assertEquals(Wall.YD.D, game.getWall(4).getYD());
		assertEquals(70, game.getWall(4).getY1(), 0.01f);
		// With no other wall inside, a D wall spans the field's full height, 70 to 700.
		assertEquals(700, game.getWall(4).getY2(), 0.01f);
		tap(36, 36);
		assertEquals(0, drawButton.getCurrentTileIndex());
		tap(300, 200);
		steps(80);
		assertEquals(Wall.YD.Y, game.getWall(5).getYD());
		// The Y wall started right of the D wall locks on it at x 100 rather than on the border.
		assertEquals(100, game.getWall(5).getX1(), 0.01f);
	}

	@Test
	public void ballHittingGrowingWallCostsLivesUntilGameOver() throws Exception {
		data.setLive(2);
		data.setAds(3); // the level-lost interstitial is preloaded
		start(null);
		assertTrue(MobileCore.isReady(AD_UNITS.INTERSTITIAL, AD_UNIT_TRIGGER.GAME_LEVEL_END_LOSE));
		GameSystemTest.placeBalls(game, 300, 400);
		tap(240, 400);
		steps(40);
		// Still four border walls: the wall the ball touched was cancelled.
		assertEquals(4, ((List<?>) get(activity, "walls")).size());
		assertTrue(text("txtUp"), text("txtUp").startsWith(" 1  "));
		tap(240, 400);
		steps(20);
		assertTrue(game.isPause());
		assertEquals(activity.getString(R.string.you_lose), text("txtMiddle"));
		// After game over the play and exit buttons are shown, stacked one above the other.
		assertAt(get(activity, "tldPlayButton"), 192, 336);
		assertAt(get(activity, "tldExitButton"), 192, 384);
		assertFalse(MobileCore.isReady(AD_UNITS.INTERSTITIAL, AD_UNIT_TRIGGER.GAME_LEVEL_END_LOSE)); // shown
		tap(240, 500); // no resume after game over
		assertTrue(game.isPause());
	}

	@Test
	public void stopButtonAndBackPauseAndTapResumes() throws Exception {
		start(null);
		List<TiledSprite> balls = get(activity, "balls");
		TiledSprite ball = balls.get(0);
		// A tap at 400,36 hits the stop button, which pauses without drawing a wall.
		tap(400, 36);
		assertEquals(" " + activity.getString(R.string.game_stopped), text("txtUp"));
		float x = ball.getX(), y = ball.getY();
		steps(20);
		// While paused, 20 steps leave the ball where it was.
		assertAt(ball, x, y);
		tap(240, 400);
		assertFalse(game.isPause());
		assertEquals(4, game.getWallsCount()); // resuming draws no wall
		steps(5);
		assertFalse(x == ball.getX() && y == ball.getY());
		back();
		assertTrue(game.isPause());
	}

	@Test
	public void backWhilePausedAndExitButtonCloseTheGame() throws Exception {
		start(null);
		// The first Back pauses; a Back while paused exits with status 0 and finishes the
		// activity.
		back();
		back();
		assertEquals(0, exitStatus);
		assertTrue(activity.isFinishing());
		exitStatus = -1;
		gameOver();
		// A tap at 240,408 falls on the exit button placed at 192,384.
		tap(240, 408);
		assertEquals(0, exitStatus);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void playAfterLevelEndStartsNextLevel() throws Exception {
		start(null);
		levelEnd();
		int levelScore = game.getLevelScore();
		assertEquals(String.format("%s:  %d\n%s", activity.getString(R.string.level_point), levelScore,
				activity.getString(R.string.next_level)), text("txtMiddle"));
		assertAt(get(activity, "tldPlayButton"), 192, 336);
		// A tap at 240,360 falls on the play button at 192,336; it finishes this activity and
		// starts the next one.
		tap(240, 360);
		assertTrue(activity.isFinishing());
		start(shadowOf(activity).getNextStartedActivity());
		steps(42);
		assertEquals(3, game.getBallsCount()); // GameSystem.Level(1)
		// A won level adds a life, 5 to 6, and carries the level score into the total.
		assertTrue(text("txtUp"), text("txtUp").startsWith(" 6  " + activity.getString(R.string.point) + ": " + levelScore));
		assertTrue(text("txtUp").contains(activity.getString(R.string.level) + ": 2"));
	}

	@Test
	public void playAfterGameOverStartsAgain() throws Exception {
		// A level and score put here before the game over show that play resets both to 0.
		data.setLevel(5);
		data.setScore(300);
		gameOver();
		tap(240, 360);
		assertEquals(0, data.getLevel());
		assertEquals(0, data.getScore());
		start(shadowOf(activity).getNextStartedActivity());
		steps(42);
		assertTrue(text("txtUp"), text("txtUp").startsWith(" 5  " + activity.getString(R.string.point) + ": 0"));
		assertTrue(text("txtUp").contains(activity.getString(R.string.level) + ": 1"));
	}

	@Test
	public void adsCountPreloadsLevelWonInterstitialShownAtLevelEnd() throws Exception {
		// With an ads count of 2, the level-won interstitial is preloaded and the level-lost one
		// is not.
		data.setAds(2);
		start(null);
		assertTrue(MobileCore.isReady(AD_UNITS.INTERSTITIAL, AD_UNIT_TRIGGER.GAME_LEVEL_END_WIN));
		assertFalse(MobileCore.isReady(AD_UNITS.INTERSTITIAL, AD_UNIT_TRIGGER.GAME_LEVEL_END_LOSE));
		levelEnd();
		assertFalse(MobileCore.isReady(AD_UNITS.INTERSTITIAL, AD_UNIT_TRIGGER.GAME_LEVEL_END_WIN));
	}

	@Test
	public void tenthTouchShowsStickeeAndExitShowsInterstitial() throws Exception {
		data.setAds(8);
		start(null);
		assertTrue(MobileCore.isReady(AD_UNITS.INTERSTITIAL, AD_UNIT_TRIGGER.GAME_LEVEL_END_LOSE));
		tap(400, 36); // a button: not counted
		// Only a touch in the field counts, taking ads from 8 to 9.
		tap(240, 40);
		assertEquals(9, data.getAds());
		// Reads the static flag that MobileCore sets while a stickee shows.
		assertFalse((Boolean) get(MobileCore.class, "sStickeeShowing"));
		tap(240, 40);
		assertTrue((Boolean) get(MobileCore.class, "sStickeeShowing"));
		back(); // paused again: it was resumed by the touches
		assertFalse((Boolean) get(MobileCore.class, "sStickeeShowing"));
		back();
		assertEquals(0, exitStatus); // from the interstitial's callback
		assertFalse(MobileCore.isReady(AD_UNITS.INTERSTITIAL, AD_UNIT_TRIGGER.GAME_LEVEL_END_LOSE));
		assertTrue(activity.isFinishing());
	}

	@SuppressWarnings("unchecked")
	static <T> T get(Object o, String name) throws Exception {
		Field f = (o instanceof Class ? (Class<?>) o : o.getClass()).getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(o instanceof Class ? null : o);
	}
}
