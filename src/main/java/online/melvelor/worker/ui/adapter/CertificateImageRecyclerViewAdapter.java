/*
 * Shows certificate images as rounded thumbnails, loading each from MEDIA_URL followed by the
 * bean's image path. Tapping a thumbnail opens ImagePreviewDelActivity with the whole image list
 * and the tapped index, so the preview starts on that image.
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

import java.util.ArrayList;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.imageload.ImagePreviewDelActivity;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.utils.PicUtil;

public class CertificateImageRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Held as an ArrayList because the whole list goes into the Intent as a Serializable extra.
     * That needs each ImageBean to be serializable when the intent is sent.
     */
    private ArrayList<ImageBean> mDatas;

    public CertificateImageRecyclerViewAdapter(Context context, ArrayList<ImageBean> datas) {
        this.mContext = context;
        this.mDatas = datas;

        inflater = LayoutInflater.from(mContext);

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl;
        ImageView iv;
        public MyViewHolder(View itemView) {
            super(itemView);
            rl = (RelativeLayout) itemView.findViewById(R.id.rl);
            iv = (ImageView) itemView.findViewById(R.id.iv);


        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView adds the inflated row itself.
        return new MyViewHolder(inflater.inflate(R.layout.certificate_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final ImageBean dataBean = mDatas.get(position);


        // The path is appended with no empty check; the beans built by
        // CertificateRecyclerViewAdapter never hold an empty path.
        PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL+dataBean.getImageUrl(), myViewHolder.iv);
        myViewHolder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                intent.putExtra("extra_image_items", mDatas);
                // The index is the position captured when this row was bound, counted within
                // mDatas. It matches the list passed just above.
                intent.putExtra("selected_image_position", position);
                intent.putExtra("extra_from_items", true);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {

        return mDatas.size();
    }



}
