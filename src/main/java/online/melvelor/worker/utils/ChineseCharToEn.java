/*
 * Maps text to pinyin initials by encoding each character as GB2312 and finding which initial's
 * code range its area-position number falls in.
 */
package online.melvelor.worker.utils;

import java.nio.charset.Charset;

/**
 * The pinyin initial of a Chinese character, found from its place in GB2312, whose first-level
 * characters are ordered by pinyin.
 */
public class ChineseCharToEn {
    /** GB2312 area-position codes where each initial starts. */
    private static final int[] li_SecPosValue = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787,
            3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * Letter i belongs to the range that starts at li_SecPosValue[i]; there is one letter fewer
     * than start values, because the last value only closes the final range.
     */
    private static final String[] lc_FirstLetter = {"a", "b", "c", "d", "e", "f", "g", "h", "j", "k",
            "l", "m", "n", "o", "p", "q", "r", "s", "t", "w", "x", "y", "z"};
    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * The initial of the first character of the text (lower case), the character itself when it is
     * not a first-level Chinese character, or "" for empty text.
     */
    public String getFirstLetter(String chinese) {
        if (chinese == null || chinese.trim().length() == 0) {
            return "";
        }
        // Only the first character after trimming is converted.
        return convert(chinese.trim().substring(0, 1));
    }

    /** The initials of every character of the text. */
    public String getAllFirstLetter(String str) {
        if (str == null || str.trim().length() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Unlike getFirstLetter, characters are taken untrimmed, so spaces and other single-byte
        // characters pass through as they are.
        for (int i = 0; i < str.length(); i++) {
            sb.append(convert(str.substring(i, i + 1)));
        }
        return sb.toString();
    }

    private String convert(String ch) {
        byte[] bytes = ch.getBytes(GB2312);
        if (bytes.length < 2) {
            return ch;
        }
        // Subtracting 160 from each unsigned byte gives area and position; bytes 0xB0 and 0xA1
        // give 16*100+1 = 1601.
        int secPosValue = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        for (int i = 0; i < 23; i++) {
            if (secPosValue >= li_SecPosValue[i] && secPosValue < li_SecPosValue[i + 1]) {
                return lc_FirstLetter[i];
            }
        }
        // Codes below the first start value or at or above the last one reach here, and the
        // character is returned unchanged.
        return ch;
    }
}
