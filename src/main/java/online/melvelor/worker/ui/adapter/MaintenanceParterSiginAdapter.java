/*
 * Shows partner beans as rows with a round photo, a name and a check image, and keeps the bean
 * list's selection flags in step with taps. Binding reads each bean's flag to pick the check
 * image. Tapping an unchecked row sets its flag, clears the flag on every other bean in the shared
 * list, hands the chosen bean to the registered listener and redraws all rows. Tapping a checked
 * row only clears its flag, so after any tap at most one row is checked.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.bean.MaintenanceParterListBean;
import online.melvelor.worker.utils.PicUtil;

public class MaintenanceParterSiginAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<MaintenanceParterListBean> lists;
    private Context mContext;

    /**
     * Null until setOnItemClickListener is called; the click handler checks for null, so rows can
     * be tapped before a listener is set.
     */
    OnItemClickListener itemClickListener = null;

    public MaintenanceParterSiginAdapter(Context mContext, List<MaintenanceParterListBean> lists) {
        this.mContext = mContext;
        this.lists = lists;
        this.inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MaintenanceParterSiginAdapter.ViewHolder(inflater.inflate(R.layout.worker_item_check_listview_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MaintenanceParterListBean workerPerson = lists.get(position);
        if (holder instanceof ViewHolder) {

            ViewHolder viewHolder = (ViewHolder) holder;
            if (workerPerson.getValidProfilePhotoState() == 1) {
                PicUtil.loadCirclePic2(mContext, ContactApi.MEDIA_URL + workerPerson.getWorkerProfilePhoto(), viewHolder.header_icon);

            } else {
                PicUtil.loadCirclePic2(mContext, ContactApi.MEDIA_URL + workerPerson.getWorkerProfilePhoto(), viewHolder.header_icon);
            }
            // A certify state of 1 shows the full name; any other value falls back to the
            // nickname.
            if (workerPerson.getUserCertifyState() == 1) {
                viewHolder.name.setText(workerPerson.getFullname());
            } else {
                viewHolder.name.setText(workerPerson.getNickname());
            }

            // Hidden on every bind, so a recycled row never shows the state label.
            viewHolder.state_icon.setVisibility(View.GONE);

            // Only a flag of exactly 1 draws the selected image; 0 or any other value draws the
            // unselected one.
            if (workerPerson.getSelete()==1) {

                viewHolder.check.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.select));

            } else {
                viewHolder.check.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.no_select));

            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Example with three rows where row 1 is checked and row 2 is tapped: row 2's
                    // flag becomes 1, the loop clears rows 0 and 1, the listener receives row 2's
                    // bean, and the full redraw repaints both check images.
                    if (workerPerson.getSelete() == 0) {

                        workerPerson.setSelete(1);
                        for (int i = 0; i < lists.size(); i++) {
                            if (position != i) {
                                lists.get(i).setSelete(0);
                            }
                        }
                        if (itemClickListener != null) {
                            itemClickListener.setOnItemClickListener(workerPerson);
                        }

                        // A full refresh is needed because flags changed on other rows too, not
                        // just the tapped one.
                        notifyDataSetChanged();

                    }else{
                        // Unchecking does not call the listener, so the listener hears only about
                        // new selections.
                        workerPerson.setSelete(0);
                        notifyDataSetChanged();
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView header_icon;
        public ImageView check;
        public TextView name;
        public TextView state_icon;

        public ViewHolder(View itemView) {
            super(itemView);

            check = itemView.findViewById(R.id.check);
            header_icon = itemView.findViewById(R.id.header_icon);
            name = itemView.findViewById(R.id.name);
            state_icon = itemView.findViewById(R.id.state_icon);
        }
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(MaintenanceParterListBean workBean);
    }

    /**
     * Replaces any earlier listener; passing null turns the callback off.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
