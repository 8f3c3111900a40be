/*
 * Drives the dictionary chooser through MicroEmulator's headless host and checks the title, result
 * rows and decoded fields after each choice. choose opens the chooser from the main form's
 * command, picks an index and waits for the form to return; the MIDlet starts once per JVM, so a
 * choice outlives its test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.ChoiceGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DictionaryChooserTest {
    private MainForm form;

    @Before
    public void start() throws Exception {
        form = Phone.start();
    }

    @After
    public void backToFrAr() throws Exception {
        // Entry 3 is restored after each test because the shared MIDlet keeps the choice, and the
        // other test classes expect the Dict FrAr list.
        choose(3);
    }

    /** Picks entry n the way a user does, from the main form's Dict.. command. */
    private void choose(int n) throws Exception {
        Phone.host().commandAction(Phone.command(form, "dictCommand"), form);
        DictionaryChooser chooser = (DictionaryChooser) Phone.waitFor(DictionaryChooser.class);
        ChoiceGroup choice = (ChoiceGroup) chooser.get(0);
        choice.setSelectedIndex(n, true);
        // Setting the selection from code does not notify the listener under MIDP, so the
        // chooser's handler is called by hand.
        chooser.itemStateChanged(choice);
        assertSame(form, Phone.waitFor(MainForm.class));
        Phone.type(form.input.getString());
    }

    private static WordPair first(String query) {
        return (WordPair) SearchEngine.search(query).firstElement();
    }

    @Test
    public void choosingRelistsTheRowsFromTheNewDictionary() throws Exception {
        Phone.type("maison");
        choose(5);
        assertEquals("Dict HSyn", form.getTitle());
        assertEquals("maison,petit,rapide,triste,,,,,", Phone.rows());
    }

    @Test
    public void decodesArabicAndLatinFieldsByDictionary() throws Exception {
        choose(0);
        WordPair pair = first("\u0642");
        assertEquals("\u0642\u0644\u0645", pair.word);
        assertEquals("pen", pair.definition);
        choose(2);
        pair = first("house");
        assertEquals("house", pair.word);
        assertEquals("\u0628\u064a\u062a", pair.definition);
        choose(4);
        pair = first("\u00e9t\u00e9");
        assertEquals("\u00e9t\u00e9", pair.word);
        assertEquals("saison la plus chaude de l'ann\u00e9e, entre le printemps et l'automne", pair.definition);
    }

    @Test
    public void aQueryPastTheLastKeyKeepsTheRows() throws Exception {
        choose(5);
        Phone.type("rapide");
        // An empty result leaves the rows from rapide on screen, as the last assertion checks.
        assertEquals(0, SearchEngine.search("vif").size());
        Phone.type("vif");
        assertEquals("rapide,triste,,,,,,,", Phone.rows());
    }
}
