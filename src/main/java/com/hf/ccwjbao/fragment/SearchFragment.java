/*
 * Takes a search keyword and a category chosen from a spinner, then pushes the matching result
 * fragment onto ActMain. The spinner listener stores the selected item's text in key. search
 * compares key against three fixed labels to choose between the shop, product and news list
 * fragments. Both navigation actions do something only when the host activity is an ActMain.
 */
package com.hf.ccwjbao.fragment;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.hf.ccwjbao.ActMain;
import com.hf.ccwjbao.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frag_search)
public class SearchFragment extends BaseFragment {
	/**
	 * The category in effect before the spinner reports any selection; it matches the first branch
	 * in search.
	 */
	private String key = "店铺";
	@ViewById(R.id.Spinnered)
	Spinner Spinner1;
	@ViewById(R.id.edit_search)
	EditText editSearch;
	@FragmentArg
	int cid;
	@ViewById(R.id.btn_search)
	Button btnSearch;

	@AfterViews
	void init() {
		// Items come from the plants_array resource, and their texts must equal the labels
		// compared in search for a selection to lead to any results.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				getActivity(), R.array.plants_array,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Spinner1.setAdapter(adapter);
		Spinner1.setPrompt("下拉菜单");
		Spinner1.setOnItemSelectedListener(new SpinnerOnItemSelectListener());
	}

	class SpinnerOnItemSelectListener implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,
				long id) {
			String str = parent.getItemAtPosition(position).toString();
			// Stores the displayed text rather than the position, so search depends on the exact
			// label strings.
			key = str;
			System.out.println(str);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			System.out.println("NothingSelected");
		}
	}

	@Click(R.id.btn_back)
	void back() {
		if (getActivity() instanceof ActMain) {
			ActMain actMain = (ActMain) getActivity();
			actMain.popFragment();
		}
	}

	@Click(R.id.btn_search)
	void search() {
		String str = editSearch.getText().toString();
		// An empty keyword only shows a toast and navigates nowhere.
		if (TextUtils.isEmpty(str)) {
			Toast.makeText(getActivity(), "请输入搜索关键词！", Toast.LENGTH_SHORT)
					.show();
		} else {
			if (getActivity() instanceof ActMain) {

				ActMain actMain = (ActMain) getActivity();
				// The three checks are separate ifs, so a key that matches none of the labels
				// pushes no fragment at all.
				if (key.equals("店铺")) {
					Fragment fragment = ExpandFragment_.builder().keyword(str)
							.cid(1000).build();
					actMain.pushFragment(fragment, false);
				}
				if (key.equals("商品")) {

					Fragment fragment = ProductFragment_.builder()
							.keyword(str).sid(1000).build();
					actMain.pushFragment(fragment, false);
				}
				if (key.equals("信息")) {
					Fragment fragment = NewsListFragment_.builder()
							.keyword(str).cid(1000).build();
					actMain.pushFragment(fragment, false);
				}
			}
		}
	}

	@Override
	protected String getAnalyticsName() {
		return "搜索页";
	}
}
