/*
 * Lists friend invitations in friend_list_item rows with an avatar, a display name, an add button
 * and, when activityId is 0, a delete button. Binding picks the avatar or a placeholder and the
 * real name or the nickname, then wires the buttons to two callbacks registered through overloaded
 * setOnItemClickListener methods. The delete tap records its row in selectItem before calling
 * back, so the callback can read it through getSelect.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.bean.InviteListBean;
import online.melvelor.worker.utils.PicUtil;

/**
 * Describe:（新朋友列表Adapter）
 */
public class NewFriendListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private List<InviteListBean> mDatas;
    private OnItemClickListener deListener;
    private OnLongItemClickListener longListener;
    /**
     * Position of the last row whose delete button was tapped; it stays 0 until one is.
     */
    private int selectItem;
    /**
     * Set once in the constructor; only the value 0 wires the delete button.
     */
    private int activityId;

    public NewFriendListRecyclerViewAdapter(Context context, List<InviteListBean> datats, int activityId) {
        mContext = context;
        mDatas = datats;
        this.activityId = activityId;
        inflater = LayoutInflater.from(mContext);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(inflater.inflate(R.layout.friend_list_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder Holder, final int position) {
        MyViewHolder holder = (MyViewHolder) Holder;
        final InviteListBean dataBean = mDatas.get(position);
        //判断头像审核状态
        if (!TextUtils.isEmpty(dataBean.getWorkerProfilePhoto())){
            // Both branches load the same photo whatever the review state, because the inner empty
            // check repeats the outer one. A row with no photo gets the layout's placeholder below.
            if (dataBean.getValidProfilePhotoState()!=1){
                PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL+dataBean.getWorkerProfilePhoto(), holder.firend_icon);
            }else {
                if (!TextUtils.isEmpty(dataBean.getWorkerProfilePhoto())){
                    PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL+dataBean.getWorkerProfilePhoto(), holder.firend_icon);
                }
            }
        } else {
            // Clearing the Glide request on a recycled view keeps an earlier load from replacing
            // the placeholder.
            Glide.clear(holder.firend_icon);
            holder.firend_icon.setImageResource(R.drawable.ph_image);
        }
        //判断是否已实名认证
        if (dataBean.getUserCertifyState()==1){
            holder.firend_name.setText(dataBean.getFullname());
        }else {
            holder.firend_name.setText(dataBean.getNickname());
        }

        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deListener != null) {
                    // The add button view itself is handed to the callback, so the callback can
                    // update that button.
                    deListener.onItemClick(dataBean, holder.add);
                }
            }
        });
        // When activityId is not 0, no delete listener is set here.
        if (activityId == 0) {
            holder.tv_delete_friend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recorded before the callback, so getSelect returns this row while the
                    // callback runs.
                    selectItem = position;
                    if (longListener != null) {
                        longListener.onItemDeleteClick(dataBean);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public int getSelect() {
        return selectItem;
    }

    /**
     * The two overloads differ only by listener type; the argument's type decides which callback
     * is set.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.deListener = listener;
    }

    public void setOnItemClickListener(OnLongItemClickListener listener) {
        this.longListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(InviteListBean bean, TextView text);
    }

    public interface OnLongItemClickListener {
        void onItemDeleteClick(InviteListBean bean);
    }


    /**
     * Caches the friend_list_item views; firend_icon receives avatars and tv_delete_friend is the
     * delete button.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl;
        ImageView firend_icon,iv_mark;
        TextView firend_name;
        TextView tv_delete_friend;
        TextView add;

        public MyViewHolder(View view) {
            super(view);
            rl = (RelativeLayout) view.findViewById(R.id.rl);
            firend_icon = (ImageView) view.findViewById(R.id.firend_icon);
            firend_name = (TextView) view.findViewById(R.id.firend_name);
            iv_mark = (ImageView) view.findViewById(R.id.iv_mark);
            add = (TextView) view.findViewById(R.id.add);
            tv_delete_friend = (TextView) view.findViewById(R.id.tv_delete_friend);

        }
    }

}
