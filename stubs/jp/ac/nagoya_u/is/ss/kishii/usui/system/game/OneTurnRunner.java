// Stand-in for the game system's host, not the real one: it plays the host's part for one turn
// and no more. It reads a board file, hands it to a new HisanoPlayer as the host would, and
// prints the player's name and the Action that comes back.
//
// Board file: the first line is the falling pair, the FIRST (axis) colour then the SECOND, e.g.
// RG. The lines after it are the field, top row first, one character a column: '.' for empty,
// R G B Y P for the colours. A file with fewer rows than the grid gives its bottom rows.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import SamplePlayer.HisanoPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

public class OneTurnRunner {

	public static void main(String[] args) throws IOException {
		// The player's name is Japanese: print it in UTF-8 whatever the machine's locale.
		PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
		if (args.length == 0) {
			out.println("usage: OneTurnRunner BOARD_FILE");
			return;
		}
		AbstractPlayer player = new HisanoPlayer("HisanoPlayer");
		Action action = playOneTurn(player, readBoard(Files.readAllLines(Path.of(args[0]))));
		out.println("player: " + player.getPlayerName());
		if (action == null) {
			out.println("no column took the pair");
		} else {
			out.println("action: " + action.getDirection() + ", column " + action.getColmNumber());
		}
	}

	public static Board readBoard(List<String> lines) {
		Field field = new Field();
		for (int i = 1; i < lines.size(); i++) {
			String line = lines.get(i);
			int row = lines.size() - 1 - i;
			for (int colmNumber = 0; colmNumber < line.length(); colmNumber++) {
				field.setPuyoType(colmNumber, row, toPuyoType(line.charAt(colmNumber)));
			}
		}
		String pair = lines.get(0);
		return new Board(field, new Puyo(toPuyoType(pair.charAt(0)), toPuyoType(pair.charAt(1))));
	}

	/** Hands the board to the player as its own, then calls it as the host does in one turn. */
	public static Action playOneTurn(AbstractPlayer player, Board board) {
		PlayerInfo myPlayerInfo = new PlayerInfo();
		GameInfo gameInfo = new GameInfo();
		gameInfo.setBoard(myPlayerInfo, board);
		player.setGameInfo(gameInfo);
		player.setMyPlayerInfo(myPlayerInfo);
		player.initialize();
		Action action = player.doMyTurn();
		player.inputResult();
		return action;
	}

	/** '.' is an empty cell; a colour is written as the first letter of its name. */
	private static PuyoType toPuyoType(char cell) {
		for (PuyoType type : PuyoType.values()) {
			if (type.name().charAt(0) == cell) {
				return type;
			}
		}
		if (cell == '.') {
			return null;
		}
		throw new IllegalArgumentException("not a cell of the board file: " + cell);
	}
}
