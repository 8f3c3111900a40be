/*
 * Holds one public static string, lastText, initialised to "...".
 */
package unnamed;

public final class QueryHolder {
    public static String lastText = "...";
}
