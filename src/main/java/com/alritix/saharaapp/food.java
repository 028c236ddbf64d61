/*
 * Plain data holder for one list item: the public no-argument constructor and public fields let an
 * object mapper fill titre and contenu, and only image has a setter for code that runs later.
 */
package com.alritix.saharaapp;

/**
 * One item of a category list, read from the database by Connextion.get_all. The fields are named
 * as the database keys they hold; image is filled by the list screen.
 */
public class food {
    public String titre;
    public String contenu;
    public byte[] image;

    public food() {
    }

    public String getTitre() {
        return titre;
    }

    public String getContenu() {
        return contenu;
    }

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }
}
