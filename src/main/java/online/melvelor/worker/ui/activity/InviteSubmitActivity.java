/*
 * Shows an invite QR code for a share link that the presenter fetches, and offers ways to copy it
 * or pass it on. init asks the presenter for the link using the "content" intent extra. The reply
 * arrives in showData under the "shareLink" model, which turns the returned string into a QR
 * bitmap and also shows that string as text. Long-pressing the QR opens a confirm dialog that
 * saves the displayed bitmap, and the copy button puts the shown text on the clipboard, so both
 * depend on showData having run first. Share rows are shown or hidden once, by whether matching
 * apps are installed.
 */
package online.melvelor.worker.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;

import online.melvelor.worker.R;
import online.melvelor.worker.base.BaseEntity;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.InviteSubmitPresenter;
import online.melvelor.worker.ui.contract.InviteSubmitContract;
import online.melvelor.worker.utils.PicUtil;
import online.melvelor.worker.utils.QrCodeUtil;
import online.melvelor.worker.utils.ShareUtils;
import online.melvelor.worker.view.MessageDialog;

public class InviteSubmitActivity extends BaseMvpActivity<InviteSubmitPresenter, InviteSubmitContract.IInviteSubmitView> implements InviteSubmitContract.IInviteSubmitView {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(R.id.qr_iv)
    ImageView qr_iv;
    @BindView(R.id.skipurl)
    TextView skipurl;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.wx)
    RelativeLayout wx;
    @BindView(R.id.wb)
    RelativeLayout wb;
    @BindView(R.id.qq)
    RelativeLayout qq;
    @BindView(R.id.pyq)
    RelativeLayout pyq;
    /**
     * Replaced in initView by the intent extra, which is null when the caller did not pass
     * "content".
     */
    private String content="";

    private InviteSubmitPresenter presenter;
    /**
     * Link string from the last shareLink reply, used both as the QR payload and as the visible
     * text.
     */
    private String ewm="";

    @Override
    protected InviteSubmitPresenter CreatePresenter() {
        return new InviteSubmitPresenter();
    }

    @Override
    protected void init() {
        // The presenter must be initialised before initView, because initView calls shareLink on
        // it straight away.
        presenter = getPresenter();
        presenter.init();
        initView();
    }

    private void initView() {
        content=getIntent().getStringExtra("content");
        tv_title.setText("二维码邀请");
        title_bar_left_layout.setVisibility(View.VISIBLE);
        // The request's answer comes back through showData rather than as a return value here.
        presenter.shareLink(this,content,"1");


        // One dialog instance serves every long press on the QR image, and each of its buttons
        // dismisses it before doing anything else.
        final MessageDialog dialog = new MessageDialog(InviteSubmitActivity.this, "是否保存二维码");
        dialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                // The image view holds a BitmapDrawable only once showData has set the QR bitmap;
                // before that getDrawable may give null or another drawable type, and nothing is saved.
                if (!(qr_iv.getDrawable() instanceof BitmapDrawable)) {
                    return;
                }
                Bitmap bitmap=((BitmapDrawable) qr_iv.getDrawable()).getBitmap();
                PicUtil.BitmapSaveToImage(InviteSubmitActivity.this, bitmap, "所有权限");
            }
        });
        dialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        qr_iv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                dialog.show();
                return false;
            }
        });


        // Rows for missing apps are set to GONE, so they take no space in the layout; one check
        // controls two rows.
        if (ShareUtils.isWechatInstalled(InviteSubmitActivity.this)){
            wx.setVisibility(View.VISIBLE);
            pyq.setVisibility(View.VISIBLE);
        }else {
            wx.setVisibility(View.GONE);
            pyq.setVisibility(View.GONE);
        }
        if (ShareUtils.isWeiboInstalled(InviteSubmitActivity.this)){
            wb.setVisibility(View.VISIBLE);
        }else {
            wb.setVisibility(View.GONE);
        }
        if (ShareUtils.isQQInstalled(InviteSubmitActivity.this)){
            qq.setVisibility(View.VISIBLE);
        }else {
            qq.setVisibility(View.GONE);
        }


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invite_submit;
    }

    @Override
    public void showData(Object data, String model) {
        // Replies under any other model name are ignored, so they leave the QR image and text
        // unchanged.
        if (TextUtils.equals("shareLink", model)) {
            // The casts expect a BaseEntity whose data is a String; any other shape throws
            // ClassCastException here.
            BaseEntity baseEntity= (BaseEntity) data;
            ewm= (String) baseEntity.getData();
            // The bitmap set here is the one the save dialog later reads back from qr_iv.
            Bitmap qrCodeImage = QrCodeUtil.getQrCodeImage(this, ewm, false, 200);
            qr_iv.setImageBitmap(qrCodeImage);
            skipurl.setText(ewm);
        }
    }

    @Override
    public void onFail(Object error, String model) {

    }

    @OnClick({R.id.copy, R.id.wx, R.id.wb, R.id.qq, R.id.pyq, R.id.title_bar_left_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_layout:
                finish();
                break;
            // Copies whatever skipurl shows, so before showData runs this is whatever text the
            // layout gave it.
            case R.id.copy:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(skipurl.getText());
                Toast.makeText(this, "复制成功，可以发给朋友们了。", Toast.LENGTH_LONG).show();
                break;
            case R.id.wx:
                ToastUtils.show("无账号");
                break;
            case R.id.wb:
                break;
            case R.id.qq:
                ToastUtils.show("无账号");
                break;
            case R.id.pyq:
                ToastUtils.show("无账号");
                break;
        }
    }


}
