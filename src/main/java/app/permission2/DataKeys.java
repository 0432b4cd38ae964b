package app.permission2;

public class DataKeys {
    public static String dataKey = "data1";
}
