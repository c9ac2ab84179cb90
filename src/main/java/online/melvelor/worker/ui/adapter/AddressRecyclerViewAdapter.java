/*
 * Lists map POI search results (AMap PoiItem), one line of joined address text per row, and
 * forwards a tapped row's PoiItem to the listener registered through setOnitemClickListener.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.view.View;

import com.amap.api.services.core.PoiItem;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;

public class AddressRecyclerViewAdapter extends CommonAdapter<PoiItem> {

    /**
     * Set only through setOnitemClickListener, and despite its name it receives plain taps; while
     * null, taps do nothing.
     */
    OnClickListener onItemlongClick;

    public AddressRecyclerViewAdapter(Context context, List<PoiItem> datas) {
        super(context, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PoiItem dataBean, int position) {
        // The parts are joined with no separator; a missing part is left out.
        holder.setText(R.id.main_title,orEmpty(dataBean.getAdName())+orEmpty(dataBean.getBusinessArea())+orEmpty(dataBean.getDirection())+orEmpty(dataBean.getSnippet())+orEmpty(dataBean.getTitle()));
        //实现点击
        holder.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemlongClick != null) {
                    // Hands over the bound PoiItem itself rather than its position, so the
                    // receiver needs no lookup into the list.
                    onItemlongClick.onItemClick(dataBean);
                }
            }
        });
    }

    private static String orEmpty(String part) {
        // For example, a null business area adds nothing, where plain string concatenation would
        // insert the text "null".
        return part == null ? "" : part;
    }

    public void setOnitemClickListener(OnClickListener onItemlongClick) {
        this.onItemlongClick = onItemlongClick;
    }

    public interface OnClickListener {
        void onItemClick(PoiItem dataBean);
    }



    @Override
    protected int getLayoutResId(int position) {
        return R.layout.adapter_address_item;
    }
}
