package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alvaza.app.view.SettingItemView;
import com.hx.beauty.wallpaper.show.R;

public final class FragmentMineBinding implements ViewBinding {
    public final ImageView ivCloseFixTools;

    public final RelativeLayout rlFixTools;

    public final RelativeLayout rlFixToolsHint;

    public final LinearLayout rootView;

    public final TextView tvFixToolsNum;

    public final SettingItemView viewAudioWallpaper;

    public final SettingItemView viewCallShow;

    public final SettingItemView viewCleanCache;

    public final SettingItemView viewCollect;

    public final SettingItemView viewFaq;

    public final SettingItemView viewFeedback;

    public final SettingItemView viewPrivacy;

    public final SettingItemView viewUnsubscriber;

    public final SettingItemView viewUpdateVersion;

    public final SettingItemView viewUserService;

    public FragmentMineBinding(LinearLayout linearLayout, ImageView imageView, RelativeLayout relativeLayout,
            RelativeLayout relativeLayout2, TextView textView, SettingItemView settingItemView,
            SettingItemView settingItemView2, SettingItemView settingItemView3, SettingItemView settingItemView4,
            SettingItemView settingItemView5, SettingItemView settingItemView6, SettingItemView settingItemView7,
            SettingItemView settingItemView8, SettingItemView settingItemView9, SettingItemView settingItemView10) {
        this.rootView = linearLayout;
        this.ivCloseFixTools = imageView;
        this.rlFixTools = relativeLayout;
        this.rlFixToolsHint = relativeLayout2;
        this.tvFixToolsNum = textView;
        this.viewAudioWallpaper = settingItemView;
        this.viewCallShow = settingItemView2;
        this.viewCleanCache = settingItemView3;
        this.viewCollect = settingItemView4;
        this.viewFaq = settingItemView5;
        this.viewFeedback = settingItemView6;
        this.viewPrivacy = settingItemView7;
        this.viewUnsubscriber = settingItemView8;
        this.viewUpdateVersion = settingItemView9;
        this.viewUserService = settingItemView10;
    }

    public static FragmentMineBinding bind(View view) {
        int i = R.id.iv_close_fix_tools_hint;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_close_fix_tools_hint);
        if (imageView != null) {
            i = R.id.rl_fix_tools;
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_fix_tools);
            if (relativeLayout != null) {
                i = R.id.rl_fix_tools_hint;
                RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(R.id.rl_fix_tools_hint);
                if (relativeLayout2 != null) {
                    i = R.id.tv_fix_tools_num;
                    TextView textView = (TextView) view.findViewById(R.id.tv_fix_tools_num);
                    if (textView != null) {
                        i = R.id.view_audio_wallpaper;
                        SettingItemView settingItemView = (SettingItemView) view.findViewById(R.id.view_audio_wallpaper);
                        if (settingItemView != null) {
                            i = R.id.view_call_show;
                            SettingItemView settingItemView2 = (SettingItemView) view.findViewById(R.id.view_call_show);
                            if (settingItemView2 != null) {
                                i = R.id.view_clean_cache;
                                SettingItemView settingItemView3 = (SettingItemView) view.findViewById(R.id.view_clean_cache);
                                if (settingItemView3 != null) {
                                    i = R.id.view_collect;
                                    SettingItemView settingItemView4 = (SettingItemView) view.findViewById(R.id.view_collect);
                                    if (settingItemView4 != null) {
                                        i = R.id.view_faq;
                                        SettingItemView settingItemView5 = (SettingItemView) view.findViewById(R.id.view_faq);
                                        if (settingItemView5 != null) {
                                            i = R.id.view_feedback;
                                            SettingItemView settingItemView6 = (SettingItemView) view.findViewById(R.id.view_feedback);
                                            if (settingItemView6 != null) {
                                                i = R.id.view_privacy;
                                                SettingItemView settingItemView7 = (SettingItemView) view.findViewById(R.id.view_privacy);
                                                if (settingItemView7 != null) {
                                                    i = R.id.view_unsubscriber;
                                                    SettingItemView settingItemView8 = (SettingItemView) view.findViewById(R.id.view_unsubscriber);
                                                    if (settingItemView8 != null) {
                                                        i = R.id.view_update_version;
                                                        SettingItemView settingItemView9 = (SettingItemView) view.findViewById(R.id.view_update_version);
                                                        if (settingItemView9 != null) {
                                                            i = R.id.view_user_service;
                                                            SettingItemView settingItemView10 = (SettingItemView) view.findViewById(R.id.view_user_service);
                                                            if (settingItemView10 != null) {
                                                                return new FragmentMineBinding((LinearLayout) view, imageView, relativeLayout, relativeLayout2, textView, settingItemView, settingItemView2, settingItemView3, settingItemView4, settingItemView5, settingItemView6, settingItemView7, settingItemView8, settingItemView9, settingItemView10);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentMineBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentMineBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_mine, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
