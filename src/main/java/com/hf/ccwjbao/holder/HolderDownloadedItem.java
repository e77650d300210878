/*
 * Shows a downloaded course in a list and lets the user delete it along with its download tasks.
 * bind stores the row's item, list, position, adapter and extra, then fills in the title and, for
 * items whose object type is not 1, the description and image. The delete click asks for
 * confirmation, shows a blocking progress dialog, then removes or deletes every related task on a
 * background thread. After a 2000 ms delay on the UI thread it deletes the database record and the
 * list row, and lets a DownloadedFragment passed as extra refresh its empty state.
 */
package com.hf.ccwjbao.holder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.ccwjbao.MyApplication;
import com.hf.ccwjbao.R;
import com.hf.ccwjbao.adapter.MyBaseAdapterHolder;
import com.hf.ccwjbao.book.DownloadedItem;
import com.hf.ccwjbao.dao.DownloadItemDao;
import com.hf.ccwjbao.download.Core;
import com.hf.ccwjbao.download.DownloadTask;
import com.hf.ccwjbao.download.DownloadTaskDao;
import com.hf.ccwjbao.fragment.DownloadedFragment;
import com.hf.ccwjbao.provider.SizeProvider;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.holder_downloaded_item)
public class HolderDownloadedItem extends MyBaseAdapterHolder<DownloadedItem>{
	@ViewById(R.id.tv_title)
	TextView tvTitle;
	@ViewById(R.id.tv_desc)
	TextView tvDesc;
	@ViewById(R.id.img)
	ImageView img;
	
	/**
	 * Holds whatever the adapter passes as extra. It is only acted on, after a deletion, when it
	 * is a DownloadedFragment.
	 */
	private Object extra;
	private DownloadedItem item;
	private BaseAdapter adapter;
	private List<DownloadedItem> list;
	private int position;
	
	/**
	 * Created in the constructor, so the Context given must be an Activity or the cast throws
	 * ClassCastException. It cannot be closed by back or by an outside touch, so only
	 * showDeleteItemResult dismisses it.
	 */
	private ProgressDialog pd;
	/**
	 * Width at index 0 and height at index 1, read once per holder.
	 */
	private int[] wh;
	private DisplayImageOptions displayImageOptions;
	public HolderDownloadedItem(Context context) {
		super(context);
		pd = new ProgressDialog((Activity)context);
		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pd.setMessage("正在删除中，请稍等...");
		pd.setCancelable(false);
		pd.setCanceledOnTouchOutside(false);
		
		wh = SizeProvider.getInstance().getDownloadListImageWH();
		displayImageOptions = MyApplication.getDefaultImageOptions().showImageForEmptyUri(R.drawable.download_loading).showImageOnFail(R.drawable.download_loading).showImageOnLoading(R.drawable.download_loading).build();
	}
	

	@Override
	public void bind(int position,DownloadedItem t, List<DownloadedItem> list, BaseAdapter adapter, Object extra) {
		this.extra = extra;
		this.position = position;
		item = t;
		this.adapter = adapter;
		this.list = list;
		
		img.getLayoutParams().width = wh[0];
		img.getLayoutParams().height = wh[1];
		// Both branches set visibility because rows are recycled. Without this, a view last used
		// for a type-1 item would keep its image and description hidden for a later item.
		if((t.getObjectType() == 1)){
			tvDesc.setVisibility(View.GONE);
			img.setVisibility(View.GONE);
		}else{
			tvDesc.setVisibility(View.VISIBLE);
			img.setVisibility(View.VISIBLE);
			
			ImageLoader.getInstance().displayImage(t.getPicUrl3(), img,displayImageOptions);
			
			tvDesc.setText(t.getDesc());
		}
		tvTitle.setText(t.getTitle());
		
	}
	
	
	@Click(R.id.tv_delete)
	void delete(){
		if(item != null){
			new AlertDialog.Builder(getContext())
			.setTitle("提示")
			.setMessage("您确定删除该下载课程吗？")
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {

					// The progress dialog is put up before the background deletion starts, and it
					// stays until the delayed result step closes it.
					showProgressDialog();
					
					deleteItemAsync();
				}
			})
			.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			})
			.create()
			.show();
		}
	}
	
	@UiThread
	void showProgressDialog(){
		pd.show();
	}
	@Background
	void deleteItemAsync(){

		// 删除掉所有object关联的task任务
		List<DownloadTask> tasks = DownloadTaskDao.getInstance().getAllTasks(item.getObjectId(),2);
		// Tasks in state 4 are deleted through the task itself and removed from DownloadTaskDao.
		// For any other task, the download manager is looked up by id and deletes the task only if
		// it still tracks it.
		for (DownloadTask task : tasks) {
			if(task.getState()==4){
				task.delete();
				DownloadTaskDao.getInstance().delete(task.getId());
			}else{
				DownloadTask t = Core.getInstance().getFileDownloadManager().findTask(task.getId());
				if(t != null){
					Core.getInstance().getFileDownloadManager().deleteResouseDownload(t);
				}
			}
		}
		
		// Reached after the loop whatever the tasks were, so the row is removed even when no tasks
		// were found.
		showDeleteItemResult();
	}
	@UiThread(delay=2000L)
	void showDeleteItemResult(){
		if(pd != null && pd.isShowing()){
			pd.dismiss();
		}
		// The stored item is deleted from DownloadItemDao in the same UI step that removes the
		// row, so the database and the adapter drop it together.
		DownloadItemDao.getInstance().delete(item);
		list.remove(position);
		adapter.notifyDataSetChanged();
		// showEmpty is called after each deletion so the fragment can react if the list has just
		// become empty.
		if(extra != null && extra instanceof DownloadedFragment){
			DownloadedFragment downloadedFragment = (DownloadedFragment) extra;
			downloadedFragment.showEmpty();
		}
	}
	
}
