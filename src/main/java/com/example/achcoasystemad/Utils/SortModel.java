/*
 * Plain holder of an employee's name, job number, ou1, ou2 and group letter, filled through
 * setters. PinyinComparator and TitleItemDecoration call methods on getLetters, so letters must be
 * set to a non-null value before a list is sorted or drawn.
 */
package com.example.achcoasystemad.Utils;

/**
 * One employee of the contact lists, with the letter of the group it is sorted under.
 */
public class SortModel {
    private String name;
    private String jobnumber;
    private String ou1;
    private String ou2;
    private String letters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJobnumber() {
        return jobnumber;
    }

    public void setJobnumber(String jobnumber) {
        this.jobnumber = jobnumber;
    }

    public String getOu1() {
        return ou1;
    }

    public void setOu1(String ou1) {
        this.ou1 = ou1;
    }

    public String getOu2() {
        return ou2;
    }

    public void setOu2(String ou2) {
        this.ou2 = ou2;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
