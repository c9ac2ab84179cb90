/*
 * Lets the user pick phone contacts and pass their numbers on, either to a presenter call or to
 * EmpowerActivity. init creates the presenter, and initView reads the intent extras and wires the
 * list. initData then starts a query of the device phone contacts on an io thread. On the main
 * thread the result drops numbers that were passed in, gives each contact an index letter and
 * sorts the list for the adapter. The side bar and the search box only reposition or filter
 * workerPersonList. On confirm, the selected entries of peopleList are joined into one phone
 * string, and the "type" extra decides where it goes; showData closes the screen on status 1.
 */
package online.melvelor.worker.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.WorkerFriendsBean;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.PersonSelectPresenter;
import online.melvelor.worker.service.ApiSubscriber;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.sidebar.PinyinComparator;
import online.melvelor.worker.sidebar.PinyinUtils;
import online.melvelor.worker.sidebar.SideBar;
import online.melvelor.worker.ui.adapter.WorkerSelectRecyclerViewAdapter;
import online.melvelor.worker.ui.contract.PersonSelectContract;
import online.melvelor.worker.view.MyLinearLayoutManager;
import online.melvelor.worker.view.MyToast;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonSelectActivity extends BaseMvpActivity<PersonSelectPresenter, PersonSelectContract.IPersonSelectView> implements PersonSelectContract.IPersonSelectView {
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(R.id.sideBar)
    public SideBar sideBar;
    @BindView(R.id.dialog)
    public TextView dialog;
    @BindView(R.id.search)
    EditText et_search;
    @BindView(R.id.worker_recyclerview)
    RecyclerView worker_recyclerview;
    WorkerSelectRecyclerViewAdapter adapter;
    private PinyinComparator pinyinComparator;
    private MyLinearLayoutManager lm;
    private Dialog mPgDialog;
    /**
     * The list the adapter shows. It is first filled with the intent entries, then cleared in
     * initData and replaced by the sorted contacts in setData.
     */
    List<WorkerFriendsBean> workerPersonList = new ArrayList<>();
    /**
     * Entries received through the intent. They are used only to drop contacts whose phone number
     * matches.
     */
    private List<WorkerFriendsBean> chosenList = new ArrayList<>();
    /**
     * Every contact row read from the device, after number normalisation. setData puts these same
     * bean objects into workerPersonList, so a selected flag set on a shown entry is also seen
     * here, where onClick reads it.
     */
    ArrayList<WorkerFriendsBean> peopleList = new ArrayList<>();
    private PersonSelectPresenter presenter;
    /**
     * Selects the confirm action: 2 opens EmpowerActivity, 0 calls presenter.firends, 1 calls
     * presenter.companyfirends. With -1 (no extra) the selections are collected but nothing is
     * sent.
     */
    int type = -1;

    @Override
    protected void init() {
        // Order matters: initView must create mPgDialog and the adapter before initData shows the
        // dialog and the query result calls adapter.updateList.
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
        initListener();
    }

    protected void initView() {
        mPgDialog = new Dialog(PersonSelectActivity.this, R.style.AlertDialogStyle);
        mPgDialog.setContentView(R.layout.splash_loading);
        mPgDialog.setCanceledOnTouchOutside(false);
        type = getIntent().getIntExtra("type", -1);
        // If the extra is absent, list is null and both workerPersonList and chosenList stay
        // empty, so no contact is filtered out later.
        ArrayList<WorkerFriendsBean> list = (ArrayList<WorkerFriendsBean>) getIntent().getSerializableExtra("workerPersonList");
        if (list != null) {
            workerPersonList.addAll(list);
            chosenList.addAll(list);
        }
        tv_title.setText("通讯录");
        title_bar_left_layout.setVisibility(View.VISIBLE);
        // Only the button label depends on type here; the real branching on type happens in
        // onClick.
        if(type == 2){
            tv_right_text.setText("下一步");
        }else{
            tv_right_text.setText("完成");
        }
        pinyinComparator = new PinyinComparator();
        sideBar.setTextView(dialog);
        tv_right_text.setVisibility(View.VISIBLE);
        lm = new MyLinearLayoutManager(this);
        worker_recyclerview.setLayoutManager(lm);
        // The adapter keeps this same list instance, which setData later clears and refills.
        adapter = new WorkerSelectRecyclerViewAdapter(this, workerPersonList);
        worker_recyclerview.setAdapter(adapter);
    }

    protected void initData() {
        // Clears the intent-supplied entries from workerPersonList. They are still in chosenList
        // and still exclude contacts with the same phone number.
        workerPersonList.clear();
        queryContactPhoneNumber();
    }

    /**
     * Derives each entry's index letter from the first pinyin character of its shown name.
     * Certified users (state 1) use the full name and others the nickname. Upper-case A–Z keeps
     * the letter; anything else, such as a leading digit, becomes "#". For example, a pinyin
     * starting with "z" gives "Z".
     */
    private void setData(ArrayList<WorkerFriendsBean> list) {
        workerPersonList.clear();
        for (int i = 0; i < list.size(); i++) {
            String pingying = PinyinUtils.getPingYin(list.get(i).getNickname());
            if (list.get(i).getUserCertifyState() == 1) {
                pingying = PinyinUtils.getPingYin(list.get(i).getFullname());
            }
            String sortString = pingying.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                list.get(i).setLetters(sortString.toUpperCase());
            } else {
                list.get(i).setLetters("#");
            }
        }
        workerPersonList.addAll(list);
        // Sorting with pinyinComparator sets the order the side-bar jump relies on when it asks
        // the adapter for a letter's first position.
        Collections.sort(workerPersonList, pinyinComparator);
    }

    @Override
    protected PersonSelectPresenter CreatePresenter() {
        return new PersonSelectPresenter();
    }

    private void queryContactPhoneNumber() {
        // The loading dialog covers the query and is dismissed only in onNext, after the list has
        // been rebuilt.
        mPgDialog.show();
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                String[] projection = {
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER};
                // The Phone table returns one row per phone number, so a contact with several
                // numbers appears once per number.
                Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    int numberFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    String name = cursor.getString(nameFieldColumnIndex);
                    String number = cursor.getString(numberFieldColumnIndex);
                    // These steps normalise the number. Traced example: "+86 111-222" becomes "
                    // 111-222" after the first step, the "86" step does not match because of the
                    // leading space, and removing "-" and then the spaces gives "111222".
                    number = number.replaceAll("^(\\+86)", "");
                    // 去掉开头的86
                    number = number.replaceAll("^(86)", "");
                    // 去掉字符串中的-
                    number = number.replaceAll("-", "");
                    // 去掉字符串中的空格
                    number = number.replaceAll(" ", "");
                    peopleList.add(new WorkerFriendsBean(name, number));
                }
                // Emits the field itself. onNext ignores its argument and reads peopleList
                // directly.
                subscriber.onNext(peopleList);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // Contacts whose number belongs to an entry passed in through
                        // "workerPersonList" are dropped.
                        for (WorkerFriendsBean chosen : chosenList) {
                            // The loop runs backwards so that remove(i) does not shift indices
                            // that have not been visited yet. Every duplicate of a number is
                            // removed, not just the first.
                            for (int i = peopleList.size() - 1; i >= 0; i--) {
                                if (TextUtils.equals(peopleList.get(i).getPhone(), chosen.getPhone())) {
                                    peopleList.remove(i);
                                }
                            }
                        }
                        // setData must refill workerPersonList before the adapter is refreshed,
                        // and the dialog closes only after that.
                        setData(peopleList);
                        adapter.updateList(workerPersonList);
                        mPgDialog.dismiss();
                    }
                });
    }

    @Override
    public void onFail(Object data, String tag) {
    }

    @Override
    public void showData(Object data, String tag) {
        // The tags match the two presenter calls made from onClick. Both branches react the same
        // way: on status 1 they toast, post a MessageEvent, return RESULT_OK and close. Any other
        // status leaves the screen open without feedback.
        if (TextUtils.equals("firends", tag)) {
            if (((BaseEntity) data).getStatus() == 1) {
                MyToast.makeTosht(PersonSelectActivity.this, "已发送");
                MessageEvent event = new MessageEvent(6, 0, "");
                EventBus.getDefault().post(event);
                setResult(RESULT_OK);
                finish();
            }
        } else if (TextUtils.equals("companyfirends", tag)) {
            if (((BaseEntity) data).getStatus() == 1) {
                MyToast.makeTosht(PersonSelectActivity.this, "已发送");
                MessageEvent event = new MessageEvent(6, 0, "");
                EventBus.getDefault().post(event);
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    private void initListener() {
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no entry starts with that letter, so the list does not scroll.
                if (position != -1) {
                    lm.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the trimmed field text rather than s, so surrounding spaces never affect
                // the match.
                filterData(et_search.getText().toString().trim());
            }
        });
    }

    /**
     * An empty query shows the whole workerPersonList. Otherwise an entry is kept if its shown
     * name contains the text, or if the getFirstSpell value of its phone or name starts with it.
     * The name's value is checked as returned, lower-cased and upper-cased. So if
     * getFirstSpell(name) returns "ZS", typing "zs" matches through the lower-cased form.
     */
    private void filterData(String filterStr) {
        List<WorkerFriendsBean> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            // This branch assigns the same list rather than a copy, so the sort below reorders
            // workerPersonList itself.
            filterDateList = workerPersonList;
        } else {
            filterDateList.clear();
            for (WorkerFriendsBean sortModel : workerPersonList) {
                String name = sortModel.getNickname();
                if (sortModel.getUserCertifyState() == 1) {
                    name = sortModel.getFullname();
                }
                String phone = sortModel.getPhone();
                if (name.indexOf(filterStr.toString()) != -1 || PinyinUtils.getFirstSpell(phone).startsWith
                        (filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr
                        .toString())
                        || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr
                        .toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // For a non-empty query the adapter now shows the filtered list. workerPersonList is
        // unchanged, so clearing the box restores every entry.
        adapter.updateList(filterDateList);
    }

    @OnClick({R.id.title_bar_left_layout, R.id.title_bar_right_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.title_bar_right_layout:
                // Joins the phones of entries with selected == 1, in peopleList order, separated
                // by commas with spaces removed. For example, selecting "1 11" and "222" gives
                // "111,222".
                String userId = "";
                for (WorkerFriendsBean friendsBean : peopleList) {
                    if (friendsBean.getSelected() == 1) {
                        if (userId.equals("")) {
                            userId = friendsBean.getPhone().replaceAll(" ", "");
                        } else {
                            userId += "," + friendsBean.getPhone().replaceAll(" ", "");
                        }
                    }
                }
                // If nothing is selected, the screen stays open with a prompt.
                if(TextUtils.isEmpty(userId)){
                    ToastUtils.show("请选择手机联系人");
                    return;
                }
                if(type == 2){
                    // In type 2 the phone string goes to EmpowerActivity with type 5. The result
                    // for request 10016 is handled in onActivityResult.
                    startActivityForResult(new Intent(this, EmpowerActivity.class).putExtra("phone", userId)
                            .putExtra("type", 5), 10016);
                }else{
                    if (type == 0) {
                        presenter.firends(PersonSelectActivity.this, userId.replace(" ", ""));
                    }
                    if (type == 1) {
                        presenter.companyfirends(PersonSelectActivity.this, userId.replace(" ", ""));
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When EmpowerActivity reports success, this screen closes as well; a cancelled or other
        // result keeps it open.
        if(requestCode == 10016 && resultCode == RESULT_OK){
            finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_person_select;
    }
}
