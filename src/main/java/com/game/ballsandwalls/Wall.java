/*
 * Segment wall, horizontal for YD.Y (x1..x2 at y1) and vertical for YD.D (y1..y2 at x1). It can
 * grow outward from both ends until each end is locked. GameSystem keeps one as the wall being
 * built and stores finished ones for bouncing and area counting.
 */
package com.game.ballsandwalls;

public class Wall {
	private float x1, y1, x2, y2;
	private YD yd;
	private boolean locked1, locked2, drawed;

	public enum YD {
		Y, D
	}

	public Wall(float _x1, float _y1, float _x2, float _y2, YD _yd) {
		this.x1 = _x1;
		this.x2 = _x2;
		this.y1 = _y1;
		this.y2 = _y2;
		this.yd = _yd;
		this.locked1 = false;
		this.locked2 = false;
		this.drawed = false;
	}

	public float getX1() {
		return this.x1;
	}

	public float getX2() {
		return this.x2;
	}

	public float getY1() {
		return this.y1;
	}

	public float getY2() {
		return this.y2;
	}

	public void setX1( float _v) {
		this.x1 = _v;
	}

	public void setX2( float _v) {
		this.x2 = _v;
	}

	public void setY1( float _v) {
		this.y1 = _v;
	}

	public void setY2( float _v) {
		this.y2 = _v;
	}

	public YD getYD() {
		return this.yd;
	}
	
	/**
	 * Length along the wall's own axis minus 8, times 8; e.g. a horizontal wall from 20 to 460
	 * gives (440-8)*8 = 3456.
	 */
	public float getArea() {
		float l = 0;
		if ( this.yd == YD.D) {
			l = y2 - y1;
		} else if ( this.yd == YD.Y) {
			l = x2 - x1;
		}
		return (l-8)*8;
	}

	public void lock1() {
		this.locked1 = true;
	}
	
	public void lock2() {
		this.locked2 = true;
	}
	
	/**
	 * True only after both ends are locked; GameSystem.LockWalls waits for this before storing the
	 * wall.
	 */
	public boolean isLocked() {
		return this.locked1 && this.locked2;
	}
	
	public boolean isLocked1() {
		return this.locked1;
	}

	public boolean isLocked2() {
		return this.locked2;
	}
		
	/**
	 * Each unlocked end moves t away from the other, so with neither end locked the wall grows by
	 * 2t per call, while a locked end stays where it was snapped.
	 */
	public void Tall( float t) {
		if (this.yd == YD.Y) {
			if (!this.locked1) this.x1 = this.x1 - t;
			if (!this.locked2) this.x2 = this.x2 + t;
		} else if (this.yd == YD.D){
			if (!this.locked1) this.y1 = this.y1 - t;
			if (!this.locked2) this.y2 = this.y2 + t;
			}
	}
	
	public boolean isDrawed() {
		return this.drawed;
	}
	
	public void setDrawed( boolean _drawed) {
		this.drawed = _drawed;
	}
}
