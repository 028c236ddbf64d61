/*
 * Writes records through the same database API the app uses and writes pictures straight into the
 * storage folder as PNG files. Records carry every key that food and music_template read, so one
 * helper feeds both category lists and track lists.
 */
package com.alritix.saharaapp;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Test data put in the Firebase stand-in's folder, a new one for each test. */
final class FirebaseData {
    private final File folder;

    FirebaseData(TemporaryFolder temporaryFolder) throws IOException {
        folder = temporaryFolder.newFolder("firebase");
        System.setProperty("firebase.dir", folder.getPath());
    }

    /** Writes count items {titre, contenu, folder_name, id} under the path, keyed in their order. */
    void items(String path, String prefix, int count) {
        Map<String, Map<String, String>> items = new LinkedHashMap<>();
        for (int i = 1; i <= count; i++) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("titre", prefix + " " + i);
            item.put("contenu", "Text of " + prefix + " " + i);
            // The path after its first slash: "music/mona" gives "mona"; "game" has no slash,
            // indexOf gives -1, and the whole path is kept.
            item.put("folder_name", path.substring(path.indexOf('/') + 1));
            item.put("id", "track" + i);
            // Zero-padded so key order is number order up to 999: item010 sorts after item009,
            // where item10 would sort before item2.
            items.put(String.format("item%03d", i), item);
        }
        // Replaces whatever was stored at this path, so a second call on the same path keeps only
        // the new records.
        FirebaseDatabase.getInstance().getReference().child(path).setValue(items);
    }

    /** Stores a small PNG picture in storage at the path. */
    File picture(String path) throws IOException {
        File file = new File(folder, "storage/" + path);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
