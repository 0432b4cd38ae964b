/*
 * Base activity that swallows errors from the platform's finish and back-press handling, and
 * recovers from a failing onResume by setting the framework's super-called flag through
 * reflection.
 */
package cm.lib.tool;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;

public abstract class CMBaseActivity extends AppCompatActivity {

    public CMBaseActivity() {
        super();
    }

    public CMBaseActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void callUpActivity() {
        try {
            // Sets Activity's private mCalled flag so the activity counts as having run
            // super.onResume even though that call threw; any failure of the reflection itself is
            // ignored.
            Field activityField = Activity.class.getDeclaredField("mCalled");
            activityField.setAccessible(true);
            activityField.setBoolean(this, true);
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        } catch (Exception | Error e) {
        }
    }

    @Override
    public void finish() {
        try {
            // Skips a second finish while one is already in progress.
            if (isFinishing()) {
                return;
            }
            super.finish();
        } catch (Exception | Error e) {
        }
    }

    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception | Error e) {
            finish();
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
        } catch (Exception e) {
            callUpActivity();
            e.printStackTrace();
        }
    }
}
