// Stand-in for the game system's PuyoType, not the real class: the colours a puyo can have.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.storage;

public enum PuyoType {
	RED, GREEN, BLUE, YELLOW, PURPLE
}
