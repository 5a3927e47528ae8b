/*
 * Lays out an AWT maze game with a title and message panel on top, an lrsCanvas2 in the center and
 * a row of buttons below. Key presses go to the canvas's checkKey, and the canvas repaints only
 * when checkKey returns true. Buttons are matched by their label text to restart, change maze or
 * quit. main sets the static standalone flag before init so that the Quit button is added, then
 * hosts the applet in a Frame.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

/**
 * Class lrs2
 * This class implements the applet logic. This applet has two modes:
 * standalone and applet. If the static variable 'standalone' is true,
 * then it runs in standalone mode.
 */

public class lrs2 extends Applet 
 {

  lrsCanvas2 canv;

  static boolean standalone = false;
  Panel msgPanel;
  Panel ctrlPanel;
  Label msgBox, titleBox;


  public void paint(Graphics g) 
  {
    requestFocus();
    if (canv != null)
	canv.paint(g);
  }


  public boolean keyDown(Event evt, int key) 
  {

    // Keys are ignored until the canvas has a mover, and returning false leaves the event
    // unhandled.
    if (canv == null || canv.mover == null)
      return (false);

    if (!canv.checkKey(evt, key))
      return (false);

    canv.repaint();
    return (true);
  }


  public boolean action(Event ev, Object arg) 
  {
    if (ev.target instanceof Button) 
      {
	// For a Button the action argument is its label, so " Quit " must be compared with its padding
	// spaces.
	String label = (String) arg;
	if (label.equals("Restart"))
	  // Start anew at the beginning of the maze
	  canv.reinit();
	else
	  if (label.equals("Previous"))
	    // Go to the previous maze
	    canv.prevMaze();
	  else
	    if (label.equals("Next"))
	      // Go to the next maze
	      canv.nextMaze();
	    else
	      if (label.equals(" Quit ")) 
		System.exit(0);
	      else
		return (false);

	repaint();
	return (true);
      }
    if (ev.target instanceof lrsCanvas2) 
      {
	canv.repaint();
	return (true);
      }
    return (false);
  }


  public void init()
  { 
    setLayout(new BorderLayout());
    setBackground(Color.white);
    setForeground(Color.black);

    titleBox = new Label("!! WELCOME !!", Label.CENTER);
    msgBox = new Label("", Label.CENTER);
    ctrlPanel = new Panel();
    msgPanel = new Panel();
    
    // The canvas gets both labels so it can write to them, and reinit runs once here so it is
    // ready before it is shown.
    canv = new lrsCanvas2(titleBox, msgBox);
    canv.reinit();

    msgPanel.setLayout(new GridLayout(2, 1));
    msgPanel.add(titleBox);
    msgPanel.add(msgBox);

    // GridLayout ignores the column count when rows is nonzero, so the three or four buttons still
    // sit in one row.
    if (standalone)
      ctrlPanel.setLayout(new GridLayout(1, 2));
    else
      ctrlPanel.setLayout(new GridLayout(1, 1));
    if (standalone)
      ctrlPanel.add(new Button(" Quit "));
    ctrlPanel.add(new Button("Previous"));
    ctrlPanel.add(new Button("Restart"));
    ctrlPanel.add(new Button("Next"));

    add("North", msgPanel);
    add("Center", canv);
    add("South", ctrlPanel);

    show();
  }

  public static void main(String args[])
  {
    // This must be set before init, which reads it to decide whether to add the Quit button.
    standalone = true;
    lrs2 applet = new lrs2();
    applet.init();
    Frame f = new Frame("The no-left-turn maze");
    f.resize(320, 400);
    f.add("Center", applet);
    f.show();
  }
}
