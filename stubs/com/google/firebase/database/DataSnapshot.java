package com.google.firebase.database;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/** Stand-in for Firebase Realtime Database (see FirebaseDatabase): a node of the JSON tree. */
public class DataSnapshot {
    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    /** The node's children in key order; an array's in index order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        // Keys sort here as plain strings, so "10" precedes "9"; Firebase puts keys that parse as
        // integers first, in numeric order.
        if (node instanceof JsonObject)
            for (JsonElement child : new TreeMap<>(((JsonObject) node).asMap()).values())
                children.add(new DataSnapshot(child));
        if (node instanceof JsonArray)
            for (JsonElement child : (JsonArray) node)
                if (!child.isJsonNull())
                    children.add(new DataSnapshot(child));
        return children;
    }

    /** Maps the node onto a new object of the class, or null when there is nothing here. */
    public <T> T getValue(Class<T> valueType) {
        return DatabaseReference.GSON.fromJson(node, valueType);
    }
}
