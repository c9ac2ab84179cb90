/*
 * Lists contract documents with an icon chosen by file suffix and the file name. A tap opens the
 * file in UseOtherOpenActivity when a file of that name is already in DownloadUtils' disk cache
 * directory. Otherwise it passes the document's file path and name to the OnClickListener set
 * through setOnPlayClickListener. A long press reports the document's id and row position to the
 * OnLongClickListener.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.io.File;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.ContractDocListBean;
import online.melvelor.worker.mvp.baseadapter.CommonAdapter;
import online.melvelor.worker.mvp.baseadapter.ViewHolder;
import online.melvelor.worker.service.download.DownloadUtils;
import online.melvelor.worker.ui.activity.maintenance.UseOtherOpenActivity;

public class WordFileRecyclerViewAdapter extends CommonAdapter<ContractDocListBean> {
    OnClickListener onItemClick;
    OnLongClickListener onLongItemClick;

    public WordFileRecyclerViewAdapter(Context context, List<ContractDocListBean> listData) {
        super(context, listData);
    }

    @Override
    protected void convert(ViewHolder holder, final ContractDocListBean item, int postion) {
        // The suffix is tested with contains, not endsWith, and in this order, so ".docx" matches
        // ".doc" and ".xlsx" matches ".xls". A suffix matching none of them, such as ".pdf", gets
        // the txt icon.
        if (item.getFileSuffix().contains(".doc")) {
            holder.setImageDrawable(R.id.iv, mContext.getResources().getDrawable(R.mipmap.word));
        } else if (item.getFileSuffix().contains(".xls")) {
            holder.setImageDrawable(R.id.iv, mContext.getResources().getDrawable(R.mipmap.excel));
        } else if (item.getFileSuffix().contains(".ppt")) {
            holder.setImageDrawable(R.id.iv, mContext.getResources().getDrawable(R.mipmap.ppt));
        } else {
            holder.setImageDrawable(R.id.iv, mContext.getResources().getDrawable(R.mipmap.txt));
        }

        holder.setText(R.id.tv, item.getFileName());
        holder.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = DownloadUtils.getDiskCacheDir(mContext);
                // The cached copy is looked up by file name alone, so two documents with the same
                // name share one cached file.
                File file1 = new File(path, item.getFileName());
                if (file1.exists()) {
                    // The File goes in as a Serializable extra, together with the suffix.
                    mContext.startActivity(new Intent(mContext, UseOtherOpenActivity.class)
                            .putExtra("file", file1)
                            .putExtra("fileSuffix", item.getFileSuffix()));

                } else {
                    if (onItemClick != null) {
                        onItemClick.onItemClick(item.getFilePath(), item.getFileName());
                    }
                }
            }
        });
        holder.getView(R.id.rl).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the click handler does not also run
                // for it.
                onLongItemClick.onLongItemClick(item.getId(), postion);
                return true;
            }
        });
    }

    /**
     * Called on a long press with the document's id and the row's position.
     */
    public interface OnLongClickListener {
        void onLongItemClick(int position, int index);
    }
    public void setOnPlayClickListener(OnClickListener onItemClick) {
        this.onItemClick = onItemClick;
    }
    public interface OnClickListener {
        /**
         * Receives the document's file path and name when no cached copy is found.
         */
        void onItemClick(String pdf,String name);
    }
    public void setOnLongClickListener(OnLongClickListener onLongItemClick) {
        this.onLongItemClick = onLongItemClick;
    }
    @Override
    protected int getLayoutResId(int itemType) {
        return R.layout.word_item;
    }
}
