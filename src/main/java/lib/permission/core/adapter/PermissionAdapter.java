package lib.permission.core.adapter;

import com.torrinor.rommattch2.R;

import java.util.List;

import model.PermissionItem;
import ui.adapter.ItemAdapter;
import ui.adapter.ItemViewHolder;

/**
 * 权限列表：图标、名称、开启状态
 */
public class PermissionAdapter extends ItemAdapter<PermissionItem> {

    // 浏览模式：已开启的项也可再进设置页查看
    public boolean browseMode;
    // 修复模式：未开启显示“待修复”
    public boolean repairMode;

    public PermissionAdapter(List<PermissionItem> items, boolean browseMode) {
        super(R.layout.item_permission_list, items);
        this.browseMode = browseMode;
    }

    public void setBrowseMode(boolean browseMode) {
        this.browseMode = browseMode;
    }

    public void setRepairMode(boolean repairMode) {
        this.repairMode = repairMode;
    }

    // 权限状态改变后：各行绑定时直接读权限项，无需另算；调用方随后 notifyDataSetChanged
    public void refreshData() {
    }

    @Override
    public void bindItem(ItemViewHolder viewHolder, PermissionItem item) {
        String state;
        if (item.isChecked()) {
            state = browseMode ? "去查看" : "已开启";
        } else {
            state = repairMode ? "待修复" : "去开启";
        }
        viewHolder.setImage(R.id.permission_icon, item.getIcon())
                .setText(R.id.permission_name, item.getName())
                .setText(R.id.permission_state, state);
    }
}
