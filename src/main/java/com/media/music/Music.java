/*
 * Stores one playable audio item, both as a row of the ORMLite table "musics" and as a
 * Serializable object. Besides the persisted fields, it derives a local text-file path under the
 * public Downloads folder from objectType and objectId, and converts a course section into an
 * item. Image URLs are kept as one comma-joined string that getImageList splits back into a list.
 */
package com.media.music;

import android.content.Context;
import android.text.TextUtils;

import com.hf.ccwjbao.R;
import com.hf.ccwjbao.bean.Course;
import com.hf.ccwjbao.bean.Image;
import com.hf.ccwjbao.bean.Section;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@DatabaseTable(tableName = "musics")
public class Music implements Serializable {
	public Music() {
	}

	
	private static final long serialVersionUID = -8206234402487109038L;
	/**
	 * Assigned by ORMLite on insert; the other annotated fields are plain columns.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private int objectId;
	@DatabaseField
	private int objectType;
	@DatabaseField
	private String url;

	@DatabaseField
	private String title;

	@DatabaseField
	private String desc;
	@DatabaseField
	private int duration;
	@DatabaseField
	private Date lastPlayTime;
	@DatabaseField
	private String picUrl;
	@DatabaseField
	private String picUrl2;
	@DatabaseField
	private String picUrl3;
	@DatabaseField
	private String txtUrl;
	@DatabaseField
	private int courseId;
	@DatabaseField
	private String courseName;
	@DatabaseField
	private int sid;
	/**
	 * All image URLs joined by commas, e.g. "a.jpg,b.jpg"; see setImgUrls(List) and getImageList.
	 */
	@DatabaseField
	private String imgUrls;
	

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getObjectId() {
		return objectId;
	}

	public void setObjectId(int objectId) {
		this.objectId = objectId;
	}

	public int getObjectType() {
		return objectType;
	}

	public void setObjectType(int objectType) {
		this.objectType = objectType;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public Date getLastPlayTime() {
		return lastPlayTime;
	}

	public void setLastPlayTime(Date lastPlayTime) {
		this.lastPlayTime = lastPlayTime;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getTxtUrl() {
		return txtUrl;
	}

	public void setTxtUrl(String txtUrl) {
		this.txtUrl = txtUrl;
	}

	public int getCourseId() {
		return courseId;
	}

	public void setCourseId(int courseId) {
		this.courseId = courseId;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public int getSid() {
		return sid;
	}

	public void setSid(int sid) {
		this.sid = sid;
	}

	

	public String getPicUrl2() {
		return picUrl2;
	}

	public void setPicUrl2(String picUrl2) {
		this.picUrl2 = picUrl2;
	}

	public String getPicUrl3() {
		return picUrl3;
	}

	public void setPicUrl3(String picUrl3) {
		this.picUrl3 = picUrl3;
	}
	
	/**
	 * Returns false without touching the file system when getTxtFilePath yields an empty path,
	 * which happens when external storage is not mounted.
	 */
	public boolean isTxtFileExist(Context context) {
		String path = getTxtFilePath(context);
		boolean re = false;
		if (TextUtils.isEmpty(path)) {
			return false;
		}
		File file = new File(path);
		re = file.exists();
		return re;
	}

	/**
	 * Returns an empty string when external storage is not mounted. Otherwise it builds
	 * Downloads/<app name>/txt/<subfolder>/, where the subfolder is one of two fixed names chosen
	 * by whether objectType is 1. It creates that directory if missing and appends the file name;
	 * e.g. objectId 42 with objectType 2 gives "42_2_.txt".
	 */
	public String getTxtFilePath(Context context) {
		if (!android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED))
			return "";
		String dirPath = String.format("%s/%s/txt/%s/", android.os.Environment
				.getExternalStoragePublicDirectory(
						android.os.Environment.DIRECTORY_DOWNLOADS)
				.getAbsolutePath(), context.getResources().getString(
				R.string.app_name), objectType == 1 ? "基础知识" : "课程");
		File dir = new File(dirPath);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		return dirPath + objectId + "_" + objectType + "_" + ".txt";
	}
	
	/**
	 * Does nothing when storage is unavailable or the file does not exist.
	 */
	public void deleteTxtFile(Context context){
		String path = getTxtFilePath(context);
		if(TextUtils.isEmpty(path)){
			return;
		}
		File file = new File(getTxtFilePath(context));
		if(file.exists()){
			file.delete();
		}
	}
	/**
	 * 将课程章节转成Music
	 * @param section
	 * @param course
	 * @return
	 */
	public static Music fromSection(Section section, Course course){
		// Copies the course id, intro, name and three images, plus the section name, url, id, text
		// url and sid. It stamps the current time as the last play time and fixes objectType to 2.
		Music music = new Music();
		music.setCourseId(course.getId());
		music.setDesc(course.getIntro());
		music.setCourseName(course.getName());
		music.setPicUrl(course.getImg1());
		music.setPicUrl2(course.getImg2());
		music.setPicUrl3(course.getImg3());
		music.setTitle(section.getName());
		music.setLastPlayTime(Calendar.getInstance().getTime());
		music.setUrl(section.getUrl());
		music.setObjectType(2);
		music.setObjectId(section.getId());
		music.setTxtUrl(section.getTexturl());
		music.setSid(section.getSid());
		// Joins section image URLs with commas and no trailing comma: images a, b, c give "a,b,c";
		// a null or empty list gives "".
		String imgUrls = "";
		if(section.getImgs()!=null && section.getImgs().size()>0){
			for (int i=0;i<section.getImgs().size();i++) {
				imgUrls+=section.getImgs().get(i).getUrl();
				if(i<section.getImgs().size()-1){
					imgUrls+=",";
				}
			}
		}
		music.setImgUrls(imgUrls);
		return music;
	}


	public String getImgUrls() {
		return imgUrls;
	}


	public void setImgUrls(String imgUrls) {
		this.imgUrls = imgUrls;
	}
	
	
	/**
	 * Same joining as fromSection; resets the field to "" first, so a null or empty list clears
	 * earlier URLs.
	 */
	public void setImgUrls(List<Image> urls) {
		this.imgUrls = "";
		if(urls!=null && urls.size()>0){
			for (int i=0;i<urls.size();i++) {
				this.imgUrls+=urls.get(i).getUrl();
				if(i<urls.size()-1){
					this.imgUrls+=",";
				}
			}
		}
	}
	
	/**
	 * Splits imgUrls on commas and drops empty pieces, so "a,,b" gives [a, b]; a null or empty
	 * field gives a new empty list.
	 */
	public List<String> getImageList(){
		if(TextUtils.isEmpty(this.imgUrls)){
			return new ArrayList<String>();
		}
		String[] images = this.imgUrls.split(",");
		List<String> re = new ArrayList<String>();
		for(String image : images){
			if(TextUtils.isEmpty(image)){
				continue; 
			}
			re.add(image);
		}
		return re;
	}
}
