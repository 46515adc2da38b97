/*
 * Binds connector records to draggable list rows, colors each name by whether it is the device the
 * app is connected to right now, and registers click targets for the settings button, icon and
 * delete card. Delete visibility comes from a flag that changeState sets and that rows read only
 * when they are bound again.
 */
package com.cyvatix.uled.connector;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvatix.uled.R;
import com.cyvatix.uled.model.dbModel.DbConnector;
import com.cyvatix.uled.tellink.TelinkLightApplication;

import java.util.List;

public class ConnectorOfGroupRecyclerViewAdapter extends BaseItemDraggableAdapter<DbConnector, BaseViewHolder> {

    /**
     * Shown or hidden on every row at once; it must stay non-null, because setVisible needs a
     * plain boolean.
     */
    private Boolean isDelete=false;

    public ConnectorOfGroupRecyclerViewAdapter(int layoutResId, List<DbConnector> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DbConnector connector) {
        TextView tv=helper.getView(R.id.template_device_group_name);
        // Black when nothing is connected, primary when the connected device's mesh address equals
        // this connector's, and gray otherwise.
        if (TelinkLightApplication.Companion.getApp().getConnectDevice() == null) {
            tv.setTextColor(mContext.getResources().getColor(R.color.black));
        } else if (TelinkLightApplication.Companion.getApp().getConnectDevice().meshAddress == connector.getMeshAddr()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.primary));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.gray));
        }
        tv.setText(connector.getName());
        // The adapter position is stored as a tag on the settings button and the icon, so click
        // handlers can find the row's item.
        helper.addOnClickListener(R.id.template_device_setting)
                .setTag(R.id.template_device_setting,helper.getAdapterPosition())
                .setVisible(R.id.template_device_more,false)//隐藏更多设置
                .setVisible(R.id.template_device_card_delete,isDelete)

                .setVisible(R.id.template_gp_name,false)
                .setImageResource(R.id.template_device_icon,connector.icon)
                .setTag(R.id.template_device_icon,helper.getAdapterPosition())
                .addOnClickListener(R.id.template_device_icon)
                .addOnClickListener(R.id.template_device_card_delete);

    }
    /**
     * Only stores the flag, so the caller must refresh the adapter before visible rows change.
     */
    public void changeState(Boolean isDelete){
        this.isDelete=isDelete;
    }
}
