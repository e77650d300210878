/*
 * Renders one product row in a list: bind fills title, distance, a size-styled price, counters and
 * two badge icons from a Product, and initData fills a nested list of sub-items whose height is
 * set by hand. Clicking the favourite badge asks for confirmation, then deleteItemAsync calls
 * delshoucang off the UI thread. Only when the response reports success does showDeleteItemResult
 * clear the favourite flag two seconds later and refresh the outer adapter. bind must run before a
 * click, since the click handler, the delete and the refresh read the item and adapter it stores.
 */
package com.hf.ccwjbao.holder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.ItemListAdapter;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.api.ApiClient;
import com.hf.ccwjbao.api.ApiService;
import com.hf.ccwjbao.bean.Item;
import com.hf.ccwjbao.bean.Product;
import com.hf.ccwjbao.bean.ProductItem;
import com.hf.ccwjbao.provider.LoginProvider;
import com.hf.ccwjbao.provider.SizeProvider;
import com.hf.ccwjbao.util.UIHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.holder_product_item)
public class HolderProductItem extends MyBaseAdapterHolder<Product> {


    @ViewById(R.id.tv_title)
    TextView tvTitle;
    @ViewById(R.id.tv_title2)
    TextView tvTitle2;
    @ViewById(R.id.img)
    ImageView img;
    @ViewById(R.id.star)
    ImageView star;
    @ViewById(R.id.star2)
    ImageView star2;
    @ViewById(R.id.cn01)
    TextView cn01;
    @ViewById(R.id.cn02)
    TextView cn02;
    @ViewById(R.id.cn03)
    TextView cn03;
    @ViewById(R.id.cn04)
    TextView cn04;
    @ViewById(R.id.tv_price)
    TextView tvprice;
    @ViewById(R.id.didiver)
    View divider;
    @ViewById(R.id.tv_num)
    TextView tvnum;
    @ViewById(R.id.ccc01)
    TextView ccc01;
    @ViewById(R.id.listview)
    ListView listview;
    @Bean
    ItemListAdapter adapters;

    @ViewById(R.id.userbanner)
    LinearLayout tvUserbanner;
    @ViewById(R.id.banner002)
    RelativeLayout banner002;

    /**
     * Outer list adapter passed to bind; showDeleteItemResult calls notifyDataSetChanged on it so
     * the changed favourite flag is redrawn.
     */
    private BaseAdapter adapter;
    private Object extra;
    private Product item;
    /**
     * Product captured when the delete starts, so the delayed result updates that object instead
     * of reading item again.
     */
    private Product deletingItem;

    private List<Product> list;
    private int position;
    /**
     * Index 1 is used by bind as the image height in pixels.
     */
    private int[] imgWH = SizeProvider.getInstance().getCourseSectionHeaderImageWH();

    private DisplayImageOptions displayImageOptions = MyApplication.getDefaultImageOptions()
            .showImageForEmptyUri(R.drawable.expansion_loading)
            .showImageOnFail(R.drawable.expansion_loading)
            .showImageOnLoading(R.drawable.expansion_loading).build();

    /**
     * Fills api here because the field has no initializer and starts out null.
     */
    public HolderProductItem(Context context) {
        super(context);
        if( api == null)
            api = ApiClient.getInstance().getService();
    }

    @Override
    public void bind(final int position, final Product t,
                     List<Product> list, BaseAdapter adapter, Object extra) {
        // Width fills the row and height comes from SizeProvider, so every image slot has the same
        // height whatever the picture size.
        img.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        img.getLayoutParams().height = imgWH[1];

        this.extra = extra;
        this.position = position;
        this.item = t;
        this.adapter = adapter;
        this.list = list;

        // Background is made partly transparent (130 of 255), but the banner is then hidden for
        // every row.
        tvUserbanner.getBackground().setAlpha(130);
        tvUserbanner.setVisibility(View.GONE);

       ImageLoader.getInstance().displayImage( "http://images.example/uppic/" + t.getPic(),img,displayImageOptions);

        tvTitle.setText(t.getPname());
        tvTitle2.setText("距离:"+t.getJuli());
        SpannableString ss1;
        String  mm="";
        // A non-empty tap becomes a prefix with a colon: tap "A" gives "A:" and the text "A:￥12".
        // An empty tap leaves the prefix empty, so the first span covers nothing.
        if(!t.getPricetap().equals("")){
            mm= t.getPricetap()+":";

        }
        tvprice.setText(mm+"￥"+t.getPrice() );
        ss1 = new SpannableString(mm+"￥"+t.getPrice());
        ss1.setSpan(new AbsoluteSizeSpan(14,true), 0, mm.length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字号，第二个参数true表示单位是sp
        // Starts one past the prefix, so the ￥ sign at index mm.length() keeps the default size;
        // for "A:￥12" the spans cover 0–2 at 14sp and 3–5 at 20sp.
        ss1.setSpan(new AbsoluteSizeSpan(20,true), mm.length()+1 , ss1.length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字号，第二个参数true表示单位是sp

        // Replaces the plain text set above with the styled version.
        tvprice.setText(ss1);

        tvnum.setText("浏览数:"+t.getNum());
            cn01.setText("距离:"+t.getJuli());
         cn02.setText("收藏:"+t.getCang());
         cn03.setText("评论:"+t.getPinglun());
         cn04.setText("点赞:"+t.getZan());
        if(t.getIstuan()==1){
                star.setVisibility(View.VISIBLE);
        }else{
            star.setVisibility(View.GONE);
        }
        // Clears the image, including icon001 set by an earlier delete on this reused row, before
        // visibility is set from the iscang flag.
        star2.setImageDrawable(null);
        if(t.getIscang()==1){
            star2.setVisibility(View.VISIBLE);
        }else{
            star2.setVisibility(View.GONE);
        }

        // setup the custom bg with the soft layer
        UIHelper.setTextViewSoftLayer(tvTitle);
        UIHelper.setTextViewSoftLayer(tvTitle2);
        listview.setAdapter(adapters);
        initData(t.getPitem());
    }

    /**
     * Fills the sub-item list and the one-line summary in ccc01 from the product's items, then
     * sizes the ListView by hand so all rows show inside the outer row. Height is the divider
     * height times the count plus 70 px per row: three items with a 1 px divider give 3 + 210 =
     * 213 px. An empty array hides banner002, leaves ccc01 empty and sets the height to 0.
     */
    void initData(ProductItem[] p){
        List<Item> item = new ArrayList<Item>();
        String  mm="";
        Log.d("========12345========",p.length+"");
        int allheight=0;
        banner002.setVisibility(View.GONE);
        for (int i = 0; i < p.length; i++) {

                 item.add(new Item (p[i].getPname(),p[i].getPrice(),1));
            allheight=allheight+70;
                mm=mm+p[i].getPname()+":"+p[i].getPrice()+"元  ";
            // Reached only when the loop runs at least once, so banner002 shows only for products
            // that have sub-items.
            banner002.setVisibility(View.VISIBLE);
            }
        ccc01.setText(mm);
            adapters.update(item);
            ViewGroup.LayoutParams params = listview.getLayoutParams();
        params.height = listview.getDividerHeight() * p.length + allheight;//设置高度
            ((ViewGroup.MarginLayoutParams) params).setMargins(0, 0, 0, 10);
        listview.setLayoutParams(params);
            // Keeps the nested list from taking focus away from the outer row.
            listview.setFocusable(false);

    }




    /****** 切换 ******/
    protected ApiService api;
    /**
     * Does nothing until bind has stored a product; after that, only the confirm button starts the
     * delete.
     */
    @Click(R.id.star2)
    void star2() {
        if (item != null) {
            new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("您确定取消收藏吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            deleteItemAsync();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
        }
    }

    @Background
    void deleteItemAsync() {
        // Runs off the UI thread because delshoucang is a network call; only an accepted result
        // changes the row.
        deletingItem = item;
        // A failed response or a RetrofitError ends the task silently, leaving the flag and the
        // icon unchanged.
        try {
            if (!api.delshoucang(deletingItem.getId(), LoginProvider.getInstance().getUserId()).isSuccess()) {
                return;
            }
        } catch (RetrofitError e) {
            return;
        }
        showDeleteItemResult();
    }

    /**
     * Waits 2000 ms after the delete request, then marks the product as no longer a favourite,
     * changes the icon and refreshes the outer list.
     */
    @UiThread(delay = 2000)
    void showDeleteItemResult(){
        deletingItem.setIscang(0);
        star2.setImageResource(R.drawable.icon001);
        adapter.notifyDataSetChanged();
    }



}
