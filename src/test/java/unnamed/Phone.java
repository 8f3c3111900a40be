package unnamed;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.StringItem;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet once per JVM in MicroEmulator's headless host, and waits for what the host
 * does on its own thread.
 */
final class Phone {
    private static MainForm mainForm;

    /** The started MIDlet's main form, back on screen and searching the Fr-Ar list. */
    static synchronized MainForm start() throws Exception {
        if (mainForm == null) {
            Headless.main(new String[] {"--appclassloader", "system", "abbn.j2me.dict.Dictionary"});
            mainForm = (MainForm) waitFor(MainForm.class);
        }
        host().setCurrent(mainForm);
        waitFor(MainForm.class);
        return mainForm;
    }

    static DisplayAccess host() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static Displayable waitFor(Class<?> screen) throws InterruptedException {
        for (int i = 0; i < 100 && !screen.isInstance(host().getCurrent()); i++) {
            Thread.sleep(50);
        }
        return host().getCurrent();
    }

    /** Types into the query field and waits for the input watcher's tick to search it. */
    static void type(String text) throws InterruptedException {
        mainForm.input.setString(text);
        for (int i = 0; i < 60 && !SearchEngine.lastQuery.equals(text.toLowerCase()); i++) {
            Thread.sleep(50);
        }
    }

    /** The words of the result rows, which follow the query field. */
    static String rows() {
        StringBuffer words = new StringBuffer();
        for (int i = 1; i < mainForm.size(); i++) {
            words.append(((StringItem) mainForm.get(i)).getText()).append(i < mainForm.size() - 1 ? "," : "");
        }
        return words.toString();
    }

    static StringItem row(int i) {
        return (StringItem) mainForm.get(i + 1);
    }

    /** A screen's private command, as the host hands it back when it is pressed. */
    static Command command(Object screen, String name) throws Exception {
        Field field = (screen instanceof Class ? (Class<?>) screen : screen.getClass()).getDeclaredField(name);
        field.setAccessible(true);
        return (Command) field.get(screen);
    }
}
