/*
 * Main search screen: a text field above a fixed set of result rows. An InputWatcher timer task
 * polls the field and calls runSearch, which asks SearchEngine for entries and fills the rows.
 * Form commands quit or open the about screen or the DictionaryChooser. Row commands open a
 * ResultForm for a word or restart the list from the last row's word. Search state is shared
 * through SearchEngine's static fields.
 */
package unnamed;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public final class MainForm extends Form implements CommandListener, ItemCommandListener, ItemStateListener {
    private MIDlet midlet;
    private ResultItems results;
    private Timer timer;
    /**
     * Milliseconds between InputWatcher ticks; the first tick runs with no delay, at construction.
     */
    private int pollInterval = 1000;
    TextField input;
    private final Command translateCommand = new Command("Traduire", Command.EXIT, 1);
    private final Command quitCommand = new Command("Quitter", Command.ITEM, 1);
    private final Command nextCommand = new Command("Suivant", Command.ITEM, 2);
    private final Command dictCommand = new Command("Dict..", Command.ITEM, 2);
    private final Command aboutCommand = new Command("A Propos", Command.ITEM, 3);

    public MainForm(MIDlet midlet) {
        super("Dict " + SearchEngine.dictCode);

        try {
            this.midlet = midlet;

            // Starts on dictionary 3, FrAr, the fourth chooser entry; this is set before the timer
            // starts because the first tick searches at once.
            SearchEngine.dictType = 3;
            SearchEngine.dictCode = "FrAr";

            this.input = new TextField("", "", 32, TextField.ANY);
            this.append(this.input);

            // maxResults both caps each search and sizes the result rows, so it is set before
            // ResultItems is built, keeping both at 9.
            SearchEngine.maxResults = 9;            
            results = new ResultItems(SearchEngine.maxResults, this, translateCommand, nextCommand);

            addCommand(aboutCommand);
            addCommand(quitCommand);
            addCommand(dictCommand);
            setCommandListener(this);
            setItemStateListener(this);

            timer = new Timer();
            timer.schedule(new InputWatcher(this), 0, pollInterval);
        } catch (Exception e) { }
    }

    public final void commandAction(Command c,Displayable s) {
        try {
            if (c == quitCommand) {
                timer.cancel();
                midlet.notifyDestroyed();
            } else if (c == aboutCommand) {
                new SplashCanvas(this);
            } else if (c == dictCommand) {
                new DictionaryChooser(this);
            } else if (c == this.translateCommand) {
                // Unlike the watcher's query, this one is not lowercased; the form opens on the
                // first entry not below the query, which is the word itself when it exists.
                String query = this.input.getString();
                Vector translations = SearchEngine.search(query);
                if (translations.size() > 0) {
                    WordPair entryPair = (WordPair)translations.firstElement();
                    new ResultForm(this, entryPair);
                }
            }
        } catch (Exception e) { }
    }

    public final void commandAction(Command c,Item item) {
        try {
            int idx;
            if ((idx = this.results.indexOf(item)) == -1) {
                return;
            }

            String value = item == null ? "" : ((StringItem)item).getText();

            // Any other command here is the last row's nextCommand: copying that word into the
            // field and searching from it restarts the list at that word, paging onward through
            // the dictionary.
            if (c != this.translateCommand) {
                if (!this.input.getString().equals(value)) {
                    this.input.setString(value);
                    this.runSearch(value);
                }

            } else {
                Vector translations = SearchEngine.search(value);
                if (translations.size() > 0) {
                    WordPair entryPair = (WordPair)translations.firstElement();
                    new ResultForm(this, entryPair);
                }
            }
        } catch (Exception e) { }
    }

    public final void itemStateChanged(Item item) {
        try {
            if (item == this.input) {
                String current = this.input.getString().toLowerCase();
                if (SearchEngine.lastQuery.equals(current)) {
                    this.setTitle("Dict " + SearchEngine.dictCode);
                    runSearch(current);
                }
            }
        } catch (Exception e) { }
    }

    /**
     * Replaces the rows only when more than one entry comes back, so a result of zero or one
     * entries leaves the previous list shown. Recording lastQuery keeps the next watcher tick from
     * repeating the search for the same lowercased text.
     */
    public final void runSearch(String query) {

        try {
            setTitle("Dict " + SearchEngine.dictCode);

            Vector entries = SearchEngine.search(query);
            if (entries.size() > 1) {
                results.showEntries(entries);
            }
            SearchEngine.lastQuery = query;
        } catch (Exception e) { }
    }
}
