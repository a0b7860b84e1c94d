package com.lanvebex.jorme_takhrib.CaseRecords;

/**
 * One of the publisher's products: its title, the address of its image and the link that opens it.
 */
public class Product {
    /**
     * All three fields stay null until their setters run; image is an address and link is what the
     * product opens.
     */
    private String title;
    private String image;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
