package com.lanvebex.jorme_takhrib.CaseRecords;

/**
 * One BOOKMARK row: its own row id, the id of the bookmarked law and the law's text.
 */
public class Bookmark2 {
    private int id;
    private int idLaw;
    private String text;

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns idLaw, the bookmarked law's id; the row's own id can be set but not read.
     */
    public int getLawId() {
        return idLaw;
    }

    public void setIdLaw(int idLaw) {
        this.idLaw = idLaw;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
