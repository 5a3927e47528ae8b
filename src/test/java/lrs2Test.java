/*
 * Drives one game through keyDown and action, the way AWT would, and checks the message box, the
 * title, the mover's place and maze, and which buttons exist. JUnit builds a new instance for each
 * test, so each test starts on maze 1 with the mover at A.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.Event;
import java.awt.Point;
import org.junit.Test;

/* Class lrs2Test
 * Drives the game as lrs2 joins it: arrow keys into keyDown and button
 * labels into action, the way AWT hands them over.
 */

public class lrs2Test
 {
  lrs2 game = start(false);

  static lrs2 start(boolean standalone)
  {
    // standalone is static and is read while init builds the buttons, so it is put back to false
    // at once and later games get no Quit.
    lrs2.standalone = standalone;
    lrs2 g = new lrs2();
    g.init();
    lrs2.standalone = false;
    return (g);
  }

  // Each letter N, S, E, W is the arrow key for that way
  String keys(String moves)
  {
    for (char c : moves.toCharArray())
      {
	// UP, DOWN, LEFT and RIGHT are consecutive AWT codes, so the index maps N, S, W, E onto them;
	// for example 'W' is index 2, giving Event.LEFT.
	int key = "NSWE".indexOf(c) + Event.UP;
	// Refused moves are claimed too; only the message after the last key is returned.
	assertTrue(game.keyDown(new Event(game, 0, Event.KEY_ACTION, 0, 0, key, 0), key));
      }
    return (game.msgBox.getText());
  }

  Button button(lrs2 g, String label)
  {
    for (Component c : g.ctrlPanel.getComponents())
      if (((Button) c).getLabel().equals(label))
	return ((Button) c);
    // null means no button has that label; quitOnlyWhenStandalone relies on it.
    return (null);
  }

  void click(String label)
  {
    Event ev = new Event(button(game, label), Event.ACTION_EVENT, label);
    assertTrue(game.action(ev, ev.arg));
  }

  @Test
  public void movesAndRefusals()
  {
    assertEquals("Current Rule: No LEFT turn", game.msgBox.getText());
    assertTrue(keys("W").contains("wall"));
    assertEquals("Current Rule: No LEFT turn", keys("E"));
    assertTrue(keys("W").contains("back"));
    assertTrue(keys("N").contains("LEFT turn breaks"));
    // From A (1,5) only the E step moved, so the mover sits at (2,5).
    assertEquals(new Point(2, 5), game.canv.mover.p1);
    assertFalse(game.keyDown(new Event(game, 0, Event.KEY_PRESS, 0, 0, 'x', 0), 'x'));
  }

  @Test
  public void turnPointChangesRule()
  {
    click("Next");
    assertEquals("Current Rule: No RIGHT turn", keys("NNNN"));
    assertTrue(keys("E").contains("RIGHT turn breaks"));
    click("Next");
    assertEquals("Current Rule: No STRAIGHT on", keys("WNNNNEEEE"));
    assertTrue(keys("E").contains("STRAIGHT on breaks"));
  }

  @Test
  public void everyMazeIsSolved()
  {
    String[] ways = {"NNNNEESS", "NNNNWWSSEENNNNEE", "WNNNNEEEESSWWNNNNEESSE"};
    for (String way : ways)
      {
	assertTrue(keys(way).contains("SOLVED"));
	// Once solved, checkKey returns before stepping and leaves the message as it was.
	assertTrue(keys("S").contains("SOLVED"));
	assertTrue(game.canv.mover.checkForWin());
	click("Next");
      }
  }

  @Test
  public void restartGoesBackToA()
  {
    keys("E");
    click("Restart");
    assertEquals(new Point(1, 5), game.canv.mover.p1);
    // the first move is free again: no left turn from the last move
    assertEquals("Current Rule: No LEFT turn", keys("N"));
  }

  @Test
  public void previousAndNextWrapRound()
  {
    click("Previous");
    assertEquals("Maze 3 of 3", game.titleBox.getText());
    assertSame(lrsCanvas2.mazes[2], game.canv.mover.maze);
    click("Next");
    assertEquals("Maze 1 of 3", game.titleBox.getText());
    assertSame(lrsCanvas2.mazes[0], game.canv.mover.maze);
  }

  @Test
  public void quitOnlyWhenStandalone()
  {
    assertNull(button(game, " Quit "));
    assertNotNull(button(start(true), " Quit "));
  }
 }
