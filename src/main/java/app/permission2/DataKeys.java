/*
 * Holds string keys shared across the package; dataKey is a mutable static, while the other two
 * are constants.
 */
package app.permission2;

public class DataKeys {
    public static String dataKey = "data1";
    public static final String LOG_FROM_EXTERNAL = "log_from_external";
    public static final String RESULT_KEY = "result_key";
}
