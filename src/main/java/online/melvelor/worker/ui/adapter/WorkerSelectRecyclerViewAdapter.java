/*
 * Binds a letter-sorted list of worker friends as a multi-choice list. Each row has a letter
 * header when it is the first row of its group, a round avatar, the nickname, the phone number and
 * a check mark. Selection is kept in each bean's selected flag: a tap flips it between 1 and -1
 * and redraws only that row. getList returns the beans marked 1, and updateList replaces the
 * backing list and redraws everything.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.bean.WorkerFriendsBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.utils.PicUtil;

public class WorkerSelectRecyclerViewAdapter extends CommonAdapter<WorkerFriendsBean> {

    List<WorkerFriendsBean> workerPeople = new ArrayList<>();

    public WorkerSelectRecyclerViewAdapter(Context context, List<WorkerFriendsBean> list) {
        super(context, list);
    }

    @Override
    protected void convert(ViewHolder holder, final WorkerFriendsBean workerBean, final int position) {
        // Example with letters B, C, C: positions 0 and 1 are the first of their letters and show
        // headers, while position 2 maps back to 1 and hides its header.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.setVisible(R.id.title, true);
            holder.setText(R.id.title, workerBean.getLetters());
        } else {
            holder.setVisible(R.id.title, false);
        }
        holder.setVisible(R.id.check, true);

        // Loads the worker photo when the valid-photo state is not 1 and the valid photo when it
        // is; if the chosen path is empty the row gets the layout's placeholder.
        if (!TextUtils.isEmpty(workerBean.getWorkerProfilePhoto())&&workerBean.getValidProfilePhotoState()!=1) {
            PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL + workerBean.getWorkerProfilePhoto(),
                    (ImageView) holder.getView(R.id.header_icon));
        } else  if (!TextUtils.isEmpty(workerBean.getValidProfilePhoto())&&workerBean.getValidProfilePhotoState()==1)  {
            PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL + workerBean.getValidProfilePhoto(),
                    (ImageView) holder.getView(R.id.header_icon));
        } else {
            // Clearing the view's pending Glide load before setting the placeholder stops an image
            // requested for an earlier row of this recycled view from replacing it.
            ImageView header_icon = holder.getView(R.id.header_icon);
            Glide.clear(header_icon);
            header_icon.setImageResource(R.drawable.ph_image);
        }

        if (workerBean.getSelected() == 1) {
            holder.setImageDrawable(R.id.check, mContext.getResources().getDrawable(R.mipmap.select));
        } else {
            holder.setImageDrawable(R.id.check, mContext.getResources().getDrawable(R.mipmap.no_select));
        }
        // Unlike the other lists, the nickname is always shown here, whatever the certification
        // state.
        holder.setText(R.id.name, workerBean.getNickname());
        holder.setText(R.id.tv_phone_number,workerBean.getPhone());
        holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than 1, including 0, counts as unselected, so the tap sets it to
                // 1.
                if (workerBean.getSelected() == 1) {
                    workerBean.setSelected(-1);
                } else {
                    workerBean.setSelected(1);
                }
                // Uses the position captured at bind time; only this row's bean changed, so a full
                // refresh is not needed.
                notifyItemChanged(position);
            }
        });
    }

    /**
     * Letters must be non-empty; the first char is returned as its int code for
     * getPositionForSection.
     */
    public int getSectionForPosition(int position) {
        return mDatas.get(position).getLetters().charAt(0);
    }

    public void updateList(List<WorkerFriendsBean> maillistBeans) {
        this.mDatas = maillistBeans;
        notifyDataSetChanged();
    }

    /**
     * Scans rows in order and returns the first index whose upper-cased letters start with the
     * code, or -1 when none match.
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
    public int getItemViewType(int position) {
        // View type comes from the bean, while getLayoutResId always returns one layout.
        return mDatas.get(position).getType();
    }


    /**
     * Returns the adapter's own bean objects, not copies, gathered into one shared list that is
     * cleared and refilled on each call.
     */
    public List<WorkerFriendsBean> getList() {
        workerPeople.clear();
        for (WorkerFriendsBean list : mDatas) {
            if (list.getSelected() == 1) {
                workerPeople.add(list);
            }
        }
        return workerPeople;
    }

    @Override
    protected int getLayoutResId(int position) {
        return R.layout.maillist_listview_layout;
    }
}
