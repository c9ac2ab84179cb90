/*
 * Shows a vertical list of provinces read from a JSON string kept in shared preferences under the
 * key "provinces". onCreateView inflates the layout, binds the RecyclerView, then runs initView
 * before initData. That order matters because initData notifies the adapter that initView creates.
 * The adapter is handed the same provinces list, so adding to that list and notifying is enough to
 * redraw it.
 */
package online.melvelor.worker.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.Province;
import online.melvelor.worker.ui.adapter.ProvincelRecyclerViewAdapter;
import online.melvelor.worker.utils.SharedPreferencesUtils;

public class ProvinceSelectFragment extends Fragment {
    private View view;
    /**
     * Shared with the adapter, so this list must be changed in place rather than reassigned.
     */
    private List<Province> provinces = new ArrayList<>();
    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    ProvincelRecyclerViewAdapter padapter;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_select_city, container, false);
        unbinder =  ButterKnife.bind(this,view);
        initView();
        initData();
        return view;
    }

    private void initData() {
        String string = SharedPreferencesUtils.getString(getActivity(), "provinces", SharedPreferencesUtils.datastore);
        // When the stored string is exactly "0" nothing is parsed and the list stays empty.
        if(!TextUtils.equals("0",string)){
            Gson gson = new Gson();
            // The TypeToken keeps the generic List<Province> type for Gson; parsed items are
            // appended to the existing list rather than replacing it.
            provinces.addAll(gson.fromJson(string,new TypeToken<List<Province>>() {}.getType()));
            padapter.notifyDataSetChanged();
        }

    }

    private void initView() {
        recylerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        padapter = new ProvincelRecyclerViewAdapter(getActivity(), provinces);
        recylerview.setAdapter(padapter);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unbinding nulls recylerview, so no code may touch it after onDestroy; a second unbind
        // throws.
        unbinder.unbind();
    }
}
