// Stand-in for the game system's Puyo, not the real class: the falling pair, the FIRST (axis) puyo
// and the SECOND, which stands from the FIRST in the pair's direction.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

public class Puyo {

	public enum PuyoDirection {
		UP, RIGHT, DOWN, LEFT
	}

	public enum PuyoNumber {
		FIRST, SECOND
	}

	private final PuyoType first;
	private final PuyoType second;
	private PuyoDirection direction = PuyoDirection.UP;

	public Puyo(PuyoType first, PuyoType second) {
		this.first = first;
		this.second = second;
	}

	public PuyoType getPuyoType(PuyoNumber number) {
		return number == PuyoNumber.FIRST ? first : second;
	}

	public PuyoDirection getDirection() {
		return direction;
	}

	public void setDirection(PuyoDirection direction) {
		this.direction = direction;
	}

	/** The SECOND's column offset from the FIRST when the pair is turned to the given direction. */
	public static int getSecondColmNumber(PuyoDirection direction) {
		switch (direction) {
		case RIGHT:
			return 1;
		case LEFT:
			return -1;
		default:
			return 0;
		}
	}

	public int getSecondColmNumber() {
		return getSecondColmNumber(direction);
	}

	public PuyoNumber getTopPuyoNumber() {
		return direction == PuyoDirection.DOWN ? PuyoNumber.FIRST : PuyoNumber.SECOND;
	}

	public PuyoNumber getBottomPuyoNumber() {
		return direction == PuyoDirection.DOWN ? PuyoNumber.SECOND : PuyoNumber.FIRST;
	}
}
