/*
 * Renders repair orders in order_item rows, or in empty_layout rows when an item's page type is 1.
 * convert fills the catalog, title, number, address, state and creation time, and shows the audio,
 * video and picture buttons only when the order has that content. Each button opens its screen:
 * VoiceActivity for audio, PlayerActivity after a storage permission request for video, and
 * ImagePreviewDelActivity for images. Tapping the whole row opens OrderDetailActivity with the
 * order id. The delete and receiving buttons are always hidden in this list.
 */
package online.melvelor.worker.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.OrderBean;
import online.melvelor.worker.imageload.ImagePreviewDelActivity;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.ui.activity.PlayerActivity;
import online.melvelor.worker.ui.activity.VoiceActivity;
import online.melvelor.worker.ui.activity.order.OrderDetailActivity;
import online.melvelor.worker.utils.TimeUtils;
import online.melvelor.worker.utils.XPermissionUtils;

public class HomeOrderListRecyclerViewAdapter extends CommonAdapter<OrderBean.DataBean> {

    public HomeOrderListRecyclerViewAdapter(Context context, List<OrderBean.DataBean> datas) {
        super(context, datas);
    }

    @Override
    public int getItemViewType(int position) {
        // The page type is passed through unchanged as the view type, so its values must match
        // getLayoutResId: 1 selects empty_layout and any other value selects order_item.
        int i = mDatas.get(position).getPageType();
        return i;
    }

    @Override
    protected void convert(ViewHolder holder, OrderBean.DataBean item, int position) {
        //设置值
        String[] matches = (item.getCatalogName() == null ? "" : item.getCatalogName()).split(">>");
        // The last ">>" segment becomes the repair name; for example "Area>>System>>Pump" gives
        // "Pump", and "A>>" gives "A" because trailing empties are dropped. A null catalog is
        // replaced by "", whose split yields a single "" part, so no name is set.
        String matche = matches[matches.length - 1];

        if (!TextUtils.isEmpty(matche)) {
            holder.setText(R.id.repair_name, matche);
        } else if (!TextUtils.isEmpty(item.getCatalogName())) {
            holder.setText(R.id.repair_name, item.getCatalogName());
        }
        // The views are hidden for an empty catalog and shown again otherwise, so a recycled row
        // reflects the current item.
        if (TextUtils.isEmpty(item.getCatalogName())) {
            holder.setVisible(R.id.repair_system, false);
            holder.setVisible(R.id.system_icon, false);
        } else {
            holder.setVisible(R.id.repair_system, true);
            holder.setVisible(R.id.system_icon, true);
        }

        
        // The full catalog path is written into repair_system whether that view is currently
        // visible or hidden.
        holder.setText(R.id.repair_system, item.getCatalogName());

        holder.setText(R.id.repair_title, item.getTextContent());

        holder.setText(R.id.repair_number, item.getNumber());
        //语音设置
        if (TextUtils.isEmpty(item.getAudioContent())) {
            holder.setVisible(R.id.audio, false);
        } else {
            holder.setVisible(R.id.audio, true);
        }
        // The click listener is attached even while the audio view is hidden. VoiceActivity
        // receives an empty imagePath and the order's audio content as playerPath.
        holder.getView(R.id.audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转界面
                mContext.startActivity(new Intent(mContext, VoiceActivity.class)
                        .putExtra("imagePath", "")
                        .putExtra("playerPath", item.getAudioContent()));
            }
        });

        //视频设置
        if (TextUtils.isEmpty(item.getVideoContent())) {
            holder.setVisible(R.id.video, false);
        } else {
            holder.setVisible(R.id.video, true);
        }
        holder.getView(R.id.video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback starts only after WRITE_EXTERNAL_STORAGE is granted under request code
                // 705. On denial, a dialog for the same permission and code is shown, which
                // requires mContext to be an Activity.
                XPermissionUtils.requestPermissions(mContext, 705, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}
                        , new XPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {

                                mContext.startActivity(new Intent(mContext, PlayerActivity.class)
                                        .putExtra("playerPath", item.getVideoContent()));

                            }

                            @Override
                            public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                                List<String> permissionNames = new ArrayList<>();
                                permissionNames.add("android.permission.WRITE_EXTERNAL_STORAGE");
                                XPermissionUtils.showGetPermissionsDialog((Activity) mContext, "视频播放", permissionNames, 705);
                            }
                        });

            }
        });
        //图片设置
        final ArrayList<ImageBean> list = new ArrayList<ImageBean>();
        // Each comma-separated piece becomes an ImageBean with both URLs set to the trimmed piece
        // and type 0. Blank pieces are skipped, so " a.jpg , ,b.jpg" yields two entries, "a.jpg"
        // and "b.jpg".
        List<String> img = Arrays.asList(item.getImageContent().split(","));
        for (int i = 0; i < img.size(); i++) {
            ImageBean imageBean1 = new ImageBean();
            String trim = img.get(i).trim();
            if (trim.length() != 0) {
                imageBean1.setImageUrl(trim);
                imageBean1.setSkilUrl(trim);
                imageBean1.setType(0);
                list.add(imageBean1);
            }
        }
        // The picture button is shown only when at least one non-blank image URL was found.
        if (list.size() > 0) {
            holder.setVisible(R.id.pic, true);
        } else {
            holder.setVisible(R.id.pic, false);
        }
        // These two actions are hidden on every bind regardless of the order's content.
        holder.setVisible(R.id.delete, false);
        holder.setVisible(R.id.btn_receiving, false);
        holder.getView(R.id.pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ImagePreviewDelActivity.class);
                // The preview receives the whole image list and opens at its first entry.
                intent.putExtra("extra_image_items", list);
                intent.putExtra("selected_image_position", 0);
                intent.putExtra("extra_from_items", true);
                mContext.startActivity(intent);

            }
        });

        //设置订单时间，位置，状态
        holder.setText(R.id.address, item.getAddress());
        // When dateFormat returns an empty string, the state line holds only the note. Otherwise
        // it holds the formatted time, three spaces, and then the note.
        if (!TimeUtils.dateFormat(item.getCreateTime()).equals("")) {
            holder.setText(R.id.state, (TimeUtils.dateFormat(Long.valueOf(item.getCreateTime())) + "   " + item.getStateNote()));
        }else {
            holder.setText(R.id.state, item.getStateNote());
        }
        holder.setText(R.id.date, "创建时间: " + TimeUtils.dateFormat(Long.valueOf(item.getCreateTime())));

        //给布局添加点击事件
        holder.getView(R.id.board_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //订单详情
                mContext.startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("id", item.getId()));
            }
        });

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // View type 1 selects empty_layout, and every other page type selects the regular
        // order_item layout.
        if (viewType == 1) {
            return R.layout.empty_layout;
        } else {
            return R.layout.order_item;
        }

    }
}
