/*
 * MIDlet entry point: builds a Navigator around this MIDlet, then the main form, and passes that
 * form to Navigator.show whenever the platform starts it.
 */
package abbn.j2me.dict;

import javax.microedition.midlet.MIDlet;

import unnamed.MainForm;

public class Dictionary extends MIDlet {

	private MainForm mainForm;

	public Dictionary() {
		new Navigator(this);
		mainForm = new MainForm(this);
	}
	
	protected void destroyApp(boolean unconditional) {
		mainForm = null;
	}

	protected void pauseApp() {
		
	}

	protected void startApp() {
		Navigator.show(mainForm);
	}
}
