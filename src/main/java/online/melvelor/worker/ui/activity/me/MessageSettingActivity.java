/*
 * Lets the user turn push notifications on or off and flip a second switch, showing each state as
 * one of two images. The push state is read from and written to shared preferences under
 * PUSHSTATE, where "1" means stopped and any other value means on. The second switch is kept only
 * in memory and is on each time the screen opens. A tap on a row updates the image and then
 * toggles that row's flag.
 */
package online.melvelor.worker.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import online.melvelor.worker.R;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.MessageSettingPresenter;
import online.melvelor.worker.ui.contract.MessageSettingContract;
import online.melvelor.worker.utils.SharedPreferencesUtils;

public class MessageSettingActivity extends BaseMvpActivity<MessageSettingPresenter,MessageSettingContract.IMessageSettingView> implements MessageSettingContract.IMessageSettingView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.xxtx)
    RelativeLayout xxtx;
    @BindView(R.id.iv_switch)
    ImageView iv_switch;
    @BindView(R.id.ddyy)
    RelativeLayout ddyy;
    @BindView(R.id.iv_switch2)
    ImageView iv_switch2;

    //定义switch的开关状态
    boolean isSwitch = true;
    /**
     * Not saved anywhere, so it returns to true each time the activity is created.
     */
    boolean isSwitch2 = true;


    protected void initView() {
        tv_title.setText("通知设置");
        title_bar_left_layout.setVisibility(View.VISIBLE);

        // Read once here. After that, the in-memory flag follows the changes made on this screen.
        String state = SharedPreferencesUtils.getString(this,"PUSHSTATE",SharedPreferencesUtils.datastore);

        // Only "1" turns the switch off. "0" or any other stored value shows it as on.
        if (state.equals("1")){
            isSwitch = false;
            iv_switch.setImageDrawable(getResources().getDrawable(R.mipmap.hua1));
        }else {
            isSwitch = true;
            iv_switch.setImageDrawable(getResources().getDrawable(R.mipmap.hua2));
        }

        if (isSwitch2){
            iv_switch2.setImageDrawable(getResources().getDrawable(R.mipmap.hua2));
        }else {
            iv_switch2.setImageDrawable(getResources().getDrawable(R.mipmap.hua1));
        }
    }

    @Override
    protected MessageSettingPresenter CreatePresenter() {
        return new MessageSettingPresenter();
    }

    @Override
    protected void init() {
        MessageSettingPresenter presenter = getPresenter();
        presenter.init();

        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message_setting;
    }

    @OnClick({R.id.title_bar_left_layout,R.id.xxtx,R.id.ddyy,})
    void onClick(View view){
        switch (view.getId()){
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.xxtx:
                // isSwitch holds the state from before the tap. When it is on, push is stopped and
                // "1" is saved; when it is off, push is started and "0" is saved.
                if (isSwitch){
                    iv_switch.setImageDrawable(getResources().getDrawable(R.mipmap.hua1));
                    initStopPush();
                    SharedPreferencesUtils.put(MessageSettingActivity.this,"PUSHSTATE","1",SharedPreferencesUtils.datastore);
                }else {
                    initStartPush();
                    iv_switch.setImageDrawable(getResources().getDrawable(R.mipmap.hua2));
                    SharedPreferencesUtils.put(MessageSettingActivity.this,"PUSHSTATE","0",SharedPreferencesUtils.datastore);
                }
                // The flag is flipped after the branch because the branch reads the old value.
                isSwitch = !isSwitch;
                break;
            case R.id.ddyy:
                // Only the image and the flag change here; nothing is stored or sent.
                if (isSwitch2){
                    iv_switch2.setImageDrawable(getResources().getDrawable(R.mipmap.hua1));
                }else {
                    iv_switch2.setImageDrawable(getResources().getDrawable(R.mipmap.hua2));
                }
                isSwitch2 = !isSwitch2;
                break;
        }
    }

    /**
     * No presenter reply is handled on this screen.
     */
    @Override
    public void showData(Object data, String code) {

    }

    @Override
    public void onFail(Object data, String code) {

    }
}
