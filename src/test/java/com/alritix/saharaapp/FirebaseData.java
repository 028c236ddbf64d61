package com.alritix.saharaapp;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Test data put in the Firebase stand-in's folder, a new one for each test. */
final class FirebaseData {
    private final File folder;

    FirebaseData(TemporaryFolder temporaryFolder) throws IOException {
        folder = temporaryFolder.newFolder("firebase");
        System.setProperty("firebase.dir", folder.getPath());
    }

    /** Writes count items {titre, contenu, folder_name, id} under the path, keyed in their order. */
    void items(String path, String prefix, int count) throws IOException {
        File file = new File(folder, "database.json");
        JsonObject root = file.exists() ? JsonParser.parseString(
                new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
        JsonObject node = root;
        for (String key : path.split("/")) {
            if (!node.has(key))
                node.add(key, new JsonObject());
            node = node.getAsJsonObject(key);
        }
        for (int i = 1; i <= count; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("titre", prefix + " " + i);
            item.addProperty("contenu", "Text of " + prefix + " " + i);
            item.addProperty("folder_name", path.substring(path.indexOf('/') + 1));
            item.addProperty("id", "track" + i);
            node.add(String.format("item%03d", i), item);
        }
        Files.write(file.toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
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
