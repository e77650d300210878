/*
 * Shows the locally stored shopping cart with a running total and a checkout button. On view
 * creation it loads cart rows from ShopCartDao and sums them in calculate, and only after that
 * builds the adapter over the loaded list. Checkout needs a positive product total and sends
 * logged-out users to login instead of the order screen.
 */
package com.hf.ccwjbao.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapter;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.book.ShopCart;
import com.hf.ccwjbao.dao.ShopCartDao;
import com.hf.ccwjbao.holder.HolderShopCart_;
import com.hf.ccwjbao.provider.LoginProvider;
import com.hf.ccwjbao.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frag_shopcart)
public class ShopCartFragment extends BaseFragment implements  AdapterView.OnItemClickListener
{
    @ViewById(R.id.lsv_content)
    ListView lv;

    @ViewById(R.id.btn_heji)
    TextView txt_total_price;

    private Adapter adapter;
    private ShopCartDao shopcartDao;
    private double totalPrice=0,zyunfei=0;
    private List<ShopCart> shopcarts = new ArrayList<ShopCart>();



    @AfterViews
    void init()
    {
        shopcartDao=ShopCartDao.getInstance();
        // Must run before the adapter is built: initDatas reassigns the shopcarts reference, so an
        // adapter created first would keep the old empty list.
        initDatas();
        adapter = new Adapter(getActivity(), shopcarts, null);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
    }
    @Click(R.id.title_l_bt)
    void back()
    {
        // Pops only when the host is ActMain; under any other activity the click does nothing.
        if(getActivity() instanceof ActMain) {
            ActMain main = (ActMain) getActivity();
            main.popFragment();
        }
    }

    @Click(R.id.btn_gopay)
    void doorder()
    {
        // Checks only the product sum; shipping in zyunfei is not counted, so a cart whose
        // products total 0 is treated as empty.
        if(totalPrice<=0){
            Toast.makeText(getActivity(),"当前购物车没有任何商品",Toast.LENGTH_SHORT).show();
        }else {
            if(LoginProvider.getInstance().isLogin()) {
                startFragment(JiesuanOrderFragment_.builder().build(), false);
            }else{
                startFragment(LoginFrament_.builder().build(), false);
            }
        }
    }


    /*"初始化数据"*/
    private void initDatas()
    {
        shopcarts.clear();
        /*读取购物车数据*/
        shopcarts = shopcartDao.getLastestCart(100L);

        /*获得总价*/
        calculate();
    }

    /*"显示总价"*/
    public void calculate()
    {
        // Both sums restart from zero, so repeated calls never accumulate. Example: items priced
        // 10.5 × 2 and 3 × 1, each with yunfei 1, give totalPrice 24 and zyunfei 3. The label then
        // shows 27, passed through StringUtils.round with 1.
        totalPrice=0;
        zyunfei=0;
        for (ShopCart x : shopcarts) {
            totalPrice+= x.getProductPrice()*x.getProductNum();
            zyunfei+=x.getYunfei()*x.getProductNum();
        }
        /*显示总价*/
        txt_total_price.setText("合计 "+ StringUtils.round(totalPrice+zyunfei, 1));
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Only logs the tapped position; rows have no other tap behavior here.
        Log.d("删除开始", "mmmm" + position);
    }

    private class Adapter extends MyBaseAdapter<ShopCart, MyBaseAdapterHolder<ShopCart>> {
        public Adapter(Context context, List<ShopCart> datas, Object extra) {
            super(context, datas, extra);
        }
        @Override
        public MyBaseAdapterHolder<ShopCart> getHolder() {
            return HolderShopCart_.build(getContext());
        }
    }

    @Override
    protected String getAnalyticsName() {
        return "购物车页";
    }
}
