package online.melvelor.worker.ui.activity.im;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import online.melvelor.worker.R;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.OtherPersenter;
import online.melvelor.worker.ui.contract.OtherContract;

/**
 * 群组：订单群的会话列表
 */
public class IMListActivity extends BaseMvpActivity<OtherPersenter, OtherContract.IOtherView> implements OtherContract.IOtherView {

    @BindView(R.id.tv_title)
    TextView tv_title;

    private OtherPersenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_im_list;
    }

    @Override
    protected OtherPersenter CreatePresenter() {
        return new OtherPersenter();
    }

    @Override
    protected void init() {
        // The presenter comes from the base class, which builds it through CreatePresenter().
        presenter = getPresenter();
        presenter.init();
        tv_title.setText("群组");
        ConversationListFragment fragment = new ConversationListFragment();
        // The URI's authority is the app's package name and its path is conversationlist. The
        // query key is the GROUP type's name with the value "false".
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话非聚合显示
                .build();
        fragment.setUri(uri);
        // The fragment is added, not replaced, and the commit runs asynchronously. Each call of
        // init() would stack another list into fl_im_list.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_im_list, fragment).commit();
    }

    @Override
    public void showData(Object data, String mes) {
    }

    @Override
    public void onFail(String mes) {
    }

    @OnClick({R.id.title_bar_left_layout})
    void onClick(View view) {
        // Only the back area is bound, so any other id falls through without an effect.
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
        }
    }
}
