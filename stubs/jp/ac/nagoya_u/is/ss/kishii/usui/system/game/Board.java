// Stand-in for the game system's Board, not the real class: one player's field and falling pair.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

public class Board {

	private final Field field;
	private final Puyo currentPuyo;

	public Board(Field field, Puyo currentPuyo) {
		this.field = field;
		this.currentPuyo = currentPuyo;
	}

	public Field getField() {
		return field;
	}

	public Puyo getCurrentPuyo() {
		return currentPuyo;
	}
}
