/*
 * A full-screen pager over a list of ImageBean pictures, with a delete action. onCreate reads the
 * list, wires the title bar and builds a PagerAdapter whose page count reads the list live, so
 * removing an element and calling notifyDataSetChanged shrinks the pager. The title shows the
 * current page as n/size and is refreshed on each page change and after each delete. Every delete
 * resets the result to the shortened list, so closing by back or by the left button still returns
 * the latest list; with no delete the activity's default result stands.
 */
package online.melvelor.worker.imageload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import online.melvelor.worker.R;
import online.melvelor.worker.api.ContactApi;
import online.melvelor.worker.service.bean.ImageBean;

/**
 * Shows the pictures of "extra_image_items" (paths under the media URL) one per page, starting at
 * "selected_image_position". "删除" drops the shown picture from the preview; the pictures left go
 * back as "extra_image_items" with RESULT_OK.
 */
public class ImagePreviewDelActivity extends Activity {

    private ArrayList<ImageBean> images;
    private ViewPager vp_image_preview;
    private TextView tv_title;
    private PagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview_del);
        // Unchecked cast: the extra must be an ArrayList of ImageBean. A missing extra gives null,
        // which is replaced below by an empty list so the adapter and title never see null.
        images = (ArrayList<ImageBean>) getIntent().getSerializableExtra("extra_image_items");
        if (images == null) {
            images = new ArrayList<>();
        }
        tv_title = findViewById(R.id.tv_title);
        ((TextView) findViewById(R.id.tv_right_text)).setText(R.string.preview_delete);
        findViewById(R.id.tv_right_text).setVisibility(View.VISIBLE);
        findViewById(R.id.title_bar_left_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.title_bar_left_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.title_bar_right_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delete();
            }
        });
        vp_image_preview = findViewById(R.id.vp_image_preview);
        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                // Read live from the list, so removals show up after notifyDataSetChanged.
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Pages are built on demand; Glide loads into a fresh ImageView and is tied to
                // this activity's lifecycle.
                Glide.with(ImagePreviewDelActivity.this).load(ContactApi.MEDIA_URL + images.get(position).getImageUrl()).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            // Rebuilds every page after a delete.
            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        };
        vp_image_preview.setAdapter(adapter);
        vp_image_preview.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition();
            }
        });
        int position = getIntent().getIntExtra("selected_image_position", 0);
        // Clamps the requested index into range: with 5 images, position 9 becomes 4 and -2
        // becomes 0; with none, min gives -1 and max lifts it to 0.
        vp_image_preview.setCurrentItem(Math.max(0, Math.min(position, images.size() - 1)), false);
        // Set once here so the title is right even when no page change fires.
        showPosition();
    }

    private void showPosition() {
        // Shows a 1-based position: current item 2 of 5 images reads 3/5, and an empty list clears
        // the title.
        tv_title.setText(images.isEmpty() ? "" : (vp_image_preview.getCurrentItem() + 1) + "/" + images.size());
    }

    private void delete() {
        // Guards against a click with nothing shown, since remove on an empty list would throw.
        if (images.isEmpty()) {
            return;
        }
        // Removes the picture at the pager's current index; for example, index 2 of 5 leaves 4
        // pictures.
        images.remove(vp_image_preview.getCurrentItem());
        // Set on every delete, so the latest list is returned however the screen closes.
        setResult(RESULT_OK, new Intent().putExtra("extra_image_items", images));
        // With nothing left to show, the screen closes and the empty list is the result.
        if (images.isEmpty()) {
            finish();
            return;
        }
        // Recounts the pages from the shortened list before the title is updated.
        adapter.notifyDataSetChanged();
        showPosition();
    }
}
