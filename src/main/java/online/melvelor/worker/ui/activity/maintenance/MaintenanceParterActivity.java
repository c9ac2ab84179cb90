/*
 * Loads a list of workers for an order, shows them grouped under letter headers with a side letter
 * list, and lets the user filter by name, pick workers and submit the picks. init creates the
 * presenter, initView reads the intent extras and wires adapters and listeners, and initData sends
 * one request chosen by the title. Presenter results come back through showData, keyed by a type
 * string: list results go to setDataList, which keeps the full list in oldList and builds
 * workerPersonList as header rows followed by their workers. search refilters oldList into newList
 * and rebuilds the same rows. Each tap on a worker first asks the presenter for that worker's lock
 * state, and the selection only toggles when that answer arrives.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.MaintenanceParterListBean;
import online.melvelor.worker.bean.UserLockout;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.MaintenanceParterActivityPresenter;
import online.melvelor.worker.service.bean.WorkerPerson;
import online.melvelor.worker.ui.adapter.MaintenanceParterAdapter;
import online.melvelor.worker.ui.adapter.WordListViewAdapter;
import online.melvelor.worker.ui.adapter.WorkerRecyclerViewAdapter;
import online.melvelor.worker.ui.contract.MaintenanceParterActivityContract;
import online.melvelor.worker.utils.ChineseCharToEn;
import online.melvelor.worker.utils.PhoneUtils;
import online.melvelor.worker.utils.dbutils.UserDao;
import online.melvelor.worker.view.MaintenanceParterDialog;
import online.melvelor.worker.view.MessageDialog;
import online.melvelor.worker.view.MessageOneButtonDialog;
import online.melvelor.worker.view.MyLinearLayoutManager;
import online.melvelor.worker.view.MyToast;

/**
 * 维修合作师傅页面
 */
public class MaintenanceParterActivity extends BaseMvpActivity<MaintenanceParterActivityPresenter, MaintenanceParterActivityContract.IMaintenanceParterActivityView> implements MaintenanceParterActivityContract.IMaintenanceParterActivityView {

    /**
     * ButterKnife binding fields, assigned by the generated _ViewBinding class, so they cannot be
     * private.
     */
    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(R.id.tv_search_mpa)
    EditText tv_search;
    @BindView(R.id.iv_search_mpa)
    ImageView search;
    @BindView(R.id.rv_worker_recyclerview_mpa)
    RecyclerView worker_recyclerview;
    @BindView(R.id.worker_word_listview)
    ListView worker_word_listview;

    /**
     * The title decides both which list initData loads and what the confirm button submits.
     */
    private String title;
    private String orderId;
    private MaintenanceParterActivityPresenter presenter;
    /**
     * Read from the intent; it is -1 when the extra is absent, and it is passed to every
     * fenPeiJiang call.
     */
    private int currWorkflowId;//流程ID

    WordListViewAdapter wordListViewAdapter;
    MaintenanceParterAdapter adapter;
    /**
     * Letters shown in the side list, added in section order: "#" first, then A to Z.
     */
    private List<String> wordList = new ArrayList<>();
    /**
     * Flat rows behind the RecyclerView: a header bean (type 0, pinyin set to the letter) followed
     * by the workers of that section.
     */
    List<MaintenanceParterListBean> workerPersonList = new ArrayList<>();
    private MyLinearLayoutManager lm;
    /**
     * Read by RecyclerViewListener: when move is true, the next scroll aligns the row at position
     * mIndex to the top.
     */
    private boolean move = false;
    private int mIndex = 0;
    /**
     * Rebuilt from the adapter on every confirm tap.
     */
    public ArrayList<MaintenanceParterListBean> submitList = new ArrayList<>();
    public WorkerPerson fzr = new WorkerPerson();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_maintenance_partner;
    }

    @Override
    protected MaintenanceParterActivityPresenter CreatePresenter() {
        return new MaintenanceParterActivityPresenter();
    }

    @Override
    protected void init() {
        // The presenter must exist before initView and initData, because their listeners and
        // requests call it.
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();

    }

    protected void initView() {
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            orderId = getIntent().getStringExtra("orderId");
            //流程ID
            currWorkflowId = getIntent().getIntExtra("currWorkflowId", -1);
            tv_title.setText(title);
        }
        // The right title-bar text is the confirm action handled in onClick.
        title_bar_left_layout.setVisibility(View.VISIBLE);
        tv_right_text.setText("确定");
        tv_right_text.setVisibility(View.VISIBLE);


        // The adapters are built over the same list objects that search and setDataList later
        // refill in place.
        lm = new MyLinearLayoutManager(this);
        worker_recyclerview.addOnScrollListener(new RecyclerViewListener());
        worker_recyclerview.setLayoutManager(lm);
        wordListViewAdapter = new WordListViewAdapter(this, wordList);
        worker_word_listview.setAdapter(wordListViewAdapter);
        adapter = new MaintenanceParterAdapter(this, workerPersonList);
        worker_recyclerview.setAdapter(adapter);

        tv_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down of Enter runs a search, so one key press does not search twice;
                // returning false leaves the event to the default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏键盘
                    ((InputMethodManager) getSystemService(
                            INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            MaintenanceParterActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    search(tv_search.getText().toString().trim());

                }
                return false;
            }
        });
        tv_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an emptied field triggers a search, which restores the full list without
                // pressing search; other edits wait for Enter or the search icon.
                if (editable.toString().length() == 0) {
                    search(tv_search.getText().toString().trim());
                }
            }
        });

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        tv_search.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                search(tv_search.getText().toString().trim());
            }
        });

        adapter.setOnClickListener(new WorkerRecyclerViewAdapter.OnClickListener() {
            @Override
            public boolean onClick(MaintenanceParterListBean workerPerson) {
                // The clicked worker is stored first, because the toggle happens later in showData
                // ("isLockout") using this field.
                selectWorkerPersonn = workerPerson;
                presenter.userInfoIsLockout(MaintenanceParterActivity.this, workerPerson.getId());
                return false;
            }
        });
    }

    /**
     * Filters oldList into newList and rebuilds the sectioned rows. The name matched is the
     * fullname when certify state is 1, otherwise the nickname. The match is a case-sensitive
     * substring test, so "张" keeps a worker named "张三". An empty keyword restores everyone.
     */
    private void search(String keyword) {
        // Section order: "#" collects names whose first letter is not A to Z.
        String[] s = new String[]{"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
                "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
        newList.clear();
        if (keyword.equals("")) {
            newList.addAll(oldList);
        } else {
            // Filters the full list saved in oldList, so each search starts from everyone and not
            // from what the previous one left visible.
            for (MaintenanceParterListBean workerPerson : oldList) {
                String name = workerPerson.getNickname();
                if (workerPerson.getUserCertifyState() == 1) {
                    name = workerPerson.getFullname();
                }
                if (name != null && name.contains(keyword)) {
                    newList.add(workerPerson);

                }
            }
        }
        workerPersonList.clear();
        wordList.clear();
        // matches() needs the whole string to be one uppercase letter, so a first letter such as
        // "3", or an empty one, fails and falls to "#".
        Pattern p = Pattern.compile("[A-Z]");

        ChineseCharToEn chineseCharToEn = new ChineseCharToEn();
        // Runs 27 passes over every filtered worker, one per section, so the sections come out in
        // s order.
        for (int i = 0; i < s.length; i++) {
            List<MaintenanceParterListBean> listA = new ArrayList<>();
            for (int j1 = 0; j1 < newList.size(); j1++) {
                Matcher m = p.matcher(chineseCharToEn.getFirstLetter(newList.get(j1).getNickname()).toUpperCase());
                if (newList.get(j1).getUserCertifyState() == 1) {
                    m = p.matcher(chineseCharToEn.getFirstLetter(newList.get(j1).getFullname()).toUpperCase());
                }

                MaintenanceParterListBean workerPerson = newList.get(j1);
                String str = s[i];
                boolean match = m.matches();
                if (!match) {
                    // Workers without a letter initial are collected only in the "#" pass (i ==
                    // 0), so they appear once.
                    if (i == 0) {
                        listA.add(newList.get(j1));
                        if (!wordList.contains(s[i])) {
                            wordList.add(s[i]);
                        }
                    }
                } else {
                    // Letter-matched workers are placed by their stored pinyin, compared in upper
                    // case with the section letter; a worker lands in at most one section.
                    String spell = workerPerson.getPinyin();
                    if (spell.toUpperCase().equals(str)) {
                        listA.add(workerPerson);
                        if (!wordList.contains(str)) {
                            wordList.add(str);
                        }
                    }
                }
            }
            // Sections with no workers are skipped, so no empty header is shown.
            if (listA.size() > 0) {
                MaintenanceParterListBean workerPersonE = new MaintenanceParterListBean();
                workerPersonE.setPinyin(s[i]);
                workerPersonE.setType(0);
                workerPersonList.add(workerPersonE);
                workerPersonList.addAll(listA);
            }
        }
        adapter.notifyDataSetChanged();
        wordListViewAdapter.notifyDataSetChanged();
    }

    protected void initData() {

        // Any title other than these two loads nothing.
        if (TextUtils.equals("分配匠", title)) {
            presenter.selectableListOfWorkerCompany(MaintenanceParterActivity.this, orderId);
        } else if (TextUtils.equals("添加协助者", title)) {
            presenter.corWorkerSelectableList(MaintenanceParterActivity.this, orderId);
        }

    }

    /**
     * Dispatches presenter results by type string; unknown types are ignored.
     */
    @Override
    public void showData(Object bean, String type) {
        if (TextUtils.equals("selectableListOfWorkerCompany", type)) {
            setDataList(bean);
        } else if (TextUtils.equals("fenPeiJiang", type)) {
            // A successful assignment returns RESULT_OK to the caller and closes the page.
            setResult(RESULT_OK);
            finish();
        } else if (TextUtils.equals("corWorkerSelectableList", type)) {
            setDataList(bean);
        } else if (TextUtils.equals("isLockout", type)) {

            UserLockout userLockout = ((BaseEntity<UserLockout>) bean).getData();
            // A null payload counts as not locked.
            if (userLockout == null || !userLockout.isLocked()) {
                // Toggles selete: 0 becomes 1, and any other value becomes 0.
                if (selectWorkerPersonn.getSelete() == 0) {
                    selectWorkerPersonn.setSelete(1);
                    adapter.notifyDataSetChanged();
                } else {
                    selectWorkerPersonn.setSelete(0);
                    adapter.notifyDataSetChanged();
                }
            } else {

                // Compares the clicked worker with the logged-in user's id to choose the detailed
                // dialog or the short one.
                if (selectWorkerPersonn.getId() == UserDao.getLastUser().getUserId()) {
                    initMessageLockOutMe(userLockout);
                } else {
                    initMessageLockOut(userLockout);
                }
                //自己账号被冻结的话添加弹窗告知封停原因封停截止时间,官方客服电话.

            }
        }
    }

    private void initMessageLockOutMe(UserLockout userLockout) {
        String title = "";
        // lockedType 0 uses the frozen text; any other value uses the order-suspension text. Both
        // add the remark and the unlock time.
        if (userLockout.getLockedType() == 0) {
            title = "该账号处于冻结状态\n冻结原因：" + userLockout.getLockedRemark() + "\n解锁时间" + userLockout.getUnlockedTimeFormat();
        } else {
            title = "该账号处于封停接单状态\n封停原因：" + userLockout.getLockedRemark() + "\n解锁时间" + userLockout.getUnlockedTimeFormat();
        }
        MessageDialog messageDialog = new MessageDialog(this, title, "联系客服", "确定");
        messageDialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                messageDialog.dismiss();
                PhoneUtils phoneUtils = new PhoneUtils();
                phoneUtils.callPhone(MaintenanceParterActivity.this,"400-555-0100","示例客服");
            }
        });
        messageDialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                messageDialog.dismiss();
            }
        });
        messageDialog.show();
    }

    /**
     * Shown for other users' accounts: only the status line, with no reason or unlock time.
     */
    private void initMessageLockOut(UserLockout userLockout) {
        String title = "";
        if (userLockout.getLockedType() == 0) {
            title = "该账号处于冻结状态";
        } else {
            title = "该账号处于封停接单状态";
        }
        MessageOneButtonDialog messageOneButtonDialog = new MessageOneButtonDialog(this, title, "确定");
        messageOneButtonDialog.setYesOnclickListener(new MessageOneButtonDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                messageOneButtonDialog.dismiss();
            }
        });
        messageOneButtonDialog.show();
    }

    /**
     * The worker tapped last; it is null until the first tap and is read when the lock-status
     * result arrives.
     */
    private MaintenanceParterListBean selectWorkerPersonn;

    /**
     * oldList holds the last non-empty loaded list; newList holds the current filter result.
     */
    List<MaintenanceParterListBean> oldList = new ArrayList<>();
    List<MaintenanceParterListBean> newList = new ArrayList<>();

    /**
     * Builds the sectioned rows from a list result. Empty data returns early and leaves the
     * previous rows and oldList in place. Example: a certified worker whose fullname's first
     * letter is "w" gives "W", which matches [A-Z], so the worker goes under a "W" header; a first
     * letter of "3" sends the worker to "#".
     */
    private void setDataList(Object bean) {
        ChineseCharToEn chineseCharToEn = new ChineseCharToEn();
        // Unchecked cast: the presenter must deliver a BaseEntity holding an ArrayList for these
        // types.
        ArrayList<MaintenanceParterListBean> data = ((BaseEntity<ArrayList<MaintenanceParterListBean>>) bean).getData();
        if (data.size() == 0) {
            return;
        }
        // 保存完整列表，清空搜索时用于恢复
        oldList.clear();
        oldList.addAll(data);
        String[] s = new String[]{"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
                "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

        workerPersonList.clear();
        Pattern p = Pattern.compile("[A-Z]");

        for (int i = 0; i < s.length; i++) {
            List<MaintenanceParterListBean> listA = new ArrayList<>();
            for (int j1 = 0; j1 < data.size(); j1++) {
                Matcher m = p.matcher(chineseCharToEn.getFirstLetter(data.get(j1).getNickname()).toUpperCase());
                if (data.get(j1).getUserCertifyState() == 1) {
                    m = p.matcher(chineseCharToEn.getFirstLetter(data.get(j1).getFullname()).toUpperCase());
                }

                MaintenanceParterListBean workerPerson = data.get(j1);
                // Type 1 marks a worker row, as opposed to the type 0 header rows created below.
                workerPerson.setType(1);
                String str = s[i];
                boolean match = m.matches();
                if (!match) {
                    if (i == 0) {
                        listA.add(data.get(j1));
                        if (!wordList.contains(s[i])) {
                            wordList.add(s[i]);
                        }
                    }
                } else {
                    String name = workerPerson.getNickname();
                    if (workerPerson.getUserCertifyState() == 1) {
                        name = workerPerson.getFullname();
                    }
                    // Here the section letter comes from the display name's first letter, not from
                    // a stored pinyin.
                    String spell = chineseCharToEn.getFirstLetter(name).toUpperCase();
                    if (spell.equals(str)) {
                        listA.add(workerPerson);
                        if (!wordList.contains(str)) {
                            wordList.add(str);
                        }
                    }
                }
            }
            // One header row per non-empty section, followed by its workers.
            if (listA.size() > 0) {
                MaintenanceParterListBean workerPersonE = new MaintenanceParterListBean();
                workerPersonE.setPinyin(s[i]);
                workerPersonE.setType(0);
                workerPersonList.add(workerPersonE);
                workerPersonList.addAll(listA);
            }
        }
        adapter.notifyDataSetChanged();
        wordListViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(Object bean, String type) {
        // Only BaseEntity failures show their message; any other failure object is ignored.
        if (bean instanceof BaseEntity) {
            MyToast.makeTosht(this, ((BaseEntity) bean).getMsg());
        }
    }

    /**
     * Bound to both title-bar layouts through the generated binding.
     */
    @OnClick({R.id.title_bar_left_layout, R.id.title_bar_right_layout})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.title_bar_right_layout:
                // submitList is refilled from the adapter's list on every tap; if it is empty, a
                // toast is shown and nothing is sent.
                submitList.clear();
                submitList.addAll(adapter.getList());
                if (submitList.size() == 0) {
                    ToastUtils.show("请选择人员");
                    return;
                }
                if (TextUtils.equals("分配匠", title)) {
                    // With several picks, the dialog asks which one is the main worker. All picked
                    // ids, including the chosen one, are joined: ids 5, 8, 9 give "5,8,9".
                    if (submitList.size() > 1) {
                        MaintenanceParterDialog maintenanceParterDialog = new MaintenanceParterDialog(this, submitList);
                        maintenanceParterDialog.setYesOnclickListener(new MaintenanceParterDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick(MaintenanceParterListBean workerPerson) {
                                maintenanceParterDialog.dismiss();
                                String secondUserIds = String.valueOf(submitList.get(0).getId());
                                for (int i = 1; i < submitList.size(); i++) {
                                    secondUserIds += "," + submitList.get(i).getId();
                                }
                                presenter.fenPeiJiang(MaintenanceParterActivity.this, workerPerson.getId(), secondUserIds, currWorkflowId);
                            }
                        });
                        maintenanceParterDialog.setNoOnclickListener(new MaintenanceParterDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                maintenanceParterDialog.dismiss();
                            }
                        });
                        maintenanceParterDialog.show();
                    } else {
                        // With a single pick, that worker is the main worker and no secondary ids
                        // are sent.
                        presenter.fenPeiJiang(MaintenanceParterActivity.this, submitList.get(0).getId(), null, currWorkflowId);
                    }

                } else if (TextUtils.equals("添加协助者", title)) {
                    // Adding assistants sends -1 as the main worker id and every picked id as a
                    // comma-joined list after confirmation.
                    String secondUserIds = String.valueOf(submitList.get(0).getId());
                    for (int i = 1; i < submitList.size(); i++) {
                        secondUserIds += "," + submitList.get(i).getId();
                    }
                    MessageDialog messageDialog = new MessageDialog(this, "是否添加协助者", "是", "否");
                    messageDialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            messageDialog.dismiss();
                        }
                    });
                    // secondUserIds is reassigned in the loop, so an effectively final copy is
                    // needed for the anonymous listener to capture it.
                    String finalSecondUserIds = secondUserIds;
                    messageDialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            messageDialog.dismiss();
                            presenter.fenPeiJiang(MaintenanceParterActivity.this, -1, finalSecondUserIds, currWorkflowId);
                        }
                    });
                    messageDialog.show();
                }
                break;
            default:
        }
    }


    /**
     * Aligns row mIndex to the top after a scroll. n is its child index among the visible rows:
     * mIndex 12 with first visible 10 gives child 2, and scrolling by its top (say 340) brings it
     * up. The range check skips rows that are off screen.
     */
    class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (move) {
                // The flag is cleared before scrollBy, so the scroll that scrollBy triggers does
                // not adjust again.
                move = false;
                int n = mIndex - lm.findFirstVisibleItemPosition();
                if (0 <= n && n < recyclerView.getChildCount()) {
                    int top = recyclerView.getChildAt(n).getTop();
                    recyclerView.scrollBy(0, top);
                }
            }
        }
    }

}
