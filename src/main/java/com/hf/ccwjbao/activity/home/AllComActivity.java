/*
 * Shows a user's reviews in four tabbed pages (all, with pictures, favorable, bad), each an
 * AllComFragment given one list from an AllComBean. onCreate binds the views, reads the "id" and
 * "type" intent extras, and builds a full-screen ImageWatcher whose loader passes Glide bitmaps to
 * the watcher's callback. It then posts those extras as JSON to the review endpoint. The tab bar
 * is styled and the adapter attached only after that post succeeds and acb is set; a failure shows
 * just a toast. Back presses go to the image watcher first.
 */
package com.hf.ccwjbao.activity.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.BaseActivity;
import com.hf.ccwjbao.bean.AllComBean;
import com.hf.ccwjbao.callback.OkGoCallback;
import com.hf.ccwjbao.fragment.main.AllComFragment;
import com.hf.ccwjbao.utils.GlideApp;
import com.hf.ccwjbao.utils.MapUtils;
import com.hf.ccwjbao.widget.main.ColorBar;
import com.hf.ccwjbao.widget.main.IndicatorViewPager;
import com.hf.ccwjbao.widget.main.OnTransitionTextListener;
import com.hf.ccwjbao.widget.main.SViewPager;
import com.hf.ccwjbao.widget.main.ScrollIndicatorView;
import com.lzy.okgo.OkGo;

import java.util.Map;
import java.util.TreeMap;

public class AllComActivity extends BaseActivity {

  private IndicatorViewPager indicatorViewPager;
  private LayoutInflater inflate;
  private ImageWatcher vImageWatcher;

  /**
   * Response of the review request; stays null until success, and every adapter branch checks it,
   * falling back to bare tab titles and null lists.
   */
  private AllComBean acb = null;

  @BindView(R.id.tab) ScrollIndicatorView tab;
  @BindView(R.id.vp) SViewPager vp;

  private String id;
  private String type;

  /**
   * The layout is set before ButterKnife.bind, so tab and vp exist in the view tree when binding
   * looks them up.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_all_com);
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    initView();
    getData();
  }

  /**
   * Returns the single watcher built in initView; it is null until initView has run.
   */
  public ImageWatcher getImageWatcher() {
    return vImageWatcher;
  }

  private void initView() {
    inflate = LayoutInflater.from(getApplicationContext());

    // Either extra is null when absent, and the null is still put into the request map unchanged.
    id = getIntent().getStringExtra("id");
    type = getIntent().getStringExtra("type");

    setT("用户评价");

    // One watcher per activity; setTranslucentStatus(0) passes zero pixels of status-bar offset,
    // and the loader below is how every picture reaches the viewer.
    vImageWatcher = ImageWatcher.Helper.with(this) // 一般来讲， ImageWatcher 需要占据全屏的位置
            .setTranslucentStatus(0) // 当 Activity 不是透明状态时，需要设置状态栏高度以应证 ImageWatcher 的手势相应区域，单位：像素(px)。
            .setOnPictureLongPressListener(null) // 长按图片的回调，你可以显示一个框继续提供一些复制，发送等功能
            .setLoader(new ImageWatcher.Loader() { // 指定一个加载器（必填）
              @Override
              public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
                // 自定义图片加载器
                GlideApp.with(context)
                        .asBitmap()
                        .load(url)
                      .skipMemoryCache(false)
                      .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(new SimpleTarget<Bitmap>() {
                          // Each of the three Glide target events is forwarded one-to-one to the
                          // watcher's callback, so loading, ready and failed states stay in step.
                          @Override public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            lc.onResourceReady(resource);
                          }

                          @Override public void onLoadStarted(Drawable placeholder) {
                            lc.onLoadStarted(placeholder);
                          }

                          @Override public void onLoadFailed(Drawable errorDrawable) {
                            lc.onLoadFailed(errorDrawable);
                          }
                        });
              }
            })
            .create();
  }

  /**
   * Sends one POST whose only form field "json" holds the map serialised by MapUtils.getjson; the
   * TreeMap orders keys alphabetically, so "type" comes before "uuid". The request is tagged with
   * this activity so OkGo can cancel it by tag.
   */
  private void getData() {
    Map<String, String> map = new TreeMap<>();
    map.put("uuid", id);
    map.put("type", type);
    String params = MapUtils.getjson(map);
    // Only logs the URL with the parameters appended; it plays no part in the request.
    LogUtils.i("http://shop.example/index.php?s=/Friend/Index/userEvaluate" + "/json/" + params);
    OkGo.<AllComBean>post("http://shop.example/index.php?s=/Friend/Index/userEvaluate")
        .tag(this)
        .params("json", params)
        .execute(new OkGoCallback<AllComBean>(this, true, AllComBean.class) {
          // The result is stored before dispaly runs because the adapter reads acb to build tab
          // titles and fragments.
          @Override public void success(AllComBean result, String info) {
            acb = result;
            dispaly();
          }

          @Override public void error(String info) {
            showToast(info);
          }
        });
  }

  /**
   * Runs only from the success callback, so the adapter is attached with acb already set.
   */
  private void dispaly() {

    ColorBar cb = new ColorBar(getApplicationContext(), getResources().getColor(R.color.red),
        getResources().getDimensionPixelSize(R.dimen.u4));
    cb.setWidth(getResources().getDimensionPixelSize(R.dimen.u120));
    tab.setScrollBar(cb);

    // Selected and unselected sizes are equal, so switching tabs changes only the text colour.
    float unSelectSize = getResources().getDimensionPixelSize(R.dimen.u24);
    float selectSize = getResources().getDimensionPixelSize(R.dimen.u24);
    int selectColor = getResources().getColor(R.color.red);
    int unSelectColor = getResources().getColor(R.color.txt_grey);

    tab.setOnTransitionListener(
        new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(selectSize, unSelectSize));

    vp.setCanScroll(true);
    // A limit of 4 with 4 pages keeps every page alive instead of destroying pages that scroll out
    // of view.
    vp.setOffscreenPageLimit(4);
    indicatorViewPager = new IndicatorViewPager(tab, vp);
    inflate = LayoutInflater.from(getApplicationContext());
    indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
  }

  @Override public void onBackPressed() {
    // When handleBackPressed returns true the watcher has consumed the press and the activity
    // stays open; otherwise normal back handling runs.
    if (vImageWatcher.handleBackPressed()) return;
    super.onBackPressed();
  }

  /**
   * Fixed four pages; index 0 is the all list, 1 pictures, 2 favorable, 3 bad, matching in both
   * tab titles and fragments.
   */
  private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    public MyAdapter(FragmentManager fragmentManager) {
      super(fragmentManager);
    }

    @Override public int getCount() {
      return 4;
    }

    /**
     * Reuses convertView when given and casts it directly, so the root of tab_top must be a
     * TextView. With data loaded a title reads like "全部(12)".
     */
    @Override public View getViewForTab(int position, View convertView, ViewGroup container) {
      if (convertView == null) {
        convertView = inflate.inflate(R.layout.tab_top, container, false);
      }
      TextView textView = (TextView) convertView;
      switch (position) {
        case 0:
          if (acb == null) {
            textView.setText("全部");
          } else {
            textView.setText("全部("+acb.getAll_list().size()+")");
          }
          break;
        case 1:
          if (acb == null) {
            textView.setText("有图");
          } else {
            textView.setText("有图("+acb.getPic_list().size()+")");
          }
          break;
        case 2:
          if (acb == null) {
            textView.setText("好评");
          } else {
            textView.setText("好评("+acb.getFavorable_list().size()+")");
          }
          break;
        case 3:
          if (acb == null) {
            textView.setText("差评");
          } else {
            textView.setText("差评("+acb.getBad_list().size()+")");
          }
          break;
      }
      // Tab width is the measured text width times 1.3 plus 8dp; for example 100px of text at a
      // density where 8dp is 24px gives 130 + 24 = 154px.
      int witdh = getTextWidth(textView);
      int padding = SizeUtils.dp2px(8);
      textView.setWidth((int) (witdh * 1.3f) + padding);
      return convertView;
    }

    /**
     * Creates a new fragment on every call; while acb is null each page gets a null list, and
     * positions outside 0 to 3 return null, which getCount prevents.
     */
    @Override public Fragment getFragmentForPage(int position) {

      AllComFragment acf = null;
      switch (position) {
        case 0:

          acf = acb == null ? AllComFragment.getInstance(AllComActivity.this, null)
              : AllComFragment.getInstance(AllComActivity.this, acb.getAll_list());

          break;
        case 1:
          acf = acb == null ? AllComFragment.getInstance(AllComActivity.this, null)
              : AllComFragment.getInstance(AllComActivity.this, acb == null ? null : acb.getPic_list());
          break;
        case 2:
          acf = acb == null ? AllComFragment.getInstance(AllComActivity.this, null)
              : AllComFragment.getInstance(AllComActivity.this, acb == null ? null : acb.getFavorable_list());
          break;
        case 3:
          acf = acb == null ? AllComFragment.getInstance(AllComActivity.this, null)
              : AllComFragment.getInstance(AllComActivity.this, acb == null ? null : acb.getBad_list());
          break;
      }
      return acf;
    }

    /**
     * POSITION_UNCHANGED keeps existing pages on notifyDataSetChanged, so a fragment keeps the
     * list it was created with.
     */
    @Override public int getItemPosition(Object object) {
      return PagerAdapter.POSITION_UNCHANGED;
    }

    /**
     * 获取 text  width
     * @param tv 控件
     */
    private int getTextWidth(TextView tv) {
      int w = 0;
      if (tv != null) {
        Rect bounds = new Rect();
        String text = tv.getText().toString();
        Paint paint = tv.getPaint();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // left plus width equals the right edge of the text bounds, so any offset of the first
        // glyph from the draw origin is included; empty text measures 0.
        w = bounds.left + bounds.width();
      }
      return w;
    }
  }
}
