/*
 * Fills a ListView with navigation options from a list of Nav, one nav_listview_item row each, and
 * recycles rows through a ViewHolder stored as the view tag. The entry whose id is 3 is drawn in
 * the primary color and the rest in the standard text color. Tapping a row passes its id to
 * Navigation on the static LocationActivity.newIntance, so that instance must be set when a row is
 * tapped.
 */
package online.melvelor.worker.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.service.bean.Nav;
import online.melvelor.worker.ui.activity.LocationActivity;

/**
 * Describe:（导航Adapter）
 */
public class NavListViewAdapter extends BaseAdapter {


    private   Context context;
    private List<Nav> navs;
    private LayoutInflater listContainer;                        //视图容器


    /**
     * Leaves the context, the list and the inflater null; getView needs the inflater, which only
     * the two-argument constructor sets.
     */
    public NavListViewAdapter() {
    }

    public NavListViewAdapter(Context context, List<Nav> navs) {
        this.context = context;
        this.navs = navs;
        listContainer = LayoutInflater.from(context);
    }



    public List<Nav> getNavs() {
        return navs;
    }

    /**
     * Swaps the list without notifying, so callers must call notifyDataSetChanged themselves.
     */
    public void setNavs(List<Nav> navs) {
        this.navs = navs;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return navs.size();
    }

    @Override
    public Object getItem(int i) {
        return navs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public class ViewHolder{
        public TextView nav_name;

    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ViewHolder viewholder = null;
        // A new row is inflated and its holder is stored as the tag; a recycled row reuses the
        // holder from its tag.
        if (view == null) {
            view = listContainer.inflate(R.layout.nav_listview_item, null);
            viewholder = new ViewHolder();
            viewholder.nav_name = (TextView) view.findViewById(R.id.nav_name);
            view.setTag(viewholder);
        }else{
            viewholder = (ViewHolder) view.getTag();
        }

        final Nav nav = navs.get(i);
        viewholder.nav_name.setText(nav.getNav_Name());
        // The color is set on every bind, so a recycled row does not keep the highlight.
        if (nav.getNav_Id() ==3){
            viewholder.nav_name.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }else {
            viewholder.nav_name.setTextColor(context.getResources().getColor(R.color.colorTextBlack));
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LocationActivity.newIntance.Navigation(nav.getNav_Id());
            }
        });
        return view;
    }

}
