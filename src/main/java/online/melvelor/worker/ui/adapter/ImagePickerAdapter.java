/*
 * Backs a RecyclerView of picked images that keeps a leading "add" tile while fewer than
 * maxImgCount entries are shown. setImages copies the given list and, if the copy is shorter than
 * the limit, inserts a placeholder bean pointing at a bundled asset at index 0 and records this in
 * isAdded; getImages strips the placeholder back out. Each view holder binds one position, hides
 * the delete icon for the placeholder and reports -1 for it. Image taps go straight to the
 * item-click listener, while delete taps go through a confirmation dialog before reaching the
 * delete listener.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.service.bean.ImageBean;
import online.melvelor.worker.utils.PicUtil;
import online.melvelor.worker.view.MessageDialog;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    private int maxImgCount;
    private LayoutInflater mInflater;
    private OnRecyclerViewItemClickListener listener;
    private OnRecyclerViewItemDeleteClickListener deListener;
    private List<ImageBean> mData;
    /**
     * True only when index 0 of mData holds the add placeholder; bind and getImages both use it to
     * tell the placeholder from real images.
     */
    private boolean isAdded;
    private Context mContext;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemDeleteClickListener(OnRecyclerViewItemDeleteClickListener dlistener) {
        this.deListener = dlistener;
    }

    public void setImages(List<ImageBean> images) {
        mData = new ArrayList<>(images);
        // The limit is checked on the copy before the placeholder is added: with maxImgCount 9,
        // eight images give nine rows including the tile, and nine images give nine rows with no
        // tile.
        if (getItemCount() < maxImgCount) {
            ImageBean item = new ImageBean();
            item.setImageUrl("file:///android_asset/image_add_no.png");
            mData.add(0, item);
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    public List<ImageBean> getImages() {
        // the add placeholder sits at index 0
        if (isAdded) return new ArrayList<>(mData.subList(1, mData.size()));
        else return mData;
    }

    public ImagePickerAdapter(Context context, List<ImageBean> images, int maxImgCount) {
        mContext = context;
        // Must be assigned before setImages runs, because setImages compares the item count
        // against it; left at 0, no placeholder would ever be added.
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(context);
        setImages(images);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class SelectedPicViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private ImageView iv_img;
        private ImageView iv_delete_ipa;
        /**
         * Position reported to both listeners, set again on every bind; -1 for the placeholder,
         * otherwise the adapter position, which counts the placeholder when present.
         */
        private int clickPosition;

        @Override
        public void onClick(final View view) {
            if (view.getId() == R.id.iv_img) {
                if (listener != null) {
                    listener.onItemClick(view, clickPosition);
                }
            } else if (view.getId() == R.id.iv_delete_ipa) {
                // A delete tap only opens the confirmation dialog; the delete listener is called
                // from the yes button after the dialog is dismissed, and the no button just
                // dismisses it.
                final MessageDialog dialog = new MessageDialog(mContext, "确定删除图片");
                dialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialog.dismiss();
                        if (deListener != null) {
                            deListener.onItemDeleteClick(view, clickPosition);
                        }

                    }
                });
                dialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();



            }
        }

        public void bind(final int position) {
            // Listeners are set on every bind because holders are recycled, and clickPosition must
            // match the position bound most recently.
            iv_img.setOnClickListener(this);
            iv_delete_ipa.setOnClickListener(this);
            ImageBean item = mData.get(position);

            if (isAdded && position == 0) {
                iv_delete_ipa.setVisibility(View.GONE);
                clickPosition = -1;
            } else {
                iv_delete_ipa.setVisibility(View.VISIBLE);

                clickPosition = position;
            }
            // The placeholder URL is already an asset URI and is loaded as is; real entries hold a
            // path that is appended to ContactApi.MEDIA_URL.
            if (isAdded && position == 0) {
                PicUtil.loadRoundImage4(mContext, item.getImageUrl(), iv_img);
            } else {
                PicUtil.loadRoundImage4(mContext, ContactApi.MEDIA_URL + item.getImageUrl(), iv_img);
            }
        }

        public SelectedPicViewHolder(View view) {
            super(view);
            iv_img = view.findViewById(R.id.iv_img);
            iv_delete_ipa = view.findViewById(R.id.iv_delete_ipa);
        }

    }

    public interface OnRecyclerViewItemClickListener {
        /**
         * Receives -1 when the add placeholder is tapped.
         */
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewItemDeleteClickListener {
        void onItemDeleteClick(View view, int position);
    }
}
