// Stand-in for GSYVideoPlayer (not served by any registry here): a player view on the platform VideoView, with a
// cover shown until the video is ready, a top bar (back button, title), a play/pause button, a fullscreen button
// and, when touch gestures are on, horizontal drags that seek.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class StandardGSYVideoPlayer extends FrameLayout {
    private static final Set<StandardGSYVideoPlayer> PLAYERS =
            Collections.newSetFromMap(new WeakHashMap<StandardGSYVideoPlayer, Boolean>());

    private final VideoView videoView;
    private final FrameLayout thumbContainer;
    private final ImageView backButton;
    private final TextView titleView;
    private final ImageView playButton;
    private final ImageView fullscreenButton;
    private final int touchSlop;
    private String url;
    private boolean started;
    private boolean playing;
    private boolean pausedByLifecycle;
    private int pausedPosition;
    private boolean touchWidget;
    private float downX;
    private int downPosition;
    private boolean seeking;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int bar = dp(48);

        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                thumbContainer.setVisibility(GONE);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playing = false;
                updatePlayButton();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Handled here, so the platform shows no dialog: the cover comes back and a tap retries.
                started = false;
                playing = false;
                thumbContainer.setVisibility(VISIBLE);
                updatePlayButton();
                return true;
            }
        });

        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setBackgroundColor(0x66000000);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, bar, Gravity.TOP));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setVisibility(GONE);
        top.addView(backButton, new LinearLayout.LayoutParams(bar, bar));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        titleView.setVisibility(GONE);
        top.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        playButton = new ImageView(context);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playing) {
                    videoView.pause();
                    playing = false;
                } else if (started) {
                    videoView.start();
                    playing = true;
                } else {
                    startPlayLogic();
                }
                updatePlayButton();
            }
        });
        addView(playButton, new LayoutParams(dp(64), dp(64), Gravity.CENTER));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(fullscreenButton, new LayoutParams(bar, bar, Gravity.BOTTOM | Gravity.END));

        updatePlayButton();
        PLAYERS.add(this);
    }

    /** Sets the address and the title; playing from a cache is not offered. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleView.setText(title);
        return true;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** Whether horizontal drags over the video seek. */
    public void setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
    }

    /**
     * The callback is dropped and no events are reported, unlike GSYVideoPlayer, which keeps it
     * and calls it on prepare, completion and error.
     */
    public void setVideoAllCallBack(VideoAllCallBack callBack) {
    }

    public void startPlayLogic() {
        if (url == null) {
            return;
        }
        started = true;
        playing = true;
        pausedByLifecycle = false;
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
        updatePlayButton();
    }

    public void onVideoPause() {
        if (playing) {
            playing = false;
            pausedByLifecycle = true;
            pausedPosition = videoView.getCurrentPosition();
            videoView.pause();
            updatePlayButton();
        }
    }

    public void onVideoResume() {
        if (pausedByLifecycle) {
            pausedByLifecycle = false;
            playing = true;
            videoView.seekTo(pausedPosition);
            videoView.start();
            updatePlayButton();
        }
    }

    /** Called by GSYVideoManager.releaseAllVideos(). */
    public static void releaseAll() {
        for (StandardGSYVideoPlayer player : new ArrayList<>(PLAYERS)) {
            player.videoView.stopPlayback();
            player.started = false;
            player.playing = false;
            player.pausedByLifecycle = false;
            player.thumbContainer.setVisibility(VISIBLE);
            player.updatePlayButton();
        }
    }

    /**
     * Only horizontal seeking is handled; GSYVideoPlayer's touch widget also turns vertical drags
     * into brightness and volume changes, which this stub ignores.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchWidget || !started) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downPosition = videoView.getCurrentPosition();
                seeking = false;
                break;
            case MotionEvent.ACTION_MOVE:
                seeking |= Math.abs(ev.getX() - downX) > touchSlop;
                break;
            case MotionEvent.ACTION_UP:
                if (seeking && getWidth() > 0) {
                    // A drag across the whole width moves through the whole video.
                    int duration = videoView.getDuration();
                    int position = downPosition + (int) ((ev.getX() - downX) / getWidth() * duration);
                    videoView.seekTo(Math.max(0, Math.min(position, duration)));
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void updatePlayButton() {
        playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
