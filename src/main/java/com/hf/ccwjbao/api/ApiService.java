/*
 * Declares the app's backend HTTP calls as a Retrofit 1 interface, from which Retrofit builds an
 * implementation whose relative paths resolve against the adapter's configured endpoint. Each path
 * already carries an act or action selector in its query string, and @Query parameters are
 * appended after it. @FormUrlEncoded POSTs send their @Field values as a form body. Methods
 * returning ApiResponse block the calling thread until the parsed body is returned. Methods
 * returning void take a trailing Callback and run asynchronously. No state is kept between calls.
 */
package com.hf.ccwjbao.api;

import com.hf.ccwjbao.bean.Address;
import com.hf.ccwjbao.bean.App;
import com.hf.ccwjbao.bean.Cang;
import com.hf.ccwjbao.bean.Catalog;
import com.hf.ccwjbao.bean.Common;
import com.hf.ccwjbao.bean.Config;
import com.hf.ccwjbao.bean.Course;
import com.hf.ccwjbao.bean.ExpandCourse;
import com.hf.ccwjbao.bean.Knowledge;
import com.hf.ccwjbao.bean.Money;
import com.hf.ccwjbao.bean.News;
import com.hf.ccwjbao.bean.Orders;
import com.hf.ccwjbao.bean.Orders2;
import com.hf.ccwjbao.bean.Pinglun;
import com.hf.ccwjbao.bean.Product;
import com.hf.ccwjbao.bean.SectionLike;
import com.hf.ccwjbao.bean.Shang;
import com.hf.ccwjbao.bean.ShouCang;
import com.hf.ccwjbao.bean.Think;
import com.hf.ccwjbao.bean.ThinkComment;
import com.hf.ccwjbao.bean.Tixian;
import com.hf.ccwjbao.bean.User;
import com.hf.ccwjbao.bean.Yongjin;
import com.hf.ccwjbao.bean.YonjinTX;
import com.hf.ccwjbao.bean.Youhui;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.QueryMap;

/**
 * Several names are overloaded (getProduct, getChanpin, getShang, getNews, getOrders, getYouhui),
 * and Java picks the overload by its argument list. For example, getProduct(5) goes to act=view
 * for one item, while the thirteen-argument getProduct goes to act=list.
 */
public interface ApiService {
	// 登录
	@FormUrlEncoded
	@POST("/api/address2.php?act=login")
	ApiResponse<User> login(@Field("uid") String username,
			@Field("pw") String password);
	// QQ登录
	@FormUrlEncoded
	@POST("/api/address2.php?act=qq_a_l")
	void qqLogin(@Field("uid") String NickName,@Field("name") String headurl,@Field("type") String openId,Callback<ApiResponse<User>> cb);
	// getPwd
	@FormUrlEncoded
	@POST("/api/address2.php?act=findpwd")
	ApiResponse<ApiRegisterResponse> findpwd(@Field("uid") String username,
			@Field("pw") String password);
	// 修改手机号
	@FormUrlEncoded
	@POST("/api/address2.php?act=changeph")
	ApiResponse<User> changeph(@Field("uid") int uid,
			@Field("pw") String password, @Field("ph") String phone);
	// 修改密码
	@FormUrlEncoded
	@POST("/api/address2.php?act=change-pw")
	ApiResponse<Void> changePwd(@Field("pid") String pid,
			@Field("opw") String oldPassword, @Field("npw") String newPassword);
	// 更改用户资料
	@FormUrlEncoded
	@POST("/api/address2.php?act=change")
	ApiResponse<Void> updateProfile(@Field("pid") String pid,
			@Field("em") String email, @Field("ph") String phone,
			@Field("name") String realName, @Field("weixin") String weixin,
			@Field("qq") String qq, @Field("vid") String imei);
	// 注册
	@FormUrlEncoded
	@POST("/api/address2.php?act=register")
	ApiResponse<ApiRegisterResponse> register(@Field("uid") String username,
			@Field("pw") String password, @Field("em") String email,
			@Field("ph") String phone, @Field("name") String realName,
			@Field("vid") String imei);

	// 发送留言
	@FormUrlEncoded
	@POST("/android_service.ashx?action=notes_post")
	ApiResponse<Void> publishThinkComment(@Field("id") int courseId,
			@Field("sid") String sectionId, @Field("parentid") String thinkId,
			@Field("intro") String content, @Field("uid") int userId,
			@Field("t") int kbId);

	// 获得留言回复
	@GET("/android_service_ex.ashx?action=note_comments")
	ApiResponse<ThinkComment> getThinkComments(@Query("p") int p,
			@Query("pagesize") int pageSize, @Query("parentid") String thinkId);

	// 获取地址
	@GET("/api/address2.php?act=list")
	ApiResponse<Address> getAddress(@Query("uid") int uid);

	// 添加地址
	@FormUrlEncoded
	@POST("/api/address2.php?act=address")
	ApiResponse<Address> postaddress(@Field("uname") String uname,
			@Field("mobile") String mobile, @Field("address") String address,
			@Field("address2") String address2, @Field("uid") int uid);

	@GET("/api/tuan2.php?act=list")
	ApiResponse<Product> getProduct(@Query("pageIndex") int page,
			@Query("PageSize") int pagesize, @Query("sid") int sid,
			@Query("cid") int cid, @Query("k") String key,
			@Query("uid") int uid, @Query("flag") int flag,
			@Query("latitude") String la, @Query("lontitude") String log,
			@Query("mkey") String mkey, @Query("mprice") int mprice,
			@Query("morder") int morder, @Query("c") String ca);

	/**
	 * Takes the same thirteen arguments in the same order as the product list, but selects
	 * act=listchanpin, and the rows are still parsed as Product.
	 */
	@GET("/api/tuan2.php?act=listchanpin")
	ApiResponse<Product> getChanpin(@Query("pageIndex") int page,
			@Query("PageSize") int pagesize, @Query("sid") int sid,
			@Query("cid") int cid, @Query("k") String key,
			@Query("uid") int uid, @Query("flag") int flag,
			@Query("latitude") String la, @Query("lontitude") String log,
			@Query("mkey") String mkey, @Query("mprice") int mprice,
			@Query("morder") int morder, @Query("c") String ca);

	/**
	 * The argument order differs from getProduct: cid comes before stype, and there is no sid or
	 * flag. Positional callers must follow this order, since every int is interchangeable at
	 * compile time.
	 */
	@GET("/api/tuan2.php?act=listshang")
	ApiResponse<Shang> getShang(@Query("pageIndex") int page,
			@Query("PageSize") int pagesize, @Query("cid") int cid,
			@Query("stype") int stype, @Query("k") String key,
			@Query("uid") int uid, @Query("latitude") String la,
			@Query("lontitude") String log, @Query("mkey") String mkey,
			@Query("mprice") int mprice, @Query("morder") int morder,
			@Query("c") String ca);

	/**
	 * A news page filtered by cid, keyword k and the c string, with no user or location
	 * parameters.
	 */
	@GET("/api/tuan2.php?act=newslist")
	ApiResponse<News> getNews(@Query("pageIndex") int page,
			@Query("PageSize") int pagesize, @Query("cid") int cid,
			@Query("k") String key, @Query("c") String ca);
	/**
	 * Pages through the given user's entries under act=mycang.
	 */
	@GET("/api/tuan2.php?act=mycang")
	ApiResponse<Cang> getCang(@Query("pageIndex") int page,
			@Query("PageSize") int pagesize,@Query("uid") int uid);

	// 发表新品
	@FormUrlEncoded
	@POST("/api/pic2.php")
	ApiResponse<News> postnews(@Field("title") String title,
			@Field("pic") String pic, @Field("cid") int cid,
			@Field("price") String price, @Field("mobile") String mobile);

	// 广播产品接口
	@GET("/api/tuan2.php?act=view")
	ApiResponse<Product> getProduct(@Query("id") int id);

	// 广播产品接口
	@GET("/api/tuan2.php?act=viewchanpin")
	ApiResponse<Product> getChanpin(@Query("id") int id);

	/**
	 * Fetches a single Shang by id, unlike the paged overload above.
	 */
	@GET("/api/tuan2.php?act=shangview")
	ApiResponse<Shang> getShang(@Query("id") int id);

	// 广播新闻接口
	@GET("/api/tuan2.php?act=bzview")
	ApiResponse<News> getNews(@Query("id") int id,@Query("uid") int uid);

	// 广播评论
	@GET("/api/tuan2.php?act=mypinglun")
	ApiResponse<Pinglun> getPinglun(@Query("pageIndex") int page,
			@Query("PageSize") int pagesize, @Query("uid") int uid,
			@Query("sid") int sid, @Query("stype") int stype);

	// 发表评论
	@FormUrlEncoded
	@POST("/api/tuan2.php?act=postPinglun")
	ApiResponse<Pinglun> postPinglun(@Field("content") String content,
			@Field("stype") int stype, @Field("sid") int sid,
			@Field("uid") int uid);

	// 删除评论
	@FormUrlEncoded
	@POST("/api/tuan2.php?act=pinglundel")
	ApiResponse<Pinglun> delpinglun(@Field("id") int id);

	// 删除收藏
	@FormUrlEncoded
	@POST("/api/tuan2.php?act=shoucangdel")
	ApiResponse<ShouCang> delshoucang(@Field("id") int id, @Field("uid") int uid);

	// 发表评论
	@FormUrlEncoded
	@POST("/api/tuan2.php?act=postCommon")
	ApiResponse<Common> postCommon(@Field("flag") int flag,
			@Field("stype") int stype, @Field("id") int sid,
			@Field("uid") int uid);

	/**
	 * The caller supplies ordernum, price and yuyuetime as strings, so their formatting is fixed
	 * before the call. They are form-encoded in the POST body, not in the URL.
	 */
	@FormUrlEncoded
	@POST("/api/tuan2.php?act=order")
	ApiResponse<Orders> postorder(@Field("ordernum") String ordernum,
			@Field("pid") int pid, @Field("uid") int uid,
			@Field("beizhu") String beizhu, @Field("price") String price,
			@Field("yuyuetime") String time, @Field("tel") String tel,
			@Field("syrid") int syrid);

	/**
	 * price is a String, so the amount is sent exactly as the caller formats it. The bank details
	 * go in the form body.
	 */
	@FormUrlEncoded
	@POST("/api/tuan2.php?act=yongjintx")
	ApiResponse<YonjinTX> postyongjin(@Field("uname") String uname,
			@Field("bank") String bank, @Field("bankno") String bankno,
			@Field("price") String price, @Field("uid") int uid);

	/**
	 * Fetches one order by id from address2.php, while the paged order lists below use tuan2.php.
	 */
	@GET("/api/address2.php?act=ordersview")
	ApiResponse<Orders> getOrders(@Query("id") int id);

	/**
	 * Paged orders for uid filtered by flag. getSOrders takes identical arguments but selects
	 * act=yuyueslist2.
	 */
	@GET("/api/tuan2.php?act=yuyueslist")
	ApiResponse<Orders> getOrders(@Query("pageIndex") int page,
			@Query("PageSize") int pagesize, @Query("flag") int flag,
			@Query("uid") int uid);

	/**
	 * The same four parameters as getOrders, in the same order; only the act value differs.
	 */
	@GET("/api/tuan2.php?act=yuyueslist2")
	ApiResponse<Orders> getSOrders(@Query("pageIndex") int page,
			@Query("PageSize") int pagesize, @Query("flag") int flag,
			@Query("uid") int uid);

	/**
	 * Lists the user's own Youhui entries filtered by flag. Note that uid comes before flag here,
	 * while the order lists put flag first.
	 */
	@GET("/api/tuan2.php?act=myyouhui")
	ApiResponse<Youhui> getYouhui(@Query("pageIndex") int page,
			@Query("PageSize") int pagesize, @Query("uid") int uid,
			@Query("flag") int flag);

	/**
	 * This overload lists Youhui by sid, cid and the search keys instead of one user's holdings.
	 * uid sits between morder and c, so the argument order matters.
	 */
	@GET("/api/tuan2.php?act=youhuilist")
	ApiResponse<Youhui> getYouhui(@Query("pageIndex") int page,
			@Query("PageSize") int pagesize, @Query("sid") int sid,
			@Query("cid") int cid, @Query("k") String key,
			@Query("mkey") String mkey, @Query("mprice") int mprice,
			@Query("morder") int morder, @Query("uid") int uid,
			@Query("c") String ca);

	/**
	 * Sends id, uid and pwd as form fields and returns the resulting Youhui response.
	 */
	@FormUrlEncoded
	@POST("/api/tuan2.php?act=youhuimod")
	ApiResponse<Youhui> youhuimod(@Field("id") int id, @Field("uid") int uid,
			@Field("pwd") String pwd);

	/**
	 * Paged withdrawal records for uid, using the same page, size, flag, uid order as the order
	 * lists.
	 */
	@GET("/api/tuan2.php?act=tixianlist")
	ApiResponse<Tixian> getTixian(@Query("pageIndex") int page,
			@Query("PageSize") int pagesize, @Query("flag") int flag,
			@Query("uid") int uid);

	/**
	 * Applies flag to the Orders2 order with the given id and returns an Orders2 response.
	 */
	@FormUrlEncoded
	@POST("/api/address2.php?act=order2do")
	ApiResponse<Orders2> order2do(@Field("id") int id, @Field("flag") int flag);

	/**
	 * Deletes by id through address2.php, and the response is parsed as Orders rather than
	 * Orders2.
	 */
	@FormUrlEncoded
	@POST("/api/address2.php?act=orderdel")
	ApiResponse<Orders> delorder(@Field("id") int id);

	/**
	 * Returns Orders2 rows from act=orderslist, using the usual page, size, flag, uid arguments.
	 */
	@GET("/api/tuan2.php?act=orderslist")
	ApiResponse<Orders2> getShopListOrders(@Query("pageIndex") int page,
			@Query("PageSize") int pagesize, @Query("flag") int flag,
			@Query("uid") int uid);

	/**
	 * zids, znums, guige and pinlei are each sent as a single String, so any list of items is
	 * packed by the caller before this call. totalPrice is likewise a preformatted string.
	 */
	@FormUrlEncoded
	@POST("/api/tuan2.php?act=order2")
	ApiResponse<Orders2> postorder2(@Field("uname") String uname,
			@Field("mobile") String mobile, @Field("address") String address,
			@Field("content") String content, @Field("ztype") int ztype,
			@Field("zids") String zids, @Field("znums") String znums,
			@Field("totalPrice") String totalPrice,
			@Field("jhtype") String jhtype, @Field("guige") String guige,
			@Field("pinlei") String pinlei, @Field("uid") int uid);

	/**
	 * Fetches the Yongjin data for uid from index2.php.
	 */
	@GET("/api/index2.php?act=yongjin")
	ApiResponse<Yongjin> getYongjin(@Query("uid") int uid);

	// 获得所有应用
	@GET("/android_service.ashx?action=rec_catalogs")
	ApiResponse<App> getApps();

	// 收藏小节或书籍
	@FormUrlEncoded
	@POST("/android_service.ashx?action=user_fav_kb")
	ApiResponse<Void> likeBasicKnowledge(@Field("uid") int userId,
			@Field("id") int kbId);

	// 获得我收藏的书籍
	@GET("/android_service.ashx?action=read_knowledge_user")
	ApiResponse<Knowledge> getLikeKnowledge(@Query("uid") int userId,
			@Query("p") int p, @Query("pagesize") int pageSize);

	// 留言
	@POST("/android_service.ashx?action=notes_post")
	@FormUrlEncoded
	ApiResponse<Think> publishThinking(@Field("id") int courseId,
			@Field("uid") int userId, @Field("sid") int sectionId,
			@Field("times") int times, @Field("intro") String content,
			@Field("isopen") int status, @Field("t") int kbId);

	// 收藏或取消课程小节
	@FormUrlEncoded
	@POST("/android_service.ashx?action=fav_sec")
	ApiResponse<Void> likeSection(@Field("uid") int userId,
			@Field("id") int courseId, @Field("sid") int sectionId);

	// 1搜索课程
	@GET("/android_service.ashx?action=search1")
	ApiResponse<ExpandCourse> searchMainCourses(@Query("p") int p,
			@Query("pagesize") int pageSize, @Query("K") String keyword,
			@Query("id") int uid);

	// 2搜索课程
	@GET("/android_service.ashx?action=search2")
	ApiResponse<ExpandCourse> searchExpandCourses(@Query("p") int p,
			@Query("pagesize") int pageSize, @Query("K") String keyword,
			@Query("id") int uid);

	// 3搜索课程
	@GET("/android_service.ashx?action=search3")
	ApiResponse<Knowledge> searchBasicKnowledges(@Query("p") int p,
			@Query("pagesize") int pageSize, @Query("K") String keyword,
			@Query("id") int uid);

	// 获得用户留言
	@GET("/android_service.ashx?action=read_notes")
	ApiResponse<Think> getThinks(@Query("p") int p,
			@Query("pagesize") int pageSize, @QueryMap Map<String, String> m);

	// 读取目录
	@GET("/android_service.ashx?action=read_knowledge")
	ApiResponse<Catalog> getCatalogs();

	// 读取基础知识
	@GET("/android_service.ashx?action=read_knowledge")
	ApiResponse<Knowledge> getBasicKnowledges(@Query("p") int p,
			@Query("pagesize") int pageSize);

	// 读取拓展课程
	@GET("/api/tuan2.php?act=list")
	ApiResponse<ExpandCourse> getExpandCourse(@Query("pageIndex") int p,
			@Query("PageSize") int pageSize, @Query("cid") int cid);

	// 读取课程内容
	@GET("/android_service.ashx?action=read_course_details")
	ApiResponse<Course> getCourse(@Query("id") int id);

	/**
	 * Unlike the other section calls, this uses the android_service_ex.ashx handler, keyed by user
	 * id and the kbId sent as "id".
	 */
	@GET("/android_service_ex.ashx?action=fav_read")
	ApiResponse<SectionLike> getLikeSections(@Query("uid") int userId,
			@Query("id") int kbId);

	/**
	 * Runs asynchronously: Retrofit 1 executes the POST on its own executor and hands the parsed
	 * ApiResponse<Money> or a RetrofitError to cb.
	 */
	@FormUrlEncoded
	@POST("/android_service.ashx?action=user_balance")
	void getUserMoneyAsync(@Field("uid") int userid,
			Callback<ApiResponse<Money>> cb);

	/**
	 * Asynchronous purchase call. The outcome is known only through cb's success or failure, since
	 * the body type is Void.
	 */
	@FormUrlEncoded
	@POST("/android_service.ashx?action=buy_courses")
	void buyCourseAsync(@Field("uid") int userId, @Field("id") int courseId,
			Callback<ApiResponse<Void>> cb);

	/**
	 * Synchronous form POST to user_is_buy. The result lies in the ApiResponse wrapper, since the
	 * body type is Void.
	 */
	@FormUrlEncoded
	@POST("/android_service.ashx?action=user_is_buy")
	ApiResponse<Void> checkUserIsBuyCourse(@Field("uid") int userId,
			@Field("id") int courseId);

	/**
	 * The asynchronous form of the same user_is_buy check sends uid and id as GET query parameters
	 * instead of form fields, and reports through cb.
	 */
	@GET("/android_service.ashx?action=user_is_buy")
	void checkUserIsBuyCourseAsync(@Query("uid") int userId,
			@Query("id") int courseId, Callback<ApiResponse<Void>> cb);
	
	/**
	 * Takes no parameters and returns the Config from index2.php.
	 */
	@GET("/api/index2.php?act=config")
	ApiResponse<Config> getConfig();
}
