/*
 * Holds one shared Singleton instance, created when the class loads.
 */
package http2;

public final class Singleton {
    public static final Singleton INSTANCE = new Singleton();
}
