/*
 * Encodes bytes to standard Base64 text (A-Z, a-z, 0-9, '+', '/', '=' padding) with no line
 * breaks, and decodes such text back. The static block fills two lookup tables that both
 * directions share: encodeTable maps a 6-bit value to its char, and decodeTable maps an ASCII char
 * to its value or to -1. decode strips whitespace, then turns each four chars into three bytes,
 * and returns null rather than throwing for null input, a length that is not a multiple of four, a
 * char outside the alphabet, or misplaced padding.
 */
package com.belrilor.android.http.security;

public final class Base64 {

    private static final byte[] decodeTable;
    private static final char[] encodeTable;

    static {
        decodeTable = new byte[128];
        encodeTable = new char[64];
        int i = 0;
        do {
            if (i >= decodeTable.length) {
                break;
            }
            // Every entry starts as -1, so '=' and whitespace, which are never overwritten below,
            // count as outside the alphabet for isBase64Char.
            decodeTable[i] = -1;
            i++;
        } while (true);
        // Char codes 65..90 ('A'..'Z') get 0..25; the next loops give 'a'..'z' 26..51 and '0'..'9'
        // 52..61.
        for (int j = 90; j >= 65; j--) {
            decodeTable[j] = (byte) ((j - 65) + 0);
        }

        for (int k = 122; k >= 97; k--) {
            decodeTable[k] = (byte) ((k - 97) + 26);
        }

        for (int l = 57; l >= 48; l--) {
            decodeTable[l] = (byte) ((l - 48) + 52);
        }

        // '+' (43) and '/' (47) complete the 64 values.
        decodeTable[43] = 62;
        decodeTable[47] = 63;
        for (int i1 = 0; i1 <= 25; i1++) {
            encodeTable[i1] = (char) (65 + i1);
        }

        int j1 = 26;
        int k1 = 0;
        do {
            if (j1 > 51) {
                break;
            }
            encodeTable[j1] = (char) (97 + k1);
            j1++;
            k1++;
        } while (true);
        int l1 = 52;
        int i2 = 0;
        do {
            if (l1 > 61) {
                break;
            }
            encodeTable[l1] = (char) (48 + i2);
            l1++;
            i2++;
        } while (true);
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    /**
     * Compacts ac in place by moving each non-whitespace char left, and returns how many remain;
     * chars past that count are leftovers to ignore. Null gives 0.
     */
    private static int stripWhitespace(char[] ac) {
        int i = 0;
        if (ac != null) {
            int j = ac.length;
            int j1 = 0;
            do {
                if (j1 >= j) {
                    break;
                }
                int i1 = i;
                if (!isWhitespace(ac[j1])) {
                    i1 = i + 1;
                    ac[i] = ac[j1];
                }
                j1++;
                i = i1;
            } while (true);
        }
        return i;
    }

    /**
     * Returns null for null input and "" for an empty array. The output has 4 chars per started
     * 3-byte group: 5 bytes are 40 bits, one full group plus 16 bits left over, so 8 chars.
     */
    public static String encode(byte[] sourceBytes) {
        String result = null;
        if (sourceBytes != null) {
            int sourceBitsLength = sourceBytes.length * 8;
            if (sourceBitsLength == 0) {
                result = "";
            } else {
                int bitsToConvertLaterLength = sourceBitsLength % 24;
                int count = sourceBitsLength / 24;
                char[] sourceChars = new char[4 * (bitsToConvertLaterLength != 0 ? count + 1 : count)];
                int index = 0;
                int i = 0;
                // full 3-byte groups
                for (int j = 0; j < count; j++) {
                    byte b0 = sourceBytes[i++];
                    byte b1 = sourceBytes[i++];
                    byte b2 = sourceBytes[i++];
                    byte bits4_7 = (byte) (b1 & 15);
                    byte bits0_1 = (byte) (b0 & 3);
                    byte bits0_7;
                    // Java bytes are signed and >> copies the sign bit, so a negative byte gets
                    // ones shifted in; the XOR with 192 (240 and 252 below) clears exactly those
                    // bits. E.g. b0 = -128: -128 >> 2 is -32, and ^192 gives 32, the unsigned 0x80
                    // shifted by 2.
                    if ((b0 & -128) == 0) {
                        bits0_7 = (byte) (b0 >> 2);
                    } else {
                        bits0_7 = (byte) ((b0 >> 2) ^ 192);
                    }
                    byte bits4_5;
                    if ((b1 & -128) == 0) {
                        bits4_5 = (byte) (b1 >> 4);
                    } else {
                        bits4_5 = (byte) ((b1 >> 4) ^ 240);
                    }
                    byte bits6_7;
                    if ((b2 & -128) == 0) {
                        bits6_7 = (byte) (b2 >> 6);
                    } else {
                        bits6_7 = (byte) ((b2 >> 6) ^ 252);
                    }
                    // The 24 bits split into four 6-bit indices: the top 6 of b0; the low 2 of b0
                    // with the top 4 of b1; the low 4 of b1 with the top 2 of b2; and the low 6 of
                    // b2.
                    sourceChars[index++] = encodeTable[(bits0_7 & 63)];
                    sourceChars[index++] = encodeTable[(bits4_5 | (bits0_1 << 4) & 63)];
                    sourceChars[index++] = encodeTable[(bits6_7 | (bits4_7 << 2) & 63)];
                    sourceChars[index++] = encodeTable[(b2 & 63)];
                }

                // One leftover byte gives two chars and "=="; e.g. the byte 65 gives 'Q' (16) from
                // its top 6 bits and 'Q' from its low bits 01 shifted to 010000, so "QQ==".
                if (bitsToConvertLaterLength == 8) {
                    byte b0 = sourceBytes[i];
                    byte bits0_1 = (byte) (b0 & 3);
                    byte bits0_7;
                    if ((b0 & -128) == 0) {
                        bits0_7 = (byte) (b0 >> 2);
                    } else {
                        bits0_7 = (byte) ((b0 >> 2) ^ 192);
                    }
                    sourceChars[index++] = encodeTable[(bits0_7 & 63)];
                    sourceChars[index++] = encodeTable[(bits0_1 << 4) & 63];
                    sourceChars[index++] = '=';
                    sourceChars[index++] = '=';
                } else if (bitsToConvertLaterLength == 16) {
                    byte b0 = sourceBytes[i];
                    byte b1 = sourceBytes[i + 1];
                    byte bits4_7 = (byte) (b1 & 15);
                    byte bits0_1 = (byte) (b0 & 3);
                    byte bits0_7;
                    if ((b0 & -128) == 0) {
                        bits0_7 = (byte) (b0 >> 2);
                    } else {
                        bits0_7 = (byte) ((b0 >> 2) ^ 192);
                    }
                    byte bits4_5;
                    if ((b1 & -128) == 0) {
                        bits4_5 = (byte) (b1 >> 4);
                    } else {
                        bits4_5 = (byte) ((b1 >> 4) ^ 240);
                    }
                    sourceChars[index++] = encodeTable[(bits0_7 & 63)];
                    sourceChars[index++] = encodeTable[((bits0_1 << 4) | bits4_5) & 63];
                    sourceChars[index++] = encodeTable[(bits4_7 << 2) & 63];
                    sourceChars[index++] = '=';
                }
                result = new String(sourceChars);
            }
        }
        return result;
    }


    /**
     * Only these four chars are skipped by decode; any other char outside the alphabet makes it
     * return null.
     */
    private static boolean isWhitespace(char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    public static byte[] decode(String s) {
        byte[] result = null;
        if (s != null) {
            char[] sourceChars = s.toCharArray();
            int sourceLength = stripWhitespace(sourceChars);
            // The length is counted after whitespace is removed, so "QQ\n==" is accepted as four
            // chars.
            if (sourceLength % 4 == 0) {
                int groups = sourceLength / 4;
                // Empty or all-whitespace input decodes to an empty array, not to null.
                if (groups == 0) {
                    result = new byte[0];
                } else {
                    byte[] decodedbytes = new byte[groups * 3];
                    int offset = 0;
                    int outIndex = 0;
                    int groupCnt;
                    // all groups except the last one carry no padding
                    for (groupCnt = 0; groupCnt < groups - 1; groupCnt++) {
                        char c0 = sourceChars[offset++];
                        if (!isBase64Char(c0)) {
                            // result is still null here, so any char outside the alphabet in a
                            // non-final group, '=' included, makes the whole decode return null.
                            return result;
                        }
                        char c1 = sourceChars[offset++];
                        if (!isBase64Char(c1)) {
                            return result;
                        }
                        char c2 = sourceChars[offset++];
                        if (!isBase64Char(c2)) {
                            return result;
                        }
                        char c3 = sourceChars[offset++];
                        if (!isBase64Char(c3)) {
                            return result;
                        }
                        byte b0 = decodeTable[c0];
                        byte b1 = decodeTable[c1];
                        byte b2 = decodeTable[c2];
                        byte b3 = decodeTable[c3];
                        // This inverts the encode split; since values are at most 63, b1 >> 4
                        // takes its top 2 bits, and the cast drops the bits above 8.
                        decodedbytes[outIndex++] = (byte) ((b0 << 2) | (b1 >> 4));
                        decodedbytes[outIndex++] = (byte) (((b1 & 15) << 4) | ((b2 >> 2) & 15));
                        decodedbytes[outIndex++] = (byte) ((b2 << 6) | b3);
                    }

                    // After the loop groupCnt is groups - 1 and outIndex is groupCnt * 3; the
                    // padded branches size and fill their shorter copy from these.
                    char c0 = sourceChars[offset++];
                    if (!isBase64Char(c0)) {
                        return result;
                    }
                    char c1 = sourceChars[offset++];
                    if (!isBase64Char(c1)) {
                        return result;
                    }
                    byte b0 = decodeTable[c0];
                    byte b1 = decodeTable[c1];
                    char c2 = sourceChars[offset++];
                    char c3 = sourceChars[offset];
                    if (isBase64Char(c2) && isBase64Char(c3)) {
                        byte b2 = decodeTable[c2];
                        byte b3 = decodeTable[c3];
                        decodedbytes[outIndex++] = (byte) ((b0 << 2) | (b1 >> 4));
                        decodedbytes[outIndex++] = (byte) (((b1 & 15) << 4) | ((b2 >> 2) & 15));
                        decodedbytes[outIndex] = (byte) ((b2 << 6) | b3);
                        return decodedbytes;
                    }
                    if (isPadding(c2) && isPadding(c3)) {
                        // With "==" only one byte is encoded in 8 of the 12 bits, so the 4 unused
                        // low bits must be zero or null is returned; e.g. "QQ==" passes (Q is 16)
                        // and yields (16 << 2) | 1 = 65.
                        if ((b1 & 15) == 0) {
                            byte[] tmp = new byte[groupCnt * 3 + 1];
                            System.arraycopy(decodedbytes, 0, tmp, 0, groupCnt * 3);
                            tmp[outIndex] = (byte) ((b0 << 2) | (b1 >> 4));
                            result = tmp;
                        }
                        return result;
                    }
                    if (!isPadding(c2) && isPadding(c3)) {
                        byte b2 = decodeTable[c2];
                        // With one '=' two bytes use 16 of the 18 bits, so the low 2 bits of the
                        // third char must be zero.
                        if ((b2 & 3) == 0) {
                            byte[] tmp = new byte[groupCnt * 3 + 2];
                            System.arraycopy(decodedbytes, 0, tmp, 0, groupCnt * 3);
                            tmp[outIndex] = (byte) ((b0 << 2) | (b1 >> 4));
                            tmp[outIndex + 1] = (byte) (((b1 & 15) << 4) | ((b2 >> 2) & 15));
                            return tmp;
                        }
                    }
                    // Any other ending, such as '=' followed by a non-padding char, gives null.
                    return result;
                }
            }
        }
        return result;
    }

    private static boolean isPadding(char c) {
        return c == '=';
    }

    /**
     * Chars at 128 or above fall outside decodeTable and are rejected before it is indexed.
     */
    private static boolean isBase64Char(char c) {
        return c < 128 && decodeTable[c] != -1;
    }
}
