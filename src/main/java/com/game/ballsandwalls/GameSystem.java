/*
 * Holds one level of game state and advances it frame by frame. CreateWalls sets up four borders
 * and one block covering the area, and CreateBalls adds the level's balls and resets the per-level
 * counters. AddWall starts a wall from a tap, using the blocks and walls already present. Each
 * Move call moves the balls, bounces them and grows the pending wall; a wall that reaches both
 * target walls is stored and splits its block, and halves left without balls are banned. Only one
 * wall grows at a time, shared through _isAddingWall, addingWall and the target indices.
 */
package com.game.ballsandwalls;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.game.ballsandwalls.Wall.YD;

public class GameSystem {
	private List<Ball> balls = new ArrayList<Ball>();
	private List<Wall> walls = new ArrayList<Wall>();
	private List<Block> blocks = new ArrayList<Block>();
	private boolean _isAddingWall = false;
	/**
	 * Size of the balls list as recorded by CreateBalls.
	 */
	private int countBalls;
	/**
	 * Placeholder wall outside the area, used whenever no wall is growing.
	 */
	private Wall addingWall = new Wall( -10, -11, -10, -12, YD.Y);
	/**
	 * Set by AddWall and read by LockWalls: indices into walls of the two walls the growing ends
	 * head toward, and into blocks of the block to split; -1 means not found.
	 */
	private int targetWallIndex1, targetWallIndex2, dividingBlockIndex;
	/**
	 * Reset to 4096 by CreateBalls and halved for each completed wall while above 2.
	 */
	private int clickScore;
	private int lives;
	private boolean pause;
	/**
	 * Returns counts of balls for each of the 9 speed groups.
	 * @param lvl level number
	 * @return ball counts per speed group
	 */
	public int[] Level( int lvl) {
		int ret[] = new int[9];
		int lvl7 = lvl%7; //lvl7 is the position within a group of 7 levels.
		int k = (lvl - lvl7)/7; //k is the index of the group of 7 levels.
		for (int i = 0; i < 9; i ++) {
			ret[i] = 0;
		}
		// E.g. lvl 15: lvl7 = 1 and k = 2, so group 2 gets 3 balls and group 1 gets (2-1)*2 = 2.
		// Outside 0..62 every count stays 0, which also keeps k inside the array.
		if ( lvl >= 0 && lvl < 63) {
			ret[k] = lvl7 + 2 ;
			if (k > 0 && lvl7 < 2) {
				ret[k - 1] = (2 - lvl7)*2;
			}
		}
		return ret;
	}
	/**
	 * The borders must stay at walls indices 0..3, because getBannedArea skips the first four
	 * walls when summing area.
	 */
	public void CreateWalls() {
		// Playing Area | 440x630 | 20..460 | 70..700 |
		// Add 4 default walls
		walls.add(new Wall(20, 70, 460, 70, YD.Y));
		walls.add(new Wall(20, 700, 460, 700, YD.Y));
		walls.add(new Wall(20, 70, 20, 700, YD.D));
		walls.add(new Wall(460, 70, 460, 700, YD.D));
		blocks.add( new Block(20, 460, 70, 700));
	}

	/**
	 * Each ball starts at a random point in the middle third of the area (x 166.67..313.33, y
	 * 280..490). Group i gives speed i+5 and a base value of (i%4)*90+20 with up to 50 added at
	 * random, passed to Ball.setVA as the angle.
	 */
	public void CreateBalls(int lvl) {
		Random rnd = new Random();
		float w = 440, h = 630;
		int[] _counts = Level( lvl);
		for (int i = 0; i < 9; i++) {
			for (int j = 0; j < _counts[i]; j++) {
				Ball _b = new Ball();
				float _x = rnd.nextFloat() * w / 3 + w / 3 + 20;
				float _y = rnd.nextFloat() * h / 3 + h / 3 + 70;
				_b.setX(_x);
				_b.setY(_y);
				double _direction = i % 4;
				float _speed = i + 5f;
				double _a = rnd.nextDouble() * 50 + (_direction * 90 + 20);
				_b.setVA( _a, _speed);
				balls.add(_b);
			}
		}
		countBalls = balls.size();
		clickScore = 4096;
		lives = 5;
		pause = false;
	}

	public Wall AddingWall() {
		return this.addingWall;
	}

	public boolean isAddingWall() {
		return this._isAddingWall;
	}

	/**
	 * Finds the last unbanned block containing the tap, then the nearest perpendicular wall on
	 * each side of it. The wall starts growing as a 2-unit segment only when both sides have one;
	 * otherwise _isAddingWall is false.
	 */
	public void AddWall(float x, float y, YD _yd) {
		addingWall = new Wall(x, y, x, y, _yd);
		targetWallIndex1 = -1;
		targetWallIndex2 = -1;
		dividingBlockIndex = -1;
		for (int i = 0, c = blocks.size(); i < c; i++) {
			Block _b = blocks.get(i);
			if ( _b.isPointThere(x, y) && ( !_b.isBanned())) {
				dividingBlockIndex = i;
			}
		}
		if (dividingBlockIndex != -1) {
			if (_yd == YD.Y) {
				// Starting at the full area width lets any wall inside it be nearest; a wall left
				// of x becomes target 1 and one right of x becomes target 2.
				float distanceLeft = 440;
				float distanceRight = 440;
				for (int i = 0, c = walls.size(); i < c; i++) {
					Wall target = walls.get(i);
					// Only vertical walls whose span strictly contains y can stop the ends of a
					// horizontal wall.
					if ((target.getYD() == YD.D) && (y > target.getY1())
							&& (y < target.getY2())) {
						float distance = x - target.getX1();
						if (distance > 0 && (distance < distanceLeft)) {
							distanceLeft = distance;
							targetWallIndex1 = i;
						}
						distance = target.getX1() - x;
						if (distance > 0 && (distance < distanceRight)) {
							distanceRight = distance;
							targetWallIndex2 = i;
						}
					}
				}// for
			} else if (_yd == YD.D) {
				// Mirror of the horizontal search: horizontal walls spanning x, with the wall
				// above as target 1 and the one below as target 2.
				float distanceUp = 630;
				float distanceDown = 630;
				for (int i = 0, c = walls.size(); i < c; i++) {
					Wall target = walls.get(i);
					if ((target.getYD() == YD.Y) && (x > target.getX1())
							&& (x < target.getX2())) {
						float distance = y - target.getY1();
						if (distance > 0 && (distance < distanceUp)) {
							distanceUp = distance;
							targetWallIndex1 = i;
						}
						distance = target.getY1() - y;
						if (distance > 0 && (distance < distanceDown)) {
							distanceDown = distance;
							targetWallIndex2 = i;
						}
					}
				}// for
			}// else

		}// if block found
		if ((targetWallIndex1 != -1) && (targetWallIndex2 != -1)) {
			if (_yd == YD.Y) {
				addingWall = new Wall(x - 1, y, x + 1, y, _yd);
				_isAddingWall = true;
			} else if (_yd == YD.D) {
				addingWall = new Wall(x, y - 1, x, y + 1, _yd);
				_isAddingWall = true;
			}
		} else {
			_isAddingWall = false;
			System.out.println("Clicked out of game area!");
		}
	}

	/**
	 * Bounce runs before growth, so a wall cancelled by a ball this frame is neither grown nor
	 * locked. Nothing moves while paused.
	 */
	public void Move() {
		if (!pause) {
		for (int i = 0, c = balls.size(); i < c; i++) {
			balls.get(i).Move();
		}
		Bounce();
		if (_isAddingWall) {
			addingWall.Tall(5f);
			LockWalls(addingWall.getYD());
		}
		}
	}

	public int getBallsCount() {
		return countBalls;
	}

	public Ball getBall(int index) {
		return balls.get(index);
	}

	public int getWallsCount() {
		return walls.size();
	}

	public Wall getWall(int index) {
		return walls.get(index);
	}

	public int getBlocksCount() {
		return blocks.size();
	}
	
	public Block getBlock( int index){
		return blocks.get(index);
	}
	
	/**
	 * A ball bounces off a horizontal wall when its centre is within radius+4 of the wall's y and
	 * strictly between its x ends, and likewise for vertical walls; with r = 8 the band is 12
	 * units on each side. Ball.BounceX and BounceY step the ball back one move before reversing.
	 */
	private void Bounce() {
		Ball _ball;
		Wall _wall;
		for (int i = 0, c = balls.size(); i < c; i++) {
			_ball = balls.get(i);
			float x = _ball.getX();
			float y = _ball.getY();
			float d = _ball.getR() + 4;
			for (int j = 0, v = walls.size(); j < v; j++) {
				_wall = walls.get(j);
				float wx1 = _wall.getX1();
				float wx2 = _wall.getX2();
				float wy1 = _wall.getY1();
				float wy2 = _wall.getY2();
				if (( _wall.getYD() == YD.Y) && ( y < wy1 + d) && ( y > wy1 - d)
						&& ( x > wx1) && ( x < wx2)) {
					_ball.BounceY();
				}
				if (( _wall.getYD() == YD.D) && ( x < wx1 + d) && ( x > wx1 - d)
						&& ( y > wy1) && ( y < wy2)) {
					_ball.BounceX();
				}

			}
			// A ball touching the growing wall cancels it. Once cancelled, _isAddingWall is false,
			// so later balls in the same pass cannot cost another life.
			if (_isAddingWall) {
				_wall = addingWall;
				float wx1 = _wall.getX1();
				float wx2 = _wall.getX2();
				float wy1 = _wall.getY1();
				float wy2 = _wall.getY2();
				if (( _wall.getYD() == YD.Y) && ( y < wy1 + d)
						&& ( y > wy1 - d) && ( x > wx1) && ( x < wx2)) {
					CancelWall();
				}
				if (( _wall.getYD() == YD.D) && ( x < wx1 + d)
						&& ( x > wx1 - d) && ( y > wy1) && ( y < wy2)) {
					CancelWall();
				}

			}
		}
	}

	/**
	 * Puts back the placeholder and takes one life; isGameOver becomes true when lives reach 0.
	 */
	private void CancelWall() {
		_isAddingWall = false;
		addingWall = new Wall( -10, -11, -10, -12, YD.Y);
		lives --;
	}

	public boolean isGameOver() {
		boolean ret = false;
		if (lives <= 0) ret = true;
		return ret;
	}

	/**
	 * The level ends once getBannedArea reports at least 80 percent covered.
	 */
	public boolean isLevelFinish() {
		boolean ret = false;
		if ( getBannedArea() >= 80) ret = true;
		return ret;
	}

	/**
	 * Replaces block i with its two halves at the end of the list, each banned when no ball centre
	 * lies inside it under Block's 6-unit inset. Removal shifts later indices down; AddWall
	 * recomputes dividingBlockIndex for each new wall.
	 */
	private void DivideBlock(int i, float _d, YD _yd) {
		Block[] _b = blocks.get(i).DivideBlock( _d, _yd);
		blocks.remove(i);
		boolean check1 = true;
		boolean check0 = true;
		for ( int j = 0, c = balls.size(); j < c; j ++) {
			Ball _ball = balls.get(j);
			if (_b[0].isPointThere( _ball.getX(), _ball.getY())) {
				check0 = false;
			};
			if (_b[1].isPointThere( _ball.getX(), _ball.getY())) {
				check1 = false;
			};
		}
		_b[0].setBanned(check0);
		_b[1].setBanned(check1);
		blocks.add( _b[0]);
		blocks.add( _b[1]);
	}

	/**
	 * An end within 6 units of its target wall locks and snaps onto it; since Tall moves an end 5
	 * per frame, it cannot jump across that 12-unit window. Once both ends lock, the wall is
	 * copied into walls, the tapped block is split at the wall's y, and clickScore halves, e.g.
	 * 4096 to 2048, ending at 2 after eleven walls.
	 */
	private void LockWalls(YD _yd) {
		if (_isAddingWall) {
			if (_yd == YD.Y) {
				float _x1 = addingWall.getX1();
				float _x2 = addingWall.getX2();
				float _wx1 = walls.get(targetWallIndex1).getX1();
				float _wx2 = walls.get(targetWallIndex2).getX1();
				if ((_x1 < _wx1 + 6) && (_x1 > _wx1 - 6)
						&& (!addingWall.isLocked1())) {
					addingWall.lock1();
					addingWall.setX1(_wx1);
				}
				if ((_x2 < _wx2 + 6) && (_x2 > _wx2 - 6)
						&& (!addingWall.isLocked2())) {
					addingWall.lock2();
					addingWall.setX2(_wx2);
				}
				if (addingWall.isLocked()) {
					addingWall.setX1(_wx1);
					addingWall.setX2(_wx2);
					_isAddingWall = false;
					_x1 = addingWall.getX1();
					_x2 = addingWall.getX2();
					float _y1 = addingWall.getY1();
					float _y2 = addingWall.getY2();
					walls.add(new Wall(_x1, _y1, _x2, _y2, _yd));
					DivideBlock( dividingBlockIndex, _y1, _yd);
					addingWall = new Wall( -10, -11, -10, -12, YD.Y);
					if ( clickScore > 2) {
						clickScore = clickScore/2;
					}
				}
			} else if (_yd == YD.D) {
				// Mirrors the horizontal case with y, taking the targets' y1 as lock points and
				// splitting the block at the wall's x.
				float _y1 = addingWall.getY1();
				float _y2 = addingWall.getY2();
				float _wy1 = walls.get(targetWallIndex1).getY1();
				float _wy2 = walls.get(targetWallIndex2).getY1();
				if ((_y1 < _wy1 + 6) && (_y1 > _wy1 - 6)
						&& (!addingWall.isLocked1())) {
					addingWall.lock1();
					addingWall.setY1(_wy1);
				}
				if ((_y2 < _wy2 + 6) && (_y2 > _wy2 - 6)
						&& (!addingWall.isLocked2())) {
					addingWall.lock2();
					addingWall.setY2(_wy2);
				}
				if (addingWall.isLocked()) {
					addingWall.setY1(_wy1);
					addingWall.setY2(_wy2);
					_isAddingWall = false;
					float _x1 = addingWall.getX1();
					float _x2 = addingWall.getX2();
					_y1 = addingWall.getY1();
					_y2 = addingWall.getY2();
					walls.add(new Wall(_x1, _y1, _x2, _y2, _yd));
					DivideBlock( dividingBlockIndex, _x1, _yd);
					addingWall = new Wall( -10, -11, -10, -12, YD.Y);
					if ( clickScore > 2) {
						clickScore = clickScore/2;
					}
				}
			}// if else
		}// if isAdding
	}// LockWalls

	/**
	 * Percentage of the 440x630 area covered by walls added after the four borders plus every
	 * banned block. E.g. one banned 200x300 block counts 192*292 = 56064, about 20.2 percent.
	 */
	public float getBannedArea() {
		float totalArea = 440f * 630f;
		float bannedArea = 0f;
		for( int i = 4, c = walls.size(); i < c; i ++) {
			bannedArea = bannedArea + walls.get(i).getArea();
		}
		for( int i = 0, c = blocks.size(); i < c; i ++) {
			if (blocks.get(i).isBanned()) 
				bannedArea = bannedArea + blocks.get(i).getArea();
		}
		return  100*bannedArea/totalArea;
	}

	/**
	 * E.g. after 3 walls (clickScore 512), with 4 balls and 85 percent covered: 512 + 4 + (85 -
	 * 80) + 48 = 569.
	 */
	public int getLevelScore() {
		int T = clickScore;
		int B = balls.size();
		int A = (int) getBannedArea();
		return A - 80 + B + T + 48;
	}

	public int getLives() {
		return this.lives;
	}
	
	public void setLives( int _l){
		this.lives = _l;
	}

	public boolean isPause() {
		return this.pause;
	}
	
	public void setPause( boolean _pause) {
		this.pause = _pause;
	}

}// class
