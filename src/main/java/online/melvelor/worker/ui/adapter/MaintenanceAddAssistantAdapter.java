/*
 * Shows each ButtonBean as a button labelled with its text and passes taps, with the tapped bean,
 * to an optional callback.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.service.bean.ButtonBean;

public class MaintenanceAddAssistantAdapter extends CommonAdapter<ButtonBean> {
    public MaintenanceAddAssistantAdapter(Context mContext, List<ButtonBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, final ButtonBean dataBean, int i) {
        holder.setText(R.id.button_item,dataBean.getText());

        TextView tv = (TextView) holder.getView(R.id.button_item);
        // Alpha 200 out of 255 leaves the button background about 78% opaque.
        tv.getBackground().setAlpha(200);

        holder.getView(R.id.button_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is read at click time, so one set after binding still receives
                // taps, and taps do nothing while it is null.
                if(onItemClick != null){
                    onItemClick.setOnItemClick(dataBean);
                }
            }
        });
    }

    public interface OnItemClick{
        public void setOnItemClick(ButtonBean dataBean);
    }

    /**
     * Set through setOnItemClick; null until then.
     */
    OnItemClick onItemClick = null;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.button_item;
    }

}
