/*
 * Every loader goes through load, and the public variants differ only in the placeholder shown and
 * in whether the bitmap is cut to a circle or given round corners; the numbered names carry no
 * other difference. Also saves a bitmap to the gallery and scales bitmaps.
 */
package online.melvelor.worker.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.hjq.toast.ToastUtils;

import online.melvelor.worker.R;

/**
 * Image loading through Glide: round-cornered pictures and circular avatars, with a placeholder
 * shown while loading and when the load fails. Loads run on the application's Glide, not tied to
 * the screen's life.
 */
public class PicUtil {
    /**
     * Corner radius in dp, turned into pixels by the screen density at draw time: density 3 gives
     * 12 px.
     */
    private static final int CORNER_DP = 4;

    public static void loadCirclePic(Activity activity, String url, ImageView imageView) {
        // Unlike loadCirclePic2, this uses the general picture placeholder, not the avatar one.
        load(activity, url, imageView, R.mipmap.pic_default, true);
    }

    /** Avatar in a circle, the default avatar while loading or missing. */
    public static void loadCirclePic2(Context context, String url, ImageView imageView) {
        load(context, url, imageView, R.mipmap.tux, true);
    }

    public static void loadCirclePic2(Context context, String url, ImageView imageView, int placeholder) {
        load(context, url, imageView, placeholder, true);
    }

    public static void loadCirclePic3(Context context, String url, ImageView imageView) {
        load(context, url, imageView, R.mipmap.pic_default, true);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView, R.mipmap.pic_default, false);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView, int placeholder) {
        load(context, url, imageView, placeholder, false);
    }

    public static void loadRoundImage3(Context context, String url, ImageView imageView) {
        load(context, url, imageView, R.mipmap.pic_default, false);
    }

    public static void loadRoundImage4(Context context, String url, ImageView imageView) {
        load(context, url, imageView, R.mipmap.pic_default, false);
    }

    public static void loadRoundImage5(Context context, String url, ImageView imageView) {
        load(context, url, imageView, R.mipmap.pic_default, false);
    }

    public static void loadRoundImage_default(Context context, String url, ImageView imageView, int placeholder) {
        load(context, url, imageView, placeholder, false);
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        // Filtering smooths the result when the size changes.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Saves the picture to the gallery under the given title. */
    public static void BitmapSaveToImage(Activity activity, Bitmap bitmap, String title) {
        // insertImage returns null when the gallery insert fails, which selects the failure toast.
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, title, title);
        ToastUtils.show(uri != null ? "保存成功" : "保存失败");
    }

    private static void load(Context context, String url, ImageView imageView, int placeholder, final boolean circle) {
        // Using the application context for both Glide and resources keeps no reference to a
        // screen after it closes.
        final Context appContext = context.getApplicationContext();
        // asBitmap makes Glide hand a decoded Bitmap to setResource, and centerCrop fills the view
        // before rounding, so the circle or corners sit on the view's edges.
        Glide.with(appContext).load(url).asBitmap().centerCrop()
                .placeholder(placeholder).error(placeholder)
                .into(new BitmapImageViewTarget(imageView) {
                    // Only loaded bitmaps come here; the placeholder, shown while loading and on
                    // failure, is drawn as given without rounding.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(appContext.getResources(), resource);
                        if (circle) {
                            // A circular drawable takes half the shorter side as its radius, so a
                            // non-square view still shows a circle.
                            drawable.setCircular(true);
                        } else {
                            drawable.setCornerRadius(CORNER_DP * appContext.getResources().getDisplayMetrics().density);
                        }
                        getView().setImageDrawable(drawable);
                    }
                });
    }
}
