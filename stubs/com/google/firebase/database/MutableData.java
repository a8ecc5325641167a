// Stand-in for the Realtime Database's MutableData: the value a transaction reads and replaces.
package com.google.firebase.database;

public class MutableData {

    Object value;

    MutableData(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> type) {
        return ValueMapper.fromTree(value, type);
    }

    public void setValue(Object value) {
        this.value = ValueMapper.toTree(value);
    }
}
