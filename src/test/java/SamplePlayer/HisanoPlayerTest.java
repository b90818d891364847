package SamplePlayer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.OneTurnRunner;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo.PuyoDirection;
import org.junit.jupiter.api.Test;

/**
 * One turn of HisanoPlayer on boards written as the runner's board files: the pair (FIRST then
 * SECOND), then the field, top row first. Each expected Action is worked out from the player's
 * rules by hand.
 */
class HisanoPlayerTest {

	private static Action play(String board) {
		return OneTurnRunner.playOneTurn(new HisanoPlayer("test"), OneTurnRunner.readBoard(board.lines().toList()));
	}

	private static void assertAction(PuyoDirection direction, int colmNumber, String board) {
		Action action = play(board);
		assertNotNull(action, "no column took the pair");
		assertEquals(direction + " " + colmNumber, action.getDirection() + " " + action.getColmNumber());
	}

	@Test
	void dropsThePairWhereItConnects() {
		// Upright, the red FIRST lands beside the red in column 0.
		assertAction(PuyoDirection.UP, 1, "RG\nR.....\n");
	}

	@Test
	void sameColourPairStandsOnTheRightmostColumnWhoseTopMatches() {
		// Column 5's top two are already red, and standing on column 4's red would reach the
		// dead line, so column 3 takes it.
		assertAction(PuyoDirection.UP, 3, "RR\n....R.\n" + "....G.\n".repeat(8) + "....GR\n...RGR\n");
	}

	@Test
	void bothHalvesTouchingTheirColourComeBeforeOneHalf() {
		// Red on column 2's red and green on column 3's green; one half alone would take column
		// 5 turned LEFT, its green beside column 3's green.
		assertAction(PuyoDirection.RIGHT, 2, "RG\n..RG..\n");
		// Upright on column 1, both beside column 0; one half alone would take column 5.
		assertAction(PuyoDirection.UP, 1, "RG\nG.....\nR....R\n");
	}

	@Test
	void oneHalfTouchingTurnsThePairSoThatHalfMeetsIt() {
		// Turned DOWN, the green SECOND is the lower puyo and lands on column 5's green.
		assertAction(PuyoDirection.DOWN, 5, "RG\n.....G\n");
	}

	@Test
	void withNothingToConnectFallsBackToAnUprightDrop() {
		// Column width-2 while its top is below row 7.
		assertAction(PuyoDirection.UP, 4, "RG\n");
		// Column 4's top is at row 7 and column 0 would reach the dead line: the first column
		// from the left that stays under it.
		assertAction(PuyoDirection.UP, 1, "RG\n" + "B.....\n".repeat(3) + "B...B.\n".repeat(8));
	}

	@Test
	void answersNullWhenNoColumnTakesThePair() {
		assertNull(play("RG\n" + "BBBBBB\n".repeat(11)));
	}
}
