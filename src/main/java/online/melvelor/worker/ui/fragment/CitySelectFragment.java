/*
 * Shows a filtered city list in a RecyclerView. onCreateView binds the views, builds the adapter
 * over the cities field, fills that list and only then registers for events. Every reload clears
 * and refills the same list object in place and then notifies the adapter, so the adapter never
 * needs a new list.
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
import online.melvelor.worker.bean.City;
import online.melvelor.worker.eventbus.CityUpdateEventBus;
import online.melvelor.worker.ui.adapter.CityRecyclerViewAdapter;
import online.melvelor.worker.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the cities of the province whose id comes in the "id" argument, read from the JSON city
 * list kept in shared preferences under "cities". A later province pick arrives as a sticky
 * CityUpdateEventBus.
 */
public class CitySelectFragment extends Fragment {
    private View view;
    private List<City> cities = new ArrayList<>();
    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    CityRecyclerViewAdapter cadapter;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_select_city, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        // initView must run first because initData ends by notifying cadapter. Without arguments
        // the id is null, and TextUtils.equals treats two nulls as equal, so only cities whose
        // province_id is also null would be listed.
        initData(getArguments() == null ? null : getArguments().getString("id"));
        // Registering after the first fill matters: a sticky CityUpdateEventBus already posted is
        // delivered during registration and replaces the list built from the argument.
        EventBus.getDefault().register(this);
        return view;
    }

    private void initData(String provinceId) {
        // Cleared first so a reload with another province does not append to the previous one's
        // cities.
        cities.clear();
        String string = SharedPreferencesUtils.getString(getActivity(), "cities", SharedPreferencesUtils.datastore);
        // A stored value equal to "0" is skipped, leaving the list empty; any other value is
        // parsed as a JSON array of City.
        if (!TextUtils.equals("0", string)) {
            List<City> all = new Gson().fromJson(string, new TypeToken<List<City>>() {}.getType());
            for (City city : all) {
                if (TextUtils.equals(provinceId, city.province_id)) {
                    cities.add(city);
                }
            }
        }
        // Notified even when nothing matched, so rows from an earlier province disappear.
        cadapter.notifyDataSetChanged();
    }

    private void initView() {
        recylerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        cadapter = new CityRecyclerViewAdapter(getActivity(), cities);
        recylerview.setAdapter(cadapter);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMessage(CityUpdateEventBus event) {
        // Removing the sticky event stops it from being delivered again when a new instance of
        // this fragment registers.
        EventBus.getDefault().removeStickyEvent(event);
        initData(event.getId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the register in onCreateView; after unbind the recylerview
        // field is null, so no event may reach initData once the view is gone.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
