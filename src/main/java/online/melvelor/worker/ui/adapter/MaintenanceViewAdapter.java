/*
 * Shows a grid of maintenance photos and videos in image_item rows, where in edit mode an entry
 * with an empty image URL is drawn as an add tile instead of a picture. Binding decides per row
 * which of the add tile, close icon and video badge show, then wires taps. The add tile asks for
 * camera and storage permission and opens a photo picker, a video opens PlayerActivity, and a
 * photo opens ImagePreviewDelActivity with the list of non-video entries. Deletion is left to the
 * registered OnItemClickListener, which receives the row position.
 */
package online.melvelor.worker.ui.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.imageload.ImagePreviewDelActivity;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.ui.activity.PlayerActivity;
import online.melvelor.worker.utils.FileUtils;
import online.melvelor.worker.utils.PicUtil;
import online.melvelor.worker.utils.XPermissionUtils;
import online.melvelor.worker.view.PickMorePhotoDialog;

/**
 * Describe:用于维修人员时的图片适配器
 */
public class MaintenanceViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private List<ImageBean> mDatas;
    /**
     * Set once by the constructor; in edit mode an empty image URL marks the add tile, and the
     * close icon may be shown on the other rows.
     */
    private boolean isEdit = false;
    /**
     * Only matters in edit mode: when true, rows with an image show the close icon that reports
     * deletions.
     */
    private boolean isDelete = false;
    /**
     * May stay null, in which case close taps are ignored.
     */
    OnItemClickListener listener;

    //定义接口
    public interface OnItemClickListener {
        /**
         * Receives the adapter position of a row whose close icon was tapped; it is only called in
         * edit mode for rows with a non-empty image URL.
         */
        void onImageItemClick(int position);
    }



    /**
     * The last flag sets isEdit. The list reference is kept as given, so later changes to it
     * appear after a notify call.
     */
    public MaintenanceViewAdapter(Context context, List<ImageBean> datats, boolean isDelete, boolean is) {
        mContext = context;
        mDatas = datats;
        this.isDelete = isDelete;
        this.isEdit = is;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(inflater.inflate(R.layout.image_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder Holder, final int position) {
        MyViewHolder holder = (MyViewHolder) Holder;
        final ImageBean dataBean = mDatas.get(position);
        // In edit mode the empty-URL row becomes the add tile with no close icon; other rows show
        // the close icon only when isDelete is set.
        if (isEdit) {
            if (dataBean.getImageUrl().equals("")) {
                holder.tv.setVisibility(View.VISIBLE);
                holder.close.setVisibility(View.GONE);
            } else {
                holder.tv.setVisibility(View.GONE);
                if (isDelete){
                    holder.close.setVisibility(View.VISIBLE);
                }
                // The stored URL is appended to ContactApi.MEDIA_URL before loading.
                PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL + dataBean.getImageUrl(), holder.iv);
            }
        } else {
            holder.tv.setVisibility(View.GONE);
            PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL + dataBean.getImageUrl(), holder.iv);
        }
        // The close tap re-reads the row from mDatas at the bound position, so a row whose URL is
        // empty, such as the add tile, sends nothing.
        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    if (!TextUtils.isEmpty(mDatas.get(position).getImageUrl())) {
                        if (listener != null) {
                            listener.onImageItemClick(position);
                        }
                    }
                }
            }
        });
        //有视频
        if (dataBean.getImageUrl() != null) {
            // The badge depends on whether skilUrl is an MP4 as judged by FileUtils.isVideoPicMp4;
            // the image URL only has to be non-null for the check to run.
            if (FileUtils.isVideoPicMp4(dataBean.getSkilUrl())) {
                holder.video_icon.setVisibility(View.VISIBLE);
            } else {
                holder.video_icon.setVisibility(View.GONE);
            }
        }

        // Builds the preview list of every non-video entry and counts how many of them come before
        // this row, giving the row's index in that list. For entries [add tile, photo A, video,
        // photo B], binding row 3 gives imageBeans [add tile, A, B] and imageCount 2, which points
        // at B.
        List<ImageBean> imageBeans = new ArrayList<>();
        int imageCount = 0;
        for (int i = 0; i < mDatas.size(); i++) {
            if (FileUtils.isVideoPicMp4(mDatas.get(i).getSkilUrl())) {

            } else {
                if (i < position) {
                    imageCount++;
                }
                imageBeans.add(mDatas.get(i));
            }
        }
        final int imagePosition = imageCount;

        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three permission requests here use request code 705. Once permission is
                // granted, the picker is given 10 minus the item count, so a list holding 4
                // entries including the add tile passes 6.
                XPermissionUtils.requestPermissions(mContext, 705, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new XPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        PickMorePhotoDialog mPickMorePhotoDialog = new PickMorePhotoDialog((Activity) mContext, false, 10 - mDatas.size());
                        mPickMorePhotoDialog.showClearDialog();
                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                        // On denial, a dialog lists both permissions again under the same request
                        // code.
                        List<String> perList = new ArrayList<>();
                        perList.add(Manifest.permission.CAMERA);
                        perList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        XPermissionUtils.showGetPermissionsDialog((Activity) mContext, "相机", perList, 705);
                    }
                });
            }
        });
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Videos only need storage permission. PlayerActivity receives the image URL as
                // imagePath and skilUrl as playerPath.
                if (FileUtils.isVideoPicMp4(dataBean.getSkilUrl())) {
                    XPermissionUtils.requestPermissions(mContext, 705, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new XPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            mContext.startActivity(new Intent(mContext, PlayerActivity.class)
                                    .putExtra("imagePath", dataBean.getImageUrl())
                                    .putExtra("playerPath", dataBean.getSkilUrl())
                            );
                        }

                        @Override
                        public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                            List<String> perList = new ArrayList<>();
                            perList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            XPermissionUtils.showGetPermissionsDialog((Activity) mContext, "视频播放", perList, 705);
                        }
                    });

                } else {
                    if (isEdit) {
                        // Position 0 is skipped because in edit mode it is taken to be the add
                        // tile. The copy drops its first entry for the same reason, so the preview
                        // index is the tapped image's place among the non-video items, minus 1.
                        if (position != 0) {
                            // Beans are copied field by field (URL, id, skilUrl, type), so
                            // removing the first entry below leaves imageBeans untouched.
                            ArrayList<ImageBean> mlist = new ArrayList<>();
                            for (int i = 0; i < imageBeans.size(); i++) {
                                ImageBean bean = new ImageBean();
                                bean.setImageUrl(imageBeans.get(i).getImageUrl());
                                bean.setId(imageBeans.get(i).getId());
                                bean.setSkilUrl(imageBeans.get(i).getSkilUrl());
                                bean.setType(imageBeans.get(i).getType());
                                mlist.add(bean);
                            }
                            mlist.remove(0);
                            Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                            // 这里设置List<ImageBean>类型的数据传入到下一个界面
                            intent.putExtra("extra_image_items", mlist);
                            // 设置当前点击的是第几张图片
                            intent.putExtra("selected_image_position", imagePosition - 1);
                            // Continuing the example, mlist is [A, B] and the index is 2 - 1 = 1,
                            // which still points at B.
                            intent.putExtra("extra_from_items", true);
                            mContext.startActivity(intent);
                        }
                    } else {
                        // Outside edit mode there is no add tile, so the full non-video list is
                        // sent with imageCount unchanged; the cast holds because imageBeans was
                        // built as an ArrayList.
                        Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                        // 这里设置ArrayList<ImageBean>类型的数据传入到下一个展示图片的界面
                        intent.putExtra("extra_image_items", (ArrayList<ImageBean>) imageBeans);
                        // 设置当前点击的是第几张图片
                        intent.putExtra("selected_image_position", imagePosition);
                        intent.putExtra("extra_from_items", true);
                        mContext.startActivity(intent);
                    }


                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * Replaces any earlier listener; passing null silences close taps.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Caches the image_item views: iv shows the picture, tv is the add tile, close maps to
     * R.id.delete and video_icon is the badge.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl;
        ImageView iv, close, video_icon;
        ImageView tv;

        public MyViewHolder(View view) {
            super(view);
            rl = (RelativeLayout) view.findViewById(R.id.rl);
            iv = (ImageView) view.findViewById(R.id.iv);
            tv = (ImageView) view.findViewById(R.id.tv);
            close = (ImageView) view.findViewById(R.id.delete);
            video_icon = (ImageView) view.findViewById(R.id.video_icon);
        }
    }

}
