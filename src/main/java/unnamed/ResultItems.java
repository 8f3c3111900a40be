/*
 * Manages a fixed column of StringItems appended to a form and used as search result rows.
 * showEntries writes matched words into the rows and blanks the rest, and indexOf maps a row back
 * to its position by its text.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.StringItem;

public final class ResultItems {
    private Form owner;
    private StringItem[] items;

    /**
     * Every row carries itemCommand, which is the default on all but the last row; the last row
     * also carries lastItemCommand as its default. The owner must implement ItemCommandListener,
     * since it receives the commands of every row.
     */
    public ResultItems(int max, Form owner, Command itemCommand, Command lastItemCommand) {
        this.owner = owner;
        try {
            this.items = new StringItem[max];
            for (int i = 0; i < items.length; i++) {
                items[i] = new StringItem("", "");
                items[i].setFont(Font.getDefaultFont());
                if (i < items.length - 1) {
                    items[i].addCommand(itemCommand);
                    items[i].setDefaultCommand(itemCommand);
                } else {
                    items[i].addCommand(itemCommand);
                    items[i].addCommand(lastItemCommand);
                    items[i].setDefaultCommand(lastItemCommand);
                }

                items[i].setItemCommandListener((ItemCommandListener)this.owner);
                this.owner.append(items[i]);
            }
        } catch (Exception e) { }
    }

    public final int indexOf(Item item) {
        try {
            if (item == null) {
                return -1;
            }
            String key = ((StringItem)item).getText();
            // Rows are matched by text, so when a word appears in more than one row the first of
            // them wins.
            for (int i = 0; i < items.length; i++) {
                if (items[i].getText().equals(key)) {
                    return i;
                }
            }
        } catch (Exception e) { }
        return -1;
    }

    public final void showEntries(Vector entries) {
        try {
            int found = entries.size();
            for (int i = 0; i < items.length; i++) {
                if (i < found) {
                    WordPair entry = (WordPair)entries.elementAt(i);
                    // With 4 entries and 9 rows, rows 0 to 3 show words and rows 4 to 8 are
                    // blanked; entries beyond the row count are ignored.
                    items[i].setLabel(" ");
                    items[i].setText(entry.word);
                } else {
                    items[i].setLabel("");
                    items[i].setText("");
                }
            }
        } catch (Exception e) { }
    }
}
