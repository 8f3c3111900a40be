/*
 * Screen for choosing which dictionary SearchEngine searches. It opens with an exclusive list
 * preselected at SearchEngine.dictType, and a pick takes effect at once: itemStateChanged writes
 * dictType and the matching dictCode, retitles the previous screen, resets the search state and
 * returns there. The Back and Ok commands only return to the previous screen and change nothing.
 */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;

import abbn.j2me.dict.Navigator;

public final class DictionaryChooser extends Form implements CommandListener, ItemStateListener {
    private Command backCommand = new Command("Retour", Command.BACK, 3);
    private Command okCommand = new Command("Ok", Command.OK, 0);
    private Displayable previous;
    private ChoiceGroup dictChoice;

    public DictionaryChooser(Displayable back) {
        super("Recherche par");

        try {
            this.previous = back;

            this.dictChoice = new ChoiceGroup("dictionnaires", Choice.EXCLUSIVE);
            this.dictChoice.append("Dict Ar En", null);
            this.dictChoice.append("Dict Ar Fr", null);
            this.dictChoice.append("Dict En Ar", null);
            this.dictChoice.append("Dict Fr Ar", null);
            this.dictChoice.append("Dict Fr Fr", null);
            this.dictChoice.append("Synonyme", null);
            this.dictChoice.append("Conjuguons", null);
            this.append(this.dictChoice);
            // Preselection uses dictType directly as a list index, so it must lie in 0..6, the
            // seven entries appended above in this order.
            this.dictChoice.setSelectedIndex(SearchEngine.dictType, true);

            this.setCommandListener(this);
            this.setItemStateListener(this);

            this.addCommand(backCommand);
            this.addCommand(okCommand);

            Navigator.show(this);
        } catch (Exception e) {
        }
    }

    public final void commandAction(Command c, Displayable d) {
        if (c == backCommand) {
            Navigator.show(previous);
        } else if (c == okCommand) {
            Navigator.show(previous);
        }
    }

    public final void itemStateChanged(Item item) {
        try {
            if (item == this.dictChoice) {

                // The selected index and the code chosen below must follow the append order above,
                // because dictCode names the /res resource files that SearchEngine reads. For
                // example, index 3 gives FrAr and the files /res/FrAr.idx, /res/FrAr.1 and so on.
                SearchEngine.dictType = this.dictChoice.getSelectedIndex();
                if (SearchEngine.dictType == 0) {
                    SearchEngine.dictCode = "ArEn";
                } else if (SearchEngine.dictType == 1) {
                    SearchEngine.dictCode = "ArFr";
                } else if (SearchEngine.dictType == 2) {
                    SearchEngine.dictCode = "EnAr";
                } else if (SearchEngine.dictType == 3) {
                    SearchEngine.dictCode = "FrAr";
                } else if (SearchEngine.dictType == 4) {
                    SearchEngine.dictCode = "FrFr";
                } else if (SearchEngine.dictType == 5) {
                    SearchEngine.dictCode = "HSyn";
                } else if (SearchEngine.dictType == 6) {
                    SearchEngine.dictCode = "Conj";                    
                }
                this.previous.setTitle("Dict " + SearchEngine.dictCode);

                // Zeroing indexCount makes the next SearchEngine.search reload the index for the
                // new code. An empty lastQuery makes the next InputWatcher tick differ from the
                // field and search again, unless the field is empty.
                SearchEngine.indexCount = 0;
                SearchEngine.lastQuery = "";

                Navigator.show(previous);
            }
        } catch (Exception e) {
        }
    }
}
