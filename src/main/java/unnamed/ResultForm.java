/*
 * Shows one dictionary definition, split into pages the user steps through. The constructor turns
 * each two-character backslash-n sequence into a line break, cuts the result into StringItems at
 * every backslash-p marker, shows the first page and titles the form with the word plus a page
 * count. commandAction then swaps the visible item and adjusts the Next and Previous commands as
 * currentPage moves.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import abbn.j2me.dict.Navigator;

public final class ResultForm extends Form implements CommandListener {
    private Displayable previous;
    private StringItem[] pages;
    private int currentPage;
    private int pageCount;
    private String title;

    /**
     * Caps the page array, so a definition can hold at most 127 backslash-p markers.
     */
    private static final int MAX_PAGES = 128;
    private static Command nextCommand = new Command("Suivant", Command.BACK, 0);
    private static Command prevCommand = new Command("Pr\u00e9c\u00e9d", Command.BACK, 1);
    private static Command okCommand = new Command("Ok", Command.BACK, 2);

    public ResultForm(Displayable previous, WordPair entry) {
        super(entry.word + " (  FrAr )");

        this.pages = new StringItem[MAX_PAGES];
        this.previous = previous;
        this.title = entry.word;

        // preprocess definition, replace \n sequence with real line break char
        int slen = entry.definition.length();
        int i = 0;
        StringBuffer sb = new StringBuffer();
        while (i < slen - 1) {
            // The & evaluates both sides; the loop bound keeps i + 1 below slen.
            if ((entry.definition.charAt(i) == '\\') & (entry.definition.charAt(i + 1) == 'n')) {
                sb.append('\n');
                i += 2;
            } else {
                sb.append(entry.definition.charAt(i));
                i++;
            }
        }
        // The loop stops before the last char, which cannot start a \n sequence: copy it as is.
        if (i < slen) {
            sb.append(entry.definition.charAt(i));
        }

        // scan for \p, create page items
        slen = sb.length();
        int start = 0;
        int end = 0;
        i = 0;
        // pageCount ends as the index of the last page, one less than the page total. For a
        // definition a\pb\nc, the first pass yields a\pb, a line break and c; the pages are "a"
        // and "b", line break, "c"; pageCount is 1 and the title reads word(1/2).
        this.pageCount = this.currentPage = 0;
        while (i < slen - 1) {
            if ((sb.charAt(i) == '\\') & (sb.charAt(i + 1) == 'p')) {
                end = i;
                this.pages[pageCount] = new StringItem("", sb.toString().substring(start, end));
                pageCount++;
                i += 2;
                start = end = i;
            } else {
                i++;
            }
        }

        end = slen;
        this.pages[pageCount] = new StringItem("", sb.toString().substring(start, end));
        this.append(this.pages[0]);
        this.setCommandListener(this);
        this.addCommand(okCommand);
        // Next is offered only when a second page exists; a single page keeps just Ok and a bare
        // title.
        if (pageCount > 0) {
            this.addCommand(nextCommand);
        }

        if (this.currentPage == this.pageCount) {
            this.setTitle(this.title);
        } else {
            this.setTitle(this.title + "(" + (this.currentPage + 1) + "/" + (this.pageCount + 1) + ")");
        }

        Navigator.show(this);
    }

    /**
     * Next and Previous move currentPage by one and redraw that page with a word(n/total) title.
     * Next is removed on the last page and Previous on the first, which keeps currentPage within
     * 0..pageCount.
     */
    public final void commandAction(Command c, Displayable d) {
        if (c == okCommand) {
            Navigator.show(this.previous);
        } else if (c == nextCommand) {
            currentPage++;
            this.setTitle(this.title + "(" + (this.currentPage + 1) + "/" + (this.pageCount + 1) + ")");
            this.deleteAll();
            if (this.currentPage == this.pageCount) {
                this.removeCommand(nextCommand);
                this.addCommand(okCommand);
            }
            this.addCommand(prevCommand);
            this.append(this.pages[this.currentPage]);
        } else if (c == prevCommand) {
            currentPage--;
            this.setTitle(this.title + "(" + (this.currentPage + 1) + "/" + (this.pageCount + 1) + ")");
            this.deleteAll();
            if (this.currentPage == 0) {
                this.removeCommand(prevCommand);
            }
            this.addCommand(nextCommand);
            this.append(this.pages[this.currentPage]);
        }
    }
}
