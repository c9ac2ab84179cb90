/*
 * Binds personal-center notifications into message_item rows with title, formatted creation time
 * and content. Tapping a row that has a URL opens MessageInfoActivity with the title and that URL.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.MessageNotificationBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.ui.activity.MessageInfoActivity;
import online.melvelor.worker.utils.TimeUtils;

/**
 * Describe:（个人中心消息适配器）
 */
public class MessageRecyclerViewAdapter extends CommonAdapter<MessageNotificationBean.DataBean> {

    public MessageRecyclerViewAdapter(Context context, List<MessageNotificationBean.DataBean> datas) {
        super(context, datas);
    }


    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.message_item;
    }

    @Override
    protected void convert(ViewHolder holder, MessageNotificationBean.DataBean messageBean, int position) {
        // The first row hides its top connector and the last row hides its bottom one, and a
        // single-row list gets both. vtop is made INVISIBLE, so it keeps its layout space.
        if (position == 0) {
            holder.getView(R.id.vtop).setVisibility(View.INVISIBLE);
        }
        if (position == mDatas.size() - 1) {
            holder.setVisible(R.id.vbottom, false);
        }

        holder.setText(R.id.title, messageBean.getTitle());
        holder.setText(R.id.create_date, TimeUtils.dateFormat2(messageBean.getCreateTime()));
        holder.setText(R.id.content, messageBean.getContent());
        holder.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rows whose URL is null ignore taps; an empty URL still opens the activity.
                if (messageBean.getUrl()!=null){
                    mContext.startActivity(new Intent(mContext, MessageInfoActivity.class)
                            .putExtra("title",messageBean.getTitle())
                            .putExtra("url",messageBean.getUrl()));
                }
            }
        });
    }

}
