package com.test.rommatch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrinor.rommattch2.R;

import app.permission2.AppContextProvider;
import app.rom.info.RomInfo;

/**
 * 打开设置页后的引导：按厂商分到华为/vivo/OPPO 的动画引导，其余显示文字提示
 */
public class PermissionGuideActivity extends AppCompatActivity {

    public static void start(int type, Context context) {
        if (context == null || type == 1000) {
            return;
        }
        if (RomInfo.isHuawei() && type == 3) {
            PermissionHwGuideActivity.start(context);
        } else if (RomInfo.isVivo()) {
            PermissionVivoGuideActivity.launchGuide(type, context);
        } else if (RomInfo.isOppo() && type == 3) {
            PermissionOppoAutoStartGuideActivity.launchGuide(context);
        } else {
            start(context, "找到【" + AppContextProvider.getPermissionName(type) + "】并开启");
        }
    }

    public static void start(Context context, String text) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PermissionGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("text", text);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_guide);
        ((TextView) findViewById(R.id.tv_guide_text)).setText(getIntent().getStringExtra("text"));
        findViewById(R.id.guide_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
