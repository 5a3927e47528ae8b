import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Label;

/* Class lrsCanvas2
 * This class implements the maze board. It holds the mazes, keeps the
 * mover on the current one, turns the arrow keys into its steps, says
 * in the message box why a move was refused, and draws the maze.
 */

class lrsCanvas2 extends Canvas
 {
  // Maze cells: W a wall, T a turn point, 0 open. The rules ride on the
  // walls of row 0: L, R, S are walls that carry NOL, NOR, NOS.
  static final int W = lrsMover2.WALL, T = lrsMover2.TURN;
  /**
   * OR-ing the rule flags into W keeps these cells walls, both for paint's wall test and as maze
   * borders.
   */
  static final int L = W | lrsMover2.NOL, R = W | lrsMover2.NOR,
    S = W | lrsMover2.NOS;

  static final int[][][] mazes = {
      {{L,W,W,W,W,W,W},
       {W,0,0,0,0,0,W},
       {W,0,W,0,W,0,W},
       {W,0,W,0,W,0,W},
       {W,0,W,0,W,0,W},
       {W,0,0,0,0,0,W},
       {W,W,W,W,W,W,W}},
      {{L,R,W,W,W,W,W,W,W},
       {W,0,0,0,W,0,0,0,W},
       {W,W,W,0,W,0,W,0,W},
       {W,0,0,0,0,T,0,0,W},
       {W,0,W,0,W,0,W,0,W},
       {W,0,0,0,0,0,W,0,W},
       {W,0,W,0,W,0,W,0,W},
       {W,0,W,0,T,0,0,0,W},
       {W,W,W,W,W,W,W,W,W}},
      {{L,S,W,W,W,W,W,W,W},
       {W,0,0,0,0,0,0,0,W},
       {W,W,W,0,W,0,W,0,W},
       {W,0,0,0,0,T,0,0,W},
       {W,0,W,0,W,T,W,0,W},
       {W,0,0,0,0,0,0,0,W},
       {W,0,W,0,W,0,W,0,W},
       {W,0,0,0,0,0,0,0,W},
       {W,W,W,W,W,W,W,W,W}}};

  // Start A (x, y) and goal B (x, y) of each maze
  static final int[][] ends = {{1, 5, 3, 3}, {5, 7, 7, 1}, {2, 7, 6, 3}};

  // Why a move was refused, indexed by minus the result of step()
  static final String[] refusal = {"",
    "Refused: no going back the way you came",
    "Refused: a LEFT turn breaks the rule",
    "Refused: a RIGHT turn breaks the rule",
    "Refused: going STRAIGHT on breaks the rule",
    "Refused: a wall is in the way"};

  Label titleBox, msgBox;
  lrsMover2 mover;
  int cur = 0; // index of the current maze


  /**
   * mover stays null until reinit() runs, and paint and checkKey both need it.
   */
  lrsCanvas2(Label titleBox, Label msgBox)
  {
    this.titleBox = titleBox;
    this.msgBox = msgBox;
  }


  void reinit()
  {
    int[] e = ends[cur];
    // A fresh mover starts at A on mazes[cur] itself, so Restart and maze changes drop all
    // progress.
    mover = new lrsMover2(e[0], e[1], e[2], e[3], mazes[cur]);
    mover.displayRule(msgBox);
    repaint();
  }


  void nextMaze()
  {
    // Wraps from the last maze back to 0.
    cur = (cur + 1) % mazes.length;
    titleBox.setText("Maze " + (cur + 1) + " of " + mazes.length);
    reinit();
  }


  void prevMaze()
  {
    // Adding mazes.length first keeps the left operand non-negative, because Java's % of -1 would
    // give -1. From maze 0 of 3: (0+3-1)%3 = 2.
    cur = (cur + mazes.length - 1) % mazes.length;
    titleBox.setText("Maze " + (cur + 1) + " of " + mazes.length);
    reinit();
  }


  boolean checkKey(Event evt, int key)
  {
    int dir, res;

    if (key == Event.UP)
      dir = lrsMover2.NN;
    else
      if (key == Event.DOWN)
	dir = lrsMover2.SS;
      else
	if (key == Event.LEFT)
	  dir = lrsMover2.WW;
	else
	  if (key == Event.RIGHT)
	    dir = lrsMover2.EE;
	  else
	    return (false);

    // Solved: nothing moves until Restart, Previous or Next
    if (mover.checkForWin())
      return (true);

    res = mover.step(dir);
    // Negative results index refusal by their negation, so -1 to -5 map to its entries and 0 or
    // more means the mover stepped.
    if (res < 0)
      msgBox.setText(refusal[-res]);
    else
      if (mover.checkForWin())
	msgBox.setText("!! SOLVED !! You have reached B");
      else
	mover.displayRule(msgBox);
    // Arrow keys are always consumed, even when refused; other keys return false above.
    return (true);
  }


  public void paint(Graphics g)
  {
    int[][] maze = mazes[cur];
    Dimension d = size();
    // Square cells sized to fit both ways, centred. For example, a 300x280 canvas with a 7x7 maze
    // gives len = min(42, 40) = 40, dx = 10 and dy = 0.
    int len = Math.min(d.width / maze[0].length, d.height / maze.length);
    int dx = (d.width - len * maze[0].length) / 2;
    int dy = (d.height - len * maze.length) / 2;

    for (int y = 0; y < maze.length; y++)
      for (int x = 0; x < maze[y].length; x++)
	{
	  // The wall test comes first, so row-0 cells that carry a rule flag still paint blue like any
	  // wall.
	  if ((maze[y][x] & W) == W)
	    g.setColor(Color.blue);
	  else
	    if ((maze[y][x] & T) == T)
	      g.setColor(Color.yellow);
	    else
	      continue;
	  g.fillRect(dx + len*x, dy + len*y, len, len);
	}
    mover.drawMe(g, len, dx, dy);
  }
 }
