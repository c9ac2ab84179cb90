/*
 * Plays a voice recording when a TextView is tapped, animating the view's first compound drawable
 * as a frame animation while audio runs. Each startVoice call builds a new MediaPlayer, prepares
 * it synchronously, then installs a completion listener that rewinds the animation and a click
 * listener that toggles between playing and pausing. The local-file variant keeps its pause flag
 * and position in static fields, while the URL variant keeps them per view in captured locals.
 * stop() acts on whichever player was created last.
 */
package online.melvelor.worker.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.Timer;

import online.melvelor.worker.api.ContactApi;

public class VoiceUtils {
    /**
     * Playback state is static: the local-file startVoice shares it and replaces the player and
     * animation left by the previous call. The URL startVoice keeps each view's own state and only
     * records its player here.
     */
    static int current;//当前播放时间
    static int max;//总时间
    static MediaPlayer mediaPlayer;
    static Timer timer;
    private static boolean isPause;//是否暂停，默认false
    private static boolean isPrepared;//播放器是否已准备
    private static AnimationDrawable animaition;//定义动画对象

    /**
     * Prepares the fixed recording under external storage; if preparing throws, isPrepared stays
     * false and taps are ignored.
     */
    public static void startVoice(Context context, TextView textView) {
        //初始化播放器资源
        mediaPlayer = new MediaPlayer();
        //获取帧动画
        if (textView.getCompoundDrawables().length > 0) {
            animaition = (AnimationDrawable) textView.getCompoundDrawables()[0];
            animaition.setOneShot(false);//循环播放
        }


        try {
            isPrepared = false;
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Melvelor/luyin.mp3";
            if (path != null) {
                //设置数据源
                mediaPlayer.setDataSource(path);
                //播放器准备
                mediaPlayer.prepare();
                isPrepared = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Resets only when the animation is still running, so the next tap restarts from the
        // beginning.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {//设置播放完事监听事件

            @Override
            public void onCompletion(MediaPlayer mp) {
                if (animaition.isRunning()) { //是否正在播放
                    animaition.stop();
                    animaition.selectDrawable(0);//此处停留在第一张图片
                    isPause = false; //标志未播放在 || 播放完毕
                    current = 0; //标志非暂停标志
                }
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until prepare() has succeeded, or after stop() has released and
                // cleared the player.
                if (mediaPlayer == null || !isPrepared) {
                    return;
                }
                // While the flag is false a tap plays and sets it; the next tap pauses and clears
                // it.
                if (!isPause) {
                    animaition.start();
                    if (current == 0) {
                        mediaPlayer.start();
                    } else {
                        // Resumes from the saved millisecond position; for example, pausing at
                        // 4200 ms makes the next tap seek to 4200 ms first.
                        mediaPlayer.seekTo(current);
                        mediaPlayer.start();
                    }
                } else {
                    animaition.stop();
                    // The position is read before pause() so the resume point is saved.
                    current = mediaPlayer.getCurrentPosition();
                    mediaPlayer.pause();
                }
                isPause = !isPause;
            }
        });
    }
    /**
     * Streams from ContactApi.MEDIA_URL plus voiceUrl, preparing on the calling thread, and shows
     * the length when the view has no text.
     */
    public static void startVoice(Context context, TextView textView,Double second,String voiceUrl) {
        //初始化播放器资源
        // Each view keeps its own player, animation and pause state in the listeners below, so a
        // tap plays that view's recording.
        final MediaPlayer player = mediaPlayer = new MediaPlayer();
        // One-element arrays let the anonymous listeners change this view's position and pause
        // flag, since captured locals must be effectively final.
        final int[] position = {0};
        final boolean[] paused = {false};
        //获取帧动画
        if (textView.getCompoundDrawables().length > 0) {
            animaition = (AnimationDrawable) textView.getCompoundDrawables()[0];
            animaition.setOneShot(false);//循环播放
        }


        try {
            isPrepared = false;
            String path =voiceUrl;
            // An empty URL skips setup and leaves the view unprepared; a null URL throws here and
            // is caught with the same result.
            if (!path.equals("")){
                //设置数据源
                player.setDataSource(ContactApi.MEDIA_URL + path);
                //播放器准备
                player.prepare();
                isPrepared = true;

                if (textView.getText().toString().equals("")){
                    // The Double is concatenated as is, so 3.0 seconds shows as 3.0''.
                    textView.setText(second+"''");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Snapshots the shared animation and prepared flag so later startVoice calls for other
        // views do not change this view's listeners.
        final AnimationDrawable animation = animaition;
        final boolean prepared = isPrepared;
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {//设置播放完事监听事件

            @Override
            public void onCompletion(MediaPlayer mp) {
                if (animation.isRunning()) { //是否正在播放
                    animation.stop();
                    animation.selectDrawable(0);//此处停留在第一张图片
                    paused[0] = false; //标志未播放在 || 播放完毕
                    position[0] = 0; //标志非暂停标志
                }
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the shared field, so once stop() clears it, taps on this view are ignored
                // even though it holds its own player.
                if (mediaPlayer == null || !prepared) {
                    return;
                }
                if (!paused[0]) {
                    animation.start();
                    if (position[0] == 0) {
                        player.start();
                    } else {
                        player.seekTo(position[0]);
                        player.start();
                    }
                } else {
                    animation.stop();
                    position[0] = player.getCurrentPosition();
                    player.pause();
                }
                paused[0] = !paused[0];
            }
        });
    }
    /**
     * Reports whether the most recently created player is playing, and false when none exists.
     */
    public boolean isShowing() {
        if (mediaPlayer != null){
            return mediaPlayer.isPlaying();
        } else {
            return false;
        }
    }
    /**
     * 停止语音播放的方法
     */
    public static void stop() {
        if (mediaPlayer != null) {
            // Only a playing player is stopped, released and cleared; a paused one stays in place.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }

            // Rewinds the shared animation and resets the static pause flag and position used by
            // the local-file variant.
            if (animaition.isRunning()) { //是否正在播放
                animaition.stop();
                animaition.selectDrawable(0);//此处停留在第一张图片
                isPause = false; //标志未播放在 || 播放完毕
                current = 0; //标志非暂停标志
            }

        }
    }
}
