/*
 * Shows a mixed list of OrderDataBean cards and String entries. A String becomes a footer row with
 * a view-all button. A card fills in company, catalog path, description, number, address, status
 * and creation date. It shows audio, video and picture buttons only when that content exists, and
 * each one opens its player or the image preview. Tapping the card opens OrderDetailActivity with
 * the order id. The single OnClickListener receives both footer taps and confirmed deletions as
 * the raw list object, so the receiver must tell them apart by type.
 */
package online.melvelor.worker.ui.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.OrderDataBean;
import online.melvelor.worker.imageload.ImagePreviewDelActivity;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.ui.activity.PlayerActivity;
import online.melvelor.worker.ui.activity.VoiceActivity;
import online.melvelor.worker.ui.activity.order.OrderDetailActivity;
import online.melvelor.worker.utils.TimeUtils;
import online.melvelor.worker.utils.XPermissionUtils;
import online.melvelor.worker.view.MessageDialog;

public class OrderListAdapter extends CommonAdapter<Object> {

    /**
     * The list state given at construction, compared only with "2" and "3" to decide whether the
     * delete button appears.
     */
    private String state;

    public OrderListAdapter(Context context, List<Object> datas,String state) {
        super(context, datas);
        this.state=state;
    }

    /**
     * One callback shared by footer taps and confirmed deletes. While it is null, both actions do
     * nothing beyond closing the dialog.
     */
    OnClickListener mOnClickListener = null;

    @Override
    protected int getLayoutResId(int viewType) {
        // Only type 2, produced for String entries, gets the footer layout. Every other type uses
        // the order card layout.
        if (viewType == 2) {
            return R.layout.order_item_unfinish;
        } else {
            return R.layout.order_item;
        }
    }

    @Override
    protected void convert(ViewHolder holder, final Object dataBean, int position) {

        // The holder's view type is used here, so the cast below matches the layout chosen in
        // getLayoutResId.
        int type = holder.getItemViewType();
        if (type == 2) {
            holder.getView(R.id.tv_all_loook).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(dataBean);
                    }
                }
            });
        } else {
            final OrderDataBean dataBean1 = (OrderDataBean) dataBean;

            String lastName = "";
            // Takes the last segment of the ">>"-separated catalog path, so
            // "Building>>Electrical>>Lighting" yields "Lighting", and a path without the separator
            // yields itself.
            if(dataBean1.getCatalogName()!=null) {
                String[] split = dataBean1.getCatalogName().split(">>");
                lastName = split[split.length - 1];
            }
            holder.setText(R.id.repair_name, dataBean1.getCompanyName());
            // The system text and its icon are shown or hidden together. The text itself is set in
            // both cases.
            if(TextUtils.isEmpty(dataBean1.getCatalogName())){
                holder.setVisible(R.id.repair_system,false);
                holder.setVisible(R.id.system_icon,false);
            }else {
                holder.setVisible(R.id.repair_system,true);
                holder.setVisible(R.id.system_icon,true);
            }
            holder.setText(R.id.repair_system, dataBean1.getCatalogName());
            holder.setText(R.id.repair_title, dataBean1.getTextContent());
            holder.setText(R.id.repair_number, dataBean1.getNumber());

            // Visibility is set in both branches because recycled cards would otherwise keep the
            // previous order's button state.
            if (TextUtils.isEmpty(dataBean1.getAudioContent())) {
                holder.setVisible(R.id.audio, false);
            } else {
                holder.setVisible(R.id.audio, true);
            }
            holder.getView(R.id.audio).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Audio opens VoiceActivity directly, with no permission request, an empty
                    // imagePath and the audio url as playerPath.
                    mContext.startActivity(new Intent(mContext, VoiceActivity.class).putExtra("imagePath","")
                            .putExtra("playerPath",dataBean1.getAudioContent()));
                }
            });
            if (TextUtils.isEmpty(dataBean1.getVideoContent())) {
                holder.setVisible(R.id.video, false);
            } else {
                holder.setVisible(R.id.video, true);
            }
            holder.getView(R.id.video).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Video needs storage permission under request code 705. If it is denied, a
                    // settings prompt names the same permission.
                    XPermissionUtils.requestPermissions(mContext, 705, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new XPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            mContext.startActivity(new Intent(mContext, PlayerActivity.class).putExtra("playerPath",dataBean1.getVideoContent()));

                        }
                        @Override
                        public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                            List<String> listPermission =new ArrayList<>();
                            listPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            XPermissionUtils.showGetPermissionsDialog((Activity) mContext, "视频播放", listPermission,705);
                        }
                    });



                }
            });


            // Splits the comma-separated image field and trims each piece, skipping blank pieces.
            // For example, "a.jpg, ,b.jpg" yields two beans. Both the image and skill urls get the
            // same path and type 0, so the preview treats every entry as a picture.
            String imageContent = dataBean1.getImageContent();
            final ArrayList<ImageBean> imageList = new ArrayList<>();
            if (imageContent != null) {
                List<String> imagelist = Arrays.asList(imageContent.split(","));
                for (int j = 0; j < imagelist.size(); j++) {
                    ImageBean imageBean = new ImageBean();
                    String trim = imagelist.get(j).trim();
                    if (trim.length() != 0) {
                        imageBean.setImageUrl(trim);
                        imageBean.setSkilUrl(trim);
                        imageBean.setType(0);
                        imageList.add(imageBean);
                    }
                }
            }


            // The picture button appears only when at least one non-blank url survived the split.
            if (imageList.size() > 0) {
                holder.setVisible(R.id.pic, true);
            } else {
                holder.setVisible(R.id.pic, false);
            }

            // Delete is offered only when the list state is "2" or "3". Any other state, or null,
            // hides it.
            if(TextUtils.equals("2", state) || TextUtils.equals("3", state)) {
                holder.setVisible(R.id.delete, true);
            }else {
                holder.setVisible(R.id.delete, false);
            }

            holder.getView(R.id.pic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                    intent.putExtra("extra_image_items", imageList);
                    // The preview always opens on the first image, whichever part of the button
                    // was tapped.
                    intent.putExtra("selected_image_position", 0);
                    intent.putExtra("extra_from_items", true);
                    mContext.startActivity(intent);
                }
            });
            holder.setText(R.id.address, dataBean1.getAddress());

            // An operation time of 0 is treated as absent. Otherwise the formatted time is placed
            // before the note, separated by spaces.
            if(dataBean1.getOperationTime()!=0){
                holder.setText(R.id.state, TimeUtils.dateFormat(dataBean1.getOperationTime())+"   "+dataBean1.getNote());
            }else{
                holder.setText(R.id.state, dataBean1.getNote());
            }
            holder.setText(R.id.date, "创建时间: " + TimeUtils.dateFormat(dataBean1.getCreateTime()));

            holder.getView(R.id.board_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("id", dataBean1.getId()));
                }
            });

            // Deleting needs confirmation. No only closes the dialog. Yes closes it and then hands
            // the original list object to the shared callback, which does the actual removal.
            holder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final MessageDialog dialog = new MessageDialog(mContext, "是否删除订单");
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
                            if (mOnClickListener != null) {
                                mOnClickListener.onClick(dataBean);
                            }
                        }
                    });
                    dialog.show();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for order beans and 2 for strings. Any other object gets its own position as
        // its type.
        if (mDatas.get(position) instanceof OrderDataBean) {
            return 1;
        } else if (mDatas.get(position) instanceof String) {
            return 2;
        }
        return position;
    }

    /**
     * Replaces any earlier callback. Passing null turns off both footer taps and delete
     * confirmations.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(Object object);
    }
}
