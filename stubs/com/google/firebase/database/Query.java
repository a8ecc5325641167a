// Stand-in for the Realtime Database's Query: the value at a path, or its children ordered by key or
// by one child's value, kept by equalTo / startAt and cut by limitToFirst; read once or listened to.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    final FirebaseDatabase database;
    final String path;
    private final String orderByChild; // null: by key
    private final String equalTo;
    private final String startAt;
    private final int limit; // 0: no limit

    Query(FirebaseDatabase database, String path, String orderByChild, String equalTo, String startAt, int limit) {
        this.database = database;
        this.path = path;
        this.orderByChild = orderByChild;
        this.equalTo = equalTo;
        this.startAt = startAt;
        this.limit = limit;
    }

    public Query orderByChild(String child) {
        // A second orderBy call replaces the first here; the real SDK throws.
        return new Query(database, path, child, equalTo, startAt, limit);
    }

    public Query orderByKey() {
        return new Query(database, path, null, equalTo, startAt, limit);
    }

    public Query equalTo(String value) {
        return new Query(database, path, orderByChild, value, startAt, limit);
    }

    public Query startAt(String value) {
        return new Query(database, path, orderByChild, equalTo, value, limit);
    }

    public Query limitToFirst(int limit) {
        return new Query(database, path, orderByChild, equalTo, startAt, limit);
    }

    /** The listener gets the current value now and again after each change of it, until removed. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(key(), value());
        database.post(() -> listener.onDataChange(snapshot));
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(path, listener);
    }

    String key() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** A copy of the value at the path, or of the children this query keeps, in its order. */
    @SuppressWarnings("unchecked")
    Object value() {
        Object value = database.read(path);
        if (orderByChild == null && equalTo == null && startAt == null && limit == 0 || !(value instanceof Map)) {
            return value;
        }
        List<Map.Entry<String, Object>> children = new ArrayList<>(((Map<String, Object>) value).entrySet());
        if (orderByChild != null) {
            Collections.sort(children, (a, b) -> compare(orderValue(a), orderValue(b))); // ties stay in key order
        }
        Map<String, Object> kept = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) {
            Object orderValue = orderValue(child);
            if ((equalTo == null || equalTo.equals(orderValue)) && (startAt == null || compare(orderValue, startAt) >= 0)
                    && (limit == 0 || kept.size() < limit)) {
                kept.put(child.getKey(), child.getValue());
            }
        }
        return kept.isEmpty() ? null : kept;
    }

    private Object orderValue(Map.Entry<String, Object> child) {
        // Queries without orderByChild are ordered and filtered by key, even when orderByKey was
        // never called; the real SDK's default order is by priority.
        if (orderByChild == null) return child.getKey();
        // A nested path such as "a/b" is read as one key here and finds nothing; the real SDK
        // follows the path.
        return child.getValue() instanceof Map ? ((Map<?, ?>) child.getValue()).get(orderByChild) : null;
    }

    /** Keys in key order; child values: missing, then booleans, numbers, texts, and objects last. */
    private int compare(Object a, Object b) {
        if (orderByChild == null) return ValueMapper.KEY_ORDER.compare((String) a, (String) b);
        int byKind = Integer.compare(kind(a), kind(b));
        if (byKind != 0) return byKind;
        if (a instanceof Boolean) return ((Boolean) a).compareTo((Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int kind(Object value) {
        return value == null ? 0 : value instanceof Boolean ? 1 : value instanceof Number ? 2 : value instanceof String ? 3 : 4;
    }
}
