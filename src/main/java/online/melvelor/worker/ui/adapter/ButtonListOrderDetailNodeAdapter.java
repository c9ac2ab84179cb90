/*
 * Shows a list of ButtonBean items as button_item views labelled with each bean's text. A tap
 * reports only the bean's int code to the listener the caller registers. The listener must tell
 * the buttons apart by that code.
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

public class ButtonListOrderDetailNodeAdapter extends CommonAdapter<ButtonBean> {
    public ButtonListOrderDetailNodeAdapter(Context mContext, List<ButtonBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected void convert(final ViewHolder holder, final ButtonBean dataBean, int position) {

        holder.setText(R.id.button_item, dataBean.getText());
        TextView button_item = (TextView) holder.getView(R.id.button_item);
        // Alpha 200 out of 255 makes the button background partly see-through.
        button_item.getBackground().setAlpha(200);
        button_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClick != null){
                    // Despite the listener's name, this fires on a plain click. Only the code is
                    // passed, not the bean.
                    onItemClick.onItemLongClick(dataBean.getCode());

                }
            }
        });


    }


    OnLongClickListener onItemClick;
    public interface OnLongClickListener{
        void onItemLongClick(int code);
    }

    public void setOnLongClickListener(OnLongClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.button_item;
    }
}
