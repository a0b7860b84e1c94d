package com.lanvebex.jorme_takhrib;

/**
 * A row of the topic lists: the id that the screen it opens reads, and the title that screen shows.
 */
public class CrimeCategory {
    /**
     * Both fields are fixed at construction; in RulingCatalog the id is the title's array index
     * plus one.
     */
    private int id;
    private String title;

    public CrimeCategory(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
