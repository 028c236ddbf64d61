package com.google.firebase.database;

import java.io.File;
import java.util.Collections;

/**
 * Stand-in for Firebase Realtime Database (firebase-database isn't served and its server can't be
 * had): the database is one JSON tree, shaped as a Realtime Database export, in the file
 * database.json of the folder that the system property firebase.dir names (target/firebase by
 * default).
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /**
     * Needs no initialized FirebaseApp, unlike Firebase, where getInstance then throws.
     */
    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.<String>emptyList());
    }

    static File file() {
        return new File(System.getProperty("firebase.dir", "target/firebase"), "database.json");
    }
}
