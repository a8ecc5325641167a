// Stand-in for the Realtime Database's DatabaseError: the reason a write failed (here: the data
// file could not be saved).
package com.google.firebase.database;

/**
 * Holds no error code, unlike the real class.
 */
public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
