/*
 * Looks up words in dictionary resources under /res, named by dictCode. An index file, code.idx,
 * holds one key per data file. search finds the first data file whose key is not below the query,
 * reads it and, if still short, the next one, and returns WordPair entries not below the query, up
 * to maxResults. Each file line is two fields split by a colon and ended by a newline, decoded per
 * field by decodeField. All state is static and shared with the UI classes, and one buffer serves
 * every file read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import abbn.j2me.dict.Navigator;

public final class SearchEngine {

    /**
     * Keys loaded by loadIndex; choosing entry i makes search read data file number i + 1.
     */
    private static IndexEntry[] index;
    /**
     * Starts as "a" so that the first InputWatcher tick, seeing an empty field, finds a difference
     * and runs an initial search for the empty string.
     */
    public static String lastQuery = "a";
    public static int dictType;
    public static String dictCode;
    /**
     * Number of loaded index keys. Zero means not loaded, so search calls loadIndex, and
     * DictionaryChooser zeroes it to force a reload.
     */
    public static int indexCount;
    public static int maxResults = 9;

    /**
     * Shared by loadIndex and search; each file gets one read call of up to 16384 bytes, and only
     * the bytes that call returns are parsed.
     */
    private static byte[] buffer = new byte[16384];

    /**
     * Converts each byte to one char by signed range. Positive bytes pass through unchanged. For
     * negative bytes, a chain of comparisons against ascending byte constants either keeps the
     * unsigned value or sets 0x0600 over the low seven bits shifted by a per-range offset.
     */
    private static String decodeWide(byte[] buf, int start, int length) {
        char[] chars = null;
        
        try {
            chars = new char[length];
            byte b;
            for (int i = 0; i < length; i++) {

                if ((b = buf[start + i]) > 0) {
                    chars[i] = (char)b;
                
                } else if (b <= (byte) 0xa0) {
                    chars[i] = (char)(b & 0x00ff);
                
                } else if (b == (byte) 0xa1) { /* special case */
                    chars[i] = (char)(0x0600 | ((b & 0x007f) - 21));

                } else if (b <= (byte) 0xb9) {
                    chars[i] = (char)(b & 0x00ff);
                
                } else if (b == (byte) 0xba) { /* special case */
                    chars[i] = (char)(0x0600 | ((b & 0x007f) - 31));

                } else if (b <= (byte) 0xbe) {
                    chars[i] = (char)(b & 0x00ff);

                } else if (b == (byte) 0xbf) { /* special case */
                    chars[i] = (char)(0x0600 | ((b & 0x007f) - 32));

                } else if (b <= (byte) 0xc0) {
                    chars[i] = (char)(b & 0x00ff);

                } else if (b <= (byte) 0xd6) {
                    chars[i] = (char)(0x0600 | ((b & 0x007f) - 32));

                } else if (b <= (byte) 0xd7) {
                    chars[i] = (char)(b & 0x00ff);

                } else if (b <= (byte) 0xdb) {
                    chars[i] = (char)(0x0600 | ((b & 0x007f) - 33));

                } else if (b <= (byte) 0xdf) {
                    chars[i] = (char)(0x0600 | ((b & 0x007f) - 28));

                } else if (b <= (byte) 0xe0) {
                    chars[i] = (char)(b & 0x00ff);

                } else if (b <= (byte) 0xe1) {
                    chars[i] = (char)(0x0600 | ((b & 0x007f) - 29));

                } else if (b <= (byte) 0xe2) {
                    chars[i] = (char)(b & 0x00ff);

                } else if (b <= (byte) 0xe6) {
                    chars[i] = (char)(0x0600 | ((b & 0x007f) - 30));

                } else if (b <= (byte) 0xed) {
                    chars[i] = (char)(0x0600 | ((b & 0x007f) - 35));

                } else if (b <= (byte) 0xef) {
                    chars[i] = (char)(b & 0x00ff);

                } else if (b <= (byte) 0xf3) {
                    chars[i] = (char)(0x0600 | ((b & 0x007f) - 37));

                } else if (b <= (byte) 0xf4) {
                    chars[i] = (char)(b & 0x00ff);

                } else if (b <= (byte) 0xf6) {
                    chars[i] = (char)(0x0600 | ((b & 0x007f) - 39));

                } else if (b <= (byte) 0xf7) {
                    chars[i] = (char)(b & 0x00ff);

                } else if (b <= (byte) 0xf8) {
                    chars[i] = (char)(0x0600 | ((b & 0x007f) - 40));

                } else if (b <= (byte) 0xf9) {
                    chars[i] = (char)(b & 0x00ff);

                } else if (b <= (byte) 0xfa) {
                    chars[i] = (char)(0x0600 | ((b & 0x007f) - 40));

                } else if (b <= (byte) 0xfe) {
                    chars[i] = (char)(b & 0x00ff);

                } else {
                    chars[i] = (char)(0x0600 | ((b & 0x007f) + 83));
                }
            }
        } catch (Exception e) { }

        return new String(chars);
    }

    /**
     * Maps every byte to the char with its unsigned value, as ISO-8859-1 does: negative bytes are
     * masked into 128..255 and the others are kept.
     */
    private static String decodeLatin(byte[] buf, int start, int length) {
        char[] chars = null;
        try {
            chars = new char[length];
            byte b;
            for (int i = 0; i < length; i++) {
                if ((b = buf[start + i]) > 0) {
                    chars[i] = (char)b;
                } else {
                    chars[i] = (char)(b & 0x00ff);
                }
            }
        } catch (Exception e) { }

        return new String(chars);
    }

    /**
     * Chooses the decoder from dictType and the field kind: type 0 for words and index keys, any
     * other type for definitions. Words use decodeWide for dictType 0 and 1, definitions for
     * dictType 2 and 3, and every other case uses decodeLatin. An exception leaves the empty
     * string.
     */
    private static String decodeField(byte[] buf, int start, int length, int type) {
        String decoded = "";
        try {
            if (type == 0) {
                if (dictType == 0) {
                    decoded = decodeWide(buf, start, length);
                } else if (dictType == 1) {
                    decoded = decodeWide(buf, start, length);
                } else {
                    decoded = decodeLatin(buf, start, length);
                }
            } else {
                if (dictType == 0) {
                    decoded = decodeLatin(buf, start, length);
                } else if (dictType == 1) {
                    decoded = decodeLatin(buf, start, length);
                } else if (dictType == 2) {
                    decoded = decodeWide(buf, start, length);
                } else if (dictType == 3) {
                    decoded = decodeWide(buf, start, length);
                } else {
                    decoded = decodeLatin(buf, start, length);
                }
            }
        } catch (Exception e) { }

        return decoded;
    }

    private static void loadIndex () {
        try {
            int i, start;
            IndexEntry entry;

            int read = 0;

            try {
                InputStream fd;
                String index_path = "/res/" + dictCode + ".idx";
                fd = Navigator.display.getClass().getResourceAsStream(index_path);
                read = fd.read(buffer);
                fd.close();
            } catch (IOException e) {
                throw new Error("Failed to read index");
            }

            Vector indexBuf = new Vector();
            i = 0;
            while (i < read) {

                entry = new IndexEntry();

                // each index line is <text>:<key>\n
                for (start = i; buffer[start] != 0x3A; start++);
                i = start + 1;

                for (; buffer[i] != 0x0A; i++);
                entry.key = decodeField(buffer, start + 1, i - (start + 1), 0);
                indexBuf.addElement(entry);
                i++;
            }

            // copy to array
            indexCount = indexBuf.size();
            SearchEngine.index = new IndexEntry[indexCount];
            for (i = 0; i < indexCount; i++) {
                SearchEngine.index[i] = (IndexEntry)indexBuf.elementAt(i);
            }
        } catch (Exception e) { }
    }

    public static Vector search(String query) {

        Vector results = new Vector();

        try {
            if (indexCount == 0) {
                loadIndex();
            }

            int i, start, end;
            int read;
            String text;
            IndexEntry[] index = SearchEngine.index;
            int count = indexCount;

            // find the first data file whose index key is not below the query
            for (i = 0; i < count && index[i].key.compareTo(query) < 0; i++);

            // load target dict
            InputStream fd;
            String dict_path = "/res/" + dictCode + "." + (i+1);

            fd = Navigator.display.getClass().getResourceAsStream(dict_path);
            read = fd.read(buffer);
            fd.close();

            start = 0;
            while (start < read) {
                for (end = start; buffer[end] != 0x3A; end++);
                text = decodeField(buffer, start, end - start, 0);
                start = end + 1;
                for (end = start; buffer[end] != 0x0A; end++);

                // Words sorting below the query are skipped; the first maxResults at or above it
                // are returned in file order.
                if (text.compareTo(query) >= 0) {
                    results.addElement(
                        new WordPair(
                        text,
                        decodeField(buffer, start, end - start, 1)));
                    if (results.size() >= maxResults) {
                        return results;
                    }
                }
                start = end + 1;
            }

            // lookup completed but results remaining, next file
            if ((results.size() < maxResults) & (i < count)) {
                i++;
                // load next file
                dict_path = "/res/" + dictCode + "." + (i+1);
                fd = Navigator.display.getClass().getResourceAsStream(dict_path);
                read = fd.read(buffer);
                fd.close();

                for (start = 0; start < read; ) {
                    for (end = start; buffer[end] != 0x3A; end++);
                    text = decodeField(buffer, start, end - start, 0);
                    start = end + 1;
                    for (end = start; buffer[end] != 0x0A; end++);

                    if (text.compareTo(query) >= 0) {
                        results.addElement(
                            new WordPair(
                            text,
                            decodeField(buffer, start, end - start, 1)));
                        if (results.size() >= maxResults) {
                            return results;
                        }
                    }
                    start = end + 1;
                }
            }
            return results;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) { }

        return results;
    }
}
