/*
 * Declares an abstract Runnable with no members, leaving run to subclasses.
 */
package app.permission2;

public abstract class EmptyTask implements Runnable{
}
