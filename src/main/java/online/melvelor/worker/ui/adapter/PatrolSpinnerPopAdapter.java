/*
 * Lists strings as popup spinner rows. Tapping a row posts a PatrolDetailEventBus carrying the
 * row's position on the default EventBus, where a subscriber handles the choice. The adapter keeps
 * no selection state, and the list may be null, in which case it shows nothing.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import online.melvelor.worker.R;
import online.melvelor.worker.eventbus.PatrolDetailEventBus;

import org.greenrobot.eventbus.EventBus;

public class PatrolSpinnerPopAdapter extends RecyclerView.Adapter<PatrolSpinnerPopAdapter.ViewHolder> {

    private final LayoutInflater layoutInflater;
    private final Context context;
    /**
     * May be null; getItemCount then reports no rows.
     */
    private ArrayList<String> titles;

    public PatrolSpinnerPopAdapter(Context context, ArrayList<String> titles) {
        this.context = context;
        this.titles = titles;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.popuwindow_spinner_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_spinner.setText(titles.get(position));

        // The posted position is the one captured at bind time. It matches the tapped row only if
        // the adapter is rebound after the list changes.
        holder.rl_spinner_mla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new event object is created for every tap, so subscribers never share one
                // mutable instance.
                PatrolDetailEventBus patrolDetailEventBus = new PatrolDetailEventBus();
                patrolDetailEventBus.setPosition(position);
                EventBus.getDefault().post(patrolDetailEventBus);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return titles == null ? 0 : titles.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_spinner;
        RelativeLayout rl_spinner_mla;

        ViewHolder(View itemView) {
            super(itemView);
            tv_spinner = itemView.findViewById(R.id.tv_spinner);
            rl_spinner_mla = itemView.findViewById(R.id.rl_spinner_mla);
        }
    }
}
