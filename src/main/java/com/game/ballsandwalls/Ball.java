package com.game.ballsandwalls;

public class Ball {
	private float x, y;
	private float vx, vy;
	private float r = 8f;

	/**
	 * Return `x` position of ball.
	 * 
	 * @return x position of ball
	 */
	public float getX() {
		return x;
	}

	/**
	 * Set `x` position for ball.
	 * 
	 * @param x
	 */
	public void setX(float x) {
		this.x = x;
	}

	/**
	 * Return `y` position of ball.
	 * @return y position of ball
	 */
	public float getY() {
		return y;
	}

	/**
	 * Set `y` position for ball.
	 * @param y
	 */
	public void setY(float y) {
		this.y = y;
	}

	/**
	 * Set `x` and `y` speed for ball.
	 * @param vx
	 * @param vy
	 */
	public void setV(float vx, float vy) {
		this.vx = vx;
		this.vy = vy;
	}
	
	/**
	 * Set angle and speed for ball.
	 * @param a angle
	 * @param v speed
	 */
	public void setVA( double a, float v) {
		// a is in radians, as Math.cos and Math.sin expect; v is the distance covered per Move
		// step.
		vx = (float) Math.cos( a)*v;
		vy = (float) Math.sin( a)*v;
	}

	/**
	 * Return radius of ball.
	 * @return radius
	 */
	public float getR() {
		return r;
	}

	/**
	 * Set `r` radius for ball.
	 * @param r radius
	 */
	public void setR(float r) {
		this.r = r;
	}
	
	/**
	 * Bounce ball on X axis.
	 */
	public void BounceX() {
		// Undo the last Move step before reversing vx, so the ball leaves the contact band instead
		// of bouncing again. Call only after Move.
		x -= vx;
		y -= vy;
		vx = -vx;
	}
	
	/**
	 * Bounce ball on Y axis.
	 */
	public void BounceY() {
		x -= vx;
		y -= vy;
		vy = -vy;
	}
	
	/**
	 * Method for moving ball by speed `vx` and `vy`.
	 */
	public void Move() {
		x += vx;
		y += vy;
	}
}
