/*
 * Rows are built in two steps: onCreateViewHolder inflates the layout chosen by viewType into a
 * ViewHolder, and onBindViewHolder passes that holder and the item at the position to convert. The
 * list reference is stored as given, so a caller that changes the list must notify the adapter
 * itself.
 */
package online.melvelor.worker.mvp.baseadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list: each row is inflated from getLayoutResId(viewType) and filled
 * by convert().
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;

    public CommonAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(getLayoutResId(viewType), parent, false);
        return new ViewHolder(mContext, itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is always below getItemCount. A null list gives a count of 0, so this line
        // is never reached for one.
        convert(holder, mDatas.get(position), position);
    }

    /** Each row's position is its id, so screens that ask for stable ids tell their rows apart. */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    protected abstract void convert(ViewHolder holder, T t, int position);

    protected abstract int getLayoutResId(int viewType);
}
