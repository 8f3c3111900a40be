package unnamed;

/**
 * A headword and its definition, as read from a data file line <word>:<definition>.
 */
public final class WordPair {
    public String word;
    public String definition;

    public WordPair(String word, String definition) {
        this.word = word;
        this.definition = definition;
    }
}
