/*
 * Checks the main form after start and while typing: nine rows list the words from the typed word
 * on, rows past the list's end stay blank, and an uppercase query finds the same words as a
 * lowercase one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

public class MainFormTest {
    private MainForm form;

    @Before
    public void start() throws Exception {
        form = Phone.start();
    }

    @Test
    public void startsOnTheFrArList() throws Exception {
        Phone.type("");
        assertEquals("Dict FrAr", form.getTitle());
        assertEquals("ami,arbre,bateau,chat,chien,eau,livre,lune,maison", Phone.rows());
    }

    @Test
    public void searchesAsYouType() throws Exception {
        Phone.type("lune");
        assertEquals("lune,maison,mer,pain,soleil,\u00e9toile,,,", Phone.rows());
        Phone.type("Chat");
        assertEquals("chat,chien,eau,livre,lune,maison,mer,pain,soleil", Phone.rows());
    }
}
