package com.google.firebase.storage;

/**
 * Stand-in for Firebase Storage (firebase-storage isn't served and its server can't be had): each
 * object is a file by its path under storage/ in the folder that the system property firebase.dir
 * names (target/firebase by default).
 */
public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    /**
     * Needs no FirebaseApp, unlike Firebase, where getInstance then throws.
     */
    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
