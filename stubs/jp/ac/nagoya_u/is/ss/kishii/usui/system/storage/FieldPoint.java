// Stand-in for the game system's FieldPoint, not the real class: one cell of a Field.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.storage;

public class FieldPoint {

	private final int colmNumber;
	private final int row;

	public FieldPoint(int colmNumber, int row) {
		this.colmNumber = colmNumber;
		this.row = row;
	}

	public int getColmNumber() {
		return colmNumber;
	}

	public int getRow() {
		return row;
	}
}
