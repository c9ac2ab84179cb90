/*
 * Shows maintenance partners as a single-choice list, each row with a name, a round avatar, a
 * status icon and a check mark driven by the bean's selete flag. Selection state lives in the
 * beans of the list passed to the constructor, and taps change those beans in place. Tapping an
 * unselected row clears every row, selects the tapped one and reports it to the listener set by
 * setOnItemClickListener. Tapping the selected row only deselects it, with no callback.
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

public class WorkerItemRecyclerViewCheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<MaintenanceParterListBean> lists;
    List<MaintenanceParterListBean> workerPeople = new ArrayList<>();

    public WorkerItemRecyclerViewCheckAdapter(Context context, List<MaintenanceParterListBean> list) {
        mContext = context;
        lists = list;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so every holder is the inner ViewHolder, which is why
        // onBindViewHolder can cast without checking.
        return new ViewHolder(inflater.inflate(R.layout.worker_item_check_listview_layout,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bean is captured as final so the click handler below changes this exact object.
        final MaintenanceParterListBean workerPerson = lists.get(position);
        /**
         * 姓名是否认证
         */
        if (workerPerson.getUserCertifyState() == 1) {
            ((ViewHolder) holder).name.setText(workerPerson.getFullname());
        } else {
            ((ViewHolder) holder).name.setText(workerPerson.getNickname());
        }
        /**
         * 头像是否认证
         */
        if (workerPerson.getValidProfilePhotoState() == 1) {
            // Photo state 1 picks the valid photo path and any other value picks the worker photo
            // path; each is appended to the media base URL.
            PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL + workerPerson.getValidProfilePhoto(),
                    ((ViewHolder) holder).header_icon);
        } else {
            PicUtil.loadRoundImage(mContext, ContactApi.MEDIA_URL + workerPerson.getWorkerProfilePhoto(),
                    ((ViewHolder) holder).header_icon);
        }
        // State 0 hides the status icon entirely, and every other state value shows it.
        if (workerPerson.getState() == 0) {
            ((ViewHolder) holder).state_icon.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).state_icon.setVisibility(View.VISIBLE);
        }
        /**
         * 是否选择
         */
        if (workerPerson.getSelete() == 1) {
            ((ViewHolder) holder).check.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.select));
        } else {
            ((ViewHolder) holder).check.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.no_select));
        }
        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deselecting sets -1, the same value used when clearing all rows, and the
                // listener is not told about it.
                if (workerPerson.getSelete() == 1) {
                    workerPerson.setSelete(-1);
                    notifyDataSetChanged();
                } else {
                    // Clearing every bean first keeps at most one row selected. Example: with A
                    // selected, tapping C sets A to -1 and C to 1, and the listener gets C. The
                    // full notifyDataSetChanged is needed because the previously selected row may
                    // sit anywhere in the list.
                    for (MaintenanceParterListBean list : lists) {
                        list.setSelete(-1);
                    }
                    workerPerson.setSelete(1);
                    if (itemClickListener != null) {
                        itemClickListener.setOnItemClickListener(workerPerson);
                    }
                    notifyDataSetChanged();

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }


    /**
     * Looks up the four row views once per inflated layout, so binding only has to set their
     * content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView check, header_icon;
        public TextView name, state_icon;


        public ViewHolder(View itemView) {
            super(itemView);
            check = (ImageView) itemView.findViewById(R.id.check);
            header_icon = (ImageView) itemView.findViewById(R.id.header_icon);
            name = (TextView) itemView.findViewById(R.id.name);
            state_icon = (TextView) itemView.findViewById(R.id.state_icon);
        }
    }

    //the click event
    public interface OnItemClickListener {
        public void setOnItemClickListener(MaintenanceParterListBean maintenanceParterListBeans);
    }

    /**
     * Null by default; selection still works while it is null, it just is not reported.
     */
    OnItemClickListener itemClickListener = null;

    //点击事件的接口方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
