package app.permission2;

public interface FixCallback {

    public interface Result {
    }
}
