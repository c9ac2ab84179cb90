/*
 * Lets the user pick workers for an order and submit them as a lead plus comma-separated
 * assistants. init gets the presenter, reads the Intent extras to choose the title, and asks the
 * presenter for candidates. Which request it sends depends on isCompany and hasMaster. Presenter
 * results return through showData, keyed by a type string: list loads fill and sort
 * workerPersonList, "isLockout" toggles the tapped worker's selection unless the account is
 * locked, and "addWorkersOfOrder" posts events and closes. On confirm, the current user is the
 * lead, except for a company order without a master. There, the lead is picked in a
 * RecyclerViewDialog first.
 */
package online.melvelor.worker.ui.activity;

import android.content.Context;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.bean.MaintenanceParterListBean;
import online.melvelor.worker.bean.UserLockout;
import online.melvelor.worker.eventbus.AddWorkersOfOrderEvEntBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.PartnerPresenter;
import online.melvelor.worker.service.bean.EventBean.MessageEvent;
import online.melvelor.worker.sidebar.PinyinPartnerComparator;
import online.melvelor.worker.sidebar.PinyinUtils;
import online.melvelor.worker.sidebar.SideBar;
import online.melvelor.worker.ui.adapter.WorkerRecyclerViewAdapter;
import online.melvelor.worker.ui.contract.PartnerContract;
import online.melvelor.worker.utils.dbutils.UserDao;
import online.melvelor.worker.view.MessageDialog;
import online.melvelor.worker.view.MessageOneButtonDialog;
import online.melvelor.worker.view.MyLinearLayoutManager;
import online.melvelor.worker.view.MyToast;
import online.melvelor.worker.view.RecyclerViewDialog;

import org.greenrobot.eventbus.EventBus;

public class PartnerActivity extends BaseMvpActivity<PartnerPresenter, PartnerContract.IPartnerView> implements
        PartnerContract.IPartnerView {

    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.sideBar)
    public SideBar sideBar;

    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;

    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;

    /**
     * Given to the side bar in initView so it can display the letter being touched.
     */
    @BindView(R.id.dialog)
    public TextView dialog;

    @BindView(R.id.worker_recyclerview)
    RecyclerView worker_recyclerview;

    WorkerRecyclerViewAdapter adapter;

    @BindView(R.id.tv_search)
    EditText tv_search;

    @BindView(R.id.search)
    ImageView search;


    /**
     * Full, pinyin-sorted candidate list; the adapter is built with this same reference, so
     * setData followed by notifyDataSetChanged updates the display.
     */
    List<MaintenanceParterListBean> workerPersonList = new ArrayList<>();
    /**
     * Rebuilt from the adapter on every confirm press and cleared when the lead-picker dialog
     * closes.
     */
    public List<MaintenanceParterListBean> submitList = new ArrayList<>();
    private MyLinearLayoutManager lm;
    String typeName = "";
    private PartnerPresenter presenter;
    /**
     * Stays 0 when the Intent has no "orderId" extra.
     */
    private int orderId = 0;
    private boolean isCompany = false;
    private boolean hasMaster;
    /**
     * 操作类型 4002：分配维修人员   1003：分配检测人员
     */
    private int operationType;

    /**
     * Remembers the tapped worker between the lockout request and its asynchronous answer in
     * showData.
     */
    private MaintenanceParterListBean selectWorkerPersonn;

    /**
     * 根据拼音排列列表数据的比较器
     */
    private PinyinPartnerComparator pinyinComparator;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_partner;
    }

    /**
     * hasMaster takes priority for the title; otherwise any operationType other than 4002,
     * including 0 when the extra is missing, gets the inspection-staff title.
     */
    protected void initView() {
        orderId = getIntent().getIntExtra("orderId",0);
        operationType = getIntent().getIntExtra("operationType",0);
        isCompany = getIntent().getBooleanExtra("isCompany",false);
        hasMaster = getIntent().getBooleanExtra("hasMaster",false);
        if(hasMaster){
            tv_title.setText("添加协助者");
        }else{
            if (operationType == 4002) {
                tv_title.setText("分配维修人员");
            } else {
                tv_title.setText("分配检测人员");
            }
        }


        // 实例化拼音排序比较器
        pinyinComparator = new PinyinPartnerComparator();

        sideBar.setTextView(dialog);
        title_bar_left_layout.setVisibility(View.VISIBLE);
        tv_right_text.setText("确定");
        tv_right_text.setVisibility(View.VISIBLE);
        // Kept as a field because the side bar listener scrolls through it.
        lm = new MyLinearLayoutManager(this);
        worker_recyclerview.setLayoutManager(lm);
        adapter = new WorkerRecyclerViewAdapter(this,workerPersonList);
        worker_recyclerview.setAdapter(adapter);

    }

    private void initListener(){
        /**设置右侧触摸监听*/
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no item has that letter; offset 0 puts the first matching item at the
                // top of the list.
                if (position != -1) {
                    lm.scrollToPositionWithOffset(position,0);
                }

            }
        });
        tv_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a field that has just become empty triggers a search here, restoring the
                // full list. Non-empty text is filtered only by the search icon or the key handler
                // below.
                if(s.toString().length() ==0){
                    search(tv_search.getText().toString().trim());
                }
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(tv_search.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                search(tv_search.getText().toString().trim());
            }
        });
        tv_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN makes one key press search once rather than on both down
                // and up; returning false still lets the EditText handle the key.
                if(keyCode == 66 && event.getAction() == KeyEvent.ACTION_DOWN){
                    // 关闭软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    search(tv_search.getText().toString().trim());
                }
                return false;
            }
        });
        adapter.setOnClickListener(new WorkerRecyclerViewAdapter.OnClickListener() {
            @Override
            public boolean onClick(MaintenanceParterListBean mWorkerPerson) {
                // A tap does not toggle selection directly: the worker is stored and the lockout
                // check runs first, and showData does the toggle.
                selectWorkerPersonn = mWorkerPerson;
                presenter.userInfoIsLockout(PartnerActivity.this,mWorkerPerson.getId());
                return false;
            }
        });
    }

    /**
     * 为列表填充数据
     */
    private void setData(ArrayList<MaintenanceParterListBean> list) {
        // Clearing first makes a repeated load replace the list instead of appending to it.
        workerPersonList.clear();
        for (int i = 0; i < list.size(); i++) {
            // Certified users (state 1) are sorted by full name, others by nickname, matching the
            // name used in search.
            String s = PinyinUtils.getPingYin(list.get(i).getNickname());
            if(list.get(i).getUserCertifyState() == 1){
                s = PinyinUtils.getPingYin(list.get(i).getFullname());
            }
            // Expects a non-empty pinyin string; its first character decides the group, e.g.
            // "zhang" gives "Z" and a string starting with a digit gives "#".
            String sortString = s.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                list.get(i).setLetters(sortString.toUpperCase());
            } else {
                list.get(i).setLetters("#");
            }
        }

        workerPersonList.addAll(list);
        // 根据a-z进行排序源数据
        Collections.sort(workerPersonList, pinyinComparator);
    }

    /**
     * An empty query shows every worker. Otherwise a worker matches when the displayed name
     * contains the query, or when getFirstSpell(name) starts with the query as typed, lowercased
     * or uppercased. For example, if getFirstSpell returns "ZS", the query "zs" matches through
     * the lowercase check.
     */
    private void search(String string) {
        //搜索框为空,显示所有item
        List<MaintenanceParterListBean>  mSortList = new ArrayList<MaintenanceParterListBean>();
        if (TextUtils.isEmpty(string)){
            mSortList=workerPersonList;
        }else {
            //不为空，进行数据筛选
            mSortList.clear();
            for (MaintenanceParterListBean mName : workerPersonList) {
                String name = mName.getNickname();
                if(mName.getUserCertifyState() == 1){
                    name = mName.getFullname();
                }
                if (name.indexOf(string.toString()) != -1 ||
                        PinyinUtils.getFirstSpell(name).startsWith(string.toString())
                        || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(string.toString())
                        || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(string.toString())) {
                    mSortList.add(mName);
                }
            }
        }
        // Re-sorted so filtered results keep the same letter order the side bar relies on.
        Collections.sort(mSortList, pinyinComparator);
        adapter.updateList(mSortList);
    }


    /**
     * Non-company orders and company orders with a master both load corWorkerSelectableList; only
     * a company order without a master loads the company list.
     */
    protected void initData() {
        if(! isCompany){
            presenter.corWorkerSelectableList(this,orderId);
        }else{
            if(hasMaster){
                presenter.corWorkerSelectableList(this,orderId);
            }else{
                presenter.selectableListOfWorkerCompany(this,orderId);
            }

        }
    }

    @Override
    protected PartnerPresenter CreatePresenter() {
        return new PartnerPresenter();
    }

    @Override
    protected void init() {
        presenter = getPresenter();
        presenter.init();
        initView();
        initData();
        initListener();
    }

    @Override
    public void onFail(Object data, String type) {


    }

    @Override
    public void showData(Object data, String type) {
        if(TextUtils.equals("corWorkerSelectableList",type)){
            // Both list responses are handled alike: setData rebuilds and sorts the list, then the
            // adapter redraws.
            setData((ArrayList<MaintenanceParterListBean>) ((BaseEntity)data).getData());
            adapter.notifyDataSetChanged();
        }else if(TextUtils.equals("selectableListOfWorkerCompany",type)){
            setData((ArrayList<MaintenanceParterListBean>) ((BaseEntity)data).getData());
            adapter.notifyDataSetChanged();
        }else if(TextUtils.equals("addWorkersOfOrder",type)){
            // Both events are posted non-sticky, so only subscribers registered at this moment
            // receive them before the screen finishes.
            MessageEvent messageEvent = new MessageEvent(302, 0, "");
            EventBus.getDefault().post(messageEvent);
            EventBus.getDefault().post(new AddWorkersOfOrderEvEntBus());
            finish();
        }else if(TextUtils.equals("isLockout",type)){
            UserLockout userLockout = (UserLockout) ((BaseEntity) data).getData();
            // A null lockout result is treated as not locked, so the selection toggles.
            if(userLockout != null && userLockout.isLocked()){
                initMessageLockOut(userLockout);
            }else{
                // Toggles between 1 and -1; any value other than 1 becomes 1.
                if(selectWorkerPersonn.getSelete() ==1){
                    selectWorkerPersonn.setSelete(-1);
                }else{
                    selectWorkerPersonn.setSelete(1);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initMessageLockOut(UserLockout userLockout){
        String message = "";
        // Locked type 0 gets the frozen-account message; every other type gets the
        // order-suspension message.
        if(userLockout.getLockedType() == 0){
            message = "该账号处于冻结状态";
        }else{
            message = "该账号处于封停接单状态";
        }
        MessageOneButtonDialog messageDialogLockOut = new MessageOneButtonDialog(this,message,"确定");
        messageDialogLockOut.setYesOnclickListener(new MessageOneButtonDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                messageDialogLockOut.dismiss();
            }
        });
        messageDialogLockOut.show();
    }


    @OnClick({R.id.title_bar_left_layout, R.id.title_bar_right_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.title_bar_right_layout:
                submitList.clear();
                submitList.addAll(adapter.getList());
                // The selection check runs before any dialog is built, so an empty submit only
                // shows a toast.
                if (submitList.size() == 0) {
                    ToastUtils.show("请选择人员");
                    return;
                }
                // Created for every branch but shown only for a company order without a master;
                // its listeners are attached after the branches either way.
                final RecyclerViewDialog dialog = new RecyclerViewDialog(this,submitList);
                if(! isCompany){
                    // Joins every submitted id except the current user's, e.g. ids 5, 7, 9 with
                    // current user 7 give "5,9"; the current user is sent separately as the lead.
                    String secondUserIds = "";
                    for (MaintenanceParterListBean bean:submitList){
                        if(bean.getId() != UserDao.getLastUser().getUserId()){
                            if(secondUserIds.equals("")){
                                secondUserIds = bean.getId()+"";
                            }else{
                                secondUserIds += ","+bean.getId();
                            }
                        }
                    }
                    // Defaults to the assistant message; operation types 4002 and 1003 replace it.
                    String message = "是否确定添加协助者";
                    if(operationType == 4002){
                        message = "是否确定添加维修人员";
                    }else if(operationType == 1003){
                        message = "是否确定添加检测人员";
                    }
                    MessageDialog messageDialog = new MessageDialog(this,message);
                    // A final copy is needed because the anonymous listener can capture only
                    // effectively final locals, and secondUserIds is reassigned in the loop.
                    String finalSecondUserIds = secondUserIds;
                    messageDialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            messageDialog.dismiss();
                            presenter.addWorkersOfOrder(PartnerActivity.this,orderId, UserDao.getLastUser().getUserId()+"", finalSecondUserIds);
                        }
                    });
                    messageDialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            messageDialog.dismiss();
                        }
                    });
                    messageDialog.show();

                }else{
                    // With a master, the current user is the lead as in the non-company case, but
                    // the message is always the assistant one.
                    if(hasMaster){
                        String secondUserIds = "";
                        for (MaintenanceParterListBean bean:submitList){
                            if(bean.getId() != UserDao.getLastUser().getUserId()){
                                if(secondUserIds.equals("")){
                                    secondUserIds = bean.getId()+"";
                                }else{
                                    secondUserIds += ","+bean.getId();
                                }
                            }
                        }
                        String message = "是否确定添加协助者";
                        MessageDialog messageDialog = new MessageDialog(this,message);
                        String finalSecondUserIds = secondUserIds;
                        messageDialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                messageDialog.dismiss();
                                presenter.addWorkersOfOrder(PartnerActivity.this,orderId, UserDao.getLastUser().getUserId()+"", finalSecondUserIds);
                            }
                        });
                        messageDialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                messageDialog.dismiss();
                            }
                        });
                        messageDialog.show();
                    }else{
                        // Without a master, a company order must choose its lead from the
                        // submitted workers first.
                        dialog.show();
                    }
                }
                dialog.setYesOnclickListener(new RecyclerViewDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick(MaintenanceParterListBean mWorkerPerson) {
                        // Returning here leaves the picker open so a lead can still be chosen.
                        if(mWorkerPerson == null){
                            MyToast.makeTosht(PartnerActivity.this,"请指定负责人");
                            return;
                        }
                        // Collects every submitted id except the chosen lead, e.g. ids 3, 4, 8
                        // with lead 4 give "3,8".
                        String secondUserIds = "";
                        for (MaintenanceParterListBean bean:submitList){
                            if(bean.getId() != mWorkerPerson.getId()){
                                if(secondUserIds.equals("")){
                                    secondUserIds = bean.getId()+"";
                                }else{
                                    secondUserIds += ","+bean.getId();
                                }
                            }
                        }
                        MessageDialog dialog1 = new MessageDialog(PartnerActivity.this,"是否确定分配检测人员");
                        String finalSecondUserIds = secondUserIds;
                        dialog1.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                dialog1.dismiss();
                                presenter.addWorkersOfOrder(PartnerActivity.this,orderId, mWorkerPerson.getId()+"", finalSecondUserIds);
                            }
                        });
                        dialog1.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                dialog1.dismiss();
                            }
                        });
                        dialog1.show();
                        // Clearing is harmless to the pending request, because the ids string was
                        // already captured in finalSecondUserIds.
                        submitList.clear();
                        dialog.dismiss();
                    }
                });
                dialog.setNoOnclickListener(new RecyclerViewDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        // Cancelling clears the list too, so the next confirm press rebuilds it
                        // from the adapter.
                        submitList.clear();
                        dialog.dismiss();
                    }
                });
                break;
            default:
                break;
        }

    }
}
