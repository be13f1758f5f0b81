// Stand-in for a Firebase Realtime Database error.
package com.google.firebase.database;

public class DatabaseError {
    public final int code;
    public final String message;

    public DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
