/*
 * Builds one tab indicator view for a given tab index by inflating the shared tab item layout and
 * filling in its icon and its title.
 */
package online.melvelor.worker.mvp.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import online.melvelor.worker.R;

/**
 * tab按钮设置
 */
public class TabItemViewUtils {

    public static View getTabItemView(int position, LayoutInflater mInflater, ArrayList<String> tabTitle,int[] mImageViewArray){
        View view = mInflater.inflate(R.layout.tab_item_view, null);
        ImageView mImageView = (ImageView) view.findViewById(R.id.iv_tab_host);
        // A null icon array hides the icon so tabs show text only; otherwise position must be a
        // valid index into both the icon array and the title list.
        if(mImageViewArray==null){
            mImageView.setVisibility(View.GONE);
        }else{
            mImageView.setVisibility(View.VISIBLE);
            mImageView.setImageResource(mImageViewArray[position]);
        }
        TextView mTextView = (TextView) view.findViewById(R.id.tv_tab_host);
        mTextView.setText(tabTitle.get(position));
        mTextView.setSelected(true);
        mTextView.setSelected(false);
        return view;
    }

}
