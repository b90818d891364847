// Stand-in for the game system's AbstractPlayer, not the real class: what the host loads a player
// by. The host hands in the game's state and the player's own PlayerInfo, then calls
// initialize(), doMyTurn() each turn, and inputResult().
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

public abstract class AbstractPlayer {

	private final String playerName;
	private GameInfo gameInfo;
	private PlayerInfo myPlayerInfo;

	public AbstractPlayer(String playerName) {
		this.playerName = playerName;
	}

	public String getPlayerName() {
		return playerName;
	}

	public GameInfo getGameInfo() {
		return gameInfo;
	}

	public void setGameInfo(GameInfo gameInfo) {
		this.gameInfo = gameInfo;
	}

	public PlayerInfo getMyPlayerInfo() {
		return myPlayerInfo;
	}

	public void setMyPlayerInfo(PlayerInfo myPlayerInfo) {
		this.myPlayerInfo = myPlayerInfo;
	}

	public abstract void initialize();

	public abstract Action doMyTurn();

	public abstract void inputResult();
}
