/*
 * Checks the hex helpers: a digest comes back as lowercase hex, every byte gives two digits, and
 * an unknown algorithm gives null.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class HexUtilsTest {

    @Test
    public void md5TextGivesLowercaseHexOfTheDigest() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HexUtils.md5Text("abc"));
    }

    @Test
    public void negativeBytesGiveTwoDigitsEach() {
        // 0xAB and 0xFF are negative as Java bytes (-85 and -1), yet they must still come out as
        // ab and ff.
        assertEquals("00ab7fff", HexUtils.bytesToHex(new byte[]{0, (byte) 0xAB, 0x7F, (byte) 0xFF}));
    }

    @Test
    public void unknownAlgorithmGivesNull() {
        assertNull(HexUtils.digest(new byte[]{1}, "NO-SUCH-DIGEST"));
    }
}
