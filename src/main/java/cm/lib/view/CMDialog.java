/*
 * A dialog bound to an AppCompatActivity's lifecycle. It shows only while the activity is at least
 * CREATED, then registers itself as a lifecycle observer so that ON_DESTROY can dismiss it if it
 * is still visible. Dismissal is guarded the same way and drops the activity reference. A key
 * listener installed in onCreate cancels the dialog on Back, controlled by the flag that
 * setCancelable keeps in sync.
 */
package cm.lib.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import cm.lib.R;
import cm.lib.utils.UtilsSize;

public class CMDialog extends Dialog implements LifecycleEventObserver
{

    public Lifecycle mActivityLifecycle;

    public AppCompatActivity mActivity;

    /**
     * Copy of the flag given to setCancelable, read by the key listener set up in onCreate.
     */
    public boolean mCancelAble = true;

    public CMDialog(AppCompatActivity activity)
    {
        super(activity, R.style.DialogTheme);
        init(activity);
    }

    public CMDialog(AppCompatActivity activity, int themeResId)
    {
        super(activity, themeResId);
        init(activity);
    }

    private void init(AppCompatActivity activity)
    {
        mActivity = activity;
        mActivityLifecycle = mActivity.getLifecycle();
    }

    @Override
    public void dismiss()
    {
        try
        {
            // A state below CREATED (DESTROYED or INITIALIZED) skips dismissal, and any exception
            // is printed rather than thrown.
            if (mActivityLifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED))
                super.dismiss();
        } catch (Exception e)
        {
            e.printStackTrace();
        }finally {
            // Runs whether or not the dialog was actually dismissed.
            mActivity = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Captured by the key listener below as the reference time for its delay check.
        long dt = System.currentTimeMillis();

        setOnKeyListener((dialog, keyCode, event) ->
        {
            // Ignore key events arriving within 500 ms of creation
            if (System.currentTimeMillis() - dt < 500)
            {
                return false;
            }
            if (mCancelAble)
            {
                // Cancelling only on ACTION_UP means one Back press cancels once. Every branch
                // returns false, so the event is never consumed.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
                {
                    cancel();
                }
            }
            return false;
        });

    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event)
    {
        // Calls super.dismiss directly, which skips the state guard and leaves mActivity set.
        if (Lifecycle.Event.ON_DESTROY.equals(event) && isShowing())
        {
            try
            {
                super.dismiss();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setCancelable(boolean flag)
    {
        super.setCancelable(flag);
        mCancelAble = flag;
    }

    @Override
    public void show()
    {
        try
        {
            if (mActivityLifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED))
            {
                super.show();
                // The observer is registered only after a successful super.show.
                mActivityLifecycle.addObserver(this);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void show(boolean fullScreenWidth, boolean fullScreenHeight)
    {
        try
        {
            if (mActivityLifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED))
            {
                super.show();
                mActivityLifecycle.addObserver(this);
                // The window attributes are changed after super.show, and only the requested
                // dimensions are replaced by UtilsSize screen sizes.
                if (fullScreenWidth || fullScreenHeight)
                {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    if (fullScreenWidth)
                        lp.width = UtilsSize.getScreenWidth(mActivity);
                    if (fullScreenHeight)
                        lp.height = UtilsSize.getScreenHeight(mActivity);
                    getWindow().setAttributes(lp);
                }
            }
        } catch (Exception e)
        {
        }
    }
}
