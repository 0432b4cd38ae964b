/*
 * Maps an integer style number to the icons, layouts and colours used by the permission-guide
 * screens. Each static method switches on the style value on its own. Any number it does not list
 * falls back to a default resource or colour, so callers may pass any int, including zero or
 * negative values. No state is shared. getThemeColor and getThemeColorHex hold the same colour
 * table, one returning the parsed int and one the hex text.
 */
package app.permission2;

import android.graphics.Color;

import com.torrinor.rommattch2.R;

public class ColorHelper {

    /**
     * Styles 1 through 8 each get their own open icon; any other value, such as 0 or 9, gets the
     * unstyled icon.
     */
    public static int getOpenIcon(int style) {
        switch(style){
            case 1:
                return R.mipmap.ic_permission_open_style1;
            case 2:
                return R.mipmap.ic_permission_open_style2;
            case 3:
                return R.mipmap.ic_permission_open_style3;
            case 4:
                return R.mipmap.ic_permission_open_style4;
            case 5:
                return R.mipmap.ic_permission_open_style5;
            case 6:
                return R.mipmap.ic_permission_open_style6;
            case 7:
                return R.mipmap.ic_permission_open_style7;
            case 8:
                return R.mipmap.ic_permission_open_style8;
            default:
                return R.mipmap.ic_permission_open;
        }
    }

    /**
     * Picks an on/off colour pair for the style's group and returns the off colour when checked is
     * false. For example, style 5 unchecked yields the parsed value of "#E7E7E7", while style 2
     * unchecked yields "#80CFF5".
     */
    public static int getButtonColor(int style, boolean checked) {
        String offColor;
        String color;
        switch (style) {
            case 1:
            case 2:
            case 3:
            case 4:
                color = "#00ACFF";
                offColor = "#80CFF5";
                break;
            case 5:
            case 6:
                offColor = "#E7E7E7";
                color = "#FA9945";
                break;
            // Styles 7, 8 and unlisted values get the same pair as styles 1 to 4.
            default:
                offColor = "#80CFF5";
                color = "#00ACFF";
                break;
        }
        if(!checked) {
            color = offColor;
        }
        // Color.parseColor turns the six-digit hex string into a packed ARGB int with full alpha,
        // since these strings carry no alpha digits.
        return Color.parseColor(color);
    }

    /**
     * Starts from the default colour so unlisted styles keep it; this table must stay in step with
     * getThemeColorHex, which repeats it as strings.
     */
    public static int getThemeColor(int style) {
        String color = "#EE4365";
        switch (style) {
            case 1:
                color = "#2198FF";
                break;
            case 2:
                color = "#FF7456";
                break;
            case 3:
                color = "#CE37DF";
                break;
            case 4:
                color = "#6C88FC";
                break;
            case 5:
                color = "#F47F43";
                break;
            case 6:
                color = "#FF9300";
                break;
            case 7:
                color = "#A5ACFA";
                break;
            case 8:
                color = "#F758FF";
                break;
        }
        return Color.parseColor(color);
    }

    /**
     * Style 7 reuses the style-5 guide layout, and styles 6 and 8 fall through to the default
     * layout.
     */
    public static int getGuideLayout(int style) {
        switch (style){
            case 1:
                return R.layout.activity_permission_open_guide_style1;
            case 2:
                return R.layout.activity_permission_open_guide_style2;
            case 3:
                return R.layout.activity_permission_open_guide_style3;
            case 4:
                return R.layout.activity_permission_open_guide_style4;
            case 5:
                return R.layout.activity_permission_open_guide_style5;
            case 7:
                return R.layout.activity_permission_open_guide_style5;
            default:
                return R.layout.activity_permission_open_guide;
        }
    }

    /**
     * Only styles 4, 5 and 6 have their own autostart guide layout, and style 6 shares the style-5
     * one.
     */
    public static int getOppoGuideLayout(int style) {
        switch(style){
            case 4:
                return R.layout.activity_permission_open_oppo_autostart_guide_style4;
            case 5:
            case 6:
                return R.layout.activity_permission_open_oppo_autostart_guide_style5;
            default:
                return R.layout.activity_permission_open_oppo_autostart_guide;
        }
    }

    /**
     * Style 6 shares the style-5 finger icon; styles 3 and 8 have no case of their own and take
     * the default.
     */
    public static int getFingerIcon(int style) {
        switch (style){
            case 1:
                return R.mipmap.permission_guide_finger_style1;
            case 2:
                return R.mipmap.permission_guide_finger_style2;
            case 4:
                return R.mipmap.permission_guide_finger_style4;
            case 5:
            case 6:
                return R.mipmap.permission_guide_finger_style5;
            case 7:
                return R.mipmap.permission_guide_finger_style7;
            default:
                return R.mipmap.permission_guide_finger;
        }
    }

    /**
     * Returns the same hex strings getThemeColor parses, for callers that need text rather than a
     * colour int.
     */
    public static String getThemeColorHex(int style) {
        switch (style){
            case 1:
                return "#2198FF";
            case 2:
                return "#FF7456";
            case 3:
                return "#CE37DF";
            case 4:
                return "#6C88FC";
            case 5:
                return "#F47F43";
            case 6:
                return "#FF9300";
            case 7:
                return "#A5ACFA";
            case 8:
                return "#F758FF";
            default:
                return "#EE4365";
        }
    }
}
