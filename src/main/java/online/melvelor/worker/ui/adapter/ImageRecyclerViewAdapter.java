/*
 * Shows image and video entries from a list owned by the caller, which the adapter changes in
 * place when an entry is deleted. Two flags set in the constructor drive the behaviour: isEdit
 * treats an entry with an empty image URL as an add tile and sends delete callbacks, and isDelete
 * shows the close icon on real entries in edit mode. Tapping an entry for which
 * FileUtils.isVideoPicMp4 is true opens PlayerActivity once storage permission is granted. Tapping
 * the add tile or the tv icon asks for camera and storage permission and opens a multi-photo
 * picker. Tapping any other entry opens ImagePreviewDelActivity with the non-video entries.
 */
package online.melvelor.worker.ui.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import online.melvelor.worker.ui.activity.me.CertificateAddActivity;
import online.melvelor.worker.utils.FileUtils;
import online.melvelor.worker.utils.PicUtil;
import online.melvelor.worker.utils.XPermissionUtils;
import online.melvelor.worker.view.PickMorePhotoDialog;

public class ImageRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The constructor stores the caller's list itself, so removals made by the close handler also
     * appear in the caller's list.
     */
    private List<ImageBean> mDatas;
    private boolean isEdit = false;
    /**
     * Only read in edit mode for entries with a non-empty image URL.
     */
    private boolean isDelete = false;


    public ImageRecyclerViewAdapter(Context context,List<ImageBean> list,boolean isDelete1,boolean isEdit1) {
        mContext = context;
        mDatas = list;
        isDelete = isDelete1;
        isEdit = isEdit1;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.image_item, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        final ImageBean dataBean = mDatas.get(position);
        Log.e("图片列表的数据", dataBean.getImageUrl() + "@@@@@@");
        if(isEdit) {
            // An empty image URL marks the add tile: its close icon is hidden and R.mipmap.add_pic
            // is passed to the loader as an extra argument.
            if (TextUtils.isEmpty(dataBean.getImageUrl())) {
                holder.close.setVisibility(View.GONE);
                PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL + dataBean.getImageUrl(), holder.iv, R.mipmap.add_pic);
            } else {
                // Visibility is only set here when isDelete is true, so otherwise the close icon
                // keeps the state from the layout or from the holder's previous bind.
                if(isDelete) {
                    holder.close.setVisibility(View.VISIBLE);
                }
                PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL + dataBean.getImageUrl(), holder.iv);
            }
        }else{
            PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL + dataBean.getImageUrl(), holder.iv);
        }

        // Removes the bean captured at bind time through List.remove(Object), not by position. In
        // edit mode it also notifies the listener and any static CertificateAddActivity instance,
        // then rebinds every row.
        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEdit) {
                    mDatas.remove(dataBean);
                    if (listener != null) {
                        listener.onImageItemClick();
                    }
                    if(CertificateAddActivity.newInstance != null)
                        CertificateAddActivity.newInstance.deleteImage();

                }else{
                    mDatas.remove(dataBean);
                }
                notifyDataSetChanged();
            }
        });

        // The video badge is only updated when the image URL is non-null, but the check itself is
        // made on the skil URL.
        if(dataBean.getImageUrl() != null) {
            if (FileUtils.isVideoPicMp4(dataBean.getSkilUrl())) {
                holder.video_icon.setVisibility(View.VISIBLE);
            } else {
                holder.video_icon.setVisibility(View.GONE);
            }
        }
        // Rebuilt on every bind from all entries that are not videos, and captured by the iv click
        // handler. For example, [add tile, image A, video V, image B] gives [add tile, A, B].
        final ArrayList<ImageBean> mImageList = new ArrayList<>();

        for(ImageBean bean:mDatas){
            if(!FileUtils.isVideoPicMp4(bean.getSkilUrl())){
                mImageList.add(bean);
            }
        }
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                XPermissionUtils.requestPermissions(mContext, 705, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new XPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // The picker limit is 10 minus the current entry count, including the add
                        // tile: four entries allow up to six more picks.
                        new PickMorePhotoDialog((Activity) mContext, false, 10 - mDatas.size()).showClearDialog();
                    }
                    @Override
                    public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                        List<String> permissionList = new ArrayList<>();
                        permissionList.add(Manifest.permission.CAMERA);
                        permissionList.add( Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        XPermissionUtils.showGetPermissionsDialog((Activity) mContext, "相机",permissionList,705);
                    }
                });

            }
        });
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The video check on the skil URL comes first, so a video entry never opens the
                // image preview, even in edit mode.
                if(FileUtils.isVideoPicMp4(dataBean.getSkilUrl())){

                    XPermissionUtils.requestPermissions(mContext, 705, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new XPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {

                            mContext.startActivity(new Intent(mContext,PlayerActivity.class).putExtra("imagePath",dataBean.getImageUrl()).putExtra("playerPath",dataBean.getSkilUrl()));

                        }
                        @Override
                        public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {

                            List<String> permissionList = new ArrayList<>();
                            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            XPermissionUtils.showGetPermissionsDialog((Activity) mContext, "视频播放",permissionList,705);
                        }
                    });


                }else {
                    if (isEdit) {
                        // The add tile is recognised only at position 0 with an empty image URL;
                        // an empty URL anywhere else falls through to the preview.
                        if (position == 0 && TextUtils.isEmpty(dataBean.getImageUrl())) {

                            XPermissionUtils.requestPermissions(mContext, 705, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new XPermissionUtils.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    new PickMorePhotoDialog((Activity) mContext, false, 10 - mDatas.size()).showClearDialog();
                                }
                                @Override
                                public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                                    List<String> permissionList = new ArrayList<>();
                                    permissionList.add(Manifest.permission.CAMERA);
                                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    XPermissionUtils.showGetPermissionsDialog((Activity) mContext, "相机",permissionList,705);
                                }
                            });

                        } else {
                            // Each non-video bean is copied field by field (image URL, id, skil
                            // URL, type) into a new ImageBean before it goes into the intent.
                            ArrayList<ImageBean> mPhotoBen = new ArrayList<>();
                            for (int i = 0; i < mImageList.size(); i++) {
                                ImageBean bean = new ImageBean();
                                bean.setImageUrl(mImageList.get(i).getImageUrl());
                                bean.setId(mImageList.get(i).getId());
                                bean.setSkilUrl(mImageList.get(i).getSkilUrl());
                                bean.setType(mImageList.get(i).getType());
                                mPhotoBen.add(bean);
                            }
                            // drop the add placeholder at the head of the list
                            mPhotoBen.remove(0);

                            Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                            intent.putExtra("extra_image_items",  mPhotoBen);
                            // The index is shifted by one for the removed head entry and counts
                            // only the entries kept in mImageList.
                            intent.putExtra("selected_image_position", mImageList.indexOf(dataBean) - 1);
                            intent.putExtra("extra_from_items", true);

                            mContext.startActivity(intent);
                        }
                    } else {
                        // Outside edit mode there is no add tile, so the filtered list and the
                        // tapped entry's index in it are sent unchanged.
                        Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                        intent.putExtra("extra_image_items",  mImageList);
                        intent.putExtra("selected_image_position", mImageList.indexOf(dataBean));
                        intent.putExtra("extra_from_items", true);

                        mContext.startActivity(intent);
                    }
                }

            }
        });
    }

    /**
     * Optional; called only from the close handler in edit mode, after the entry has been removed.
     */
    OnItemClickListener listener;

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl;
        ImageView iv,tv,close,video_icon;
        public MyViewHolder(View itemView) {
            super(itemView);
            rl = (RelativeLayout) itemView.findViewById(R.id.rl);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            // tv is an ImageView that opens the same photo picker as the add tile.
            tv = (ImageView) itemView.findViewById(R.id.tv);
            close = (ImageView) itemView.findViewById(R.id.delete);
            video_icon = (ImageView) itemView.findViewById(R.id.video_icon);
        }
    }
    public interface OnItemClickListener {
        void onImageItemClick();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
