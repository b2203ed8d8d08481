package cn.jaldavo.sxz.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 汉字转拼音首字母
 */
public class Pinyin4jUtils {

    /**
     * 每个汉字取拼音首字母，其它字符原样保留；多音字的各种组合用逗号分隔
     */
    public static String converterToFirstSpell(String chines) {
        if (chines == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        List<String> combos = new ArrayList<>();
        combos.add("");
        for (char c : chines.toCharArray()) {
            Set<String> letters = new LinkedHashSet<>();
            if (c > 128) {
                try {
                    String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    if (pinyins != null) {
                        for (String pinyin : pinyins) {
                            if (!pinyin.isEmpty()) {
                                letters.add(String.valueOf(pinyin.charAt(0)));
                            }
                        }
                    }
                } catch (BadHanyuPinyinOutputFormatCombination ignored) {
                }
            }
            if (letters.isEmpty()) {
                letters.add(String.valueOf(c));
            }
            List<String> next = new ArrayList<>();
            for (String prefix : combos) {
                for (String letter : letters) {
                    next.add(prefix + letter);
                }
            }
            combos = next;
        }
        StringBuilder sb = new StringBuilder();
        for (String combo : new LinkedHashSet<>(combos)) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(combo);
        }
        return sb.toString();
    }
}
