package unnamed;

/**
 * One line of /res/<dictCode>.idx: key is the last headword of the data file that the line
 * stands for.
 */
final class IndexEntry {
    String key;
}
