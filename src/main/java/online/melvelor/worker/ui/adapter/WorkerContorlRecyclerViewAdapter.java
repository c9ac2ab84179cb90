package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.WorkerFriendsBean;
import online.melvelor.worker.ui.activity.WorkerUserActivity;

/**
 * Lists workers grouped under a letter header; the header shows only on the first item of each
 * letter group.
 */
public class WorkerContorlRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<WorkerFriendsBean> lists;
    private Context mContext;


    public WorkerContorlRecyclerViewAdapter(Context mContext, List<WorkerFriendsBean> lists) {
        this.mContext = mContext;
        this.lists = lists;
        inflater = LayoutInflater.from(this.mContext);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.worker_listview_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The section is the first character of getLetters, so every item needs a non-empty
        // letters string or this throws.
        WorkerFriendsBean bean = lists.get(position);
        int section = getSectionForPosition(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The lookup upper-cases the stored letters but the section does not, so a lower-case
        // first letter never matches and its header stays hidden.
        if (position == getPositionForSection(section)) {
            // Visibility is set on both branches because recycled holders keep the state from
            // their previous binding.
            viewHolder.title.setVisibility(View.VISIBLE);
            viewHolder.title.setText(bean.getLetters());
        } else {
            viewHolder.title.setVisibility(View.GONE);
        }
        viewHolder.name.setText(bean.getNickname());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same id goes out under both "userId" and "id".
                mContext.startActivity(new Intent(mContext, WorkerUserActivity.class)
                        .putExtra("userId", bean.getId()).putExtra("isJY","2").putExtra("id", bean.getId()).putExtra("type",0));
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Returns the first character's code value, e.g. "A" gives 65, used as the section key.
     */
    public int getSectionForPosition(int position) {
        return lists.get(position).getLetters().charAt(0);
    }

    /**
     * Replaces the backing list outright and redraws every row.
     */
    public void updateList(List<WorkerFriendsBean> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    /**
     * Linear scan for the first item whose upper-cased first letter equals the section; -1 when
     * none does.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = lists.get(i).getLetters().toUpperCase();
            if (sortStr.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemView;
        public TextView title;
        public ImageView header_icon;
        public TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            header_icon = (ImageView) itemView.findViewById(R.id.header_icon);
            name = itemView.findViewById(R.id.name);
            // The field is given the R.id.item child, not the root view the base holder stores.
            this.itemView = (RelativeLayout) itemView.findViewById(R.id.item);
        }
    }


}
