/*
 * Shows the receipt text stored in the app's shared preferences under ticket.
 */
package com.hf.ccwjbao.fragment;

import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.provider.ConfigProvider_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.frag_pay_receipt)
public class PayReceiptFragment extends BaseFragment {
	
    @ViewById(R.id.tv_content)
    TextView tvContent;
    @Pref
    ConfigProvider_ configProvider;
    
	@AfterViews
	void init() {
		// Read once when the views are ready; a later change to the preference shows only after
		// the views are rebuilt.
		tvContent.setText(configProvider.ticket().get());
	}
	
	@Override
	protected String getAnalyticsName() {
		return "发票页";
	}
}
