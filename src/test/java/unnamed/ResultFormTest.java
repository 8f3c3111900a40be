/*
 * Opens definitions from the main form's rows and checks how ResultForm pages them. Each test
 * first clears the query so the rows list the start of the dictionary; translate sends the
 * translate command for one row straight to the form's item handler and waits for the result
 * screen. Titles read word(page/pages).
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.StringItem;

import org.junit.Before;
import org.junit.Test;

public class ResultFormTest {
    private MainForm form;

    @Before
    public void start() throws Exception {
        form = Phone.start();
        Phone.type("");
    }

    private ResultForm translate(int row) throws Exception {
        form.commandAction(Phone.command(form, "translateCommand"), Phone.row(row));
        return (ResultForm) Phone.waitFor(ResultForm.class);
    }

    private static String page(ResultForm result) {
        return ((StringItem) result.get(0)).getText();
    }

    @Test
    public void translatesARowWithItsWholeDefinition() throws Exception {
        ResultForm result = translate(3);
        assertEquals("chat", result.getTitle());
        assertEquals("\u0642\u0637", page(result));
    }

    @Test
    public void pagesADefinitionAndReturns() throws Exception {
        ResultForm result = translate(8);
        assertEquals("maison(1/3)", result.getTitle());
        assertEquals("\u0628\u064a\u062a\n\u062f\u0627\u0631", page(result));
        // Passing the class reads the command as a static field, since field.get ignores its
        // object for statics.
        Command next = Phone.command(ResultForm.class, "nextCommand");
        Command prev = Phone.command(ResultForm.class, "prevCommand");
        Phone.host().commandAction(next, result);
        Phone.host().commandAction(next, result);
        assertEquals("maison(3/3)", result.getTitle());
        assertEquals("\u0623\u0633\u0631\u0629", page(result));
        Phone.host().commandAction(prev, result);
        Phone.host().commandAction(prev, result);
        assertEquals("maison(1/3)", result.getTitle());
        Phone.host().commandAction(Phone.command(ResultForm.class, "okCommand"), result);
        assertSame(form, Phone.waitFor(MainForm.class));
    }

    @Test
    public void showsAnEmptyLastPage() throws Exception {
        // The definition a\p yields two pages whose second shows empty text, and an empty
        // definition shows empty text too.
        ResultForm result = new ResultForm(form, new WordPair("mot", "a\\p"));
        assertEquals("mot(1/2)", result.getTitle());
        Phone.host().commandAction(Phone.command(ResultForm.class, "nextCommand"), result);
        assertEquals("", page(result));
        assertEquals("", page(new ResultForm(form, new WordPair("mot", ""))));
    }

    @Test
    public void nextListsFromTheLastRow() throws Exception {
        // Next on the last row (maison) copies its word into the query field and relists the rows
        // from it.
        form.commandAction(Phone.command(form, "nextCommand"), Phone.row(8));
        assertEquals("maison", form.input.getString());
        assertEquals("maison,mer,pain,soleil,\u00e9toile,,,,", Phone.rows());
    }
}
