package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for Firebase Storage (see FirebaseStorage): an object's path. Results come to the
 * tasks' listeners on the main thread.
 */
public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        // Joins with a slash as given, unlike Firebase, which normalizes slashes.
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Copies what the file Uri holds to this path. */
    public Task<UploadTask.TaskSnapshot> putFile(Uri uri) {
        // The task is already complete when returned, unlike Firebase, whose upload runs in the
        // background; failures are IOException, not StorageException.
        TaskCompletionSource<UploadTask.TaskSnapshot> result = new TaskCompletionSource<>();
        try {
            File file = file();
            file.getParentFile().mkdirs();
            Files.copy(new File(uri.getPath()).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            result.setResult(new UploadTask.TaskSnapshot());
        } catch (IOException e) {
            result.setException(e);
        }
        return result.getTask();
    }

    /** The stored bytes; fails when the object is missing or larger than maxDownloadSizeBytes. */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        TaskCompletionSource<byte[]> result = new TaskCompletionSource<>();
        File file = file();
        try {
            if (!file.isFile())
                throw new IOException("Object does not exist at location " + path);
            if (file.length() > maxDownloadSizeBytes)
                throw new IOException("Object at " + path + " is larger than " + maxDownloadSizeBytes + " bytes");
            result.setResult(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            result.setException(e);
        }
        return result.getTask();
    }

    private File file() {
        return new File(new File(System.getProperty("firebase.dir", "target/firebase"), "storage"), path);
    }
}
