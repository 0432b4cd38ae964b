/*
 * Parcelable model of one permission entry in the guide list. type selects the permission, flag
 * holds its status, and state decides whether countPending checks it. Equality and hashing use
 * only state and type. getCodeString and getTypeName turn the type into the codes and names sent
 * with events.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class PermissionItem implements Parcelable {

    // type：1 来电视频，2 来电通知，3 自启动，31 来电铃声，32 锁屏显示，100 后台弹出界面，1000 替换来电界面
    // flag：1 已开启，3 待开启

    public static final Creator<PermissionItem> CREATOR = new Creator<PermissionItem>() {
        @Override
        public PermissionItem createFromParcel(Parcel in) {
            return new PermissionItem(in);
        }

        @Override
        public PermissionItem[] newArray(int size) {
            return new PermissionItem[size];
        }
    };

    public String name;
    public String detail;
    public String hint;
    public int type;
    public int icon;
    /**
     * Starts at 0 until set, which is neither the enabled value (1) nor the pending value (3).
     */
    public int flag = 0;
    /**
     * A state of 0 makes isDefault true. Apart from direct field access, only the parcel
     * constructor sets any other value.
     */
    public int state = 0;

    public PermissionItem(int type) {
        this.type = type;
    }

    /**
     * Types without a case, such as 32, keep the default "1". Example: type 31 gives "6" and type
     * 100 gives "5".
     */
    public String getCodeString() {
        String code = "1";
        switch (this.type) {
            case 1:
                code = "2";
                break;
            case 2:
                code = "3";
                break;
            case 3:
                code = "4";
                break;
            case 31:
                code = "6";
                break;
            case 100:
                code = "5";
                break;
            case 1000:
                code = "7";
                break;
        }
        return code;
    }

    /**
     * Unknown types give the literal string "null", not a null reference.
     */
    public String getTypeName() {
        String typeName = "null";
        switch (type) {
            case 1:
                typeName = "show_video";
                break;
            case 2:
                typeName = "fetch";
                break;
            case 3:
                typeName = "keep_normal";
                break;
            case 31:
                typeName = "modify_phone";
                break;
            case 32:
                typeName = "lock_show";
                break;
            case 100:
                typeName = "background";
                break;
            case 1000:
                typeName = "replace_show";
                break;
        }
        return typeName;
    }

    public int getFlag() {
        return flag;
    }

    public int getType() {
        return type;
    }

    public boolean isChecked() {
        return flag == 1;
    }

    /**
     * Two items with the same state and type are equal even if their name, flag or icon differ.
     * hashCode uses the same two fields, so the rule also holds in hash maps and sets.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        PermissionItem item = (PermissionItem) other;
        if (state != item.state || type != item.type) {
            return false;
        }

        return true;
    }

    public boolean isDefault() {
        return state == 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHint() {
        return hint;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PermissionItem() {

    }

    /**
     * Reads fields in the exact order writeToParcel writes them: name, detail, hint, type, flag,
     * icon, state. Changing one order without the other mixes up the fields.
     */
    public PermissionItem(Parcel in) {
        name = in.readString();
        detail = in.readString();
        hint = in.readString();
        type = in.readInt();
        flag = in.readInt();
        icon = in.readInt();
        state = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(detail);
        dest.writeString(hint);
        dest.writeInt(type);
        dest.writeInt(flag);
        dest.writeInt(icon);
        dest.writeInt(state);
    }

    @Override
    public int hashCode() {
        return Objects.hash(state, type);
    }
}
