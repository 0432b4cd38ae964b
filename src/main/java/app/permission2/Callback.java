/*
 * Declares an empty marker interface with no methods for implementers.
 */
package app.permission2;

public interface Callback {
}
