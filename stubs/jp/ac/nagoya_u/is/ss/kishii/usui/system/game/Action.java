// Stand-in for the game system's Action, not the real class: a player's answer for one turn, the
// direction the pair is turned to and the column its FIRST is dropped in.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo.PuyoDirection;

public class Action {

	private PuyoDirection direction;
	private int colmNumber;

	public Action() {
	}

	public Action(PuyoDirection direction, int colmNumber) {
		this.direction = direction;
		this.colmNumber = colmNumber;
	}

	public PuyoDirection getDirection() {
		return direction;
	}

	public void setDirection(PuyoDirection direction) {
		this.direction = direction;
	}

	public int getColmNumber() {
		return colmNumber;
	}

	public void setColmNumber(int colmNumber) {
		this.colmNumber = colmNumber;
	}
}
