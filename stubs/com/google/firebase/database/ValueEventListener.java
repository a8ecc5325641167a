// Stand-in for the Realtime Database's ValueEventListener: told the value at a path (or query)
// now and after each change, until it is removed.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
