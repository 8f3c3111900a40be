/*
 * Timer task that polls the main form's text field; when its lowercased text differs from
 * SearchEngine.lastQuery it calls runSearch, then records that text.
 */
package unnamed;

import java.util.TimerTask;

final class InputWatcher extends TimerTask {

    private final MainForm owner;

    InputWatcher(MainForm mainForm) {
        this.owner = mainForm;
    }

    public final void run() {
        String lower = owner.input.getString().toLowerCase();
        if (!SearchEngine.lastQuery.equals(lower)) {
            owner.runSearch(lower);
        }
        SearchEngine.lastQuery = lower;
    }
}
