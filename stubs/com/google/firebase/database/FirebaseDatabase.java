// Stand-in for the Firebase Realtime Database: the data lives in the app's process as a tree of
// maps, saved to a JSON file in the app's files folder after each change; answers come on the main thread.
package com.google.firebase.database;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final String FILE_NAME = "firebase-database.json";
    private static FirebaseDatabase instance;

    private final File folder;
    private final Map<String, Object> root;
    private final List<Registration> registrations = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private FirebaseDatabase(File folder) {
        this.folder = folder;
        this.root = load();
    }

    /**
     * The running app's database, read from its file at first use (the first time of all from the
     * seed.json shipped beside this class); read again when the app's files folder is another one.
     */
    public static synchronized FirebaseDatabase getInstance() {
        File folder = ActivityThread.currentApplication().getFilesDir();
        // Replacing the instance drops the old one's listeners; the real getInstance keeps one
        // instance per app.
        if (instance == null || !instance.folder.equals(folder)) {
            instance = new FirebaseDatabase(folder);
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** A copy of the value at the path, or null when nothing is there. */
    Object read(String path) {
        Object node = root;
        for (String key : path.split("/")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return ValueMapper.copy(node);
    }

    /**
     * Puts each value at its path (a null value deletes, and so do empty objects), saves the file
     * and tells each listener whose value changed. Returns null, or the error of the save.
     */
    DatabaseError write(Map<String, Object> values) {
        for (Map.Entry<String, Object> value : values.entrySet()) {
            put(root, value.getKey().split("/"), 0, ValueMapper.toTree(value.getValue()));
        }
        for (Registration registration : new ArrayList<>(registrations)) {
            Object value = registration.query.value();
            if (!Objects.equals(value, registration.value)) {
                registration.value = value;
                deliver(registration);
            }
        }
        try (OutputStream out = new FileOutputStream(new File(folder, FILE_NAME))) {
            out.write(new JSONObject(root).toString().getBytes("UTF-8"));
            return null;
        } catch (IOException e) {
            return new DatabaseError(e.getMessage());
        }
    }

    /**
     * Listeners only ever get onDataChange; nothing here calls onCancelled, which the real SDK
     * calls when a read is refused.
     */
    void listen(Query query, ValueEventListener listener) {
        Registration registration = new Registration(query, listener);
        registrations.add(registration);
        deliver(registration);
    }

    void unlisten(String path, ValueEventListener listener) {
        for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
            Registration registration = it.next();
            if (registration.listener == listener && registration.query.path.equals(path)) it.remove();
        }
    }

    /** Runs an answer later on the main thread (callers may recurse from their answers). */
    void post(Runnable answer) {
        mainThread.post(answer);
    }

    private void deliver(Registration registration) {
        DataSnapshot snapshot = new DataSnapshot(registration.query.key(), registration.value);
        post(() -> {
            if (registrations.contains(registration)) registration.listener.onDataChange(snapshot);
        });
    }

    /** Sets keys[i..] under node to value; returns node, or null when node is left empty. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> put(Map<String, Object> node, String[] keys, int i, Object value) {
        if (i == keys.length - 1) {
            if (value == null) node.remove(keys[i]);
            else node.put(keys[i], value);
        } else {
            Object child = node.get(keys[i]);
            if (!(child instanceof Map)) {
                if (value == null) return node.isEmpty() ? null : node;
                child = new TreeMap<String, Object>(ValueMapper.KEY_ORDER);
            }
            Map<String, Object> newChild = put((Map<String, Object>) child, keys, i + 1, value);
            if (newChild == null) node.remove(keys[i]);
            else node.put(keys[i], newChild);
        }
        return node.isEmpty() ? null : node;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> load() {
        File file = new File(folder, FILE_NAME);
        try (InputStream in = file.exists() ? new FileInputStream(file) : FirebaseDatabase.class.getResourceAsStream("seed.json")) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) text.write(buffer, 0, n);
            return (Map<String, Object>) fromJson(new JSONObject(text.toString("UTF-8")));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read the database from " + file, e);
        }
    }

    private static Object fromJson(Object json) throws JSONException {
        if (!(json instanceof JSONObject)) return ValueMapper.toTree(json);
        Map<String, Object> children = new TreeMap<>(ValueMapper.KEY_ORDER);
        for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
            String key = keys.next();
            children.put(key, fromJson(((JSONObject) json).get(key)));
        }
        return children;
    }

    private static class Registration {
        final Query query;
        final ValueEventListener listener;
        Object value;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
            this.value = query.value();
        }
    }
}
