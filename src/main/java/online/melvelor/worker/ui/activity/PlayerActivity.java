/*
 * Plays one video whose path and cover image path arrive as intent extras, each appended to
 * ContactApi.MEDIA_URL. initView configures the player and starts playback right away. onPause,
 * onResume and onDestroy pause, resume and release the player. OrientationUtils, created in
 * initView, handles the fullscreen rotation and is checked in onBackPressed, so back leaves
 * landscape first and closes the screen only on a second press.
 */
package online.melvelor.worker.ui.activity;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.PlayerPresenter;
import online.melvelor.worker.ui.contract.PlayerContract;

public class PlayerActivity extends BaseMvpActivity<PlayerPresenter, PlayerContract.IPlayerView> implements PlayerContract.IPlayerView {
    @BindView(R.id.player)
    StandardGSYVideoPlayer player;
    OrientationUtils orientationUtils;
    private String imagePath;
    private String playerPath;

    @Override
    protected void init() {
        getPresenter().init();
        initView();
    }

    protected void initView() {
        if (getIntent() != null) {
            imagePath = getIntent().getStringExtra("imagePath");
            playerPath = getIntent().getStringExtra("playerPath");
        }
        // The empty third argument leaves the player's title blank, even though the title view is
        // made visible below.
        player.setUp(ContactApi.MEDIA_URL+playerPath,true,"");

        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover image loads asynchronously into a separate ImageView, which is then handed to
        // the player as its thumbnail.
        Glide.with(this).load(ContactApi.MEDIA_URL + imagePath).into(imageView);

        //设置封面
        player.setThumbImageView(imageView);
        //显示标题
        player.getTitleTextView().setVisibility(View.VISIBLE);
        //显示返回键
        player.getBackButton().setVisibility(View.VISIBLE);
        // Must be created before the fullscreen button or onBackPressed can use it; both
        // dereference it without a null check.
        orientationUtils = new OrientationUtils(this, player);
        //设置旋转
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });
        //是否可以滑动调整
        player.setIsTouchWiget(true);
        //设置返回按键功能
        player.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Playback begins as soon as setup finishes, with no user action.
        player.startPlayLogic();
    }


    @Override
    protected void onPause() {
        super.onPause();
        player.onVideoPause();
    }

    @Override
    protected PlayerPresenter CreatePresenter() {
        return new PlayerPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared player state managed by GSYVideoManager. The null check covers a
        // destroy that happens before initView has run.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            player.getFullscreenButton().performClick();
            return;
        }
        // The player callbacks are cleared before the activity closes.
        player.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    public void showData(Object o, String tag) {

    }

    @Override
    public void onFail(Object o, String tag) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_player;
    }


}
