/*
 * A list screen for purchase records on the shared refresh list base; it only supplies its
 * analytics page name.
 */
package com.hf.ccwjbao.fragment;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.Knowledge;

import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.frag_paylog)
public class PayLogFragment extends RefreshListViewFragment<Knowledge> {

	@Override
	protected String getAnalyticsName() {
		return "购买记录页";
	}
}
