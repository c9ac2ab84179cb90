/*
 * Builds a MediaPlayer in init, gives it the media URL plus the intent's path, and prepares it in
 * the background. The prepared listener sets the flag that gates the button and then starts
 * playback. Every change in playback, whether from the button, completion or an error, goes
 * through showPlaying, so the button's label and its animated left drawable stay in step with the
 * player. The player is released in onDestroy.
 */
package online.melvelor.worker.ui.activity;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;

import java.io.IOException;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.mvp.BaseMvpActivity;
import online.melvelor.worker.presenter.VoicePresenter;
import online.melvelor.worker.ui.contract.VoiceContract;

/**
 * Plays an order's voice note, "playerPath" under the media URL; it starts once loaded and the
 * button pauses and resumes it.
 */
public class VoiceActivity extends BaseMvpActivity<VoicePresenter, VoiceContract.IVoiceView> implements VoiceContract.IVoiceView {

    private TextView tv_play_voice;
    /**
     * Holds the button's left compound drawable when it is an AnimationDrawable. It stays null
     * otherwise, and showPlaying then changes only the text.
     */
    private AnimationDrawable animation;
    private MediaPlayer mediaPlayer;
    /**
     * Set only in onPrepared. Until then the click handler returns early, so isPlaying and start
     * are never called on a player that is still preparing.
     */
    private boolean prepared;

    @Override
    protected VoicePresenter CreatePresenter() {
        return new VoicePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_voice;
    }

    @Override
    protected void init() {
        getPresenter().init();
        ((TextView) findViewById(R.id.tv_title)).setText("语音");
        findViewById(R.id.title_bar_left_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.title_bar_left_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_play_voice = findViewById(R.id.tv_play_voice);
        // getCompoundDrawables returns the left, top, right and bottom drawables in that order, so
        // index 0 is the left one.
        Drawable left = tv_play_voice.getCompoundDrawables()[0];
        if (left instanceof AnimationDrawable) {
            animation = (AnimationDrawable) left;
        }
        tv_play_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!prepared) {
                    return;
                }
                // One button toggles the player: a playing clip is paused, and a paused or
                // finished clip is started. For a finished clip, start plays it again from the
                // beginning.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    showPlaying(false);
                } else {
                    mediaPlayer.start();
                    showPlaying(true);
                }
            }
        });

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The flag is set before start, so any click that arrives after this callback can
                // toggle playback.
                prepared = true;
                mp.start();
                showPlaying(true);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The player is kept after completion, so a later click starts the clip again.
                showPlaying(false);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ToastUtils.show("播放失败");
                showPlaying(false);
                // Returning true marks the error as handled, so the completion listener is not
                // called as well.
                return true;
            }
        });
        try {
            // When the extra is absent, string concatenation appends the text "null" to the URL
            // prefix.
            mediaPlayer.setDataSource(ContactApi.MEDIA_URL + getIntent().getStringExtra("playerPath"));
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
            ToastUtils.show("播放失败");
        }
    }

    private void showPlaying(boolean playing) {
        tv_play_voice.setText(playing ? R.string.voice_playing : R.string.voice_play);
        if (animation != null) {
            if (playing) {
                animation.start();
            } else {
                // stop alone leaves the animation on its current frame; selectDrawable(0) puts it
                // back on the first frame.
                animation.stop();
                animation.selectDrawable(0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player's native resources once the activity is gone.
        mediaPlayer.release();
    }

    @Override
    public void showData(Object data, String mes) {
    }

    @Override
    public void onFail(Object data, String mes) {
    }
}
