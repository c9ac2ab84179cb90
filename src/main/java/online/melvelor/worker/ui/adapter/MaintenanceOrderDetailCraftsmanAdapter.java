/*
 * Binds the workers of a maintenance order into rows: a circular avatar, a display name, phone and
 * message buttons, and a main-worker badge. The display name is the full name for certified
 * workers (certify state 1) and the nickname otherwise. Whether the phone or the message button
 * shows depends on whether the worker is main, the stored "chatInfo" flag, and the
 * repairUserIdType set from outside. Message taps and confirmed long-press deletions go to the
 * listeners set by the host; phone taps go to PhoneUtils. Both setters only affect rows bound
 * after the call, so they should be called before the list is filled or followed by a refresh.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.bean.MaintenanceOrderDetailBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.ui.activity.UserMapActivity;
import online.melvelor.worker.utils.LocationMessageUtil;
import online.melvelor.worker.utils.PhoneUtils;
import online.melvelor.worker.utils.PicUtil;
import online.melvelor.worker.utils.SharedPreferencesUtils;
import online.melvelor.worker.view.MessageDialog;

/**
 * 维保订单详情
 */

public class MaintenanceOrderDetailCraftsmanAdapter extends CommonAdapter<MaintenanceOrderDetailBean.WorkersBean> {

    /**
     * Long-press deletion is offered only when this is true and a delete listener is also set.
     */
    boolean canDelCorworker = false;
    OnItemDeleteListener onItemDeleteListener = null;
    OnItemListener onItemListener = null;
    private PhoneUtils phoneUtils = new PhoneUtils();
    /**
     * The value 1 hides the message button on every row, overriding the main-worker rule below.
     */
    private int repairUserIdType;

    public MaintenanceOrderDetailCraftsmanAdapter(Context context, List<MaintenanceOrderDetailBean.WorkersBean> list){
        super(context,list);
    }

    @Override
    protected int getLayoutResId(int i) {
        return R.layout.order_worker_item;
    }

    @Override
    protected void convert(ViewHolder holder, MaintenanceOrderDetailBean.WorkersBean workerBean, int position) {
        final MaintenanceOrderDetailBean.WorkersBean workerPerson = workerBean;
        if (workerPerson.getValidProfilePhotoState() == 1){
            // The avatar URL is ContactApi.MEDIA_URL followed by the worker's photo path.
            PicUtil.loadCirclePic2(mContext, ContactApi.MEDIA_URL + workerPerson.getWorkerProfilePhoto(), (ImageView) holder.getView(R.id.header_icon));
        }else {
            PicUtil.loadCirclePic2(mContext, ContactApi.MEDIA_URL+workerPerson.getWorkerProfilePhoto(), (ImageView) holder.getView(R.id.header_icon));
        }
        // Certified workers (state 1) are shown by full name, all others by nickname.
        String name = workerPerson.getNickname();
        if (workerPerson.getUserCertifyState() == 1){
            name = workerPerson.getFullname();
        }
        holder.setText(R.id.name,name);
        if (workerPerson.getLocateCount() > 0){
            holder.setVisible(R.id.location,false);

        }else {
            holder.setVisible(R.id.location,false);
        }
        ImageView contect = (ImageView) holder.getView(R.id.ivphone);
        // The flag is read from SharedPreferences on every bind, so a change shows on the next
        // bind without recreating the adapter.
        String chat = SharedPreferencesUtils.getString(mContext, "chatInfo");
        // For the main worker, the stored chatInfo flag "1" shows the message button in place of
        // the phone. Otherwise the phone is shown, so a recycled row does not keep a hidden phone.
        if (workerPerson.getIsMain() > 0){
            if (TextUtils.equals("1", chat)) {
                contect.setVisibility(View.INVISIBLE);
                holder.setVisible(R.id.messgae,true);
            }else {
                holder.setVisible(R.id.messgae,false);
                holder.setVisible(R.id.ivphone,true);
            }
            holder.setVisible(R.id.worker_state,true);
        }else {
            holder.setVisible(R.id.worker_state,false);
            holder.setVisible(R.id.messgae,false);
            holder.setVisible(R.id.ivphone,true);
        }
        // This runs after the main-worker branch, so it wins even when chatInfo is "1".
        if(repairUserIdType==1) {
            holder.setVisible(R.id.messgae,false);
        }
        holder.getView(R.id.ivphone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = workerPerson.getNickname();
                if (workerPerson.getUserCertifyState() == 1){
                    name = workerPerson.getFullname();
                }
                phoneUtils.callPhone(mContext,workerPerson.getPhone(), name);
            }
        });
        // The whole worker bean is handed to the host; without a listener the tap does nothing.
        holder.getView(R.id.messgae).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemListener != null){
                    onItemListener.OnItemListener(workerPerson);
                }
            }
        });
        holder.getView(R.id.ivphone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phoneUtils.callPhone(mContext,workerPerson.getPhone(), workerPerson.getNickname());
            }
        });
        holder.getView(R.id.location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The map screen gets the worker id and, as endlat/endlng, the coordinates
                // currently held by the shared LocationMessageUtil instance.
                mContext.startActivity(new Intent(mContext, UserMapActivity.class).putExtra("userId",workerPerson.getId()).putExtra("endlat", LocationMessageUtil.locationMessageUtil.latitude).putExtra("endlng", LocationMessageUtil.locationMessageUtil.longitude));
            }
        });
        // Every path returns false, so the long press is not consumed; the dialog only opens when
        // deletion is enabled and a listener exists.
        holder.getView(R.id.item).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (!canDelCorworker) return false;
                if (onItemDeleteListener == null) return false;
                String name = workerPerson.getNickname();
                if (workerPerson.getUserCertifyState() == 1){
                    name = workerPerson.getFullname();
                }
                final MessageDialog messageDialog = new MessageDialog(mContext, "是否删除协助人" + name+"?");
                messageDialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // The position is the one captured at bind time, passed to the listener
                        // before the dialog closes.
                        onItemDeleteListener.OnItemDeleteListener(position);
                        messageDialog.dismiss();
                    }
                });
                messageDialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        messageDialog.dismiss();
                    }
                });
                messageDialog.show();
                return false;
            }
        });
    }

    /**
     * Takes effect for rows bound after the call.
     */
    public void setCanDelCorworker(boolean canDelCorworker) {
        this.canDelCorworker = canDelCorworker;
    }

    /**
     * Takes effect for rows bound after the call.
     */
    public void setRepairUserIdType(int repairUserIdType) {
        this.repairUserIdType = repairUserIdType;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener){
        this.onItemDeleteListener = onItemDeleteListener;
    }
    public interface OnItemDeleteListener{
        void OnItemDeleteListener(int position);
    }


    public void setOnItemListener(OnItemListener onItemListener){
        this.onItemListener = onItemListener;
    }
    public interface OnItemListener{
        /**
         * Receives the worker bean of the row whose message button was tapped.
         */
        void OnItemListener(MaintenanceOrderDetailBean.WorkersBean bean);
    }
}
