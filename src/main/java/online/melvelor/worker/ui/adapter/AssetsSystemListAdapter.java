/*
 * Fills asset_item rows from system search results and passes a tapped result to a listener the
 * caller registers. Each row shows a remote icon or the bundled fallback, the name and the
 * hierarchy name. The arrow, the count text and the tag are always hidden or blank here. Every
 * field is rewritten on each bind so recycled rows carry nothing over.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.bean.SearchSystemBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.utils.PicUtil;

public class AssetsSystemListAdapter extends CommonAdapter<SearchSystemBean.DataBean> {
    public AssetsSystemListAdapter(Context mContext, List<SearchSystemBean.DataBean> mDatas) {
        super(mContext, mDatas);

    }

    @Override
    protected void convert(ViewHolder holder, final SearchSystemBean.DataBean dataBean, int position) {
        // Null or empty icon paths both fall back to icon_xt; otherwise the path is put after
        // MEDIA_URL.
        if (!TextUtils.isEmpty(dataBean.getIconUrl())){
            //网络图片
            PicUtil.loadRoundImage3(mContext, ContactApi.MEDIA_URL+dataBean.getIconUrl(), (ImageView) holder.getView(R.id.ass_icon));
        }else {

            holder.setImageDrawable(R.id.ass_icon,mContext.getResources().getDrawable(R.mipmap.icon_xt));
        }


        // INVISIBLE rather than GONE, so the arrow's space is kept and the text keeps its
        // position.
        holder.getView(R.id.right).setVisibility(View.INVISIBLE);

        holder.setText(R.id.assets_num,"");
        // This adapter never shows the tag, unlike the catalog search list, which sharing the same
        // layout.
        holder.setVisible(R.id.tag,false);
        holder.setText(R.id.tag,"");

        // Null and empty names both show blank text, so a reused row never shows the previous
        // name.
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
                // The listener field is read at tap time; when it is null the tap is dropped.
                if (onItemClick != null){
                    onItemClick.onItemClick(dataBean);
                }
            }
        });
    }

    OnClickListener onItemClick;
    public interface OnClickListener{
        void onItemClick(SearchSystemBean.DataBean dataBean);
    }

    public void setOnClickListener(OnClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.asset_item;
    }
}
