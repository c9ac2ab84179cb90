/*
 * Both methods use one shared converter and differ only in how they treat missing or blank input.
 */
package online.melvelor.worker.sidebar;

import online.melvelor.worker.utils.ChineseCharToEn;

/**
 * Pinyin of the contact names for the letter index and the search, made of the pinyin initials
 * of the Chinese characters (other characters kept as they are); the lists use its first letter.
 */
public class PinyinUtils {
    private static final ChineseCharToEn CHINESE_CHAR_TO_EN = new ChineseCharToEn();

    /** e.g. "张三" gives "zs"; empty or missing text gives "#", which files it under "#". */
    public static String getPingYin(String inputString) {
        // Text made only of spaces counts as missing, and the text is trimmed before conversion.
        if (inputString == null || inputString.trim().length() == 0) {
            return "#";
        }
        return CHINESE_CHAR_TO_EN.getAllFirstLetter(inputString.trim());
    }

    /** The initials of every character, e.g. "张三" gives "zs". */
    public static String getFirstSpell(String chinese) {
        // Unlike getPingYin, only null is special here: empty text still goes to the converter and
        // spaces are not trimmed.
        if (chinese == null) {
            return "";
        }
        return CHINESE_CHAR_TO_EN.getAllFirstLetter(chinese);
    }
}
