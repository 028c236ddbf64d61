package com.google.firebase.storage;

/** Stand-in for Firebase Storage (see FirebaseStorage): what an upload gives on success. */
public class UploadTask {
    public static class TaskSnapshot {
    }
}
