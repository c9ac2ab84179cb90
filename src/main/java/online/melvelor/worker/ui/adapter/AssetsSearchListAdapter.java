/*
 * Fills asset_item rows from search catalog results and hands a tapped result to a listener the
 * caller registers. Each row shows a remote icon or a bundled fallback, the name, the hierarchy
 * name and a tag label chosen by the result's type. The arrow stays hidden and the count text is
 * cleared. Every text view is written on each bind, so a reused row never keeps the previous
 * item's values.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.bean.SearchCatalogBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.utils.PicUtil;

public class AssetsSearchListAdapter extends CommonAdapter<SearchCatalogBean.DataBean> {
    public AssetsSearchListAdapter(Context mContext, List<SearchCatalogBean.DataBean> mDatas) {
        super(mContext, mDatas);

    }

    @Override
    protected void convert(ViewHolder holder, final SearchCatalogBean.DataBean dataBean, int position) {
        // TextUtils.isEmpty treats both null and "" as missing, so either one falls back to
        // icon_xt.
        if (!TextUtils.isEmpty(dataBean.getIconUrl())){
            //网络图片
            PicUtil.loadRoundImage3(mContext, ContactApi.MEDIA_URL+dataBean.getIconUrl(), (ImageView) holder.getView(R.id.ass_icon));
        }else {

            holder.setImageDrawable(R.id.ass_icon,mContext.getResources().getDrawable(R.mipmap.icon_xt));
        }


        // INVISIBLE hides the arrow but keeps its space, so the row layout does not shift.
        holder.getView(R.id.right).setVisibility(View.INVISIBLE);

        holder.setText(R.id.assets_num,"");
        // Types 0, 1 and 2 each show the tag with their own fixed label. Any other type hides the
        // tag and blanks its text.
        if (dataBean.getType() == 0){
            holder.setVisible(R.id.tag,true);
            holder.setText(R.id.tag,"子系统");
        }else if (dataBean.getType() == 1){
            holder.setVisible(R.id.tag,true);
            holder.setText(R.id.tag,"品名");
        }else if (dataBean.getType() == 2){
            holder.setVisible(R.id.tag,true);
            holder.setText(R.id.tag,"组件");
        }else {
            holder.setVisible(R.id.tag,false);
            holder.setText(R.id.tag,"");
        }

        // A null or empty name is written as "" rather than skipped, clearing text left by an
        // earlier bind.
        if (!TextUtils.isEmpty(dataBean.getName())){
            holder.setText( R.id.ass_text,dataBean.getName());
        }else {
            holder.setText( R.id.ass_text,"");
        }
        if (!TextUtils.isEmpty(dataBean.getHierarchyName())){
            holder.setText( R.id.content_text,dataBean.getHierarchyName());
        }else {
            holder.setText( R.id.content_text,"");
        }

        holder.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps are ignored.
                if (onItemClick != null){
                    onItemClick.onItemClick(dataBean);
                }
            }
        });
    }

    /**
     * The listener is read when a tap happens, so one set after rows are bound still receives
     * taps.
     */
    OnClickListener onItemClick;
    public interface OnClickListener{
        void onItemClick(SearchCatalogBean.DataBean dataBean);
    }

    public void setOnClickListener(OnClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.asset_item;
    }
}
