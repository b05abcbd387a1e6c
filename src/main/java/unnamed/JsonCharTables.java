/*
 * Builds, once at class load, lookup tables that let JSON reading and writing classify a character
 * with one array index instead of a chain of branches. ESCAPE_CODES, UTF8_CHAR_LENGTHS and
 * NAME_CHARS are indexed by byte value 0-255, while ESCAPE_REPLACEMENTS and HEX_VALUES cover only
 * 0-127, so callers must range-check before indexing those. Some tables are copied from earlier
 * ones, so the order of steps in the static block matters.
 */
package unnamed;

import java.util.Arrays;

/**
 * This class builds character tables used for efficient quoting and
 * aspects of decoding.
 */
public final class JsonCharTables {
    /**
     * Uppercase hex digits indexed by nibble value, so HEX_CHARS[0xA] is 'A'.
     */
    public static final char[] HEX_CHARS;

    /**
     * Lookup table for quoted string decoding: control characters (0-31)
     * are marked with -1, double quote and backslash with 1.
     */
    public static final int[] ESCAPE_CODES;

    /**
     * Same as {@link #ESCAPE_CODES}, with the length of the UTF-8 sequence
     * for each lead byte from 128 up (-1 for illegal or trailing bytes).
     */
    public static final int[] UTF8_CHAR_LENGTHS;

    /**
     * Characters allowed in unquoted names: 0 if allowed, -1 otherwise.
     */
    public static final int[] NAME_CHARS;

    /**
     * Character to output after a backslash for each ASCII character;
     * control characters without a short escape are marked with -1.
     */
    public static final int[] ESCAPE_REPLACEMENTS;

    /**
     * Value of each ASCII hex digit, -1 for all other characters.
     */
    public static final int[] HEX_VALUES;

    public static final byte[] HEX_BYTES;

    static {
        HEX_CHARS = "0123456789ABCDEF".toCharArray();

        int len = HEX_CHARS.length;
        HEX_BYTES = new byte[len];

        for (int i = 0; i < len; ++i) {
            // The cast keeps each value unchanged because every hex digit is ASCII.
            HEX_BYTES[i] = (byte) HEX_CHARS[i];
        }

        // Entries from 32 up stay 0, which means no special handling; only controls, the quote and
        // the backslash are marked.
        final int[] table = ESCAPE_CODES = new int[256];

        // Anything from 0 to 31 inclusive needs special handling:
        for (int i = 0; i < 32; ++i) {
            table[i] = -1;
        }
        // and double-quote, backslash too
        table['"'] = 1;
        table['\\'] = 1;

        final int[] escapeCodes = ESCAPE_CODES;
        final int[] utf8Lengths = new int[escapeCodes.length];

        // Working on a copy leaves ESCAPE_CODES at 0 for 128-255, while the UTF-8 table gets
        // lead-byte lengths in that range. Examples: 0xC3 masks to 0xC0 and gives 2, 0xE2 gives 3,
        // 0xF0 gives 4, and 0x80 or 0xF8 gives -1.
        System.arraycopy(escapeCodes, 0, utf8Lengths, 0, utf8Lengths.length);

        for (int i = 128; i < 256; ++i) {
            int v;

            if ((i & 0xE0) == 0xC0) { // 2-byte UTF-8
                v = 2;
            } else if ((i & 0xF0) == 0xE0) { // 3-byte UTF-8
                v = 3;
            } else if ((i & 0xF8) == 0xF0) { // 4-byte UTF-8
                v = 4;
            } else { // Illegal or trailing bytes
                v = -1;
            }
            utf8Lengths[i] = v;
        }

        UTF8_CHAR_LENGTHS = utf8Lengths;

        final int[] ns = new int[256];
        Arrays.fill(ns, -1);
        // Starts at 0x21, so space and everything below it stay -1; letters, digits, underscore
        // and dollar pass the identifier test, and so do Latin-1 letters above 127.
        for (int i = 0x21; i < 256; ++i) {
            if (Character.isJavaIdentifierPart((char) i)) {
                ns[i] = 0;
            }
        }

        // Adds punctuation that the identifier test rejects.
        ns['@'] = 0;
        ns['#'] = 0;
        ns['*'] = 0;
        ns['-'] = 0;
        ns['+'] = 0;

        NAME_CHARS = ns;

        final int[] utf8NameTab = new int[256];
        System.arraycopy(NAME_CHARS, 0, utf8NameTab, 0, utf8NameTab.length);
        Arrays.fill(utf8NameTab, 128, 128, 0);

        final int[] commentTab = new int[256];
        System.arraycopy(UTF8_CHAR_LENGTHS, 128, commentTab, 128, 128);
        Arrays.fill(commentTab, 0, 32, -1);
        commentTab['\t'] = 0;
        commentTab['\n'] = '\n';
        commentTab['\r'] = '\r';
        commentTab['*'] = '*';

        final int[] styletab = new int[256];
        System.arraycopy(UTF8_CHAR_LENGTHS, 128, styletab, 128, 128);
        Arrays.fill(styletab, 0, 32, -1);

        styletab[' '] = 1;
        styletab['\t'] = 1;
        styletab['\n'] = '\n';
        styletab['\r'] = '\r';
        styletab['/'] = '/';
        styletab['#'] = '#';

        // ASCII-only table; printable characters other than the quote and the backslash stay 0.
        // For example, 0x0A maps to 'n', giving backslash-n.
        ESCAPE_REPLACEMENTS = new int[128];
        for (int i = 0; i < 32; ++i) {
            ESCAPE_REPLACEMENTS[i] = -1;
        }
        ESCAPE_REPLACEMENTS['"'] = '"';
        ESCAPE_REPLACEMENTS['\\'] = '\\';
        ESCAPE_REPLACEMENTS[0x08] = 'b';
        ESCAPE_REPLACEMENTS[0x09] = 't';
        ESCAPE_REPLACEMENTS[0x0C] = 'f';
        ESCAPE_REPLACEMENTS[0x0A] = 'n';
        ESCAPE_REPLACEMENTS[0x0D] = 'r';

        HEX_VALUES = new int[128];
        Arrays.fill(HEX_VALUES, -1);
        for (int i = 0; i < 10; ++i) {
            // Digits map to 0-9 and both letter cases map to 10-15, so 'c' and 'C' both give 12;
            // every other entry stays -1.
            HEX_VALUES['0' + i] = i;
        }
        for (int i = 0; i < 6; ++i) {
            HEX_VALUES['a' + i] = 10 + i;
            HEX_VALUES['A' + i] = 10 + i;
        }
    }
}
