/*
 * Shows a list of ScopeBean rows, each with a rounded image and a name. A tap shows a fixed toast,
 * while a long press saves the bound position and forwards it to the listener set through
 * setOnPlayClickListener. getSelect returns the last long-pressed position.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.service.bean.ScopeBean;
import online.melvelor.worker.utils.PicUtil;

public class ScopeItemRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept as given, not copied; getItemCount reads its current size.
     */
    private List<ScopeBean> lists;

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Last long-pressed position; stays 0 until the first long press because int fields start at
     * 0.
     */
    private int selectItem;

    public ScopeItemRecyclerViewAdapter(Context context, List<ScopeBean> lists) {
        this.mContext = context;
        this.lists = lists;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = inflater.inflate(R.layout.scope_item_listview_layout, parent, false);

        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ScopeBean scopeBean = lists.get(position);

        ViewHolder viewHolder1 = (ViewHolder) holder;

        PicUtil.loadRoundImage(mContext, scopeBean.getImage(), viewHolder1.header_icon);

        viewHolder1.name.setText(scopeBean.getName());

        // Both listeners go on the inner RelativeLayout with id item, which the holder's own
        // itemView field hides, not on the RecyclerView root view.
        viewHolder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext, "要去下一层", Toast.LENGTH_LONG).show();
            }
        });

        viewHolder1.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // position is the value captured when this row was bound; a missing listener is
                // allowed, since the call is skipped when it is null.
                selectItem = position;
                if (onItemlongClick != null)
                    onItemlongClick.onItemClick(selectItem);

                // Returning true consumes the long press so the click handler does not also fire.
                return true;
            }
        });
    }


    /**
     * Returns the position recorded by the most recent long press, or 0 if none happened yet.
     */
    public int getSelect() {
        return selectItem;
    }


    @Override
    public int getItemCount() {
        return lists.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView header_icon;
        public TextView name;
        /**
         * Shadows RecyclerView.ViewHolder.itemView, so in this class itemView means the inner
         * RelativeLayout and not the row root.
         */
        public RelativeLayout itemView;

        public ViewHolder(View itemView1) {
            super(itemView1);

            header_icon = (ImageView) itemView1.findViewById(R.id.header_icon);
            name = (TextView) itemView1.findViewById(R.id.name);
            itemView = (RelativeLayout) itemView1.findViewById(R.id.item);
        }
    }

    /**
     * Receives the adapter position of the long-pressed row.
     */
    public interface OnLongClickListener {
        void onItemClick(int position);
    }

    OnLongClickListener onItemlongClick;

    public void setOnPlayClickListener(OnLongClickListener onLongClickListener) {
        this.onItemlongClick = onLongClickListener;
    }
}
