/*
 * Binds a list of AuthorBean records into list rows showing each author's avatar, name, price,
 * order count, score bar, shop, optional grade and text, service tags and order photos. getView
 * reuses a recycled row, finds its child views through ViewHolder, fills them, and attaches click
 * handlers that call back into the hosting context with the row position. The context given to the
 * constructor must be a UserOrderDetail1Activity, because the pay, avatar and message handlers
 * cast it to that type. Photo thumbnails in every row open in the one ImageWatcher passed in at
 * construction.
 */
package com.hf.ccwjbao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.blankj.utilcode.util.StringUtils;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.activity.userorder.UserOrderDetail1Activity;
import com.hf.ccwjbao.bean.AuthorBean;
import com.hf.ccwjbao.bean.PicBean;
import com.hf.ccwjbao.bean.ServerTypeBean;
import com.hf.ccwjbao.utils.GlideImgManager;
import com.hf.ccwjbao.utils.ViewHolder;
import com.hf.ccwjbao.widget.CBProgressBar;
import com.hf.ccwjbao.widget.MyPicLayout4;
import com.hf.ccwjbao.widget.flow.FlowLayout;
import com.hf.ccwjbao.widget.flow.TagAdapter;
import com.hf.ccwjbao.widget.flow.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class Od1Adapter extends BasicAdapter<AuthorBean> {
    /**
     * One viewer shared by all rows, so tapping a thumbnail in any row shows the full-size images
     * in the same place.
     */
    private final ImageWatcher vImageWatcher;
    private Context context;

    public Od1Adapter(Context context, ImageWatcher vImageWatcher) {
        super(context);
        this.context = context;
        this.vImageWatcher = vImageWatcher;
    }

    @Override
    public int getCount() {
        // The list may still be null before data is set, in which case the adapter reports no
        // rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list != null ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The list is only read here once getCount is above zero, so it is non-null at this point.
        AuthorBean ab = list.get(position);
        // A recycled row keeps the values of whatever row it showed before, so every view below is
        // set or hidden on each bind, and each optional view sets both GONE and VISIBLE.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_od1, null);
        }

        ImageView head = (ImageView) ViewHolder.get(convertView, R.id.head);
        ImageView view = (ImageView) ViewHolder.get(convertView, R.id.v);
        TextView authername = (TextView) ViewHolder.get(convertView, R.id.authername);
        TextView grade = (TextView) ViewHolder.get(convertView, R.id.grade);
        TextView price = (TextView) ViewHolder.get(convertView, R.id.price);
        TextView nums = (TextView) ViewHolder.get(convertView, R.id.nums);
        CBProgressBar pb = (CBProgressBar) ViewHolder.get(convertView, R.id.pb);
        TextView score = (TextView) ViewHolder.get(convertView, R.id.score);
        TextView shopname = (TextView) ViewHolder.get(convertView, R.id.shopname);
        View btMsg = ViewHolder.get(convertView, R.id.bt_msg);
        TagFlowLayout tfl = (TagFlowLayout) ViewHolder.get(convertView, R.id.tfl);
        MyPicLayout4 mpl = (MyPicLayout4) ViewHolder.get(convertView, R.id.mpl);
        TextView content = (TextView) ViewHolder.get(convertView, R.id.content);
        TextView btPay = (TextView) ViewHolder.get(convertView, R.id.bt_pay);

        GlideImgManager.loadCircleImage(context, ab.getImage(), head);
        authername.setText(ab.getNickname());
        price.setText(ab.getPrice() + "元");
        nums.setText("订单 (" + ab.getOrder() + ")");
        // The score arrives as a string and is parsed here; for example "85" gives progress 85 and
        // the label "85分", while a non-numeric score would throw NumberFormatException.
        pb.setProgress(Integer.valueOf(ab.getScore()));
        score.setText(ab.getScore() + "分");
        shopname.setText(ab.getShop_name());

        // StringUtils.isEmpty treats both null and "" as empty, so either hides the text.
        if (StringUtils.isEmpty(ab.getAuthor_content())) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            content.setText(ab.getAuthor_content());
        }

        if (StringUtils.isEmpty(ab.getGrade_name())) {
            grade.setVisibility(View.GONE);
        } else {
            grade.setVisibility(View.VISIBLE);
            grade.setText(ab.getGrade_name());
        }

        final LayoutInflater mInflater = LayoutInflater.from(context);
        // A new TagAdapter is set on each bind so a recycled row drops the previous row's tags;
        // each tag shows name and count, e.g. name "Wash" with num 3 gives "Wash (3)".
        tfl.setAdapter(new TagAdapter<ServerTypeBean>(ab.getService()) {
            @Override
            public View getView(FlowLayout parent, int position, ServerTypeBean stb) {
                // Inflated with attachToRoot false so the flow layout can add and position the tag
                // itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.flow_tv,
                        tfl, false);
                tv.setText(stb.getName() + " (" + stb.getNum() + ")");
                return tv;
            }
        });

        // A null or empty photo list hides the whole picture strip.
        if (ab.getOrder_pic() == null || ab.getOrder_pic().size() < 1) {
            mpl.setVisibility(View.GONE);
        } else {
            mpl.setVisibility(View.VISIBLE);
            List<PicBean> l = new ArrayList<>();
            // Each image URL is wrapped in a PicBean, the item type MyPicLayout4.set takes.
            for (String img : ab.getOrder_pic()) {
                l.add(new PicBean(img));
            }
            mpl.set(l);
            mpl.setCallback(new MyPicLayout4.Callback() {
                @Override
                public void onThumbPictureClick(ImageView i, List<ImageView> imageGroupList, List<String> urlList) {
                    vImageWatcher.show(i, imageGroupList, urlList);
                }
            });
        }

        // position is captured at bind time; rebinding a recycled row replaces the listener, so
        // the activity always receives the row's current index.
        btPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((UserOrderDetail1Activity) context).pay(position);
            }
        });
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((UserOrderDetail1Activity) context).head(position);
            }
        });
        btMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((UserOrderDetail1Activity) context).im(position);
            }
        });

        return convertView;
    }
}
