// Stand-in for ImageWatcher (ch.ielse.view.imagewatcher): a full-screen overlay over the activity that pages through the pictures of a group of thumbnails.
package ch.ielse.view.imagewatcher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {
    private final ViewPager pager;
    private final TextView indexView;
    private Loader loader;
    private OnPictureLongPressListener longPressListener;
    private List<ImageView> thumbnails = new ArrayList<>();
    private List<String> urls = new ArrayList<>();

    public interface Loader {
        void load(Context context, String url, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Bitmap resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, String url, int pos);
    }

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
        setClickable(true);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indexView = new TextView(context);
        indexView.setTextColor(Color.WHITE);
        indexView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        indexView.setPadding(pad, pad, pad, pad);
        addView(indexView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    /** Height of a translucent status bar drawn over the overlay: the index is kept below it. */
    private void setTranslucentStatus(int statusBarHeight) {
        setPadding(0, statusBarHeight, 0, 0);
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        this.longPressListener = listener;
    }

    /** Opens the overlay on urlList, starting at the picture of the clicked thumbnail i. */
    public void show(ImageView i, List<ImageView> imageGroupList, List<String> urlList) {
        // The overlay appears at once without the zoom-in from the clicked thumbnail that
        // ImageWatcher animates, and its pages are plain ImageViews with no pinch zoom or drag to
        // close.
        thumbnails = imageGroupList == null ? new ArrayList<ImageView>() : imageGroupList;
        urls = urlList == null ? new ArrayList<String>() : urlList;
        int start = Math.max(0, thumbnails.indexOf(i));
        pager.setAdapter(new PicturesAdapter());
        pager.setCurrentItem(Math.min(start, Math.max(0, urls.size() - 1)), false);
        showIndex(pager.getCurrentItem());
        setVisibility(VISIBLE);
        bringToFront();
    }

    /** Closes the overlay if it is open; true when it was. */
    public boolean handleBackPressed() {
        if (getVisibility() == VISIBLE) {
            // The overlay closes at once here, with no shrink back to the thumbnail as in
            // ImageWatcher.
            dismiss();
            return true;
        }
        return false;
    }

    private void dismiss() {
        setVisibility(GONE);
        pager.setAdapter(null);
    }

    private void showIndex(int position) {
        indexView.setText(urls.size() > 1 ? (position + 1) + "/" + urls.size() : "");
    }

    private class PicturesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A copy of the thumbnail's drawable is shown until the loader delivers the full
            // picture; a thumbnail with no drawable or no constant state leaves the page empty
            // until then.
            Drawable thumb = position < thumbnails.size() && thumbnails.get(position) != null ? thumbnails.get(position).getDrawable() : null;
            if (thumb != null && thumb.getConstantState() != null) {
                image.setImageDrawable(thumb.getConstantState().newDrawable());
            }
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            image.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longPressListener == null) {
                        return false;
                    }
                    longPressListener.onPictureLongPress(image, urls.get(position), position);
                    return true;
                }
            });
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // With no loader set, this stub shows only the thumbnail copy and never fetches the
            // URL.
            if (loader != null) {
                loader.load(getContext(), urls.get(position), new LoadCallback() {
                    @Override
                    public void onResourceReady(Bitmap resource) {
                        image.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        if (image.getDrawable() == null && placeholder != null) {
                            image.setImageDrawable(placeholder);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (errorDrawable != null) {
                            image.setImageDrawable(errorDrawable);
                        }
                    }
                });
            }
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** Builds an ImageWatcher and lays it over the activity's content. */
    public static class Helper {
        private final Activity activity;
        private int translucentStatus;
        private OnPictureLongPressListener longPressListener;
        private Loader loader;

        private Helper(Activity activity) {
            this.activity = activity;
        }

        public static Helper with(Activity activity) {
            return new Helper(activity);
        }

        public Helper setTranslucentStatus(int statusBarHeight) {
            this.translucentStatus = statusBarHeight;
            return this;
        }

        public Helper setOnPictureLongPressListener(OnPictureLongPressListener listener) {
            this.longPressListener = listener;
            return this;
        }

        public Helper setLoader(Loader loader) {
            this.loader = loader;
            return this;
        }

        public ImageWatcher create() {
            ImageWatcher watcher = new ImageWatcher(activity);
            watcher.setTranslucentStatus(translucentStatus);
            watcher.setOnPictureLongPressListener(longPressListener);
            watcher.setLoader(loader);
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            content.addView(watcher, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return watcher;
        }
    }
}
