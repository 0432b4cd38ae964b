package com.test.rommatch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.torrinor.rommattch2.R;

import model.PermissionItem;

import dialer.PermissionListFragment;

import app.permission2.AccessibilityServiceHolder;
import app.permission2.AppContextProvider;
import app.permission2.DataKeys;
import app.permission2.GuideToast;
import app.permission2.LogRelay;
import android.util.Log;
import app.permission2.EventReporter;

import java.util.ArrayList;

/**
 * Hosts PermissionListFragment, built from either a passed item list or a data id.
 */
public class PermissionListActivity extends AppCompatActivity
{
	public int dataId;
	public ArrayList<PermissionItem> dataList;
	public PermissionListFragment contentFragment;
	public boolean isShowingAll;
	public boolean ignored;
	/**
	 * Static, so the resumed state is shared by all instances. It starts true and is cleared only
	 * in onPause.
	 */
	public static boolean needRefresh;
	public static boolean isResumed;

	public PermissionListActivity() {
		this.dataId = 0;
		this.dataList = new ArrayList<PermissionItem>();
	}

	static {
		PermissionListActivity.isResumed = true;
	}

	/**
	 * The result code is always RESULT_OK. Callers tell back-press from other exits by the boolean
	 * stored under DataKeys.RESULT_KEY.
	 */
	public void finishWithResult(final boolean isSystem) {
		final Intent data = new Intent();
		data.putExtra(DataKeys.RESULT_KEY, isSystem);
		this.setResult(RESULT_OK, data);
		this.finish();
	}

	public boolean isIgnored() {
		return this.ignored;
	}

	/**
	 * Every exit notifies the accessibility holder and marks the list finished before the activity
	 * closes.
	 */
	public void finish() {
		AccessibilityServiceHolder.getInstance().onStateChanged();
		AppContextProvider.setListFinished(true);
		super.finish();
	}

	public void onBackPressed() {
		// Back press leaves through finishWithResult with false instead of a plain finish.
		this.finishWithResult(false);
	}

	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_permission_list);
		final Intent data = this.getIntent();
		this.ignored = data.getBooleanExtra("ignore", false);
		final boolean browse = data.getBooleanExtra("browse", false);
		// A non-null list extra wins, and dataIdKey is read only when the list is absent. When the
		// id stays 0, the fragment is built from the list, which may be empty.
		final ArrayList<PermissionItem> dataList = data.getParcelableArrayListExtra("dataListKey");
		if (dataList != null) {
			this.dataList.clear();
			this.dataList.addAll(dataList);
		}
		else {
			this.dataId = data.getIntExtra("dataIdKey", 0);
		}
		this.isShowingAll = true;
		final String from = data.getStringExtra("from");
		final boolean autoNext = data.getBooleanExtra("auto_next", false);
		if ("authority".equals(from)) {
			LogRelay.log("authority", "show", null);
		}
		// The fragment is created and added only while the field is still null.
		if (this.contentFragment == null) {
			if (this.dataId != 0) {
				this.contentFragment = PermissionListFragment.newInstanceById(this.dataId, this.isShowingAll);
			}
			else {
				this.contentFragment = PermissionListFragment.newInstanceWithList(this.dataList, this.isShowingAll, browse, from, autoNext);
			}
			final FragmentTransaction beginTransaction = this.getSupportFragmentManager().beginTransaction();
			beginTransaction.add(R.id.content_layout, this.contentFragment);
			beginTransaction.show(this.contentFragment);
			beginTransaction.commit();
		}
        EventReporter.report("\u6743\u9650\u8bbe\u7f6e", "");
		// This line logs on every create, whatever the "from" extra says.
		LogRelay.log("authority", "show", null);
	}

	public void onDestroy() {
		super.onDestroy();
	}

	public void onPause() {
		PermissionListActivity.isResumed = false;
		super.onPause();
		Log.i(PermissionListActivity.class.getSimpleName(), "isResume :" + PermissionListActivity.isResumed);
	}

	public void onRestart() {
		PermissionListActivity.isResumed = true;
		super.onRestart();
	}

	public void onRestoreInstanceState(final Bundle savedInstanceState, final PersistableBundle persistentState) {
		super.onRestoreInstanceState(savedInstanceState, persistentState);
	}

	public void onResume() {
		PermissionListActivity.isResumed = true;
		super.onResume();
		Log.i(PermissionListActivity.class.getSimpleName(), "isResume :" + PermissionListActivity.isResumed);
		// Any pending guide toast is cancelled when the list comes back into view.
		GuideToast.cancel();
	}

	public void onSaveInstanceState(final Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}

	public void onRestoreInstanceState(final Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}
}
