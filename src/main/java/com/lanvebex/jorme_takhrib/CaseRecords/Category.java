package com.lanvebex.jorme_takhrib.CaseRecords;

/**
 * A category of the publisher's products, as the product server lists it.
 */
public class Category {
    /**
     * ProductsCatAdapter passes this as the "id" extra, and Products sends it to the server as
     * decimal text.
     */
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
