/*
 * Lets the user write or edit a fault description and sends it back over EventBus. The launching
 * intent supplies an optional asset id and starting text. Any id other than -1 makes the presenter
 * fetch that asset's FAQ entries, and showData turns them into QuestionBean rows for the
 * RecyclerView adapter. The public setContent adds a chosen entry to the text box. Pressing the
 * right title-bar button posts a QuestionDetailEventBus with the trimmed text and closes the
 * screen.
 */
package online.melvelor.worker.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import online.melvelor.worker.R;
import online.melvelor.worker.bean.AssetsFault;
import online.melvelor.worker.bean.QuestionBean;
import online.melvelor.worker.eventbus.QuestionDetailEventBus;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.QuestionPersenter;
import online.melvelor.worker.ui.adapter.QuestionListRecyclerViewAdapter;
import online.melvelor.worker.ui.contract.QuestionContract;
import online.melvelor.worker.utils.KeybordUtils;
import online.melvelor.worker.utils.StrUtil;

import org.greenrobot.eventbus.EventBus;

public class QuestionActivity extends BaseMvpActivity<QuestionPersenter, QuestionContract.IQuestionView> implements QuestionContract.IQuestionView {

    /**
     * Assigned in initView; because it is static, it holds the most recently initialised instance.
     */
    public static QuestionActivity newInstance;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private QuestionPersenter persenter;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;

    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;

    @BindView(R.id.tv_right_text)
    TextView tv_right_text;


    @BindView(R.id.repair_content)
    EditText repair_content;

    @BindView(R.id.text_num)
    TextView text_num;

    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;

    /**
     * Backing list shared with the adapter; showData appends to it in place and then notifies the
     * adapter, so the list instance must stay the same.
     */
    List<QuestionBean> questionBeans = new ArrayList<>();
    private QuestionListRecyclerViewAdapter adapter;
    /**
     * Asset id from the intent; -1, which is also the default when the extra is missing, means no
     * FAQ request is made and the list is hidden.
     */
    private int id=-1;
    /**
     * initView overwrites this with the 'content' extra, which may be null.
     */
    private String content="";

    @Override
    protected QuestionPersenter CreatePresenter() {
        return new  QuestionPersenter();
    }

    @Override
    protected void init() {
        // The presenter must be initialised before initView, because initData calls
        // platformAssetFAQList on it at the end of initView.
        persenter=getPresenter();
        persenter.init();
        initView();
    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    public void showData(Object result, String type) {
        // Only the 'platformAssetFAQList' response is handled; any other type is ignored.
        if(TextUtils.equals("platformAssetFAQList",type)){
            if(result instanceof ArrayList<?>){
                List<?> list=(ArrayList<?>)result;
                // The element type is checked on the first item only. An empty list adds nothing
                // but still reaches the notify call below.
                if(list.size()>0&&list.get(0) instanceof AssetsFault){
                    if(list.size()>0){
                        // Each fault becomes an unselected QuestionBean carrying only its content
                        // text. Rows are appended, so a second response adds to the earlier rows
                        // instead of replacing them; for example, 3 faults followed by 2 faults
                        // gives 5 rows.
                        for (AssetsFault fault : (ArrayList<AssetsFault>)list){
                            QuestionBean bean=new QuestionBean();
                            bean.setContent(fault.getContent());
                            bean.setSelected(false);
                            questionBeans.add(bean);
                        }
                        recyclerview.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            // Runs for every platformAssetFAQList response, including an empty or unrecognised
            // one.
            adapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        newInstance=this;
        id=getIntent().getIntExtra("id",-1);
        content=getIntent().getStringExtra("content");
        tv_title.setText("服务/故障描述");

        title_bar_left_layout.setVisibility(View.VISIBLE);
        title_bar_left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("确定");
        title_bar_right_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptiness is judged on the trimmed text, so input made only of spaces or
                // newlines shows the prompt toast and keeps the screen open.
                if(StrUtil.isEmpty(repair_content.getText().toString().trim())){
                    ToastUtils.show("请填写故障描述");
                }else{
                    // Subscribers receive the trimmed text, posted on the default EventBus before
                    // the screen closes.
                    QuestionDetailEventBus detailEventBus=new QuestionDetailEventBus(repair_content.getText().toString().trim());
                    EventBus.getDefault().post(detailEventBus);
                    finish();
                }
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter=new QuestionListRecyclerViewAdapter(this,questionBeans);
        recyclerview.setAdapter(adapter);

        repair_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("afterTextChanged",s.toString());
                int length=s.length();
                // Shows the current length against 140; for example, 37 characters gives '37/140'.
                // This listener only displays the limit.
                text_num.setText(String.valueOf(length)+"/"+"140");
            }
        });
        // The watcher is attached first, so setting the initial text here updates the counter at
        // once.
        repair_content.setText(content);
        initData();
    }

    private void initData(){
        // Without an asset id the list is hidden and no request is made; otherwise the presenter
        // answers through showData.
        if(id==-1){
            recyclerview.setVisibility(View.GONE);
        }else{
            persenter.platformAssetFAQList(this,id);
        }
    }

    public void setContent(String msg){
        // The soft keyboard is closed before the text is changed.
        if (KeybordUtils.isSoftInputShow(this)) {
            KeybordUtils.closeKeybord(repair_content, this);
        }
        // An empty box takes msg as it is; otherwise msg goes on a new line after the trimmed
        // existing text. For example, 'A' plus 'B' gives 'A\nB', which is 3 characters.
        if(TextUtils.isEmpty(repair_content.getText().toString().trim())){
            repair_content.setText(msg);
            repair_content.setSelection(msg.length());
        }else{
            String temp=repair_content.getText().toString().trim();
            temp=temp+"\n"+msg;
            // If the combined text would exceed 140 characters, the method returns and leaves the
            // box unchanged; the empty-box branch has no such check.
            if(temp.length()>140){
                return;
            }
            repair_content.setText(temp);
            // The cursor moves to the end, so further typing continues after the added entry.
            repair_content.setSelection(temp.length());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_question;

    }
}
