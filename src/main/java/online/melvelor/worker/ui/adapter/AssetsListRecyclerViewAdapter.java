/*
 * Shows a list of Asset beans as asset_item rows, each with an icon, a name and a note. The int
 * type given to the constructor is fixed for the adapter's life and switches row styling. With 0
 * the arrow view is shown and the first row gets a different background from the rest. Tapping a
 * row opens AssetsListActivity only when the adapter's context is an AssetsActivity. The asset's
 * id, name, system id and has-param flag go along, together with that activity's companyId.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.bean.Asset;
import online.melvelor.worker.ui.activity.asset.AssetsActivity;
import online.melvelor.worker.ui.activity.asset.AssetsListActivity;
import online.melvelor.worker.utils.PicUtil;

public class AssetsListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<Asset> mDatas;
    /**
     * Only 0 is tested: it shows the arrow and picks a per-position background, and any other
     * value leaves those views as the layout inflates them.
     */
    private int type;

    public AssetsListRecyclerViewAdapter(Context context, List<Asset> datas,int type) {
        this.mContext = context;
        this.mDatas = datas;
        this.type = type;
        // Built once from the context and reused by every onCreateViewHolder call.
        inflater = LayoutInflater.from(mContext);

    }

    /**
     * Looks up the row's child views once per inflated row, so each bind reuses these references
     * instead of searching the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl;
        ImageView ass_icon;
        TextView ass_text;
        TextView content_text;
        ImageView right;
        View view_d;

        public MyViewHolder(View itemView) {
            super(itemView);
            rl = (RelativeLayout) itemView.findViewById(R.id.rl);
            ass_icon = (ImageView) itemView.findViewById(R.id.ass_icon);
            ass_text = (TextView) itemView.findViewById(R.id.ass_text);
            content_text = (TextView) itemView.findViewById(R.id.content_text);
            right = (ImageView) itemView.findViewById(R.id.right);
            view_d = (View) itemView.findViewById(R.id.view_d);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        return new MyViewHolder(inflater.inflate(R.layout.asset_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


            // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
            final MyViewHolder myViewHolder = (MyViewHolder) holder;
            final Asset dataBean = mDatas.get(position);
            // getIconUrl must not be null, since equals is called on it directly. An empty string
            // shows the bundled icon_xt; any other value is a relative path put after MEDIA_URL.
            if (!dataBean.getIconUrl().equals("")){
                //网络图片
                PicUtil.loadRoundImage3(mContext, ContactApi.MEDIA_URL + dataBean.getIconUrl(),myViewHolder.ass_icon);
            }else {

                myViewHolder.ass_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_xt));
            }


        // Type is fixed, so every row takes the same branch and recycled rows never mix the two
        // styles.
        if (type==0) {
            myViewHolder.right.setVisibility(View.VISIBLE);
            // Position 0 gets btn_top_select and every later position btn_select, so only the
            // first row looks different.
            if (position == 0) {
                myViewHolder.rl.setBackground(mContext.getResources().getDrawable(R.drawable.btn_top_select));
            } else {
                myViewHolder.rl.setBackground(mContext.getResources().getDrawable(R.drawable.btn_select));
            }
        }


            myViewHolder.ass_text.setText(dataBean.getName());
            myViewHolder.content_text.setText(dataBean.getNote());
            // A new listener is set on every bind so it captures the bean for this position, not
            // the one a recycled row last showed.
            myViewHolder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        // From any other kind of context the tap does nothing.
                        if (mContext instanceof AssetsActivity){
                            AssetsActivity assetsActivity = (AssetsActivity) mContext;
                            // companyId is read from the activity when the tap happens, not when
                            // the row is bound; unit is always the same fixed string.
                            mContext.startActivity(new Intent(mContext, AssetsListActivity.class)
                                    .putExtra("id",dataBean.getId())
                                    .putExtra("content",dataBean.getName())
                                    .putExtra("selectSystemId",dataBean.getSystemId())
                                    .putExtra("companyId", assetsActivity.companyId)
                                    .putExtra("unit","个")
                                    .putExtra("hasParms",dataBean.getHasParam()));

                        }

                }
            });


    }

    @Override
    public int getItemCount() {


        // The list is kept by reference, so the count follows whatever the caller's list holds at
        // the time.
        return mDatas.size();
    }

}
