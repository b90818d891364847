// Stand-in for the game system's Field, not the real class: one player's grid. Rows count from
// the bottom (row 0), columns from the left (column 0). Two rows stand above the dead line.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo.PuyoDirection;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.FieldPoint;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

public class Field {

	private static final int WIDTH = 6;
	private static final int DEAD_LINE = 12;
	private static final int HEIGHT = DEAD_LINE + 2;

	private final PuyoType[][] cells = new PuyoType[WIDTH][HEIGHT];

	public int getWidth() {
		return WIDTH;
	}

	public int getDeadLine() {
		return DEAD_LINE;
	}

	/** The row of the highest puyo in the column, -1 when the column is empty. */
	public int getTop(int colmNumber) {
		for (int row = HEIGHT - 1; row >= 0; row--) {
			if (cells[colmNumber][row] != null) {
				return row;
			}
		}
		return -1;
	}

	public FieldPoint getTopPoint(int colmNumber) {
		int row = getTop(colmNumber);
		return row == -1 ? null : new FieldPoint(colmNumber, row);
	}

	public PuyoType getPuyoType(FieldPoint point) {
		return getPuyoType(point.getColmNumber(), point.getRow());
	}

	/** The colour in the cell; null for an empty cell and for a cell outside the grid. */
	public PuyoType getPuyoType(int colmNumber, int row) {
		if (colmNumber < 0 || colmNumber >= WIDTH || row < 0 || row >= HEIGHT) {
			return null;
		}
		return cells[colmNumber][row];
	}

	public void setPuyoType(int colmNumber, int row, PuyoType type) {
		cells[colmNumber][row] = type;
	}

	/**
	 * Whether the pair can be dropped turned to the direction with its FIRST in the column: both
	 * its columns lie inside the grid and have room for what lands in them.
	 */
	public boolean isEnable(PuyoDirection direction, int colmNumber) {
		int secondColmNumber = colmNumber + Puyo.getSecondColmNumber(direction);
		if (colmNumber < 0 || colmNumber >= WIDTH || secondColmNumber < 0 || secondColmNumber >= WIDTH) {
			return false;
		}
		// An upright pair lands two puyo in one column, a horizontal pair one in each.
		int landing = colmNumber == secondColmNumber ? 2 : 1;
		return getTop(colmNumber) + landing < HEIGHT && getTop(secondColmNumber) + landing < HEIGHT;
	}
}
