package app.permission2;

public class PermissionManager implements FixCallback{
    public void handleResult(FixCallback.Result result) {
    
    }
}
