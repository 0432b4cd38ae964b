/*
 * Exposes a static report entry point that takes an event name and a value.
 */
package app.permission2;

public class EventReporter {

    public static void report(String event, String value) {
    }
}
