import java.awt.Event;
import java.awt.Frame;

/* Class AppletHost
 * This example stands in for a browser's applet host, which no longer
 * runs on this JDK. Like a host, it creates the applet (standalone stays
 * false, so there is no Quit), puts it in a 320x400 frame and calls
 * init() and start(). It ends when its window is closed.
 */

public class AppletHost
 {
  public static void main(String args[])
  {
    lrs2 applet = new lrs2();
    Frame f = new Frame("The no-left-turn maze")
      {
	public boolean handleEvent(Event evt)
	{
	  // Closing the window ends the whole JVM, since nothing else stops the program.
	  if (evt.id == Event.WINDOW_DESTROY)
	    System.exit(0);
	  return (super.handleEvent(evt));
	}
      };
    f.resize(320, 400);
    f.add("Center", applet);
    // Like a host, call init() and start() before the frame is shown.
    applet.init();
    applet.start();
    f.show();
  }
 }
