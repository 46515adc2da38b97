/*
 * Shows curtain records as draggable rows, with the same connected-device coloring and the same
 * click targets for the settings button, icon and delete card. The public delete flag, set
 * directly or through changeState, decides whether each row's delete card is shown when it is
 * bound.
 */
package com.cyvatix.uled.curtain;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvatix.uled.R;
import com.cyvatix.uled.model.dbModel.DbCurtain;
import com.cyvatix.uled.tellink.TelinkLightApplication;

import java.util.List;

public class CurtainsOfGroupRecyclerViewAdapter extends BaseItemDraggableAdapter<DbCurtain, BaseViewHolder> {

    /**
     * Public and mutable, so it can be changed without changeState; either way, rows only update
     * when they are bound again.
     */
    public boolean delete = false;


    public CurtainsOfGroupRecyclerViewAdapter(int layoutResId, List<DbCurtain> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DbCurtain item) {
        TextView tv=helper.getView(R.id.template_device_group_name);
        // If there is no connected device the name is black; a matching mesh address makes it
        // primary, and any other curtain is gray.
        if (TelinkLightApplication.Companion.getApp().getConnectDevice() == null) {
            tv.setTextColor(mContext.getResources().getColor(R.color.black));
        } else if (TelinkLightApplication.Companion.getApp().getConnectDevice().meshAddress == item.getMeshAddr()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.primary));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.gray));
        }
        tv.setText(item.getName());
        // Adapter positions are saved as tags so that handlers for the settings button and icon
        // can look up which curtain was tapped.
        helper.addOnClickListener(R.id.template_device_setting)
                .setTag(R.id.template_device_setting, helper.getAdapterPosition())
                .setVisible(R.id.template_device_more, false)//隐藏更多设置
                .setVisible(R.id.template_device_card_delete, delete)

                .setVisible(R.id.template_gp_name, false)
                .setTag(R.id.template_device_icon, helper.getAdapterPosition())
                .setImageResource(R.id.template_device_icon, item.icon)
                .addOnClickListener(R.id.template_device_icon)
                .addOnClickListener(R.id.template_device_card_delete);

    }

    /**
     * Does not notify the adapter; the caller must refresh it so that visible delete cards change.
     */
    public void changeState(boolean delete) {
        this.delete = delete;

    }
}
