/*
 * Rectangle of the playing area bounded by xl..xr and yu..yd, which GameSystem splits along each
 * finished wall and marks banned when no ball lies inside.
 */
package com.game.ballsandwalls;

import com.game.ballsandwalls.Wall.YD;

public class Block {
	private float xl, xr, yu, yd;
	private boolean banned, drawed;
	
	public Block(){
		this.banned = false;
		this.drawed = false;
	}

	public Block(float _xl, float _xr, float _yu, float _yd) {
		this.xl = _xl;
		this.xr = _xr;
		this.yu = _yu;
		this.yd = _yd;
		this.banned = false;
		this.drawed = false;
	}

	/**
	 * YD.Y cuts across at y = _d into upper and lower parts; YD.D cuts at x = _d into left and
	 * right. E.g. (20,460,70,700) split Y at 300 gives 70..300 and 300..700. For any other value
	 * both entries stay null.
	 */
	public Block[] DivideBlock(float _d, YD _yd) {
		Block[] newBlocks = new Block[2];
		if (_yd == YD.Y) {
			newBlocks[0] = new Block(xl, xr, yu, _d);
			newBlocks[1] = new Block(xl, xr, _d, yd);
		} else if (_yd == YD.D) {
			newBlocks[0] = new Block(xl, _d, yu, yd);
			newBlocks[1] = new Block(_d, xr, yu, yd);
		}
		return newBlocks;
	}
	
	public float getArea() {
		// Takes 8 off both width and height, the same 8 that Wall.getArea multiplies by, so the
		// full 440x630 block counts as 432x622.
		return (xr - xl - 8)*(yd -yu -8);
	}

	public boolean isBanned() {
		return this.banned;
	}

	public void setBanned(boolean _banned) {
		this.banned = _banned;
	}

	public boolean isPointThere(float x, float y) {
		boolean _ret = false;
		// Strict test with a 6-unit inset on each side, so a point on or near an edge counts as
		// outside.
		if (x > xl + 6 && x < xr - 6 && y > yu + 6 && y < yd - 6) {
			_ret = true;
		}
		return _ret;
	}

	public float XL() {
		return this.xl;
	}

	public float XR() {
		return this.xr;
	}

	public float YU() {
		return this.yu;
	}

	public float YD() {
		return this.yd;
	}

	public boolean isDrawed() {
		return this.drawed;
	}
	
	public void setDrawed( boolean _drawed) {
		this.drawed = _drawed;
	}
}
