/*
 * Shows numbered question rows with single selection and hands the chosen text to QuestionActivity
 * through its static newInstance field. Each row's content is prefixed with its 1-based position,
 * so position 0 shows "1.  " before the text. A selected row gets the gray background, black text
 * and the visible mark view. Other rows get the btn_select drawable, a lighter text color and an
 * invisible mark, which still keeps its layout space. A tap deselects every item, selects the
 * tapped one, passes its content to the activity and then redraws.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.QuestionBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.ui.activity.QuestionActivity;

public class QuestionListRecyclerViewAdapter extends CommonAdapter<QuestionBean> {

    public QuestionListRecyclerViewAdapter(Context context, List<QuestionBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected void convert(ViewHolder holder, final QuestionBean dataBean, final int position) {
        holder.setText(R.id.content,(position+1)+".  "+dataBean.getContent());
        RelativeLayout rl = (RelativeLayout) holder.getView(R.id.rl);
        if(dataBean.isSelected()){
            holder.setBackgroundColor(R.id.rl,mContext.getResources().getColor(R.color.colorGray));
            holder.setTextColorRes(R.id.content,R.color.colorBlack);
            holder.setVisible(R.id.mark_view,true);
        }else{
            rl.setBackground(mContext.getResources().getDrawable(R.drawable.btn_select));
            holder.setTextColorRes(R.id.content,R.color.colorTextBlack3);
            holder.getView(R.id.mark_view).setVisibility(View.INVISIBLE);
        }
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (QuestionBean bean:mDatas
                        ) {
                    bean.setSelected(false);
                }
                dataBean.setSelected(true);
                // This requires QuestionActivity.newInstance to be non-null whenever a row can be
                // tapped, because it is dereferenced directly.
                QuestionActivity.newInstance.setContent(dataBean.getContent());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutResId(int type) {
        return R.layout.question_item;
    }
}
