/*
 * Lists AMap PoiItem search results by title and snippet. The close icon removes a result from the
 * backing list and redraws everything. Tapping a row posts a MessageEvent carrying that place's
 * coordinates on the default EventBus and then finishes the hosting activity.
 */
package online.melvelor.worker.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class SearchResultRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<PoiItem> mDatas;
    private LayoutInflater inflater;

    /**
     * The list is kept as given, so removals made by the close button change the caller's list
     * too.
     */
    public SearchResultRecyclerViewAdapter(Context context, List<PoiItem> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.system_list_item, parent, false);

        MyViewHolder vh = new MyViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;


        final PoiItem poiItem = mDatas.get(position);

        myHolder.title.setText(poiItem.getTitle());
        myHolder.content.setText(poiItem.getSnippet());


        myHolder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Removal is by object, not index, so the right item goes even if positions
                // shifted since binding; notifyDataSetChanged then rebinds every row.
                mDatas.remove(poiItem);
                notifyDataSetChanged();
            }
        });

        myHolder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The event constructor values are fixed; only the tapped POI's coordinates vary
                // between posts.
                MessageEvent messageEvent = new MessageEvent(1, 5, "");

                messageEvent.setLatLonPoint(poiItem.getLatLonPoint());
                // Subscribers get the event before the screen closes; the context is then cast to
                // Activity, so the adapter must be built with an Activity context or this throws
                // ClassCastException.
                EventBus.getDefault().post(messageEvent);

                ((Activity) mContext).finish();
            }
        });
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl;
        TextView title, content;
        ImageView close;

        public MyViewHolder(View itemView1) {
            super(itemView1);

            rl = (RelativeLayout) itemView1.findViewById(R.id.rl);
            title = (TextView) itemView1.findViewById(R.id.title);
            content = (TextView) itemView1.findViewById(R.id.content);
            close = (ImageView) itemView1.findViewById(R.id.close);
        }
    }
}
