package abbn.j2me.dict;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * Holds the MIDlet's Display. Every screen switch goes through show, and SearchEngine reads the
 * /res files through display.
 */
public final class Navigator {

	public static Display display;

	public Navigator(MIDlet midlet) {
		display = Display.getDisplay(midlet);
	}

	public static void show(Displayable displayable) {
		display.setCurrent(displayable);
	}
}
