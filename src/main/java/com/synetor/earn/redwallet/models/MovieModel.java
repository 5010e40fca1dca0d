/*
 * Holds one slider or list entry as plain strings; only the constructors set the fields, and they
 * never change afterwards.
 */
package com.synetor.earn.redwallet.models;

public class MovieModel {

    private String titleText;
    private String descriptionText;
    private String imageResource1;
    private String imageResource2;
    private String imageURL;

    public MovieModel(String titleText, String descriptionText, String imageResource1, String imageResource2) {
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.imageResource1 = imageResource1;
        this.imageResource2 = imageResource2;
    }

    /**
     * Used for slider images. Only imageURL is set here, so the title, description and image
     * resource getters return null; the other constructor leaves imageURL null in turn.
     */
    public MovieModel(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getImageResource1() {
        return imageResource1;
    }

    public String getImageResource2() {
        return imageResource2;
    }

    public String getImageURL() {
        return imageURL;
    }
}
