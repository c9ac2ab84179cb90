/*
 * Shows one file handed over by the launching Intent, with its name and an icon chosen from its
 * suffix, and passes it to another installed app for viewing when the open button is tapped. init
 * sets up the presenter and then runs initView, which reads the "file" and "fileSuffix" extras
 * into the screen and into the file field. The click handler later reads that field, so opening
 * depends on initView having run first. The word contract's view callbacks are left empty here, so
 * presenter results do not change this screen.
 */
package online.melvelor.worker.ui.activity.maintenance;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;

import online.melvelor.worker.R;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.WordPresenter;
import online.melvelor.worker.ui.contract.WordContract;
import online.melvelor.worker.utils.FileUtils;

public class UseOtherOpenActivity extends BaseMvpActivity<WordPresenter, WordContract.IWordView> implements WordContract.IWordView {

    @BindView(R.id.title_bar_root_layout)
    RelativeLayout title_bar_root_layout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_file_name_uooa)
    TextView tv_file_name_uooa;
    @BindView(R.id.title_bar_left_layout)
    LinearLayout title_bar_left_layout;
    @BindView(R.id.title_bar_right_layout)
    LinearLayout title_bar_right_layout;
    @BindView(R.id.iv_file_image_uooa)
    ImageView iv_file_image_uooa;



    /**
     * Set from the Intent in initView and read again by openFile when the open button is tapped.
     */
    private File file;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_useotheropen;
    }

    @Override
    protected WordPresenter CreatePresenter() {
        return new WordPresenter();
    }

    @Override
    protected void init() {
        // The presenter is set up before any view work, as WordActivity also does.
        getPresenter().init();
        initView();
    }

    private void initView() {

        tv_title.setText("文件预览");
        title_bar_left_layout.setVisibility(View.VISIBLE);

        if(getIntent() != null){
            file = (File) getIntent().getSerializableExtra("file");
            String fileSuffix = getIntent().getStringExtra("fileSuffix");

            if(!TextUtils.isEmpty(file.getName())){
                tv_file_name_uooa.setText(file.getName());
            }

            // Matching uses contains, not endsWith, so ".docx" also matches ".doc" and gets the
            // word icon, and ".xlsx" and ".pptx" behave the same way; any other suffix, such as
            // ".pdf", falls through to the txt icon.
            if(fileSuffix.contains(".doc")){
                iv_file_image_uooa.setImageDrawable(getResources().getDrawable(R.mipmap.word));
            }else if(fileSuffix.contains(".xls")){
                iv_file_image_uooa.setImageDrawable(getResources().getDrawable(R.mipmap.excel));
            }else if(fileSuffix.contains(".ppt")){
                iv_file_image_uooa.setImageDrawable(getResources().getDrawable(R.mipmap.ppt));
            }else{
                iv_file_image_uooa.setImageDrawable(getResources().getDrawable(R.mipmap.txt));
            }

        }

    }

    @Override
    public void showData(Object data, String type) {

    }

    @Override
    public void onFail(Object data, String message) {

    }

    /**
     * Both the back area and the open button route here; the listeners are attached by
     * UseOtherOpenActivity_ViewBinding.
     */
    @OnClick({R.id.title_bar_left_layout,R.id.tv_tv_file_open_uooa})
    void onClick(View v){
        switch (v.getId()){
            case R.id.title_bar_left_layout:
                finish();
                break;
            case R.id.tv_tv_file_open_uooa:
                openFile(this, file);
                break;
        }
    }

    /**
     * Builds an ACTION_VIEW intent typed with the MIME type that FileUtils derives from the path.
     * The content Uri comes from the provider whose authority is the package name plus
     * ".fileprovider", and that authority must match the provider the app declares. If no app
     * handles the type, startActivity throws ActivityNotFoundException and a toast is shown
     * instead.
     */
    public void openFile(Context context, File file) {

        try {
            Intent intent = new Intent();
            // NEW_TASK lets the call start an activity from any Context passed in, not only from
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设置标记
            intent.setAction(Intent.ACTION_VIEW);
            String type = FileUtils.getMIMEType(file.getPath());
            // A file: Uri may not leave the app from Android 7 on; the app's FileProvider lends it.
            intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file), type);
            // Without this grant the receiving app cannot read the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);

            Intent.createChooser(intent, "请选择对应的软件打开该附件！");
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "sorry附件不能打开，请下载相关软件！", Toast.LENGTH_SHORT).show();
        }
    }

}
