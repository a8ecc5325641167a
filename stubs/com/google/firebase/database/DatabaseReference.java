// Stand-in for the Realtime Database's DatabaseReference: a path in the database, read as a Query
// and written by setValue, updateChildren, removeValue and runTransaction (answers come later).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public class DatabaseReference extends Query {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random random = new Random();
    private static long lastPushTime;

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, null, null, null, 0);
    }

    public DatabaseReference child(String path) {
        // Unchecked here; the real SDK rejects keys holding '.', '#', '$', '[' or ']'.
        return new DatabaseReference(database, this.path + "/" + path);
    }

    /** A child under a new unique key: 8 characters of time (later keys sort after) and 12 random ones. */
    public DatabaseReference push() {
        // Within one millisecond this moves the time on by one; the real SDK instead increments
        // the previous key's random part.
        long time = lastPushTime = Math.max(System.currentTimeMillis(), lastPushTime + 1);
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--, time /= 64) key[i] = PUSH_CHARS.charAt((int) (time % 64));
        for (int i = 8; i < key.length; i++) key[i] = PUSH_CHARS.charAt(random.nextInt(64));
        return child(new String(key));
    }

    public String getKey() {
        return key();
    }

    public void setValue(Object value, CompletionListener listener) {
        complete(database.write(Collections.singletonMap(path, value)), listener);
    }

    /** Writes each value at its path (which may hold '/') under this one; a null value deletes. */
    public void updateChildren(Map<String, Object> children, CompletionListener listener) {
        complete(database.write(childPaths(children)), listener);
    }

    public Task<Void> updateChildren(Map<String, Object> children) {
        return task(database.write(childPaths(children)));
    }

    public void removeValue(CompletionListener listener) {
        complete(database.write(Collections.singletonMap(path, null)), listener);
    }

    public Task<Void> removeValue() {
        return task(database.write(Collections.singletonMap(path, null)));
    }

    /** Later, on the main thread: gives the handler the current value and writes what it returns. */
    public void runTransaction(Transaction.Handler handler) {
        database.post(() -> {
            // The handler runs once, on the stored value; the real SDK may call it several times.
            Transaction.Result result = handler.doTransaction(new MutableData(database.read(path)));
            DatabaseError error = database.write(Collections.singletonMap(path, result.data.value));
            DataSnapshot snapshot = new DataSnapshot(getKey(), database.read(path));
            database.post(() -> handler.onComplete(error, error == null, snapshot));
        });
    }

    private Map<String, Object> childPaths(Map<String, Object> children) {
        Map<String, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children.entrySet()) writes.put(path + "/" + child.getKey(), child.getValue());
        return writes;
    }

    private void complete(DatabaseError error, CompletionListener listener) {
        database.post(() -> listener.onComplete(error, this));
    }

    private Task<Void> task(DatabaseError error) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        database.post(() -> {
            // Fails with an IOException, where the real SDK fails with a DatabaseException.
            if (error == null) source.setResult(null);
            else source.setException(new IOException(error.getMessage()));
        });
        return source.getTask();
    }
}
