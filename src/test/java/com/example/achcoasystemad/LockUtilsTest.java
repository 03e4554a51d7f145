/*
 * Checks the door-lock frame helpers in LockUtils by passing in hand-built byte arrays and strings
 * and comparing exact results. It also covers the null or empty results these helpers give for
 * short, missing or malformed input.
 */
package com.example.achcoasystemad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.achcoasystemad.Utils.LockUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The door-lock frame helpers (job 21): their rules and edge cases. */
@RunWith(RobolectricTestRunner.class)
public class LockUtilsTest {

    @Test
    public void powerIsReadDigitByDigitAndScaledToPercent() {
        assertEquals(3.075, LockUtils.getLockPower(new byte[]{0x12, 0x03}), 1e-9);
        assertEquals(0, LockUtils.getLockPower(new byte[]{0x12}), 0);
        // Only the first byte differs from the case above, yet the value moves from 3.075 to 3.5,
        // so both bytes feed the result.
        assertEquals(3.5, LockUtils.getLockPower(new byte[]{(byte) 0x80, 0x03}), 1e-9);
        assertEquals(94, LockUtils.countLockPower(3.075));
        // The delta is 0, so 0.935 must come back as exactly 0.94: a half rounds up here.
        assertEquals(0.94, LockUtils.roundToTwoPlaces(0.935), 0);
    }

    @Test
    public void versionIsTwoHexDigitsPerByte() {
        // Each byte becomes two lowercase hex digits whatever its sign: 1 gives "01", 0x80 gives
        // "80" and 0xff gives "ff".
        assertEquals("0180ff", LockUtils.getLockVersion(new byte[]{1, (byte) 0x80, (byte) 0xff}));
        assertEquals("", LockUtils.getLockVersion(null));
    }

    @Test
    public void broadcastFieldsShiftOneByteEarlierWhenByte8Is09() {
        // Each byte holds its own index, so every returned byte names the position it was read
        // from.
        byte[] record = new byte[25];
        for (int i = 0; i < record.length; i++) {
            record[i] = (byte) i;
        }
        // Index 7 is the record's eighth byte; 0x09 there selects the layout whose fields sit one
        // byte earlier.
        record[7] = 0x09;
        // The MAC is bytes 8 to 11, zero-padded to 16 bytes.
        assertArrayEquals(new byte[]{8, 9, 10, 11, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                LockUtils.getDynamicMac_SN(record, true));
        assertArrayEquals(new byte[]{12, 13}, LockUtils.getDynamicMac_SN(record, false));
        assertArrayEquals(new byte[]{14}, LockUtils.getHwOrFwFromBroadCast(record, true));
        assertArrayEquals(new byte[]{15, 16}, LockUtils.getHwOrFwFromBroadCast(record, false));
        record[7] = 0x0a;
        // With 0x0a, the serial moves from bytes 12–13 to 13–14, one byte later.
        assertArrayEquals(new byte[]{13, 14}, LockUtils.getDynamicMac_SN(record, false));
        assertArrayEquals(new byte[]{16, 17}, LockUtils.getHwOrFwFromBroadCast(record, false));
        // The key identifier is byte 24, the last of 25, in either layout.
        assertArrayEquals(new byte[]{24}, LockUtils.getKeyIdentifier(record));
        // A zero record does not have 0x09 at index 7, so the later layout places the hardware
        // byte at 15, past the end of 15 bytes, and the result is null.
        assertNull(LockUtils.getHwOrFwFromBroadCast(new byte[15], true));
        assertNull(LockUtils.getKeyIdentifier(new byte[24]));
        assertNull(LockUtils.getDynamicMac_SN(new byte[0], true));
    }

    @Test
    public void commandsAreWrittenIntoTheFrame() {
        byte[] frame = new byte[16];
        assertArrayEquals(new byte[]{0, 0, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                LockUtils.setOpenLockBytes(new byte[]{7}, frame));
        byte[] withCode = LockUtils.setNewOpenCodeSnBytes(new byte[]{1, 2, 3, 4}, new byte[]{5, 6}, new byte[16]);
        assertArrayEquals(new byte[]{0, 0, 0, 1, 2, 3, 4, 5, 6, 0, 0, 0, 0, 0, 0, 0}, withCode);
        byte[] sn = new byte[16];
        for (int i = 0; i < sn.length; i++) {
            sn[i] = (byte) (i + 1);
        }
        // The serial holds 1 to 16, so change[3] == 5 and change[14] == 16 show serial bytes 4..15
        // copied to frame bytes 3..14, with the key byte at 15.
        byte[] change = LockUtils.setChangeKeyBytes(new byte[16], sn, (byte) 0x55);
        assertEquals(5, change[3]);
        assertEquals(16, change[14]);
        assertEquals(0x55, change[15]);
        assertNull(LockUtils.setOpenLockBytes(null, frame));
        assertNull(LockUtils.setChangeKeyBytes(null, sn, (byte) 0));

        // A difference at index 0 does not count, but one at index 10 does.
        byte[] other = change.clone();
        other[0] = 9;
        assertTrue(LockUtils.checkEqualsArrays(change, other));
        other[10] = 0;
        assertFalse(LockUtils.checkEqualsArrays(change, other));
    }

    @Test
    public void hexAndDecimalStringsConvert() {
        // A lowercase "0x" prefix is accepted, but an uppercase "0X" gives null; the text "null"
        // gives an empty string.
        assertEquals("255", LockUtils.StringHextoInt("0xff"));
        assertEquals("26", LockUtils.StringHextoInt("1A"));
        assertEquals("", LockUtils.StringHextoInt("null"));
        assertNull(LockUtils.StringHextoInt("0Xff"));
        // The second argument is a byte count: 2 bytes pad 255 to four hex digits, "00ff". 4096 is
        // 0x1000, which does not fit in 1 byte, so it gives null.
        assertEquals("00ff", LockUtils.intStrToHexStr("255", 2));
        assertEquals("00", LockUtils.intStrToHexStr("0", 1));
        assertNull(LockUtils.intStrToHexStr("4096", 1));
        assertNull(LockUtils.intStrToHexStr("", 1));
    }

    @Test
    public void macsAreFormattedAndStripped() {
        assertEquals("AA:BB:CC:DD:EE:FF", LockUtils.formatMac("AABBCCDDEEFF", ":"));
        // A string that is not 12 characters long comes back unchanged. The one-argument form
        // strips both ':' and '-'.
        assertEquals("AABBCC", LockUtils.formatMac("AABBCC", ":"));
        assertEquals("AABBCCDDEEFF", LockUtils.formatMac("AA:BB-CC:DD:EE:FF"));
    }
}
