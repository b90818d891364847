/*
 * Chooses a column and orientation for the current falling pair each turn, using a fixed order of
 * placement tests on the player's own board. doMyTurn first tries a vertical drop when both puyos
 * share a color, then scans columns from right to left with three families of checks: both halves
 * touching matching colors, then any single matching neighbour, then horizontal cases where a half
 * falls beside a match. If none of these fires, it stacks the pair vertically. The get...Direction
 * helpers rotate the board's current puyo with setDirection, and the is...Connection checks read
 * that shared orientation back through getDirection, so each check sees the direction being tried.
 * isDead rejects placements whose landing cells reach the dead line.
 */
package SamplePlayer;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Board;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo.PuyoDirection;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo.PuyoNumber;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.FieldPoint;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

/**
 * Holds no fields, so every decision is recomputed from the board on each call to doMyTurn.
 */
public class HisanoPlayer extends AbstractPlayer {

	public HisanoPlayer(String playerName) {
		super("サンプル大:HisanoPlayer(山田はなこ");
	}

	public void initialize() {
	}

	/**
	 * Returns the first action found by the priority order below. Because every scan runs from the
	 * rightmost column leftward, ties between columns go to the right side of the field.
	 */
	public Action doMyTurn() {

		Board board = getGameInfo().getBoard(getMyPlayerInfo());
		Field field = board.getField();
		Action action = new Action();

		// For a same-colored pair, a column qualifies when its top puyo matches the pair but the
		// two topmost field cells are not already the same type. A vertical drop there then
		// extends a single matching puyo to three.
		if(isDoubleCheck(board)){//上下が同じ色の場合
			for(int colmNumber = field.getWidth()-1; colmNumber >= 0; colmNumber--){
				if(!isTopConnection(board,colmNumber) && isTopFirstCheck(board,colmNumber)){
					if(!isDead(board.getField(),PuyoDirection.UP,colmNumber)){//縦に置いても死なないなら積む
						return new Action(PuyoDirection.UP, colmNumber);
					}
				}
			}
		}
		
		//★連結できる場所がある場合
		for(int colmNumber = field.getWidth()-1; colmNumber >= 0; colmNumber--){
			PuyoDirection d = getEachConnectionDirection(board,colmNumber);//連結できる場所
			if(d != null){
				// getEachConnectionDirection left the current puyo set to d before returning, so
				// reading its direction here yields the orientation that passed the checks.
				return new Action (board.getCurrentPuyo().getDirection(),colmNumber);
			
			}
		}
		// Reached only when no column passed the two-color test. A single matching neighbour of
		// either half is enough here.
		for(int colmNumber = field.getWidth()-1; colmNumber >= 0; colmNumber--){
			PuyoDirection d = getConnectionDirection(board,colmNumber);//連結できる場所
			if(d != null){
				return new Action (board.getCurrentPuyo().getDirection(),colmNumber);
			
			}
		}
		// The last connection pass covers horizontal orientations where one half falls beside a
		// matching color while the axis lands on its own color.
		for(int colmNumber = field.getWidth()-1; colmNumber >= 0; colmNumber--){
			PuyoDirection d = getFallConnectionDirection(board,colmNumber);//連結できる場所
			if (d != null) {
				return new Action (board.getCurrentPuyo().getDirection(),colmNumber);
			
			}
		}

				for (int colmNumber = 0; colmNumber <= field.getWidth(); colmNumber++) {
					// Fallback stacking column width-2 takes priority while its top is below 7.
					// For example, with width 6, getTop(4) = 3 gives a vertical drop in column 4.
					if(field.getTop(field.getWidth() - 2) < 7){
						action.setDirection(Puyo.PuyoDirection.UP);
						action.setColmNumber(field.getWidth()-2);
						return action;

					}else if(field.getTop(field.getWidth() - 2) < 6){
						action.setDirection(Puyo.PuyoDirection.UP);
						action.setColmNumber(field.getWidth()-3);
						return action;

					} else if (field.isEnable(PuyoDirection.UP, colmNumber) && field.getTop(colmNumber) + 2 < field.getDeadLine()){					
					 return new Action(Puyo.PuyoDirection.UP, colmNumber);// どこにも連結できるものがなければ置ける列に縦に積む
				 }
		
				}
		
		// Null is returned only if no column satisfied any of the tests above.
		return null;
	}


	/**
	 * 引数のcolmNumberから繋がりの方向を返す
	 * @param board
	 * @param colmNumber
	 * @return
	 */
	private Puyo.PuyoDirection getConnectionDirection(Board board,int colmNumber){
		// Tries directions in PuyoDirection.values() order. setDirection mutates the board's
		// current puyo so that isConnection sees d. The first direction that is enabled, connects
		// and is not dead wins. On a null result, the puyo is left at the last value tried.
		for(PuyoDirection d : PuyoDirection.values()){
			board.getCurrentPuyo().setDirection(d);
			if(board.getField().isEnable(d, colmNumber)
				&& isConnection(board,colmNumber)
				&& !isDead(board.getField(),d,colmNumber)){//繋がりがあるなら
				return d;
			}
		}
		return null;
	}
	
	/**
	 * 繋がるように置けるか否かを返すメソッド
	 * @param board
	 * @param colmNumber
	 * @return 繋がる場合はtrueを，繋がらない場合はfalseを返す
	 */
	private boolean isConnection(Board board,int colmNumber){
		// Short-circuits, so the right and left checks run only if the downward check failed.
		if(isDownConnection(board,colmNumber)
			||isRightConnection(board,colmNumber)
			||isLeftConnection(board,colmNumber))
		{
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 指定した列の下にブロックを置いたときに繋がるなら，trueを
	 * 繋がらないならfalseを返す
	 * @param board
	 * @param colmNumber
	 * @return
	 */
	private boolean isDownConnection(Board board,int colmNumber){
		Field f = board.getField();
		Puyo p = board.getCurrentPuyo();//プレイヤーに近づいてくるぷよ
		PuyoDirection d = p.getDirection();
		// In a horizontal orientation, each half is compared with the top of the column it falls
		// into. The second column is colmNumber offset by getSecondColmNumber.
		if(d == PuyoDirection.LEFT
				|| d == PuyoDirection.RIGHT)
		{
			FieldPoint downCheckPointFirst = f.getTopPoint(colmNumber);//列の一番上のポイント
			PuyoType downCheckFirstPuyo = p.getPuyoType(PuyoNumber.FIRST);//1個目のぷよ
			FieldPoint downCheckPointSecond = f.getTopPoint(colmNumber+p.getSecondColmNumber());//2個目のぷよの列の一番上のポイント
			PuyoType downCheckSecondPuyo = p.getPuyoType(PuyoNumber.SECOND);//2個目のぷよ
			if((downCheckPointFirst != null
					&& f.getPuyoType(downCheckPointFirst)
					== downCheckFirstPuyo)
				|| (downCheckPointSecond != null
					&& f.getPuyoType(downCheckPointSecond)
					== downCheckSecondPuyo)){
				return true;
			}
		}else{//上下の場合
			// In a vertical orientation, only the bottom puyo touches the column's top. An empty
			// column gives a null top point and therefore no match.
			FieldPoint downCheckPoint = f.getTopPoint(colmNumber);//列の一番上のポイント
			PuyoType downCheckPuyo = p.getPuyoType(p.getBottomPuyoNumber());//下のぷよ
			if(downCheckPoint != null
				&& downCheckPuyo == f.getPuyoType(downCheckPoint)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 指定した列の右にブロックを置いたときに繋がるなら，trueを
	 * 繋がらないならfalseを返す
	 * @param board
	 * @param colmNumber
	 * @return
	 */
	private boolean isRightConnection(Board board,int colmNumber){
		Field f = board.getField();
		Puyo p = board.getCurrentPuyo();
		PuyoDirection d = p.getDirection();//ぷよの向き
		// Only RIGHT and the two vertical orientations reach the checks below.
		if(d == PuyoDirection.LEFT){//左方向の場合はいったんfalseを返す
			return false;
		}
		if(d == PuyoDirection.RIGHT){
			// With RIGHT, the second puyo lands in colmNumber+1 at height getTop(colmNumber+1)+1.
			// Its right neighbour is therefore read from column colmNumber+2 at that same height.
			PuyoType rightCheckPuyo = f.getPuyoType(colmNumber+2,f.getTop(colmNumber+1)+1);//すぐ右のぷよ
			if(rightCheckPuyo != null
				&& p.getPuyoType(PuyoNumber.SECOND)==rightCheckPuyo)
			{
				return true;
			}
		}
		else{//右下と右上の場合
			// For a vertical pair landing on a column whose getTop is 2, the bottom puyo lands at
			// row 3 and the top puyo at row 4. Those two rows in colmNumber+1 are compared, and
			// one match is enough.
			PuyoType rightDownCheckPuyo = f.getPuyoType(colmNumber+1,f.getTop(colmNumber)+1);
			PuyoType colorDownCheck = p.getPuyoType(p.getBottomPuyoNumber());
			PuyoType rightUpCheckPuyo = f.getPuyoType(colmNumber+1,f.getTop(colmNumber)+2);
			PuyoType colorUpCheck = p.getPuyoType(p.getTopPuyoNumber());
			if((rightDownCheckPuyo != null
					&& rightDownCheckPuyo == colorDownCheck)
				|| (rightUpCheckPuyo != null
					&& rightUpCheckPuyo == colorUpCheck))
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 指定した列の左にブロックを置いたときに繋がるなら，trueを
	 * 繋がらないならfalseを返す
	 * @param board
	 * @param colmNumber
	 * @return
	 */
	private boolean isLeftConnection(Board board,int colmNumber){
		Field f = board.getField();
		Puyo p = board.getCurrentPuyo();
		PuyoDirection d = p.getDirection();
		// Mirror of isRightConnection. RIGHT is excluded, LEFT reads two columns to the left, and
		// vertical pairs read column colmNumber-1.
		if(d == PuyoDirection.RIGHT){//右方向の場合はいったんfalseを返す
			return false;
		}
		if(d == PuyoDirection.LEFT){
			// The second puyo lands in colmNumber-1. Its left neighbour sits in colmNumber-2 at
			// the second puyo's landing height.
			PuyoType leftCheckPuyo = f.getPuyoType(colmNumber-2,f.getTop(colmNumber-1)+1);
			if(leftCheckPuyo != null
				&& p.getPuyoType(PuyoNumber.SECOND)==leftCheckPuyo)
			{
				return true;
			}
		}
		else{//左下と左上の場合
			PuyoType leftDownCheckPuyo = f.getPuyoType(colmNumber-1,f.getTop(colmNumber)+1);
			PuyoType colorDownCheck = p.getPuyoType(p.getBottomPuyoNumber());
			PuyoType leftUpCheckPuyo = f.getPuyoType(colmNumber-1,f.getTop(colmNumber)+2);
			PuyoType colorUpCheck = p.getPuyoType(p.getTopPuyoNumber());
			if((leftDownCheckPuyo != null
					&& leftDownCheckPuyo == colorDownCheck)
				|| (leftUpCheckPuyo != null
					&& leftUpCheckPuyo == colorUpCheck))
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * ダブルチェックするメソッド
	 * 上下が同じものならtrue
	 * 違うものならfalse
	 * @param b
	 * @return
	 */
	private boolean isDoubleCheck(Board b){
		Puyo p = b.getCurrentPuyo();
		PuyoType top = p.getPuyoType(p.getTopPuyoNumber());//現在見ているぷよの上
		PuyoType bottom = p.getPuyoType(p.getBottomPuyoNumber());//現在見ているぷよの下
		// The PuyoType values are compared with ==, so the result is true only when both halves
		// report the same type.
		if(top == bottom){
			return true;
		}
		return false;
	}
	
	/**
	 * 上段に連結できるかチェック
	 * @param b
	 * @param colmNumber
	 * @return
	 */
	private boolean isTopFirstCheck(Board b,int colmNumber){
		Field f = b.getField();
		FieldPoint top = f.getTopPoint(colmNumber);//列の一番上のポイント
		Puyo p = b.getCurrentPuyo();
		// Compares the column's topmost puyo with the pair's upper color, not the lower one, since
		// in the same-color case both are equal.
		PuyoType type = p.getPuyoType(p.getTopPuyoNumber());
		if(top != null
			&& f.getPuyoType(top)
			== type){
			return true;
		}
		return false;
	}
	
	/**
	 * 2段目に連結するかチェック
	 * @param b
	 * @param colmNumber
	 * @return
	 */
	private boolean isTopConnection(Board b,int colmNumber){
		Field f = b.getField();
		FieldPoint top = f.getTopPoint(colmNumber);//コラムの1番上
		// getTop(colmNumber) - 1 is the row under the column top; belowTopRow guards the case where that
		// row would be -1.
		int belowTopRow = f.getTop(colmNumber) - 1;
		PuyoType type = f.getPuyoType(colmNumber, f.getTop(colmNumber) - 1);//コラムの1番上の1つ下
		// True when the column's two highest puyos are the same type. doMyTurn uses a false result
		// to pick columns whose top is a single matching puyo.
		if(top != null
			&& belowTopRow != -1
			&& f.getPuyoType(top)
			== type){
				return true;
			}
		return false;
	}
	
	//連結が可能かどうかを調べて返すメソッド
		private PuyoDirection getEachConnectionDirection(Board b, int colmNumber){
			// Same rotation loop as getConnectionDirection, but with the stricter isEachConnection
			// test.
			for (PuyoDirection d : PuyoDirection.values()) {
				b.getCurrentPuyo().setDirection(d);

				if(b.getField().isEnable(d, colmNumber)
						&& isEachConnection(b, colmNumber)
						&& !isDead(b.getField(),d,colmNumber)){
					return d;
					
				}
			}
			return null;
		}

	    private boolean isEachConnection(Board b, int colmNumber){
			// Each test requires both halves of the pair to match, rather than either one.
			if(isDownEachConnection(b,colmNumber)
				|| isRightEachConnection(b,colmNumber)
				|| isLeftEachConnection(b,colmNumber)){
				return true;
			}
			return false;
		}

		private boolean isDownEachConnection(Board b, int colmNumber){
			Field f = b.getField();
			Puyo p = b.getCurrentPuyo();
			PuyoDirection direction = p.getDirection();
			// For LEFT and RIGHT, both puyos must land directly on their own color: the second on
			// column colmNumber∓1 and the axis on colmNumber. Vertical orientations always yield
			// false here.
			if (direction == PuyoDirection.LEFT) {
				//2個目のぷよの下
				PuyoType  secondDownColor = f.getPuyoType(colmNumber-1, f.getTop(colmNumber-1));
				//軸ぷよの下
				PuyoType  axisDownColor = f.getPuyoType(colmNumber, f.getTop(colmNumber));

				if (secondDownColor != null&& secondDownColor ==p.getPuyoType(PuyoNumber.SECOND) && axisDownColor != null && axisDownColor ==p.getPuyoType(PuyoNumber.FIRST) ) {

				return true;
			}
		 }
			else if(direction ==PuyoDirection.RIGHT){
				PuyoType  secondDownColor = f.getPuyoType(colmNumber+1, f.getTop(colmNumber+1));
				PuyoType  axisDownColor = f.getPuyoType(colmNumber, f.getTop(colmNumber));

				if (secondDownColor != null && secondDownColor ==p.getPuyoType(PuyoNumber.SECOND) && axisDownColor != null && axisDownColor ==p.getPuyoType(PuyoNumber.FIRST)) {

				return true;
			}
		}
			return false;
		}
		//2色接するように調べるメソッド
		private boolean isRightEachConnection(Board b, int colmNumber){
			Field f = b.getField();
			Puyo p = b.getCurrentPuyo();
			PuyoDirection d = p.getDirection();
			// Horizontal orientations return false, so only vertical pairs are compared against
			// the right-hand column.
			if(d == PuyoDirection.LEFT){//左方向の場合はいったんfalseを返す
				return false;
			}
			if(d == PuyoDirection.RIGHT) {//右方向の場合はいったんfalseを返す
				return false;
						
			}
			
			PuyoType rightDownCheckPuyo = f.getPuyoType(colmNumber+1,f.getTop(colmNumber)+1);
			PuyoType colorDownCheck = p.getPuyoType(p.getBottomPuyoNumber());
			PuyoType rightUpCheckPuyo = f.getPuyoType(colmNumber+1,f.getTop(colmNumber)+2);
			PuyoType colorUpCheck = p.getPuyoType(p.getTopPuyoNumber());
			// Unlike isRightConnection, both right neighbours must be present and match: the
			// bottom at getTop+1 and the top at getTop+2.
			if(rightDownCheckPuyo != null
					&& rightDownCheckPuyo == colorDownCheck
					&& rightUpCheckPuyo != null
					&& rightUpCheckPuyo == colorUpCheck)
				{
				return true;
				}
			return false;
			
	   	  
	}
	
	private boolean isLeftEachConnection(Board b, int colmNumber){
		
			Field f = b.getField();
			Puyo p = b.getCurrentPuyo();
			PuyoDirection d = p.getDirection();
			
			// Mirror of isRightEachConnection for column colmNumber-1. Horizontal orientations are
			// excluded.
			if(d == PuyoDirection.RIGHT){//右方向の場合はいったんfalseを返す
				return false;
			}
			if(d == PuyoDirection.LEFT) {//左方向の場合はいったんfalseを返す
				return false;
						
			}
			
			PuyoType leftDownCheckPuyo = f.getPuyoType(colmNumber-1,f.getTop(colmNumber)+1);
			PuyoType colorDownCheck = p.getPuyoType(p.getBottomPuyoNumber());
			PuyoType leftUpCheckPuyo = f.getPuyoType(colmNumber-1,f.getTop(colmNumber)+2);
			PuyoType colorUpCheck = p.getPuyoType(p.getTopPuyoNumber());
			// The left neighbours of both the bottom and top puyo must match for the result to be
			// true.
			if(leftDownCheckPuyo != null
					&& leftDownCheckPuyo == colorDownCheck
					&& leftUpCheckPuyo != null
					&& leftUpCheckPuyo == colorUpCheck)
				{
				return true;
			}
				return false;
	   	  
	}

		private Puyo.PuyoDirection getFallConnectionDirection(Board board,int colmNumber){
			// Same rotation loop again, with isFallConnection as the test.
			for(PuyoDirection d : PuyoDirection.values()){
				board.getCurrentPuyo().setDirection(d);
				if(board.getField().isEnable(d, colmNumber)
					&& isFallConnection(board,colmNumber)
					&& !isDead(board.getField(),d,colmNumber)){
					return d;
				}
			}
			return null;
		}

		private boolean isFallConnection(Board b, int colmNumber){
			// Both sub-checks return false for vertical orientations, so only horizontal
			// placements can pass.
			if(isRightFallConnection(b,colmNumber)
				|| isLeftFallConnection(b,colmNumber))
				{
				return true;
				}
			return false;
		}
	
		private boolean isLeftFallConnection(Board b, int colmNumber){
			Field f = b.getField();
			Puyo p = b.getCurrentPuyo();
			PuyoDirection direction = p.getDirection();
			if (direction == PuyoDirection.RIGHT) {
				// With RIGHT, the cell in colmNumber at the second puyo's landing height is its
				// left neighbour. The axis must also land on its own color in colmNumber.
				PuyoType  secondLeftColor = f.getPuyoType(colmNumber, f.getTop(colmNumber+1)+1);
				PuyoType  axisDownColor = f.getPuyoType(colmNumber, f.getTop(colmNumber));

				if (secondLeftColor != null&& secondLeftColor ==p.getPuyoType(PuyoNumber.SECOND) && axisDownColor != null && axisDownColor ==p.getPuyoType(PuyoNumber.FIRST) ) {

					return true;
				}
			}
			else if (direction == PuyoDirection.LEFT) {
				// With LEFT, the cell two columns left of the axis, at the second puyo's landing
				// height, is the second puyo's left neighbour.
				PuyoType  secondLeftColor = f.getPuyoType(colmNumber-2, f.getTop(colmNumber-1)+1);
				PuyoType  axisDownColor = f.getPuyoType(colmNumber, f.getTop(colmNumber));

				if (secondLeftColor != null&& secondLeftColor ==p.getPuyoType(PuyoNumber.SECOND) && axisDownColor != null && axisDownColor ==p.getPuyoType(PuyoNumber.FIRST) ) {

					return true;
				}
			}
			return false;


		}

		private boolean isRightFallConnection(Board b, int colmNumber){
			Field f = b.getField();
			Puyo p = b.getCurrentPuyo();
			PuyoDirection direction = p.getDirection();
			if (direction == PuyoDirection.RIGHT) {
				// With RIGHT, the second puyo's right neighbour lies in colmNumber+2. The axis
				// must still land on a matching color.
				PuyoType  secondRightColor = f.getPuyoType(colmNumber+2, f.getTop(colmNumber+1)+1);
				PuyoType  axisDownColor = f.getPuyoType(colmNumber, f.getTop(colmNumber));

				if (secondRightColor != null&& secondRightColor ==p.getPuyoType(PuyoNumber.SECOND) && axisDownColor != null && axisDownColor ==p.getPuyoType(PuyoNumber.FIRST) ) {

					return true;
				}
			}
			else if (direction == PuyoDirection.LEFT) {
				// With LEFT, column colmNumber at the height where the second puyo lands in
				// colmNumber-1 is that puyo's right neighbour.
				PuyoType  secondRightColor = f.getPuyoType(colmNumber, f.getTop(colmNumber-1)+1);
				PuyoType  axisDownColor = f.getPuyoType(colmNumber, f.getTop(colmNumber));

				if (secondRightColor != null&& secondRightColor ==p.getPuyoType(PuyoNumber.SECOND) && axisDownColor != null && axisDownColor ==p.getPuyoType(PuyoNumber.FIRST) ) {

					return true;
				}
			}
			return false;
		}

		private boolean isDead(Field field, PuyoDirection dir, int col){
			// getSecondColmNumber gives the horizontal offset of the second puyo. A zero offset
			// means a vertical orientation.
			int secondCol = col + Puyo.getSecondColmNumber(dir);
			if(col == secondCol){//縦の場合
				// A vertical pair occupies getTop+1 and getTop+2. For example, with a dead line of
				// 12, a top of 10 gives 12 >= 12 and is rejected.
				if(field.getTop(col) + 2 >= field.getDeadLine()){//次に置くものの1つ上
					return true;
				}
			}else{//横の場合
				// Each half of a horizontal pair lands one cell above its own column's top. Either
				// column reaching the dead line rejects the placement.
				if(field.getTop(col) + 1 >= field.getDeadLine()
					|| field.getTop(secondCol) + 1 >= field.getDeadLine())
				{
					return true;
				}
			}
			return false;
		}

		public void inputResult() {
			
		}
}
