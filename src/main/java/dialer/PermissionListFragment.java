package dialer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cm.lib.CMLibFactory;
import cm.lib.core.in.ICMTimer;
import cm.logic.utils.RomUtil;

import com.torrinor.rommattch2.R;
import com.torrinor.rommattch2.accessibilityservice.impl.AccessibilityServices;
import com.test.rommatch.activity.PermissionGuideActivity;
import com.test.rommatch.activity.PermissionListActivity;

import app.main.AppFactory;
import app.permission.overlay.FloatWindow;
import app.permission.overlay.TipsToast;
import lib.auto.core.overlay.task.AutoTaskController;
import lib.auto.core.overlay.task.AutoTaskListener;
import lib.auto.core.util.AccessibilityUtil;
import lib.permission.core.adapter.PermissionAdapter;
import lib.permission.core.callback.CallShowHelper;
import callback.CallbackHolder;
import model.PermissionItem;
import ui.adapter.ItemAdapter;
import app.permission2.AccessibilityServiceHolder;
import app.permission2.AppContextProvider;
import app.permission2.DataKeys;
import app.permission2.ColorHelper;
import app.permission2.DensityUtil;
import app.permission2.FixCallback;
import app.permission2.FloatWindowHelper;
import app.permission2.GuideToast;
import app.permission2.LogRelay;
import app.permission2.MainHandler;
import app.permission2.PermissionChecker;
import app.permission2.PermissionHelper;
import app.permission2.PermissionListController;
import app.permission2.PermissionManager;
import app.permission2.PermissionObserver;
import app.permission2.RepairState;
import app.permission2.StorageUtil;
import app.permission2.VersionUtil;
import app.rom.info.RomInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PermissionListFragment extends Fragment implements
        View.OnClickListener {

    public View tipView;
    public ICMTimer timer;
    public AnimatorSet animatorSet;
    public View callShowView;
    public View imageView;
    
    public AutoTaskController presenter = AppFactory.getInstance().
            createInstance(AutoTaskController.class);
    public PermissionAdapter adapter;
    public int pendingCount;
    public ArrayList<PermissionItem> permissions = new ArrayList<>();
    public TextView tipsView;

    public int permissionId = 0;
    public PermissionListController controller;
    public RecyclerView recyclerView;
    public TextView titleView;
    public View openPermissionButton;
    public TextView repairButton;
    public boolean listening = false;
    public FloatWindowHelper floatWindowHelper;
    public boolean repairing = false;
    public boolean repairStarted = false;
    public boolean browseMode = false;
    public PermissionManager permissionManager;


    public FloatWindow floatWindow = new FloatWindow();
    public boolean autoNext;
    public boolean waitingAccessibility = false;
    public boolean fromExternal;
    public String fromSource = "";

    public final AutoTaskListener lifecycleListener = new AutoTaskListener() {
        @Override
        public void onAccessibilityEnabled() {
            TipsToast.show();
            waitingAccessibility = true;
        }

        @Override
        public void onRepairRequested() {
            openPermissionPage();
            floatWindow.dismiss();
        }

        @Override
        public void onTypeChanged(int type) {
            if (controller != null) {
                PermissionListController.saveSwitchState(type, true);
                if (permissions != null) {
                    for (PermissionItem p : permissions) {
                        if (p != null && p.getType() == type) {
                            p.setFlag(1);
                            break;
                        }
                    }
                }
            }
            adapter.refreshData();
            adapter.notifyDataSetChanged();
        }
    };

    public static PermissionListFragment newInstanceById(int permissionId, boolean fromExternal) {
        PermissionListFragment fragment = new PermissionListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(DataKeys.LOG_FROM_EXTERNAL, fromExternal);
        bundle.putInt("perIdKey", permissionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static PermissionListFragment newInstanceWithList(ArrayList<PermissionItem> permissions,
                                                             boolean fromExternal, boolean browse,
                                                             String from, boolean autoNext) {
        PermissionListFragment fragment = new PermissionListFragment();
        Bundle b = new Bundle();
        if (permissions != null) {
            b.putParcelableArrayList("perListKey", permissions);
        }
        String finalFrom = from == null ? "repair" : from;
        b.putBoolean("auto_next", autoNext);
        b.putBoolean(DataKeys.LOG_FROM_EXTERNAL, fromExternal);
        b.putString("from", finalFrom);
        b.putBoolean("browse", browse);
        fragment.setArguments(b);
        return fragment;
    }

    public final void reportPermissions(ArrayList<PermissionItem> permissions) {
        JSONObject extras = new JSONObject();
        StringBuilder builder = new StringBuilder();
        if (permissions != null) {
            int length = permissions.size();
            for (int i = 0; i < length; i++) {
                PermissionItem item = permissions.get(i);
                if (item == null) continue;
                builder.append(item.getCodeString());
                if (i != (length - 1)) {
                    builder.append(",");
                }
            }
        }
        try {
            extras.put("authority", builder.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogRelay.log(fromSource + "", "all", extras);
    }

    public final void initRecyclerView(View v) {
        recyclerView = v.findViewById(R.id.permission_list_rv);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        if (isRepairMode()) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFFFFB600);
            Context context = v.getContext();
            final int strokeWidth = DensityUtil.dp2px(context, 1f);
            paint.setStrokeWidth(strokeWidth);
            int dotLength = DensityUtil.dp2px(context, 4f);
            float[] dots = new float[] {dotLength, dotLength};
            PathEffect pathEffect = new DashPathEffect(dots, dotLength);
            paint.setPathEffect(pathEffect);
            Path path = new Path();
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                }

                @Override
                public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    super.onDrawOver(c, parent, state);
                    if (pendingCount == 0) {
                        return;
                    }

                    int childCount = parent.getChildCount();
                    int measuredWidth = parent.getMeasuredWidth();

                    for (int i = 0; i < childCount; i++) {
                        View child = parent.getChildAt(i);
                        int position = parent.getChildAdapterPosition(child);
                        int top = child.getTop();
                        int bottom = top + child.getMeasuredHeight();
                        int right = measuredWidth - strokeWidth;

                        if (position < 0 || position >= permissions.size()) {
                            continue;
                        }
                        PermissionItem item = permissions.get(position);
                        switch (item.state) {
                            case 0:
                                if (!item.isChecked()) {
                                    drawDivider(c, top, bottom, right, path, strokeWidth, paint);
                                }
                                break;
                            case 1:
                                drawDivider(c, top, bottom, right, path, strokeWidth, paint);
                            case 2:
                                path.reset();
                                path.moveTo(0, top + strokeWidth);
                                path.lineTo(measuredWidth, top + strokeWidth);
                                c.drawPath(path, paint);
                            default:
                                break;
                        }

                    }
                }
            });
        }
        adapter.refreshData();
        adapter.notifyDataSetChanged();
        adapter.setListener(this::onItemClick);
    }

    public final boolean isActivityDone() {
        if (getActivity() == null) {
            return false;
        }
        return ((PermissionListActivity)getActivity()).isIgnored();
    }

    public final void refreshRepairButton() {
        if (repairing == false) {
            return;
        }
        if (StorageUtil.isRepairing(AppContextProvider.getInstance().getContext())) {
            repairButton.setText("正在修复，请勿操作");
            repairButton.setEnabled(false);
            if (getActivity() == null) {
                return;
            }
            if (repairStarted == false) {
                removeGrantedPermissions();
            }
        } else {
            repairButton.setEnabled(true);
            repairButton.setText("继续修复");
            if (getActivity() == null) {
                return;
            }
            if (RepairState.getStage() < 2) {
                if(AppContextProvider.getInstance().shouldFinish()) {
                    getActivity().finish();
                }
            } else if (RepairState.getStage() >= 2 && isActivityDone() == false) {
                removeGrantedPermissions();
            } else if (isActivityDone() == true) {
                if(AppContextProvider.getInstance().shouldFinish()) {
                    getActivity().finish();
                }
            }
        }
    }

    public final void startButtonAnimation() {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(repairButton,
                "scaleX", 0.95f, 1f);
        scaleX.setRepeatMode(ObjectAnimator.REVERSE);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleX.setDuration(500);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(repairButton,
                "scaleY", 0.95f, 1f);
        scaleY.setRepeatMode(ObjectAnimator.REVERSE);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setDuration(500);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.start();
    }

    public final void initPermissionManager() {
        permissionManager = new PermissionManager();
        permissionManager.setCallback(new FixCallback.Callback() {
            @Override
            public void onSuccess(String type) {

            }

            @Override
            public void onFailed(String type) {

            }
        });
        Activity activity = getActivity();
        if (activity != null) {
            Context appContext = activity.getApplicationContext();
            AppContextProvider provider = AppContextProvider.getInstance();
            provider.setup(appContext, permissions);
            provider.setManager(permissionManager, new PermissionObserver.Listener() {
                @Override
                public void onSwitchViewInit(View v) {

                }

                @Override
                public void onNotifyActivity(boolean isShow) {
                    notifyActivity(isShow);
                }
            });

        }
    }

    public final boolean updateRepairState() {
        if(isActivityDone()) {
            return false;
        }
        boolean supported = RepairState.getStage() >= 2 ||
                RomInfo.isRomSupported() ||
                (RomInfo.isHuawei() && "RNE-AL00".equals(VersionUtil.getDeviceModel()) && "HUAWEI".equals(VersionUtil.getDeviceBrand()));
        if (supported) {
            repairing = true;
            removeGrantedPermissions();
            repairButton.setText("立即修复");
            return true;
        }
        return false;
    }
    
    public void removeGrantedPermissions() {
        if (permissions != null) {
            Log.e("Permission","-------------notifyHideExtraPermission---------:" + permissions.size());
            ArrayList<PermissionItem> limitedPermission = PermissionHelper.getLimitedPermissions();
            // 进行剔除操作时需要做差集，不能简单相减
            if (limitedPermission.size() < permissions.size()) {
                int i = 0;
                while (i < permissions.size()) {
                    boolean contain = false;
                    for (int j = 0; j < limitedPermission.size(); ++j) {
                        if (limitedPermission.get(j).getType() == permissions.get(i).getType()) {
                            contain = true;
                        } else {
                            contain = false;
                        }
                        if (contain == true) {
                            break;
                        }
                    }
                    if (contain == false && !permissions.isEmpty()) {
                        Log.e("Permission","-------------remove:" + permissions.get(i).getHint());
                        permissions.remove(i);
                        adapter.notifyItemRemoved(i);
                    } else {
                        i++;
                    }
                }
            }
        }
    }

    public void handleAutoOpen() {
        Log.i("PermissionListFragment", "onClick:" + this.repairing + this);
        if (repairing == true) {
            AppContextProvider.setFinished(true);
            if (controller != null) {
                if (!controller.handleItems(permissions)) {
                    finishWithResult();
                }
            }
        } else {
            GuideToast.reset();
            RepairState.reset();
        }
    }

    public void onItemClick(ItemAdapter itemAdapter, View view, int position) {
        PermissionItem item = permissions.get(position);
        if (item.state != 0) {
            return;
        }
        controller.startSetting(item, browseMode);
        stopTimer();
    }

    public final void openPermissionPage() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if(isRepairMode()) {
                PermissionHelper.openRepairPage(activity, false);
            } else {
                PermissionHelper.openAuthorityPage(activity, false, 1000);
            }
        }
    }

    public final void showManualHint() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("部分权限请点击手动开启")
                .setTitle("提示")
                .setNegativeButton("确定", null);
        builder.show();
    }

    public final boolean tryGrantNext(boolean showError) {
        boolean finish = true;
        GuideToast.cancel();
        if (permissions != null) {
            for (PermissionItem item : permissions) {
                if (item == null) continue;
                int type = item.getType();
                if (!item.isDefault()) {
                    continue;
                }
                if (type == 3) {
                    continue;
                }
                Boolean granted = grantedMap.get(type);
                boolean grantPending = granted == null || !granted || showError;
                if (item.isDefault() && !item.isChecked() && grantPending) {
                    controller.startSetting(item,true);
                    grantedMap.put(type, true);
                    finish = false;
                    break;
                }
            }
        }
        if (finish && !showError) {
            openPermissionPage();

            stopTimer();
        }
        return !finish;
    }

    public Map<Integer, Boolean> grantedMap = new HashMap<>();

    public final void bindCallShowView() {
        if (callShowView != null) {
            callShowView.setVisibility(View.VISIBLE);
            this.callShowView.setOnClickListener(v -> {
                CallbackHolder.CallShowManager callback = CallbackHolder.getInstance().
                        getCallback();
                if (callback != null) {
                    callback.onDestroy();
                }
                LogRelay.log(fromSource + "", "set_caller", null);
                finishWithResult();
            });
        }
    }

    public final void repairAccessibility() {
        if (waitingAccessibility) {
            showManualHint();
            return;
        }
        boolean hasPending = false;
        for (PermissionItem item : permissions) {
            if (!item.isDefault()) continue;
            int type = item.getType();
            if (type == 1000
                    || type == 3 || item.isChecked()) {
                continue;
            }
            hasPending = true;
            break;
        }
        if (!hasPending) {
            showManualHint();
            return;
        }
        Application appContext = AppFactory.getApp();
        AppFactory.getInstance();
        boolean accessibilityEnabled = AccessibilityUtil.
                isAccessibilityServiceEnabled(
                        appContext,
                        AccessibilityServices.class);
        if (!accessibilityEnabled) {
            FragmentActivity activity = getActivity();
            AccessibilityUtil.openAccessibilitySettings(activity);

            String serviceName = appContext.getString(R.string.accessibility_name);
            String text = String.format("找到【%s】并打开", serviceName);
            MainHandler.postDelayed(() -> {
                if (AccessibilityUtil.isAccessibilityEnabled(activity)) {
                    GuideToast.showToast("找到【开启服务】并打开");
                } else {
                    if ("OPPO A59m".equals(Build.MODEL)) {
                        GuideToast.showToast(text);
                    } else {
                        PermissionGuideActivity.start(activity, text);
                    }
                }
            }, 200);
        } else {
            presenter.startAutoTask();
            TipsToast.show();
        }
    }

    public final void repairVivo() {
        boolean needStart = tryGrantNext(true);
        if (needStart) {
            startAutoCheck();
        } else if (!refreshGrantStates()) {
            showManualHint();
        }
    }

    public final void startRepair() {
        TipsToast.hide();
        if (RomUtil.isVivo()) {
            repairVivo();
        } else {
            repairAccessibility();
        }
        JSONObject extras = new JSONObject();
        try {
            extras.put("from", fromSource);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogRelay.log("auto_on","click", extras);
    }

    public final void startAutoCheck() {
        stopTimer();
        grantedMap.clear();
        timer = CMLibFactory.getInstance().createInstance(ICMTimer.class);
        timer.start(500, 600, t -> {
            PermissionItem item = controller.getPendingItem();
            if(item != null) {
                int perm = PermissionChecker.checkPermissionState(CMLibFactory.getApplication(), item.getType(), 2);
                if(perm == 3) {
                    if (isAdded()) {
                        getActivity();
                        controller.onPositiveClick(permissions, new ScheduledRunnable(this), null, 0);
                    }
                }
            }
        });
    }

    public final void stopTimer() {
        if (timer != null) {
            timer.stop();
        }
    }

    public final void updateTitle(int pending) {
        if (titleView == null) {
            return;
        }
        if (pending <= 0) {
            titleView.setText("所有权限已开启");
            bindCallShowView();
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(String.valueOf(pending));
            if (StorageUtil.isRepairing(AppContextProvider.getInstance().getContext())) {
                builder.append("项权限修复失败");
            } else {
                builder.append("项权限待开启");
            }
            builder.setSpan(
                    new ForegroundColorSpan(ColorHelper.getThemeColor(
                            AppContextProvider.getInstance().getStyle())),
                    0,
                    String.valueOf(pending).length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
            titleView.setText(builder);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close_iv) {
            notifyActivity(refreshGrantStates());
        }
        if (id == R.id.fragment_permission_list_repair) {
            startRepair();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FloatWindowHelper.getInstance().reset();
        repairing = PermissionListActivity.needRefresh;
        FloatWindowHelper.getInstance().bindCallback(new WeakReference<>(this));
        Bundle b = getArguments();
        if (b != null) {
            autoNext = b.getBoolean("auto_next", false);
            ArrayList parcelableArrayList = b.getParcelableArrayList("perListKey");
            fromSource = b.getString("from", "repair");
            if (parcelableArrayList != null) {
                permissions.clear();
                permissions.addAll(parcelableArrayList);
            } else {
                permissionId = b.getInt("perIdKey", 0);
                permissions.clear();
                permissions.add(PermissionHelper.createPermission(permissionId));
            }
            fromExternal = b.getBoolean(DataKeys.LOG_FROM_EXTERNAL, false);
            browseMode = b.getBoolean("browse", false);
        }
        reportPermissions(permissions);
        adapter = new PermissionAdapter(permissions, false);
        adapter.setRepairMode(isRepairMode());
        adapter.setBrowseMode(browseMode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int layoutId = isRepairMode() ? R.layout.fragment_permission_list_repair :
                R.layout.fragment_permission_list;
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onDestroy() {
    	Log.i("PermissionListFragment", "hide:onDestroy");
        releaseObserver();
        AccessibilityServiceHolder.getInstance().close();
        super.onDestroy();
        if (RepairState.getStage() >= 2 || isActivityDone()) {
            AppContextProvider.setFinished(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopTimer();
        if (floatWindowHelper != null) {
            floatWindowHelper.dismiss();
        }
        releaseObserver();
        GuideToast.cancel();
        AppContextProvider.getInstance().release();
        CallShowHelper.getInstance().release();
        CallbackHolder.getInstance().stop();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
    	Log.i("PermissionListFragment", "onPause: ");
        super.onPause();
        if (animatorSet != null) {
            animatorSet.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("PermissionListFragment", "onResume: ");
        if (animatorSet != null) {
            animatorSet.resume();
        }
        if (permissionId != 0 && repairing == true) {
            notifyActivity(true);
        }
        GuideToast.markDismissed();
        TextView view = getRepairButton();
        boolean allGranted = refreshGrantStates();
        if (allGranted) {
            releaseObserver();
            LogRelay.log(fromSource + "", "all_on", null);
            callShowView.setVisibility(View.VISIBLE);
            if(view != null) {
                view.setVisibility(View.GONE);
            }
            if (openPermissionButton != null) {
                openPermissionButton.setVisibility(View.GONE);
            }
            if (tipsView != null) {
                tipsView.setVisibility(View.GONE);
            }
            if (isRepairMode()) {
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                TextView textView = getTitleView();
                if (textView != null){
                    textView.setVisibility(View.VISIBLE);
                }
            }
            if (tipView != null) {
                tipView.setVisibility(View.GONE);
            }
        } else {
            callShowView.setVisibility(View.GONE);
            if(view != null) {
                view.setVisibility(isRepairMode() ? View.VISIBLE : View.GONE);
            }
        }
        pendingCount = controller.countPending(permissions);
        updateTitle(pendingCount);
        controller.checkAndConfirm(permissions, new Runnable() {
            @Override
            public void run() {
                onResume();
                if (controller.getPendingItem() == null) {
                    tryGrantNext(true);
                }
            }
        });

        if (!updateRepairState()) {
            refreshRepairButton();
        }
        if (fromExternal) {
            if (permissionId != 0) {
                repairing = true;
            }
        	handleAutoOpen();
        	fromExternal = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (repairing == true) {
            outState.putBoolean("Permission", true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.addLifecycleListener(lifecycleListener, this);
        CallbackHolder.getInstance().start();
        initPermissionManager();
        initViews(view);
        callShowView = view.findViewById(R.id.tv_set_callshow);
        permissions = PermissionChecker.updateStatus(permissions);
        adapter.notifyDataSetChanged();
        if (savedInstanceState != null) {
        	if (savedInstanceState.getBoolean("Permission", false) == true) {
        		fromExternal = true;
        		repairing = true;
                refreshRepairButton();
                repairStarted = true;
        	}
        }
		// 帮助图标点击
		View helpView = view.findViewById(R.id.iv_help);
		if (helpView != null) {
			helpView.setOnClickListener(v -> {
				CallbackHolder.CallShowManager cb = CallbackHolder.getInstance().getCallback();
				if (cb != null) {
					cb.onAttach(getActivity());
				}
				LogRelay.log("repair", "common_problem", null);
			});
		}
        if (controller == null) {
            controller = new PermissionListController(adapter, this, new Runnable() {
                @Override
                public void run() {

                }
            });
            controller.setFrom(fromSource);
        }
        if (floatWindowHelper == null) {
            floatWindowHelper = FloatWindowHelper.getInstance();
        }
        // 若来源要求自动跳转下一个未授予权限
        if (autoNext) {
            tryGrantNext(false);
        }
        if (!isRepairMode()) {
            MainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startRepair();
                }
            }, 200);
        }
    }

    public final void notifyActivity(boolean isShow) {
        PermissionListActivity activity = (PermissionListActivity) getActivity();
        if (activity != null) {
            activity.finishWithResult(isShow);
        }
    }

    public final void drawDivider(Canvas c, int top, int bottom, int right, Path path, int strokeWidth, Paint paint) {
        path.reset();
        path.moveTo(strokeWidth, top);
        path.lineTo(strokeWidth, bottom);
        c.drawPath(path, paint);
        path.reset();
        path.moveTo(right, top);
        path.lineTo(right, bottom);
        c.drawPath(path, paint);
    }

    public void finishWithResult() {
        notifyActivity(true);
    }

    public final TextView getRepairButton() {
        return repairButton;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public final TextView getTitleView() {
        return titleView;
    }


    public void releaseObserver() {
        // 当前页面已销毁则不处理
        if (getActivity() != null && (getActivity().isFinishing() || getActivity().isDestroyed())) {
            return;
        }
        if ((floatWindowHelper != null) && listening) {
            listening = false;
            floatWindowHelper.hide();
        }
    }

    public final void initViews(View view) {
        initRecyclerView(view);
        openPermissionButton = view.findViewById(R.id.btn_open_permission);
        if (openPermissionButton != null) {
            openPermissionButton.setOnClickListener(v -> {
                startRepair();
            });
        }
        tipView = view.findViewById(R.id.tv_tip);
        if (tipView != null && RomUtil.isVivo()) {
            tipView.setVisibility(View.GONE);
        }
        view.findViewById(R.id.close_iv).setOnClickListener(this);
        repairButton = view.findViewById(R.id.fragment_permission_list_repair);
        titleView = view.findViewById(R.id.fragment_permission_list_title);
        tipsView = view.findViewById(R.id.fragment_permission_list_tips);
        imageView = view.findViewById(R.id.fragment_permission_list_image);
        repairButton.setOnClickListener(this);
        startButtonAnimation();
    }

    public final boolean refreshGrantStates() {
        int pending = 0;
        Iterator<PermissionItem> iterator = permissions.iterator();
        while (iterator.hasNext()) {
            PermissionItem item = iterator.next();
            if (!item.isDefault()) {
                continue;
            }
            int type = item.getType();
            int perm = PermissionChecker.checkPermissionState(getActivity(), type, 3);
            if (perm == 3) {
                Log.i("permission", "isAllPermissionGranted: " + type);
                item.setFlag(1);
            } else {
                pending++;
                item.setFlag(3);
            }
        }

        return pending == 0;
    }

    public final boolean isRepairMode() {
        return "repair".equals(fromSource);
    }
}
