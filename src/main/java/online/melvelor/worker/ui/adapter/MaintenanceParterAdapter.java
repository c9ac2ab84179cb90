/*
 * RecyclerView adapter for a selectable worker list grouped under letter headers. Each item's
 * getType is its view type: 0 inflates a header showing the item's pinyin upper-cased, and any
 * other value inflates a worker row with avatar, name and a check icon. Headers and workers share
 * one list, so positions count both. Row taps go to a WorkerRecyclerViewAdapter.OnClickListener
 * set from outside; the adapter never changes selection itself. getList collects copies of the
 * items whose selete is 1.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.bean.MaintenanceParterListBean;
import online.melvelor.worker.utils.PicUtil;

/**
 * 维保人员列表
 */
public class MaintenanceParterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Reused by every getList call, which clears and refills it.
     */
    ArrayList<MaintenanceParterListBean> workerPeople = new ArrayList<>();
    /**
     * Held by reference, so edits the caller makes to its list, such as selection changes, show
     * after a refresh.
     */
    private List<MaintenanceParterListBean> lists;
    private LayoutInflater inflater;
    /**
     * Typed as WorkerRecyclerViewAdapter's listener rather than the interface declared in this
     * class.
     */
    WorkerRecyclerViewAdapter.OnClickListener mOnClickListener = null;

    public MaintenanceParterAdapter(Context context, List<MaintenanceParterListBean> lists) {
        this.mContext = context;
        this.lists = lists;
        this.inflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // View type 0 is a header row; every other value is a worker row.
        if (viewType == 0) {
            //  仅仅是将item布局转变为view，不做绑定
            holder = new HeaderViewHolder(inflater.inflate(R.layout.worker_listview_layout1, parent, false));
        } else {
            holder = new MaintenanceParterAdapter.ViewHolder(inflater.inflate(R.layout.worker_item_check_listview_layout, parent, false));
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Headers and workers come from the same list, so a header entry needs a pinyin and a
        // worker entry the worker fields.
        final MaintenanceParterListBean workerPerson = lists.get(position);
        if (holder instanceof MaintenanceParterAdapter.HeaderViewHolder) {
            ((MaintenanceParterAdapter.HeaderViewHolder) holder).title.setText(workerPerson.getPinyin().toUpperCase());
        }

        if (holder instanceof MaintenanceParterAdapter.ViewHolder) {
            if (workerPerson.getValidProfilePhotoState() == 1){
                // The avatar URL is ContactApi.MEDIA_URL followed by the worker's photo path.
                PicUtil.loadCirclePic2(mContext, ContactApi.MEDIA_URL + workerPerson.getWorkerProfilePhoto(), ((MaintenanceParterAdapter.ViewHolder) holder).header_icon);
            }else {
                PicUtil.loadCirclePic2(mContext, ContactApi.MEDIA_URL+workerPerson.getWorkerProfilePhoto(), ((MaintenanceParterAdapter.ViewHolder) holder).header_icon);
            }

            // Certified workers (state 1) are shown by full name, others by nickname.
            if (workerPerson.getUserCertifyState() == 1){
                ((ViewHolder) holder).name.setText(workerPerson.getFullname());
            }else {
                ((ViewHolder) holder).name.setText(workerPerson.getNickname());
            }
            ((ViewHolder) holder).state_icon.setVisibility(View.GONE);

            // selete 1 shows the selected icon; any other value shows the unselected one.
            if (workerPerson.getSelete() == 1){
                ((ViewHolder) holder).check.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.select));
            }else {
                ((ViewHolder) holder).check.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.no_select));
            }
            ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap is only forwarded; updating selete and refreshing is left to the
                    // listener.
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(workerPerson);
                    }
                }
            });
        }
    }

    public void setOnClickListener(WorkerRecyclerViewAdapter.OnClickListener onClickListener){
        this.mOnClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type is returned unchanged, so it must match the 0/non-zero split in
        // onCreateViewHolder.
        int viewType = lists.get(position).getType();
        return viewType;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView check;
        public ImageView header_icon;
        public TextView name;
        public TextView state_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            check = (ImageView) itemView.findViewById(R.id.check);
            header_icon = (ImageView) itemView.findViewById(R.id.header_icon);
            name = (TextView) itemView.findViewById(R.id.name);
            state_icon = (TextView) itemView.findViewById(R.id.state_icon);
        }

    }

    //  头部的viewholer
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        //  头部局只有显示大写字母的控件
        public TextView title;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
        }
    }

    /**
     * 选择回调
     */
    public interface OnClickListener {
        boolean onClick(MaintenanceParterListBean bean);
    }

    /**
     * Clears the shared list first, so a list returned by an earlier call is emptied and refilled.
     * Only items with selete 1 are copied, with selete reset to 0; items selected, unselected,
     * selected give two copies. The worker photo becomes profilePhoto, and fields not set here
     * keep their defaults.
     */
    public ArrayList<MaintenanceParterListBean> getList() {
        workerPeople.clear();
        MaintenanceParterListBean people;
        for (MaintenanceParterListBean bean : lists) {
            if (bean.getSelete() == 1) {
                people = new MaintenanceParterListBean();
                people.setSelete(0);
                people.setId(bean.getId());
                people.setState(bean.getState());
                people.setNickname(bean.getNickname());
                people.setPhone(bean.getPhone());
                people.setProfilePhoto(bean.getWorkerProfilePhoto());
                workerPeople.add(people);
            }
        }
        return workerPeople;
    }

}
