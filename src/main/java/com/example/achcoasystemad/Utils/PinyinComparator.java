package com.example.achcoasystemad.Utils;

import java.util.Comparator;

/**
 * Orders the contact lists by group letter A-Z with the "#" group last, and by name's pinyin
 * within a group.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        // Both letters must be non-null. A null value throws below.
        boolean hash1 = "#".equals(o1.getLetters());
        boolean hash2 = "#".equals(o2.getLetters());
        if (hash1 != hash2) {
            // "#" sorts after every letter, even one that compares greater as a String.
            return hash1 ? 1 : -1;
        }
        int byLetter = o1.getLetters().compareTo(o2.getLetters());
        return byLetter != 0 ? byLetter
                : PinyinUtils.getPingYin(o1.getName()).compareTo(PinyinUtils.getPingYin(o2.getName()));
    }
}
