/*
 * Declares one method that supplies an untyped object on demand.
 */
package app.ads.component;

public interface ValueProvider{
    Object provide();
}
