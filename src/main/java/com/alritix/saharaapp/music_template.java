/*
 * Plain data holder for one track: the public no-argument constructor and public fields let an
 * object mapper build it from a record or write it out, the getters read it back, and image alone
 * has a setter.
 */
package com.alritix.saharaapp;

/**
 * One track of an artist, read from the database by Connextion.get_all_music and written by
 * Connextion.add_new_music. The fields are named as the database keys they hold; folder_name and
 * id name the track's file music/<folder_name>/<id>.mp3 in storage.
 */
public class music_template {
    public String titre;
    public String folder_name;
    public String id;
    public byte[] image;

    public music_template() {
    }

    public String getTitre() {
        return titre;
    }

    public String getFolder_name() {
        return folder_name;
    }

    public String getId() {
        return id;
    }

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }
}
