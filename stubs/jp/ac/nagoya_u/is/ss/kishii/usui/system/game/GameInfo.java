// Stand-in for the game system's GameInfo, not the real class: the game's state, each player's board.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

import java.util.HashMap;
import java.util.Map;

public class GameInfo {

	private final Map<PlayerInfo, Board> boards = new HashMap<>();

	public Board getBoard(PlayerInfo playerInfo) {
		return boards.get(playerInfo);
	}

	public void setBoard(PlayerInfo playerInfo, Board board) {
		boards.put(playerInfo, board);
	}
}
