/*
 * Binds maintenance orders into list rows through CommonAdapter. Each row shows a title with a
 * task-type label, the catalog, content, number, address, latest operation and creation time.
 * Audio, video and picture buttons appear only when the order has that content. Tapping the row
 * opens the detail screen with the order id and the adapter's state. Confirming deletion in a
 * dialog hands the position and order id to the listener registered through
 * setOnItemClickListener; the adapter itself removes nothing.
 */
package online.melvelor.worker.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.OrderMaintenanceListBean;
import online.melvelor.worker.imageload.ImagePreviewDelActivity;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.service.bean.OrderBean;
import online.melvelor.worker.ui.activity.PlayerActivity;
import online.melvelor.worker.ui.activity.VoiceActivity;
import online.melvelor.worker.ui.activity.maintenance.MaintenanceOrderDetailActivity;
import online.melvelor.worker.utils.TimeUtils;
import online.melvelor.worker.utils.XPermissionUtils;
import online.melvelor.worker.view.MessageDialog;

/**
 * 维保订单列表
 */
public class MaintenanceOrderAdapter extends CommonAdapter<OrderMaintenanceListBean.DataBean> {


    /**
     * 列表图片
     */
    private ArrayList<ImageBean> dialogImages = new ArrayList<>();
    /**
     * Fixed at construction: the value 2 shows the delete button on every row, and the value is
     * forwarded as "pageType" when a row opens the detail screen.
     */
    private int state;
    /**
     * 工单
     */
    private OrderBean selectBoardBean = null;

    public MaintenanceOrderAdapter(Context context, List<OrderMaintenanceListBean.DataBean> list,int state){
        super(context,list);
        this.state = state;
    }


    @Override
    protected int getLayoutResId(int i) {
        return R.layout.order_item_maintenance;
    }

    @Override
    protected void convert(ViewHolder holder, OrderMaintenanceListBean.DataBean dataBean, int position) {
        // The row's order is read from mDatas at the bound position, and the click listeners below
        // capture this final reference, so each handler acts on the order the row was bound to.
        final OrderMaintenanceListBean.DataBean boardBean = mDatas.get(position);
        String catalogName = boardBean.getCatalogName();
        int orderType = boardBean.getOrderType();
        // Order type 0 gives "常规" and 1 gives "临时"; any other value leaves the label empty, so a
        // title "X" renders as "X()".
        String taskType = "";
        if (orderType == 0) {
            taskType = "常规";
        }else {
            if (orderType == 1) {
                taskType = "临时";
            }
        }
        // A non-empty title is preferred; the catalog name is used only when the title is empty.
        if (!TextUtils.isEmpty(boardBean.getTitle())) {
            holder.setText(R.id.repair_name, String.format("%s(%s)", boardBean.getTitle(), taskType));
        } else {
            // Only the last segment of a ">>" path is shown: "A>>B>>C" becomes "C". The catalog
            // name is checked for emptiness before the path is searched.
            if (!TextUtils.isEmpty(catalogName) && catalogName.contains(">>")) {
                // For "A>>B>>C", lastIndexOf returns 4 and adding 2 skips the two-character
                // separator, so the substring starts at index 6.
                holder.setText(R.id.repair_name, String.format("%s(%s)", catalogName.substring(catalogName.lastIndexOf(">>") + 2), taskType));
            } else {
                // With no title and no ">>" in the catalog name, the whole name is shown; a null
                // name is printed by %s as the text "null".
                holder.setText(R.id.repair_name, String.format("%s(%s)", boardBean.getCatalogName(), taskType));
            }
        }
        // These views are hidden when the catalog name is empty and shown again when it is
        // filled.
        if(TextUtils.isEmpty(boardBean.getCatalogName())){
            holder.setVisible(R.id.repair_system,false);
            holder.setVisible(R.id.system_icon,false);
        }else {
            holder.setVisible(R.id.repair_system,true);
            holder.setVisible(R.id.system_icon,true);
        }
        // The catalog text is written even when its view is hidden, so a recycled row does not
        // keep the text of an earlier order.
        holder.setText(R.id.repair_system,boardBean.getCatalogName());
        holder.setText(R.id.repair_title,boardBean.getContent());
        holder.setText(R.id.repair_number,boardBean.getNumber());
        // Each media button's visibility follows whether its content string is empty, so its
        // handler below is reached only from rows that carry that content.
        if(TextUtils.isEmpty(boardBean.getAudioContent())){
            holder.setVisible(R.id.audio,false);
        }else {
            holder.setVisible(R.id.audio, true);
        }
        if(TextUtils.isEmpty(boardBean.getVideoContent())){
            holder.setVisible(R.id.video,false);
        }else {
            holder.setVisible(R.id.video, true);
        }
        if(!TextUtils.isEmpty(boardBean.getImageContent())) {
            holder.setVisible(R.id.pic,true);
        }else {
            holder.setVisible(R.id.pic,false);
        }
        // Listeners are set again on every bind, so a recycled view always acts on the order bound
        // to it last.
        holder.getView(R.id.audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The voice screen gets an empty imagePath and the audio content as playerPath.
                mContext.startActivity(new Intent(mContext, VoiceActivity.class).putExtra("imagePath", "").putExtra("playerPath", boardBean.getAudioContent()));
            }
        });
        holder.getView(R.id.video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Playback starts only after WRITE_EXTERNAL_STORAGE is granted under request code
                // 705; on denial the same permission and code go to a dialog that casts mContext
                // to Activity, so the adapter must be built with an Activity context.
                XPermissionUtils.requestPermissions(mContext, 705, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new XPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        mContext.startActivity(new Intent(mContext, PlayerActivity.class).putExtra("playerPath", boardBean.getVideoContent()));
                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                        List<String> list = new ArrayList<>();
                        list.add("android.permission.WRITE_EXTERNAL_STORAGE");
                        XPermissionUtils.showGetPermissionsDialog((Activity) mContext, "视频播放", list, 705);
                    }
                });

            }
        });
        holder.getView(R.id.pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dialogImages is one list shared by all rows, so it is cleared before each
                // refill; an image content of "a.jpg,b.jpg" yields two ImageBeans, and the preview
                // opens at index 0.
                dialogImages.clear();
                String[] image = boardBean.getImageContent().split(",");
                for(int i=0;i<image.length;i++) {
                    ImageBean imgBean = new ImageBean(image[i], "");
                    dialogImages.add(imgBean);
                }
                Intent intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
                intentPreview.putExtra("extra_image_items", dialogImages);
                intentPreview.putExtra("selected_image_position", 0);
                intentPreview.putExtra("extra_from_items", true);
                mContext.startActivity(intentPreview);
            }
        });
        // Delete is offered only when the adapter was built with state 2.
        if(2==state){
            holder.setVisible(R.id.delete,true);
        }else {
            holder.setVisible(R.id.delete,false);
        }
        // The address is shown only when it is not empty. Commas are stripped from the zone and
        // the address is appended with no separator. An empty address clears the text.
        if (!TextUtils.isEmpty(boardBean.getAddress())) {
            // For zone "X,Y" and address "Z" the view shows "XYZ".
            holder.setText(R.id.address, boardBean.getAddressZone().replace(",","")+ boardBean.getAddress());
        }else {
            holder.setText(R.id.address, "");
        }
        // When the formatted operation time equals the empty string, only the description is
        // shown; otherwise the time is followed by three spaces and the description.
        String state1 = TimeUtils.dateFormat(boardBean.getWorkflowOperateTime());
        if (!TextUtils.equals("", state1)) {
            holder.setText(R.id.state, state1 + "   " + boardBean.getOperationDesc());
        }else {
            holder.setText(R.id.state,boardBean.getOperationDesc());
        }
        // The creation date is written only when formatting yields non-empty text; otherwise the
        // date view is left unchanged.
        String orderSource1 = TimeUtils.dateFormat(boardBean.getCreateTime());
        if(!TextUtils.isEmpty(orderSource1)){
            holder.setText(R.id.date,"创建时间: "+orderSource1);
        }
        holder.getView(R.id.board_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, MaintenanceOrderDetailActivity.class).putExtra("id", boardBean.getId()).putExtra("pageType",state));
            }
        });

        holder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Yes dismisses the dialog before notifying the listener; with no listener set,
                // confirming only closes the dialog.
                final MessageDialog dialog = new MessageDialog(mContext,"是否删除订单?");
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
                        if(listener != null){
                            listener.onImageItemClick(position,boardBean.getId());
                        }
                    }
                });
                dialog.show();
            }
        });
    }

    public OrderBean getSelected() {
        if (selectBoardBean != null) {
            return selectBoardBean;
        }
        return null;
    }

    /**
     * Item的Click
     */
    OnItemClickListener listener;
    public void setOnItemClickListener( OnItemClickListener listener) {
        this.listener = listener;
    }
    public interface OnItemClickListener {

        /**
         * Called only from the delete confirmation, with the bound row position and the order id.
         */
        void onImageItemClick(int position, int id);
    }


}
