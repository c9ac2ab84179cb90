/*
 * Binds a list of ImageBean entries into thumbnail cells of the image_item layout for the order
 * detail screen. Each bind loads the picture from ContactApi.MEDIA_URL plus the image url and
 * shows a video badge when the skill url is an mp4. Tapping a thumbnail either plays the video
 * after a storage permission check or opens ImagePreviewDelActivity on the list of non-video
 * items. The hasMp4 flag is shared by all binds and is only ever set to true.
 */
package online.melvelor.worker.ui.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import online.melvelor.worker.utils.FileUtils;
import online.melvelor.worker.utils.PicUtil;
import online.melvelor.worker.utils.XPermissionUtils;
import online.melvelor.worker.view.PickMorePhotoDialog;

//订单详情的图片adapter
public class OrderDetailImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ImageBean> mDatas;
    private LayoutInflater inflater;
    /**
     * Becomes true the first time any bound item's skill url is an mp4, and nothing in this class
     * sets it back to false.
     */
    private boolean hasMp4 = false;

    public OrderDetailImageAdapter(Context mContext, List<ImageBean> list) {
        this.mContext = mContext;
        this.mDatas = list;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        MyViewHolder mHolder = (MyViewHolder) holder;
        // Captured as final so the click listeners below act on the bean for this position, even
        // after the holder is bound to a different row.
        final ImageBean dataBean = mDatas.get(position);

        Log.e("图片列表的数据", dataBean.getImageUrl()+"@@@@@@");
        // The add button in the shared layout is hidden on every bind, so detail cells show only
        // existing media.
        mHolder.tv.setVisibility(View.GONE);
        PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL + dataBean.getImageUrl(),mHolder.iv);
        if (dataBean.getImageUrl() != null){
            // Video detection uses the skill url, not the image url, which serves as the video's
            // cover picture.
            if (FileUtils.isVideoPicMp4(dataBean.getSkilUrl())) {
                hasMp4 = true;
                mHolder.video_icon.setVisibility(View.VISIBLE);
            }else {
                mHolder.video_icon.setVisibility(View.GONE);
            }
        }

        // Rebuilt on every bind from the whole list, keeping only non-video beans in their
        // original order. For example, items [photo A, video V, photo B] give [A, B], so tapping B
        // previews index 1.
        final ArrayList<ImageBean> strings = new ArrayList<>();
        for (ImageBean dataBean1:mDatas) {
            if (!FileUtils.isVideoPicMp4(dataBean1.getSkilUrl())){
                strings.add(dataBean1);
            }
        }

        mHolder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Asks for camera and storage permissions under request code 705. When both are
                // granted, the picker allows 10 minus the current count, so 3 existing items leave
                // room for 7.
                XPermissionUtils.requestPermissions(mContext, 705, new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, new XPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        new PickMorePhotoDialog((Activity) mContext,false,10-mDatas.size()).showClearDialog();
                    }
                    @Override
                    public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                        List<String> listPermission =new ArrayList<>();
                        listPermission.add(Manifest.permission.CAMERA);
                        listPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        // When permissions are denied, the same two permissions are passed to the
                        // settings prompt, labelled for the camera.
                        XPermissionUtils.showGetPermissionsDialog((Activity) mContext, "相机", listPermission,705);
                    }
                });


            }
        });
        mHolder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FileUtils.isVideoPicMp4(dataBean.getSkilUrl())){
                    // Playing a video needs only storage permission, so the request lists just
                    // that one.
                    XPermissionUtils.requestPermissions(mContext, 705, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new XPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            // The cover url goes out as imagePath and the video url as playerPath.
                            mContext.startActivity(new Intent(mContext, PlayerActivity.class)
                                    .putExtra("imagePath",dataBean.getImageUrl()).putExtra("playerPath",dataBean.getSkilUrl()));
                        }

                        @Override
                        public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {

                            List<String> listPermission =new ArrayList<>();
                            listPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            XPermissionUtils.showGetPermissionsDialog((Activity) mContext, "视频播放", listPermission,705);

                        }
                    });
                }else {
                    //打开图片预览
                    Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                    // Only the filtered picture list is sent, so the preview never pages onto a
                    // video.
                    intent.putExtra("extra_image_items", strings); //非视频的图片
                    //预览位置为该图片在非视频图片中的位置
                    if (hasMp4){
                        // indexOf finds the tapped bean because the filtered list holds the same
                        // objects that were taken from mDatas.
                        intent.putExtra("selected_image_position", strings.indexOf(dataBean)); //预览图片位置
                    }else {
                        intent.putExtra("selected_image_position", strings.indexOf(dataBean)); //预览图片位置
                    }
                    intent.putExtra("extra_from_items", true);//预览方式

                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up the cell's views once, so later binds reuse them without searching the layout
     * again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl;
        ImageView iv, tv, close;

        ImageView video_icon;

        public MyViewHolder(View itemView) {
            super(itemView);
            rl = itemView.findViewById(R.id.rl);
            iv = itemView.findViewById(R.id.iv);
            tv = itemView.findViewById(R.id.tv);
            close = itemView.findViewById(R.id.delete);
            video_icon = itemView.findViewById(R.id.video_icon);
        }
    }

    OnItemClickListener listener;

    /**
     * Stores the callback that later calls can read. Passing null clears it.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onImageItemClick();
    }
}
