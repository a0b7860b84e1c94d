package com.lanvebex.jorme_takhrib.CaseRecords;

/**
 * One entry of the book: its id (the key of bookmarks, notes and both search tables), a bold title
 * and its text.
 */
public class Law {
    private int id;
    /**
     * Starts as "" rather than null, so a Law with no bold text set still returns a string.
     */
    private String boldText = "";
    /**
     * Stays null until setText runs.
     */
    private String text;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBoldText() {
        return boldText;
    }

    public void setBoldText(String boldText) {
        this.boldText = boldText;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
