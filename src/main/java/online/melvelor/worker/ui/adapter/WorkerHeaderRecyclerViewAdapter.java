/*
 * Binds a letter-sorted list of worker friends to rows with a letter header, a round avatar and a
 * name, and opens the worker's profile page when a row is tapped. The header appears only on the
 * first row of each letter group. The avatar uses the valid photo when its state is 1 and the
 * worker photo otherwise. The name is the full name when the certification state is 1, otherwise
 * the nickname. updateList swaps in a new backing list and redraws every row.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.bean.WorkerFriendsBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.ui.activity.WorkerUserActivity;
import online.melvelor.worker.utils.PicUtil;

public class WorkerHeaderRecyclerViewAdapter extends CommonAdapter<WorkerFriendsBean> {
    /**
     * Set by the constructor; 2 makes a tap send the bean id as userId, any other value sends
     * getUserId, and the value is also passed on as text in the isJY extra.
     */
    private int type = -1;

    public WorkerHeaderRecyclerViewAdapter(Context context, List<WorkerFriendsBean> list, int type) {
        super(context, list);
        this.type = type;
    }

    @Override
    protected void convert(ViewHolder holder, final WorkerFriendsBean workerBean, int position) {
        // The row's section code is mapped back to the first index with that letter. Example: with
        // letters A, A, B, rows 0 and 2 match their own index and show a header, while row 1 maps
        // back to 0 and hides it.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.setVisible(R.id.title, true);
            holder.setText(R.id.title, workerBean.getLetters());
        } else {
            holder.setVisible(R.id.title, false);
        }

        /**
         * 头像
         */
        ImageView header_icon = holder.getView(R.id.header_icon);
        // Cancelling any pending load and resetting the placeholder first stops a recycled view
        // from keeping, or later receiving, the avatar of the row it showed before.
        Glide.clear(header_icon);
        header_icon.setImageResource(R.drawable.ph_image);
        if (workerBean.getValidProfilePhotoState() == 1) {
            // An empty photo path skips loading, so the row keeps the placeholder set above.
            if (!TextUtils.isEmpty(workerBean.getValidProfilePhoto())) {
                PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL + workerBean.getValidProfilePhoto(),
                        (ImageView) holder.getView(R.id.header_icon));
            }
        } else {
            if (!TextUtils.isEmpty(workerBean.getWorkerProfilePhoto())) {
                PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL + workerBean.getWorkerProfilePhoto(),
                        (ImageView) holder.getView(R.id.header_icon));
            }
        }

        /**
         * 姓名
         */
        if (workerBean.getUserCertifyState() == 1) {
            // Certification state 1 shows the full name; any other value falls back to the
            // nickname.
            holder.setText(R.id.name, workerBean.getFullname());
        } else {
            holder.setText(R.id.name, workerBean.getNickname());
        }
        holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                int userId = 0;
                if (type == 2) {
                    userId = workerBean.getId();
                } else {
                    userId = workerBean.getUserId();
                }
                // The bean id is always sent as id, while userId depends on type; type is also
                // sent as a String, and the type extra is always 1.
                mContext.startActivity(new Intent(mContext, WorkerUserActivity.class)
                        .putExtra("id", workerBean.getId())
                        .putExtra("userId", userId)
                        .putExtra("isJY", String.valueOf(type))
                        .putExtra("type", 1)
                );


            }
        });
    }


    /**
     * Returns the first character of the row's letters as an int code, so letters must be
     * non-empty or charAt throws.
     */
    public int getSectionForPosition(int position) {
        return mDatas.get(position).getLetters().charAt(0);
    }

    /**
     * Replaces the backing list reference instead of copying into it, so later edits to the
     * caller's list show up on the next redraw.
     */
    public void updateList(List<WorkerFriendsBean> maillistBeans) {
        this.mDatas = maillistBeans;
        notifyDataSetChanged();
    }

    /**
     * Linear scan that returns the first index whose upper-cased letters start with the given
     * code, or -1 when none does; -1 never equals a row position, so that row hides its header.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mDatas.get(i).getLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    protected int getLayoutResId(int position) {
        return R.layout.worker_listview_layout;
    }
}
