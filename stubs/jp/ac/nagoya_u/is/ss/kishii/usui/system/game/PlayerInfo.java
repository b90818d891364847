// Stand-in for the game system's PlayerInfo, not the real class: one player of a game, which
// GameInfo keys that player's board by.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

public class PlayerInfo {
}
