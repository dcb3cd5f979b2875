/*
 * Holds one shared integer constant, DEFAULT_VALUE, set to zero.
 */
package app.setup;

public final class AppConstants {
    public final static int DEFAULT_VALUE = 0;
}
