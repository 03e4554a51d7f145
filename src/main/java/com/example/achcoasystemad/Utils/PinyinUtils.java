package com.example.achcoasystemad.Utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of names, through pinyin4j: the full pinyin (sorting) and the initials (search). A
 * character that is not Chinese stays as it is.
 */
public class PinyinUtils {

    /** Full pinyin in lower case without tones, e.g. "张伟" gives "zhangwei". */
    public static String getPingYin(String text) {
        return convert(text, false);
    }

    /** The first letter of each character's pinyin, e.g. "张伟" gives "zw". */
    public static String getFirstSpell(String text) {
        return convert(text, true);
    }

    private static String convert(String text, boolean initialsOnly) {
        // The format is built on every call. It asks for lower case without tones.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        // A null text throws.
        for (char c : text.toCharArray()) {
            String[] pinyin = null;
            try {
                // null means that c is not a Chinese character.
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (pinyin == null || pinyin.length == 0) {
                sb.append(c);
            } else {
                // A character with several readings always takes the first one that pinyin4j
                // lists.
                sb.append(initialsOnly ? pinyin[0].substring(0, 1) : pinyin[0]);
            }
        }
        return sb.toString();
    }
}
