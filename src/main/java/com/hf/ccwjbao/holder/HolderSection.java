/*
 * Binds one Section into a list row, showing its name and a status line. The status is chosen from
 * three sources checked in order: a finished download record in DownloadTaskDao, then the
 * logged-in user's purchase through UserBuyCourseProvider, then the section's own free flag.
 */
package com.hf.ccwjbao.holder;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.bean.Section;
import com.hf.ccwjbao.download.DownloadTask;
import com.hf.ccwjbao.download.DownloadTaskDao;
import com.hf.ccwjbao.provider.LoginProvider;
import com.hf.ccwjbao.provider.UserBuyCourseProvider;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.holder_section)
public class HolderSection extends MyBaseAdapterHolder<Section> {

	@ViewById(R.id.tv_title)
	TextView tvTitle;
	@ViewById(R.id.tv_info)
	TextView tvInfo;
	@ViewById(R.id.divider)
	View didiver;
	
	public HolderSection(Context context) {
		super(context);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void bind(int position, Section t, List<Section> list, BaseAdapter adapter, Object extra) {
		// setLayerType exists only from Honeycomb on, so this guard keeps older devices from
		// calling it; @TargetApi silences the lint warning.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			tvTitle.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		// A null name is formatted as the text "null" rather than throwing.
		tvTitle.setText(String.format("%s", t.getName()));

		DownloadTaskDao downloadTaskDao = DownloadTaskDao.getInstance();
		// The task is looked up by the section id as a string with type 2, and counts as finished
		// only when its state equals 4.
		DownloadTask downloadTask = downloadTaskDao.get(t.getId()+"", 2);
		if (downloadTask!=null && downloadTask.getState()==4) {
			tvInfo.setText("已下载 ");
		}else{
			UserBuyCourseProvider ubcp = UserBuyCourseProvider.getInstance();
			// The purchase check passes the fixed course id 78, not the section id; when it
			// succeeds the status is left blank.
			if(LoginProvider.getInstance().isLogin() && ubcp.isBuy(LoginProvider.getInstance().getUserId(), 78)){
				tvInfo.setText("");
			}else{
				// Only getFree() equal to 1 counts as free; any other value, 0 included, shows the
				// paid label.
				if(t.getFree() == 1){
					tvInfo.setText("免费");
				}else{
					tvInfo.setText("收费");
				}
			}
		}
		
	}

}
