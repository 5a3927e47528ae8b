import java.awt.Color;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Point;

/* Class lrsMover2
 * This class implements the mover on the maze and the information
 * relating to it. This is a big class that encapsulates the move logic,
 * information, state and rendering of the object. It has methods to
 * initialize itself, take a step, check if the maze has been
 * solved and drawing the mover on the canvas.
 */

class lrsMover2 
 {
  static final int NN = 1, SS = 2, EE = 3, WW = 4;
  /**
   * NOS equals NOL|NOR, so a rule is the two bits 0x30 of a cell; zero there means no rule.
   */
  static final int NOL = 0x10, NOR = 0x20, NOS = 0x30;
  static final int WALL = 8, TURN = 4; // flags of a maze cell

  // point A, B in the maze
  Point pA, pB; // start A and goal B coordinates in the grid
  Point p1, p2; // p2 represents the path point where p1 came from


  // Encoding of the last move
  int lastMove;


  // the actual maze; walls, turn points and rules encoded as bit flags
  int[][] maze;

  // Index and value of the current rule
  int ruleIndex = -1;
  int curRule;


  lrsMover2(int x1, int y1, int x2, int y2, int[][] m) 
    {
      maze = m;
      setRule();

      pA = new Point(x1, y1);
      pB = new Point(x2, y2);
      p1 = new Point(x1, y1);
      p2 = new Point(x1, y1);
      lastMove = 0;
    }


    void displayRule(Label box) 
    {
      if (curRule == NOL)
        box.setText("Current Rule: No LEFT turn");
      else
        if (curRule == NOR)
          box.setText("Current Rule: No RIGHT turn");
        else 
          if (curRule == NOS)
            box.setText("Current Rule: No STRAIGHT on");
    }

    // Advance to the next rule stored in the first row of the maze;
    // start over with the first rule when no further rule is encoded
    void setRule() 
    {
      // ruleIndex starts at -1, so the first call reads index 0; with rules only in [0][0] and
      // [0][1], the third call finds [0][2] empty and wraps to 0.
      ruleIndex++;
      if ((maze[0][ruleIndex] & 0x30) == 0)
        ruleIndex = 0;
      curRule = maze[0][ruleIndex] & 0x30; 
    }


    boolean checkForWin() 
    {
      if (p1.equals(pB))
        return(true);
      else 
        return(false);
    }


    int step(int dir) 
    {
      int x = p1.x;
      int y = p1.y;

      // The first move from A has no heading, so no rule applies to it.
      if (lastMove != 0) 
      {
	  // check if going back where it came from
	  // no effect - do nothing
	  if ((lastMove == NN && dir == SS) || 
	      (lastMove == SS && dir == NN) || 
	      (lastMove == WW && dir == EE) ||
	      (lastMove == EE && dir == WW)) 
	  {
	      return(-1);
	  }

	  // North is y-1, so heading N and turning W is a left turn; each table below follows that
	  // orientation.
	  if (curRule == NOL) 
	  {
	      if ((lastMove == NN && dir == WW) ||
		   (lastMove == WW && dir == SS) ||
		   (lastMove == SS && dir == EE) ||
		   (lastMove == EE && dir == NN) )
	      {
	          return(-2);
              }
	  }
	  else
	    if (curRule == NOR) 
	    {
	      if ((lastMove == SS && dir == WW) ||
		   (lastMove == EE && dir == SS) ||
		   (lastMove == NN && dir == EE) ||
		   (lastMove == WW && dir == NN) )
	      {
                return(-3);
              }
	    }
	    else
	      if (curRule == NOS) 
	      {
		if (lastMove == SS && dir == SS)
                {
		  return(-4);
                }
		if (lastMove == EE && dir == EE)
		  return(-4);
		if (lastMove == NN && dir == NN)
		  return(-4);
		if (lastMove == WW && dir == WW)
		  return(-4);
	      }
      } 

      // New location determined by dir
      if (dir == NN)
        y--;
      else
        if (dir == SS)
	  y++;
        else
	  if (dir == WW)
            x--;
	  else
	    if (dir == EE)
	      x++;


      // outside the limits of the maze
      if (x < 0 || x >= maze[0].length)
        return(-5);
      // Width comes from row 0, so every row is expected to be as long as the first.
      if (y < 0 || y >= maze.length)
        return(-5);


      // Checked only after the bounds tests, which keep this index in range.
      if ((maze[y][x] & WALL) == WALL)
        return(-5);
	      

      // Get ready for next move
      p2.x = p1.x;
      // The previous cell is kept so drawMe can show the footprint and the midpoint between the
      // two cells.
      p2.y = p1.y;

      // new coordinates
      p1.x = x;
      p1.y = y;

      lastMove = dir;

      // The rule changes only after the mover has entered the turn cell.
      if ((maze[y][x] & TURN) == TURN) {
	setRule();
        return(1); // Hit a turn point
      } else 
	return(0);  // Ok move
    }


    /** Draw the mover object
	(g, length, dx, dy) = Graphics package, box length, X' addition,
	Y' addition
    */
    void drawMe(Graphics g, int len, int dx, int dy) 
    {
      int offsetX = 5;
      int offsetY = 5;
      int width = len;
      int height = len;
      int boxOffset = 10;

    // Draw the A point
    g.setColor(Color.green);
    // Markers are inset by 5 and 10 smaller than a cell; with len 20, cell 3 and dx 0 gives a
    // 10-pixel square at 65.
    g.drawRect(dx + offsetX + len*pA.x, dy + offsetY + len*pA.y,
	       width-boxOffset, height-boxOffset);
    g.fillRect(dx + offsetX + len*pA.x, dy + offsetY + len*pA.y,
	       width-boxOffset, height-boxOffset);
    // Draw the B point
    g.setColor(Color.red);
    g.drawRect(dx + offsetX + len*pB.x, dy + offsetY + len*pB.y,
               width-boxOffset, height-boxOffset);
    g.fillRect(dx + offsetX + len*pB.x, dy + offsetY + len*pB.y,
               width-boxOffset, height-boxOffset);

    offsetX = 2;
    offsetY = 2;
      // Now the footprint
      width = len-4;
      height = len-4;
    g.setColor(Color.lightGray);
    g.drawOval(dx + offsetX + len*p2.x, dy + offsetY + len*p2.y,
	       width, height);
    g.fillOval(dx + offsetX + len*p2.x, dy + offsetY + len*p2.y,
	       width, height);

    g.setColor(Color.darkGray);
    // Multiplying before dividing keeps half-cell positions: len 20, x 3 and 4 gives 70, not 60.
    g.drawOval(dx + offsetX + len*(p1.x + p2.x)/2,
            dy + offsetY + len*(p1.y + p2.y)/2, width, height);
    g.fillOval(dx + offsetX + len*(p1.x + p2.x)/2,
            dy + offsetY + len*(p1.y + p2.y)/2, width, height);


      // cur position is computed within step
    g.setColor(Color.black);
    g.drawOval(dx + offsetX + len*p1.x, dy + offsetY + len*p1.y,
	       width, height);
    g.fillOval(dx + offsetX + len*p1.x, dy + offsetY + len*p1.y,
	       width, height);

    }
  }
