/*
 * Lets the user pick a city from a fixed two-level list of provinces and their cities. init builds
 * index-aligned group and child lists, binds them to an expandable list adapter, opens every group
 * and registers itself for child taps. A tap stores the chosen city in preferences, posts a
 * CateEvent on the default EventBus and closes the screen.
 */
package com.hf.ccwjbao.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.AllAdpter;
import com.hf.ccwjbao.event.CateEvent;
import com.hf.ccwjbao.provider.CityProvider_;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.citysel)
public class CitySelFragment extends BaseFragment implements ExpandableListView.OnChildClickListener{
	@ViewById(R.id.all)
	ExpandableListView listView;
	private AllAdpter adpter;
	/**
	 * Group names; position i here pairs with childList.get(i), which onChildClick relies on to
	 * resolve a tapped city.
	 */
	private ArrayList<String> fatherList;
	private List<List<String>> childList;
	/**
	 * Reassigned on each initChild call, so after initDate it refers only to the last group's city
	 * list.
	 */
	private List<String> list;
	
	@Pref
	CityProvider_ cityProvider;

	@AfterViews
	void init() {
		// Must run before setAdpter, because the adapter is constructed from the lists this fills.
		initDate();
		setAdpter();
		app = (MyApplication) getActivity().getApplication();
		// The bound 3 matches the three groups added in initDate and is not derived from
		// fatherList.size(), so changing the province list means changing it too.
		for (int i = 0; i < 3; i++) {
			listView.expandGroup(i);
		}
		listView.setOnChildClickListener(this);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	@Click(R.id.fl_back)
	void back(){
		finish();
	}

	private void initDate() {

		fatherList = new ArrayList<String>();
		childList = new ArrayList<List<String>>();
		
		fatherList.add("吉林省");
		fatherList.add("辽宁省");
		fatherList.add("黑龙江省");
		
		for(int i=0;i<fatherList.size();i++){
			initChild(i);
		}
	
	}

	/**
	 * Only ids 0 to 2 append a list to childList; any other id adds nothing, which would leave
	 * childList shorter than fatherList.
	 */
	private void initChild(int id) {
		list = new ArrayList<String>();
		switch (id) {
		case 0:
			list.add("长春");
			childList.add(list);
			break;
		case 1:
			list.add("沈阳");
			list.add("大连");
			childList.add(list);
			break;
		case 2:
			list.add("哈尔滨");
			childList.add(list);
			break;
		default:
			break;
		}
	}
	
	private void setAdpter() {
		// The adapter is built and attached once; later calls keep the existing one.
		if(adpter==null){
			adpter = new AllAdpter(fatherList, childList, getActivity());
			listView.setAdapter(adpter);
		}
	}

	@Override
	protected String getAnalyticsName() {
		return null;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
			int childPosition, long id) {
		// The city comes from the two tap positions, e.g. group 1, child 1 gives "大连"; the city
		// and saved=true go in one editor and are written with apply, asynchronously.
		cityProvider.edit().city().put(childList.get(groupPosition).get(childPosition)).saved().put(true).apply();
		EventBus.getDefault().post(new CateEvent("",1,1));
		finish();
		// Returning false reports the click as not consumed by this listener.
		return false;
	}


}
