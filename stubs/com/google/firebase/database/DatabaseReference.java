package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Firebase Realtime Database (see FirebaseDatabase): a path in the JSON tree of
 * database.json. Writes save the file at once; results come on the main thread.
 */
public class DatabaseReference {
    static final Gson GSON = new Gson();
    private final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(Arrays.asList(pathString.split("/")));
        return new DatabaseReference(childPath);
    }

    /** Stores the object's properties at this path and saves the file. */
    public Task<Void> setValue(Object value) {
        TaskCompletionSource<Void> result = new TaskCompletionSource<>();
        try {
            JsonObject root = read();
            JsonObject parent = root;
            for (String key : path.subList(0, path.size() - 1)) {
                if (!(parent.get(key) instanceof JsonObject))
                    parent.add(key, new JsonObject());
                parent = parent.getAsJsonObject(key);
            }
            parent.add(path.get(path.size() - 1), GSON.toJsonTree(value));
            File file = FirebaseDatabase.file();
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), GSON.toJson(root).getBytes(StandardCharsets.UTF_8));
            // The task is complete before setValue returns; the Firebase SDK completes it only
            // once the server has accepted the write.
            result.setResult(null);
        } catch (Exception e) {
            result.setException(e);
        }
        return result.getTask();
    }

    /** Gives the node at this path to the listener, or onCancelled when the file can't be read. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JsonElement node;
                try {
                    node = read();
                } catch (Exception e) {
                    // Only a failure to read the file cancels here; the SDK also cancels a read on
                    // errors such as a denied permission.
                    listener.onCancelled(new DatabaseError(e.toString()));
                    return;
                }
                for (String key : path)
                    node = node instanceof JsonObject ? ((JsonObject) node).get(key) : null;
                listener.onDataChange(new DataSnapshot(node));
            }
        });
    }

    private static JsonObject read() throws IOException {
        File file = FirebaseDatabase.file();
        if (!file.exists())
            return new JsonObject();
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
