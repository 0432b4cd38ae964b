/*
 * Binds the fragment_mine layout, a LinearLayout holding a fix-tools row with its hint, counter
 * and close icon, followed by ten SettingItemView entries. inflate builds the view tree and hands
 * it to bind, which resolves fourteen child ids in a fixed sequence through nested null checks and
 * constructs the binding only when all are found. The result stores each child as a public final
 * field, so fragment code reads views directly after a single lookup pass; a missing id ends the
 * pass with a NullPointerException naming that id.
 */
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
    /**
     * Holds the view found under R.id.iv_close_fix_tools_hint; the constructor parameter of that
     * name is stored here.
     */
    public final ImageView ivCloseFixTools;

    public final RelativeLayout rlFixTools;

    public final RelativeLayout rlFixToolsHint;

    public final LinearLayout rootView;

    public final TextView tvFixToolsNum;

    /**
     * Ten SettingItemView fields follow, one per settings row, each filled from the id of the same
     * name in snake case, e.g. viewCallShow from view_call_show.
     */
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

    /**
     * Arguments are positional and must match the field they fill; swapping two SettingItemView
     * arguments would compile but wire the wrong rows, since all ten share a type.
     */
    public FragmentMineBinding(LinearLayout rootView, ImageView ivCloseFixToolsHint, RelativeLayout rlFixTools,
            RelativeLayout rlFixToolsHint, TextView tvFixToolsNum, SettingItemView viewAudioWallpaper,
            SettingItemView viewCallShow, SettingItemView viewCleanCache, SettingItemView viewCollect,
            SettingItemView viewFaq, SettingItemView viewFeedback, SettingItemView viewPrivacy,
            SettingItemView viewUnsubscriber, SettingItemView viewUpdateVersion, SettingItemView viewUserService) {
        this.rootView = rootView;
        this.ivCloseFixTools = ivCloseFixToolsHint;
        this.rlFixTools = rlFixTools;
        this.rlFixToolsHint = rlFixToolsHint;
        this.tvFixToolsNum = tvFixToolsNum;
        this.viewAudioWallpaper = viewAudioWallpaper;
        this.viewCallShow = viewCallShow;
        this.viewCleanCache = viewCleanCache;
        this.viewCollect = viewCollect;
        this.viewFaq = viewFaq;
        this.viewFeedback = viewFeedback;
        this.viewPrivacy = viewPrivacy;
        this.viewUnsubscriber = viewUnsubscriber;
        this.viewUpdateVersion = viewUpdateVersion;
        this.viewUserService = viewUserService;
    }

    public static FragmentMineBinding bind(View view) {
        // i is reassigned just before each of the fourteen lookups; e.g. if the first nine resolve
        // but view_feedback is absent, i is R.id.view_feedback at the throw and the remaining four
        // ids are never searched.
        int i = R.id.iv_close_fix_tools_hint;
        ImageView ivCloseFixToolsHint = (ImageView) view.findViewById(R.id.iv_close_fix_tools_hint);
        if (ivCloseFixToolsHint != null) {
            i = R.id.rl_fix_tools;
            RelativeLayout rlFixTools = (RelativeLayout) view.findViewById(R.id.rl_fix_tools);
            if (rlFixTools != null) {
                i = R.id.rl_fix_tools_hint;
                RelativeLayout rlFixToolsHint = (RelativeLayout) view.findViewById(R.id.rl_fix_tools_hint);
                if (rlFixToolsHint != null) {
                    i = R.id.tv_fix_tools_num;
                    TextView tvFixToolsNum = (TextView) view.findViewById(R.id.tv_fix_tools_num);
                    if (tvFixToolsNum != null) {
                        i = R.id.view_audio_wallpaper;
                        SettingItemView viewAudioWallpaper = (SettingItemView) view.findViewById(R.id.view_audio_wallpaper);
                        if (viewAudioWallpaper != null) {
                            i = R.id.view_call_show;
                            SettingItemView viewCallShow = (SettingItemView) view.findViewById(R.id.view_call_show);
                            if (viewCallShow != null) {
                                i = R.id.view_clean_cache;
                                SettingItemView viewCleanCache = (SettingItemView) view.findViewById(R.id.view_clean_cache);
                                if (viewCleanCache != null) {
                                    i = R.id.view_collect;
                                    SettingItemView viewCollect = (SettingItemView) view.findViewById(R.id.view_collect);
                                    if (viewCollect != null) {
                                        i = R.id.view_faq;
                                        SettingItemView viewFaq = (SettingItemView) view.findViewById(R.id.view_faq);
                                        if (viewFaq != null) {
                                            i = R.id.view_feedback;
                                            SettingItemView viewFeedback = (SettingItemView) view.findViewById(R.id.view_feedback);
                                            if (viewFeedback != null) {
                                                i = R.id.view_privacy;
                                                SettingItemView viewPrivacy = (SettingItemView) view.findViewById(R.id.view_privacy);
                                                if (viewPrivacy != null) {
                                                    i = R.id.view_unsubscriber;
                                                    SettingItemView viewUnsubscriber = (SettingItemView) view.findViewById(R.id.view_unsubscriber);
                                                    if (viewUnsubscriber != null) {
                                                        i = R.id.view_update_version;
                                                        SettingItemView viewUpdateVersion = (SettingItemView) view.findViewById(R.id.view_update_version);
                                                        if (viewUpdateVersion != null) {
                                                            i = R.id.view_user_service;
                                                            SettingItemView viewUserService = (SettingItemView) view.findViewById(R.id.view_user_service);
                                                            if (viewUserService != null) {
                                                                // The root must be a LinearLayout; a view of another
                                                                // type fails this cast with ClassCastException even
                                                                // when all fourteen children are present.
                                                                return new FragmentMineBinding((LinearLayout) view, ivCloseFixToolsHint, rlFixTools, rlFixToolsHint, tvFixToolsNum, viewAudioWallpaper, viewCallShow, viewCleanCache, viewCollect, viewFaq, viewFeedback, viewPrivacy, viewUnsubscriber, viewUpdateVersion, viewUserService);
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
        // getResourceName turns the numeric id back into its package:type/entry name, so the
        // message reads as the XML id rather than as an integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentMineBinding inflate(LayoutInflater layoutInflater) {
        // Passing a null parent means the root's layout_ attributes get no parameters from a
        // parent; callers adding it later supply their own.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentMineBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout parameters; attaching is left to addView below so
        // that the inflated root, not the parent, is what bind receives.
        View inflate = layoutInflater.inflate(R.layout.fragment_mine, viewGroup, false);
        // When attachToParent is true, a null viewGroup would fail on addView, so the two
        // arguments must be given together.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind was given, typed as LinearLayout so callers need
        // no cast.
        return this.rootView;
    }
}
