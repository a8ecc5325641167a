// Stand-in for the Realtime Database's Transaction: a read-modify-write of one path, run on the
// main thread, whose outcome is reported to the handler.
package com.google.firebase.database;

public class Transaction {

    public interface Handler {

        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    public static class Result {

        final MutableData data;

        private Result(MutableData data) {
            this.data = data;
        }
    }

    /**
     * Unlike the real class, there is no abort, so every transaction commits unless saving fails.
     */
    public static Result success(MutableData data) {
        return new Result(data);
    }
}
