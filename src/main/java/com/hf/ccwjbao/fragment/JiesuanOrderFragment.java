/*
 * Sums the cart rows from ShopCartDao into an item count and a price total, shows both, and on
 * click either opens the address fragment or closes itself.
 */
package com.hf.ccwjbao.fragment;

import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.book.ShopCart;
import com.hf.ccwjbao.dao.ShopCartDao;
import com.hf.ccwjbao.util.StringUtils;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Checkout step after the cart: sums up the cart and leads to the address list, where picking an
 * address opens the order confirmation (ShopOrderFragment).
 */
@EFragment(R.layout.frag_jiesuan)
public class JiesuanOrderFragment extends BaseFragment {

    @ViewById(R.id.tv_num)
    TextView tvNum;
    @ViewById(R.id.btn_heji)
    TextView txt_total_price;

    @AfterViews
    void init() {
        List<ShopCart> shopcarts = ShopCartDao.getInstance().getLastestCart(100L);
        // An empty cart list leaves both values at zero, so the screen shows 0 items and a zero
        // total.
        int num = 0;
        double total = 0;
        for (ShopCart x : shopcarts) {
            num += x.getProductNum();
            // Yunfei is added to each unit's price before multiplying by the quantity: price 10,
            // yunfei 2 and quantity 3 add 36, not 32.
            total += (x.getProductPrice() + x.getYunfei()) * x.getProductNum();
        }
        tvNum.setText("共" + num + "件商品");
        txt_total_price.setText("合计 " + StringUtils.round(total, 1));
    }

    @Click(R.id.btn_address)
    void selectAddress() {
        startFragment(AddressFragment_.builder().build(), true);
    }

    @Click(R.id.title_l_bt)
    void back() {
        finish();
    }

    @Override
    protected String getAnalyticsName() {
        return "结算页";
    }
}
