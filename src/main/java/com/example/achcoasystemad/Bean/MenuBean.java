package com.example.achcoasystemad.Bean;

/**
 * One cell of the home work grid: its label and icon.
 */
public class MenuBean {
    private String form_title;
    private int form_img;

    /**
     * Values are fixed at construction; there are no setters.
     */
    public MenuBean(String form_title, int form_img) {
        this.form_title = form_title;
        this.form_img = form_img;
    }

    public String getForm_title() {
        return form_title;
    }

    public int getForm_img() {
        return form_img;
    }
}
