package com.netflix.msl;

/** The MSL tokens of an older ESN could not be moved to the current one. */
public class EsnMigrationFailedException extends Exception {
    public EsnMigrationFailedException(String message) {
        super(message);
    }
}
