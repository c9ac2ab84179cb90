/*
 * Binds a letter-sorted list of maintenance partners to rows with a letter header, a circular
 * avatar, a name and an always-visible check mark that reflects each bean's selete flag. Taps do
 * not change selection here. They are forwarded to the listener set through setOnClickListener,
 * which can edit the beans and refresh the list. getList collects the selected partners as fresh
 * beans, and updateList swaps in a new backing list and redraws every row.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.bean.MaintenanceParterListBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.utils.PicUtil;

public class WorkerRecyclerViewAdapter extends CommonAdapter<MaintenanceParterListBean> {
    OnClickListener mOnClickListener = null;
    List<MaintenanceParterListBean> workerPeople = new ArrayList<>();

    public WorkerRecyclerViewAdapter(Context context, List<MaintenanceParterListBean> list) {
        super(context, list);
    }

    @Override
    protected void convert(ViewHolder holder, final MaintenanceParterListBean workerPerson, int position) {
        // A header shows only on the first row of a letter group. This row's section code is
        // mapped back to the first matching index, and the header is visible only if that index is
        // this position.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.setVisible(R.id.title, true);
            holder.setText(R.id.title, workerPerson.getLetters());
        } else {
            holder.setVisible(R.id.title, false);
        }

        // Photo state 1 uses the valid photo; any other value uses the worker photo, both prefixed
        // with the media base URL.
        if (workerPerson.getValidProfilePhotoState() == 1) {
            PicUtil.loadCirclePic2(mContext, ContactApi.MEDIA_URL + workerPerson.getValidProfilePhoto(),
                    (ImageView) holder.getView(R.id.header_icon));
        } else {
            PicUtil.loadCirclePic2(mContext, ContactApi.MEDIA_URL + workerPerson.getWorkerProfilePhoto(),
                    (ImageView) holder.getView(R.id.header_icon));
        }
        if (workerPerson.getUserCertifyState() == 1) {
            holder.setText(R.id.name, workerPerson.getFullname());
        } else {
            holder.setText(R.id.name, workerPerson.getNickname());
        }

        // The check view is made visible on every bind, because this row layout is the same one
        // the header adapter uses without it.
        holder.setVisible(R.id.check, true);
        if (workerPerson.getSelete() == 1) {
            holder.setImageDrawable(R.id.check, mContext.getResources().getDrawable(R.mipmap.select));
        } else {
            holder.setImageDrawable(R.id.check, mContext.getResources().getDrawable(R.mipmap.no_select));
        }
        holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing, and the boolean the listener returns is
                // not used here.
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(workerPerson);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Row type comes from the bean, but getLayoutResId ignores position, so every type
        // inflates the same layout.
        return mDatas.get(position).getType();
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    /**
     * Returns the same list instance on every call, cleared and refilled, so a caller holding an
     * earlier result sees it change. Each selected bean is copied into a new bean with selete 0
     * and only id, state, nickname, phone and the worker photo (stored as profile photo); no other
     * fields are copied.
     */
    public List<MaintenanceParterListBean> getList() {
        workerPeople.clear();
        for (MaintenanceParterListBean list : mDatas) {
            if (list.getSelete() == 1) {
                MaintenanceParterListBean bean = new MaintenanceParterListBean();
                bean.setSelete(0);
                bean.setId(list.getId());
                bean.setState(list.getState());
                bean.setNickname(list.getNickname());
                bean.setPhone(list.getPhone());
                bean.setProfilePhoto(list.getWorkerProfilePhoto());
                workerPeople.add(bean);
            }
        }
        return workerPeople;
    }


    /**
     * Letters must be non-empty; the first char is returned as its int code.
     */
    public int getSectionForPosition(int position) {
        return mDatas.get(position).getLetters().charAt(0);
    }

    /**
     * Stores the given list itself, so the caller and the adapter then share one list.
     */
    public void updateList(List<MaintenanceParterListBean> maillistBeans) {
        this.mDatas = maillistBeans;
        notifyDataSetChanged();
    }

    /**
     * Returns the first index whose upper-cased letters start with the given code, or -1 when no
     * row matches.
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

    public interface OnClickListener {
        boolean onClick(MaintenanceParterListBean maintenanceParterListBean);
    }
}
