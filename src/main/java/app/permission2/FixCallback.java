/*
 * Groups a marker Result type with a Callback that reports success or failure for a type string.
 */
package app.permission2;

public interface FixCallback {

    public interface Result {
    }

    public interface Callback {
        void onSuccess(String type);

        void onFailed(String type);
    }
}
