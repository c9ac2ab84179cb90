/*
 * Fills certificate_item rows with the certificate name, a review-state label in a state color,
 * and a delete button. Delete is confirmed through a MessageDialog; on confirm, the item id and
 * its current adapter position go to the CertificateActivity that must be the adapter's context.
 * Each row also holds a nested 3-column grid of thumbnails built from the certificate's
 * comma-separated image field by CertificateImageRecyclerViewAdapter.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.bean.CertificateBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.ui.activity.me.CertificateActivity;
import online.melvelor.worker.view.MessageDialog;

public class CertificateRecyclerViewAdapter extends CommonAdapter<CertificateBean.DataBean> {
    public CertificateRecyclerViewAdapter(Context mContext, List<CertificateBean.DataBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected void convert(final ViewHolder holder, final CertificateBean.DataBean dataBean, int position){

        // This R is io.rong.imkit.R because of the import; the other ids here are written out as
        // online.melvelor.worker.R.
        holder.setText(R.id.tv_title,dataBean.getName());
        // States 0 and 1 each get their own label and color. Every other value is shown as failed
        // in the third color, with the review remark appended.
        int state = dataBean.getState();
        if (state == 0){
            holder.setText(online.melvelor.worker.R.id.tv_state_examine,"审核中...");
            holder.setTextColorRes(online.melvelor.worker.R.id.tv_state_examine,online.melvelor.worker.R.color.color_CC444444);
        }else if (state == 1){
            holder.setText(online.melvelor.worker.R.id.tv_state_examine,"审核成功");
            holder.setTextColorRes(online.melvelor.worker.R.id.tv_state_examine,online.melvelor.worker.R.color.color_10BD14);
        }else {
            // If getReviewRemark returns null, string concatenation prints the word null after the
            // label.
            holder.setText(online.melvelor.worker.R.id.tv_state_examine,"审核失败"+"   原因："+dataBean.getReviewRemark());
            holder.setTextColorRes(online.melvelor.worker.R.id.tv_state_examine,online.melvelor.worker.R.color.color_FF6161);
        }
        holder.getView(online.melvelor.worker.R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast is made only when the button is tapped. A context that is not a
                // CertificateActivity throws ClassCastException then, not at bind time.
                final CertificateActivity certificateActivity = (CertificateActivity) mContext;
                final MessageDialog dialog = new MessageDialog(mContext, "是否删除资质技能  " + dataBean.getName());
                dialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialog.dismiss();
                    }
                });
                dialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialog.dismiss();
                        // getAdapterPosition is read at confirm time rather than using the bound
                        // position, so it reflects rows added or removed since binding. It returns
                        // -1 (NO_POSITION) if the row has already left the adapter.
                        certificateActivity.deleteItem(dataBean.getId(), holder.getAdapterPosition());
                    }
                });
                dialog.show();
            }
        });
        // A fresh list on every bind, so a recycled row never shows the previous certificate's
        // images.
        ArrayList<ImageBean> mData = new ArrayList<>();
        if (dataBean.getImage() != null) {
            //网络图片
            String imageUrls = dataBean.getImage();

            // Example: "a.jpg,,b.jpg" splits into "a.jpg", "" and "b.jpg", and the empty piece is
            // skipped, giving 2 images. "a.jpg," splits into just "a.jpg", because split drops
            // trailing empty strings.
            if (imageUrls.contains(",")){
                String[] images = imageUrls.split(",");
                for (String imageUrl : images) {
                    ImageBean bean = new ImageBean();
                    if (imageUrl != null&&!imageUrl.equals("")) {
                        bean.setImageUrl(imageUrl);
                        bean.setSkilUrl(imageUrl);

                        mData.add(bean);
                    }
                }
            }else {
                // With no comma the whole string is one path; an empty string adds nothing,
                // leaving the grid empty.
                if (!TextUtils.isEmpty(imageUrls)){
                    ImageBean bean = new ImageBean();
                    bean.setImageUrl(imageUrls);
                    bean.setSkilUrl(imageUrls);
                    mData.add(bean);
                }
            }


        }

        // A new child adapter and grid layout manager are set on every bind, so the nested grid
        // always matches this row's certificate.
        CertificateImageRecyclerViewAdapter certificateImageRecyclerViewAdapter = new CertificateImageRecyclerViewAdapter(mContext, mData);
        RecyclerView recyclerView = (RecyclerView) holder.getView(online.melvelor.worker.R.id.image_recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(certificateImageRecyclerViewAdapter);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return online.melvelor.worker.R.layout.certificate_item;
    }
}
