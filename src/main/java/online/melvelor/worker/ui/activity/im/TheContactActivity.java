/*
 * Sets up a three-page contact screen and filters the visible page as the user types. init() fills
 * two parallel lists, page titles and fragments, and gives both to one pager adapter; the tab
 * layout then takes its labels from the pager. Every change to the search box calls search(),
 * which uses the pager's current index to choose a fragment. Each fragment is held in a field as
 * well, so search() can find out which page is showing by reference comparison.
 */
package online.melvelor.worker.ui.activity.im;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.OtherPersenter;
import online.melvelor.worker.ui.adapter.MyPagerAdapter;
import online.melvelor.worker.ui.contract.OtherContract;
import online.melvelor.worker.ui.fragment.ContactChild.CompanyContactChildFragment;
import online.melvelor.worker.ui.fragment.ContactChild.ContactChildFragment;
import online.melvelor.worker.ui.fragment.ContactChild.WorkerCompanyContactChildFragment;

/**
 * 通讯录：好友、公司联系人、员工三页，搜索框过滤当前页
 */
public class TheContactActivity extends BaseMvpActivity<OtherPersenter, OtherContract.IOtherView> implements OtherContract.IOtherView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_search_contact)
    EditText et_search_contact;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private OtherPersenter presenter;
    /**
     * Parallel to viewList: index i of this list labels the fragment at index i there. Both must
     * grow together.
     */
    List<String> titleList = new ArrayList<>();
    List<Fragment> viewList = new ArrayList<>();
    /**
     * Created with the activity, so search() can compare the current page against these exact
     * instances.
     */
    ContactChildFragment contactChildFragment = new ContactChildFragment();
    CompanyContactChildFragment companyContactChildFragment = new CompanyContactChildFragment();
    WorkerCompanyContactChildFragment workerCompanyContactChildFragment = new WorkerCompanyContactChildFragment();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_the_contact;
    }

    @Override
    protected OtherPersenter CreatePresenter() {
        return new OtherPersenter();
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        tv_title.setText("通讯录");
        titleList.add("好友");
        viewList.add(contactChildFragment);
        titleList.add("公司");
        viewList.add(companyContactChildFragment);
        titleList.add("员工");
        viewList.add(workerCompanyContactChildFragment);
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), viewList, titleList);
        viewpager.setAdapter(adapter);
        // A limit of 3 with three pages keeps every page's fragment alive while the user swipes. A
        // page that has been shown keeps its view and its filter.
        viewpager.setOffscreenPageLimit(viewList.size());
        // The tabs share the bar's width instead of scrolling.
        tab_layout.setTabMode(TabLayout.MODE_FIXED);
        tab_layout.setupWithViewPager(viewpager);
        et_search_contact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so "  ab " filters as "ab". Only the page showing is
                // filtered; a page switched to later keeps whatever filter it had.
                search(s.toString().trim());
            }
        });
    }

    /**
     * Filters the page on show; a page whose views are not made yet is skipped.
     */
    private void search(String text) {
        // getCurrentItem() indexes viewList directly. This relies on the adapter keeping the order
        // in which init() added the pages.
        Fragment fragment = viewList.get(viewpager.getCurrentItem());
        if (fragment.getView() == null) {
            return;
        }
        if (fragment == contactChildFragment) {
            contactChildFragment.search(text);
        } else if (fragment == companyContactChildFragment) {
            companyContactChildFragment.search(text);
        } else {
            workerCompanyContactChildFragment.search(text);
        }
    }

    @Override
    public void showData(Object data, String mes) {
    }

    @Override
    public void onFail(String mes) {
    }

    @OnClick({R.id.title_bar_left_layout})
    void onClick(View view) {
        // Ids other than the back area do nothing.
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
        }
    }
}
