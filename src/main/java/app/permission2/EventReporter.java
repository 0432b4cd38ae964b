package app.permission2;

public class EventReporter {

    public static void report(String str, String str2) {
    }
}
