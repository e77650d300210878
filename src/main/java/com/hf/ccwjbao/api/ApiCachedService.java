/*
 * Wraps a raw ApiService delegate and forwards every call to it, adding an offline fallback to
 * many synchronous reads. Those reads save each successful response under a string key built from
 * some of their arguments. When the delegate throws RetrofitError, they return the saved response
 * from ApiCacheTool instead, and rethrow only when the lookup gives null. Paged lists save and
 * restore page 1 alone, while detail-by-id reads and the unpaged app and catalog lists save every
 * success. Searches, form posts, the config and commission reads, the comment list and the
 * callback-based methods pass straight through with no caching. The only shared state is the api
 * delegate and the ApiCacheTool store, where a cached response is found again only under the same
 * key string.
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
import retrofit.RetrofitError;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;
import retrofit.http.QueryMap;

/**
 * Service的代理类
 * 主要负责网络请求的缓存的保存以及读取
 */
public class ApiCachedService implements ApiService {
    /**
     * The delegate is fetched once, when the instance is created, and every method calls it with
     * exactly the arguments it received; the code here only decides what to store and what to
     * return on failure.
     */
    private ApiService api = ApiClient.getInstance().getRawService();

    /**
     * Hands back the delegate's page as is; page 1 is also stored so the first screen of results
     * survives a later failed request.
     */
    @Override
    @GET("/android_service.ashx?action=read_knowledge")
    public ApiResponse<Knowledge> getBasicKnowledges(int page, int pageSize) {
        // The key holds only the page number, e.g. page 1 gives "get_basic_knowledges_1", so every
        // page-1 call shares one entry whatever pageSize is.
        String cacheKey = "get_basic_knowledges_" + page;

        ApiResponse<Knowledge> result = null;

        try {
            result = api.getBasicKnowledges(page, pageSize);

            // The save runs only after the delegate returned without throwing, so a failed request
            // never overwrites an earlier good entry.
            if (page == 1) {
                ApiCacheTool.saveResultToCache(cacheKey, result);
            }
        } catch (RetrofitError e) {
            if (page == 1) {
                // On page 1 the cached value is returned, and the error is rethrown when no entry
                // was ever saved. Later pages rethrow, because only page 1 is ever cached.
                result = (ApiResponse<Knowledge>) ApiCacheTool.getResultFromCache1(cacheKey);

                if (result == null) {
                    throw e;
                }
            } else {
                throw e;
            }
        }

        return result;
    }

    /**
     * Search results are not cached: any RetrofitError from the delegate reaches the caller on
     * every page, and nothing is stored for later.
     */
    @Override
    @GET("/android_service.ashx?action=search3")
    public ApiResponse<Knowledge> searchBasicKnowledges(int page, int pageSize, String keyword, int id) {

        return api.searchBasicKnowledges(page, pageSize, keyword, id);

    }

    /**
     * Same pass-through as the knowledge search; main-course results have no offline copy.
     */
    @Override
    @GET("/android_service.ashx?action=search1")
    public ApiResponse<ExpandCourse> searchMainCourses(@Query("p") int page, @Query("pagesize") int pageSize, @Query("K") String keyword, @Query("id") int id) {

        return api.searchMainCourses(page, pageSize, keyword, id);

    }

    /**
     * Also a pass-through; getExpandCourse further down reaches the same search2 action through
     * its own delegate method and does cache its first page.
     */
    @Override
    @GET("/android_service.ashx?action=search2")
    public ApiResponse<ExpandCourse> searchExpandCourses(@Query("p") int page, @Query("pagesize") int pageSize, @Query("K") String keyword, @Query("id") int id) {

        return api.searchExpandCourses(page, pageSize, keyword, id);

    }

    /**
     * Detail reads cache every successful response, not just one page, keyed by id, so each
     * success replaces the previous copy for that id.
     */
    @Override
    @GET("/android_service.ashx?action=read_course_details")
    public ApiResponse<Course> getCourse(@Query("id") int id) {
        // getCourse(42) stores and later restores the entry "get_course_detail_42".
        String cacheKey = "get_course_detail_" + id;

        ApiResponse<Course> result = null;

        try {
            result = api.getCourse(id);
            ApiCacheTool.saveResultToCache(cacheKey, result);
        } catch (RetrofitError e) {
            // This prefix is written only by this method, so whatever is found under the key is
            // the ApiResponse<Course> saved above; the unchecked cast relies on that.
            result = (ApiResponse<Course>) ApiCacheTool.getResultFromCache1(cacheKey);

            if (result == null) {
                throw e;
            }
        }

        return result;
    }

    /**
     * Single-product detail, cached per id as "get_product_detail_<id>"; the paged product list
     * overload uses the separate prefix "get_product_", so the two never read each other's
     * entries.
     */
    @Override
    @GET("/api/tuan2.php?act=view")
    public ApiResponse<Product> getProduct(@Query("id") int id) {
        String cacheKey = "get_product_detail_" + id;

        ApiResponse<Product> result = null;

        try {
            result = api.getProduct(id);
            ApiCacheTool.saveResultToCache(cacheKey, result);
        } catch (RetrofitError e) {
            result = (ApiResponse<Product>) ApiCacheTool.getResultFromCache1(cacheKey);

            if (result == null) {
                throw e;
            }
        }

        return result;
    }

    /**
     * Same per-id detail caching as getProduct, with the prefix "get_chanpin_detail_", e.g. id 3
     * gives "get_chanpin_detail_3".
     */
    @Override
    @GET("/api/tuan2.php?act=viewchanpin")
    public ApiResponse<Product> getChanpin(@Query("id") int id) {
        String cacheKey = "get_chanpin_detail_" + id;

        ApiResponse<Product> result = null;

        try {
            result = api.getChanpin(id);
            ApiCacheTool.saveResultToCache(cacheKey, result);
        } catch (RetrofitError e) {
            result = (ApiResponse<Product>) ApiCacheTool.getResultFromCache1(cacheKey);

            if (result == null) {
                throw e;
            }
        }

        return result;
    }

    /**
     * Single-order detail; its "get_orders_detail_" keys cannot clash with the paged overload's
     * keys such as "get_orders_1_id5".
     */
    @Override
    @GET("/api/address2.php?act=ordersview")
    public ApiResponse<Orders> getOrders(@Query("id") int id) {
        String cacheKey = "get_orders_detail_" + id;

        ApiResponse<Orders> result = null;

        try {
            result = api.getOrders(id);
            ApiCacheTool.saveResultToCache(cacheKey, result);
        } catch (RetrofitError e) {
            result = (ApiResponse<Orders>) ApiCacheTool.getResultFromCache1(cacheKey);

            if (result == null) {
                throw e;
            }
        }

        return result;
    }

    /**
     * Per-id detail for a shop, cached as "get_shang_detail_<id>" and restored on RetrofitError
     * like the other detail reads.
     */
    @Override
    @GET("/api/tuan2.php?act=shangview")
    public ApiResponse<Shang> getShang(@Query("id") int id) {
        String cacheKey = "get_shang_detail_" + id;

        ApiResponse<Shang> result = null;

        try {
            result = api.getShang(id);
            ApiCacheTool.saveResultToCache(cacheKey, result);
        } catch (RetrofitError e) {
            result = (ApiResponse<Shang>) ApiCacheTool.getResultFromCache1(cacheKey);

            if (result == null) {
                throw e;
            }
        }

        return result;
    }

    /**
     * uid goes to the server with the request, but the key is built from id alone: getNews(3, 9)
     * and getNews(3, 4) both read and write "get_news_detail_3".
     */
    @Override
    @GET("/api/news2.php?act=bzview")
    public ApiResponse<News> getNews(@Query("id") int id,@Query("uid") int uid) {
        String cacheKey = "get_news_detail_" + id;

        ApiResponse<News> result = null;

        try {
            result = api.getNews(id,uid);
            ApiCacheTool.saveResultToCache(cacheKey, result);
        } catch (RetrofitError e) {
            result = (ApiResponse<News>) ApiCacheTool.getResultFromCache1(cacheKey);

            if (result == null) {
                throw e;
            }
        }

        return result;
    }

    /**
     * Paged notes list filtered by extra query pairs; as with the other paged reads, only page 1
     * is stored and restored.
     */
    @Override
    @GET("/android_service.ashx?action=read_notes")
    public ApiResponse<Think> getThinks(@Query("p") int page, @Query("pagesize") int pageSize, @QueryMap Map<String, String> map) {
        String cacheKey = "read_notes_page_" + page;

        // Each map entry is appended in the map's iteration order, e.g. page 1 with {sid=3} gives
        // "read_notes_page_1_sid_3"; an empty map leaves the key as "read_notes_page_1".
        for (Map.Entry<String, String> entry : map.entrySet()) {
            cacheKey += "_" + entry.getKey() + "_" + entry.getValue();
        }

        ApiResponse<Think> result = null;

        try {
            result = api.getThinks(page, pageSize, map);

            if (page == 1) {
                ApiCacheTool.saveResultToCache(cacheKey, result);
            }
        } catch (RetrofitError e) {
            if (page == 1) {
                result = (ApiResponse<Think>) ApiCacheTool.getResultFromCache1(cacheKey);

                if (result == null) {
                    throw e;
                }
            } else {
                throw e;
            }
        }

        return result;
    }

    /**
     * Asynchronous: the balance or any failure arrives through the callback, and this class
     * neither stores nor replays it.
     */
    @Override
    @FormUrlEncoded
    @POST("/android_service.ashx?action=user_balance")
    public void getUserMoneyAsync(@Field("uid") int id, Callback<ApiResponse<Money>> callback) {
        api.getUserMoneyAsync(id, callback);
    }

    /**
     * Comments are cached per parent and per page, though only page 1 is ever saved.
     */
    @Override
    @GET("/android_service_ex.ashx?action=note_comments")
    public ApiResponse<ThinkComment> getThinkComments(@Query("p") int page, @Query("pagesize") int pageSize, @Query("parentid") String parentid) {
        // parentid "12" on page 1 gives "note_comments_1_parentid_12"; a null parentid is
        // concatenated as the text "null".
        String cacheKey = "note_comments_" + page + "_parentid_" + parentid;

        ApiResponse<ThinkComment> result = null;

        try {
            result = api.getThinkComments(page, pageSize, parentid);

            if (page == 1) {
                ApiCacheTool.saveResultToCache(cacheKey, result);
            }
        } catch (RetrofitError e) {
            if (page == 1) {
                result = (ApiResponse<ThinkComment>) ApiCacheTool.getResultFromCache1(cacheKey);

                if (result == null) {
                    throw e;
                }
            } else {
                throw e;
            }
        }

        return result;
    }

    /**
     * From here through delpinglun, account and form-post calls forward unchanged, with no cache
     * read or write, so whatever the delegate returns or throws reaches the caller directly.
     */
    @Override
    @FormUrlEncoded
    @POST("/api/address2.php?act=register")
    public ApiResponse<ApiRegisterResponse> register(@Field("uid") String id, @Field("pw") String pwd, @Field("em") String email, @Field("ph") String phone, @Field("name") String realName, @Field("vid") String txm) {
        return api.register(id, pwd, email, phone, realName, txm);
    }
    /**
     * Pass-through like register; the id, password and new phone go to the delegate in the same
     * order.
     */
    @Override
    @FormUrlEncoded
    @POST("/api/address2.php?act=changeph")
    public ApiResponse<User> changeph(@Field("uid") int id, @Field("pw") String pwd, @Field("ph") String phone) {
        return api.changeph(id, pwd, phone);
    }
    @Override
    @FormUrlEncoded
    @POST("/api/address2.php?act=findpwd")
    public ApiResponse<ApiRegisterResponse> findpwd(@Field("uid") String id, @Field("pw") String pwd) {
        return api.findpwd(id, pwd);
    }
    /**
     * Returns the delegate's ApiResponse<User> unchanged; nothing from the login reply is kept
     * here.
     */
    @Override
    @FormUrlEncoded
    @POST("/api/address2.php?act=login")
    public ApiResponse<User> login(@Field("uid") String action, @Field("pw") String pwd) {
        return api.login(action, pwd);
    }
    @Override
    @FormUrlEncoded
    @POST("/api/tuan2.php?act=postCommon")
    public ApiResponse<Common> postCommon(@Field("flag") int flag, @Field("stype") int stype, @Field("id") int id, @Field("uid") int uid) {
        return api.postCommon(flag, stype, id, uid);
    }
    @Override
    @FormUrlEncoded
    @POST("/api/tuan2.php?act=postPinglun")
    public ApiResponse<Pinglun> postPinglun(@Field("Content") String content, @Field("stype") int stype, @Field("sid") int sid, @Field("uid") int uid) {
        return api.postPinglun(content, stype, sid, uid);
    }
    /**
     * Five values are forwarded positionally, so the order here must match the delegate's
     * parameter order or values would be sent under the wrong fields.
     */
    @Override
    @FormUrlEncoded
    @POST("/api/pic2.php")
    public ApiResponse<News> postnews(@Field("title") String title, @Field("pic") String pic,
                                      @Field("cid") int cid, @Field("price") String price,@Field("mobile") String mobile) {
        return api.postnews(title, pic, cid, price,mobile);
    }
    @Override
    @FormUrlEncoded
    @POST("/api/address2.php?act=address")
    public ApiResponse<Address> postaddress(@Field("uname") String uname, @Field("mobile") String mobile,
                                      @Field("address") String address, @Field("address2") String address2,@Field("uid") int uid) {
        return api.postaddress(uname, mobile, address, address2,uid);
    }
    /**
     * Pass-through; the five withdrawal values keep the delegate's parameter order.
     */
    @Override
    @FormUrlEncoded
    @POST("/api/tuan2.php?act=yongyintx")
    public ApiResponse<YonjinTX> postyongjin(@Field("uname") String uname, @Field("bank") String bank, @Field("bankno") String bankno, @Field("price") String price, @Field("uid") int uid){
        return api.postyongjin( uname, bank, bankno, price, uid);
    }
    /**
     * Eight values are passed positionally to the delegate; keep this argument order in step with
     * it when fields are added.
     */
    @Override
    @FormUrlEncoded
    @POST("/api/tuan2.php?act=order")
    public ApiResponse<Orders> postorder(@Field("ordernum") String ordernum, @Field("pid") int pid,
                                         @Field("uid") int uid, @Field("beizhu") String beizhu,
                                         @Field("price") String price,
                                         @Field("yuyuetime") String yuyuetime,
                                         @Field("tel") String tel,
                                         @Field("syrid") int syrid){
        return api.postorder( ordernum, pid,  uid, beizhu, price, yuyuetime, tel, syrid);
    }
    /**
     * Twelve values are forwarded positionally, with ztype and uid the only ints; the string
     * parameters cannot be told apart by type, so a swap would still compile.
     */
    @Override
    @FormUrlEncoded
    @POST("/api/tuan2.php?act=order2")
    public ApiResponse<Orders2> postorder2(@Field("uname") String uname,
                                            @Field("mobile") String mobile,
                                            @Field("address") String address,
                                            @Field("content") String content,
                                            @Field("ztype") int ztype,
                                            @Field("zids") String zids,
                                            @Field("znums") String znums,
                                            @Field("totalPrice") String totalPrice,
                                            @Field("jhtype") String jhtype,
                                            @Field("guige") String guige,
                                            @Field("pinlei") String pinlei,
                                            @Field("uid") int uid){
        return api.postorder2( uname, mobile, address, content, ztype, zids, znums, totalPrice, jhtype, guige, pinlei, uid);
    }
    /**
     * Deletion and status calls are not cached; nothing stored is removed or refreshed when an
     * order is deleted.
     */
    @Override
    @FormUrlEncoded
    @POST("/api/address2.php?act=orderdel")
    public ApiResponse<Orders> delorder(@Field("id") int id){
        return api.delorder(id);
    }
    @Override
    @FormUrlEncoded
    @POST("/api/address2.php?act=order2do")
    public ApiResponse<Orders2> order2do(@Field("id") int id, @Field("flag") int flag){
        return api.order2do(id, flag);
    }
    /**
     * Pass-through; like the other writes it leaves the cached youhui list pages untouched.
     */
    @Override
    @FormUrlEncoded
    @POST("/api/tuan2.php?act=youhuimod")
    public ApiResponse<Youhui> youhuimod(@Field("id") int id, @Field("uid") int uid,@Field("pwd") String pwd){
        return api.youhuimod( id, uid, pwd);
    }
    @Override
    @FormUrlEncoded
    @POST("/api/tuan2.php?act=shoucangdel")
    public ApiResponse<ShouCang> delshoucang(@Field("id") int id,  @Field("uid") int uid){
        return api.delshoucang( id,  uid);
    }
    @Override
    @FormUrlEncoded
    @POST("/api/tuan2.php?act=pinglundel")
    public ApiResponse<Pinglun> delpinglun(@Field("id") int id){
        return api.delpinglun( id);
    }
    /**
     * Asynchronous login: success or failure is delivered only through the callback, and nothing
     * is cached.
     */
    @Override
    @FormUrlEncoded
    @POST("/android_service.ashx?action=qq_a_l")
    public void qqLogin(@Field("uid") String id, @Field("name") String name, @Field("imgurl") String pic, Callback<ApiResponse<User>> callback) {
        api.qqLogin(id, name, pic, callback);
    }

    /**
     * Returns ApiResponse<Void>, so the caller gets only the delegate's status reply; the cached
     * user data is not updated.
     */
    @Override
    @FormUrlEncoded
    @POST("/api/address2.php?act=change")
    public ApiResponse<Void> updateProfile(@Field("pid") String id, @Field("em") String email,
                                           @Field("ph") String phone, @Field("name") String realName,
                                           @Field("weixin") String weixin,@Field("qq") String qq,
                                           @Field("vid") String txm) {
        return api.updateProfile(id, email, phone, realName,weixin,qq, txm);
    }

    /**
     * Pass-through password change with old and new values in the delegate's order.
     */
    @Override
    @FormUrlEncoded
    @POST("/api/address2.php?act=change-pw")
    public ApiResponse<Void> changePwd(@Field("pid") String id, @Field("opw") String opw, @Field("npw") String npw) {
        return api.changePwd(id, opw, npw);
    }

    /**
     * Reaches the same search2 action as searchExpandCourses, but through its own delegate method,
     * and caches the first page.
     */
    @Override
    @GET("/android_service.ashx?action=search2")
    public ApiResponse<ExpandCourse> getExpandCourse(@Query("p") int p, @Query("PageSize") int pageSize, @Query("id") int id) {
        // p 1 and id 7 give "get_expand_course_1_id7".
        String cacheKey = "get_expand_course_" + p + "_id" + id;

        ApiResponse<ExpandCourse> result = null;

        try {
            result = api.getExpandCourse(p, pageSize, id);

            if (p == 1) {
                ApiCacheTool.saveResultToCache(cacheKey, result);
            }
        } catch (RetrofitError e) {
            if (p == 1) {
                result = (ApiResponse<ExpandCourse>) ApiCacheTool.getResultFromCache1(cacheKey);
                if (result == null) {
                    throw e;
                }
            } else {
                throw e;
            }
        }

        return result;
    }

    /**
     * Every successful address list is cached per user, e.g. uid 5 as "get_address_id5", not only
     * a first page.
     */
    @Override
    @GET("/api/address2.php?act=list")
    public ApiResponse<Address> getAddress(@Query("uid") int id) {
        String cacheKey = "get_address_id" + id;

        ApiResponse<Address> result = null;

        try {
            result = api.getAddress(id);
            ApiCacheTool.saveResultToCache(cacheKey, result);
        } catch (RetrofitError e) {
            result = (ApiResponse<Address>) ApiCacheTool.getResultFromCache1(cacheKey);

            if (result == null) {
                throw e;
            }
        }

        return result;
    }

    /**
     * Posts a note; publishThinkComment targets the same notes_post action with its own fields,
     * and neither is cached.
     */
    @Override
    @FormUrlEncoded
    @POST("/android_service.ashx?action=notes_post")
    public ApiResponse<Think> publishThinking(@Field("id") int id, @Field("uid") int uid, @Field("sid") int sid, @Field("times") int times, @Field("intro") String intro, @Field("isopen") int isopen, @Field("t") int t) {
        return api.publishThinking(id, uid, sid, times, intro, isopen, t);
    }

    /**
     * Pass-through returning ApiResponse<Void>; the cached "note_comments_" page 1 is not
     * refreshed by posting.
     */
    @Override
    @FormUrlEncoded
    @POST("/android_service.ashx?action=notes_post")
    public ApiResponse<Void> publishThinkComment(@Field("id") int id, @Field("sid") String sid, @Field("parentid") String parentid, @Field("intro") String intro, @Field("uid") int uid, @Field("t") int t) {
        return api.publishThinkComment(id, sid, parentid, intro, uid, t);
    }

    /**
     * Favourite toggles forward directly; the cached lists of favourites are not updated by these
     * calls.
     */
    @Override
    @FormUrlEncoded
    @POST("/android_service.ashx?action=user_fav_kb")
    public ApiResponse<Void> likeBasicKnowledge(@Field("uid") int uid, @Field("id") int id) {
        return api.likeBasicKnowledge(uid, id);
    }

    @Override
    @FormUrlEncoded
    @POST("/android_service.ashx?action=fav_sec")
    public ApiResponse<Void> likeSection(@Field("uid") int uid, @Field("id") int id, @Field("sid") int sid) {
        return api.likeSection(uid, id, sid);
    }

    /**
     * Cached on every success per user and course, e.g. uid 2 and id 9 give
     * "fav_read_uid_2_course_9".
     */
    @Override
    @GET("/android_service_ex.ashx?action=fav_read")
    public ApiResponse<SectionLike> getLikeSections(@Query("uid") int uid, @Query("id") int id) {
        String cacheKey = "fav_read_uid_" + uid + "_course_" + id;

        ApiResponse<SectionLike> result = null;

        try {
            result = api.getLikeSections(uid, id);
            ApiCacheTool.saveResultToCache(cacheKey, result);
        } catch (RetrofitError e) {
            result = (ApiResponse<SectionLike>) ApiCacheTool.getResultFromCache1(cacheKey);

            if (result == null) {
                throw e;
            }
        }

        return result;
    }

    /**
     * Paged favourites with the page-1-only rule.
     */
    @Override
    @GET("/android_service.ashx?action=read_knowledge_user")
    public ApiResponse<Knowledge> getLikeKnowledge(@Query("uid") int uid, @Query("p") int page, @Query("pagesize") int pageSize) {
        // %d formats both ints, e.g. uid 5 and page 1 give "read_knowledge_user_uid_5_page_1".
        String cacheKey = String.format("read_knowledge_user_uid_%d_page_%d", uid, page);

        ApiResponse<Knowledge> result = null;

        try {
            result = api.getLikeKnowledge(uid, page, pageSize);

            if (page == 1) {
                ApiCacheTool.saveResultToCache(cacheKey, result);
            }
        } catch (RetrofitError e) {
            if (page == 1) {
                result = (ApiResponse<Knowledge>) ApiCacheTool.getResultFromCache1(cacheKey);

                if (result == null) {
                    throw e;
                }
            } else {
                throw e;
            }
        }

        return result;
    }

    /**
     * No fallback: a RetrofitError while loading the config reaches the caller even if an earlier
     * call succeeded.
     */
    @Override
    @GET("/api/index2.php?act=config")
    public ApiResponse<Config> getConfig() {
         return api.getConfig();
    }
    /**
     * Also uncached; the commission figures are always fetched live.
     */
    @Override
    @GET("/api/index2.php?act=yongjin")
    public ApiResponse<Yongjin> getYongjin(@Query("uid") int uid) {
        return api.getYongjin(uid);
    }

    /**
     * A single fixed key, so there is one stored copy, replaced by each successful call.
     */
    @Override
    @GET("/android_service.ashx?action=rec_catalogs")
    public ApiResponse<App> getApps() {
        String cacheKey = "rec_catalogs";

        ApiResponse<App> result = null;
        try {
            result = api.getApps();
            ApiCacheTool.saveResultToCache(cacheKey, result);
        } catch (RetrofitError e) {
            result = (ApiResponse<App>) ApiCacheTool.getResultFromCache1(cacheKey);

            if (result == null) {
                throw e;
            }
        }
        return result;

    }

    /**
     * Synchronous purchase check, passed through; the async variant below sends the same action as
     * a GET.
     */
    @Override
    @FormUrlEncoded
    @POST("/android_service.ashx?action=user_is_buy")
    public ApiResponse<Void> checkUserIsBuyCourse(@Field("uid") int id, @Field("id") int courseId) {
        return api.checkUserIsBuyCourse(id, courseId);
    }

    /**
     * Asynchronous: the answer and any failure come only through the callback.
     */
    @Override
    @GET("/android_service.ashx?action=user_is_buy")
    public void checkUserIsBuyCourseAsync(@Query("uid") int uid, @Query("id") int id, Callback<ApiResponse<Void>> callback) {
        api.checkUserIsBuyCourseAsync(uid, id, callback);
    }

    /**
     * Asynchronous purchase call, forwarded unchanged with no caching.
     */
    @Override
    @FormUrlEncoded
    @POST("/android_service.ashx?action=buy_courses")
    public void buyCourseAsync(@Field("uid") int uid, @Field("id") int id, Callback<ApiResponse<Void>> callback) {
        api.buyCourseAsync(uid, id, callback);
    }

    /**
     * The key is a constant, so there is one catalog entry, replaced on each success.
     */
    @Override
    @GET("/android_service.ashx?action=read_knowledge")
    public ApiResponse<Catalog> getCatalogs() {
        String cacheKey = "get_basic_catalogs_";

        ApiResponse<Catalog> result = null;
        try {
            result = api.getCatalogs();
            ApiCacheTool.saveResultToCache(cacheKey, result);
        } catch (RetrofitError e) {
            // The RetrofitError is rethrown only when no cached entry exists.
            result = (ApiResponse<Catalog>) ApiCacheTool.getResultFromCache1(cacheKey);

            if (result == null) {
                throw e;
            }
        }

        return result;
    }

    /**
     * Paged order list: page 1 and uid 8 give "get_orders_1_id8"; flag is sent to the server but
     * is not part of the key.
     */
    @Override
    @GET("/api/tuan2.php?act=yuyueslist")
    public ApiResponse<Orders> getOrders(@Query("p") int page, @Query("PageSize") int pageSize,@Query("flag") int flag,@Query("uid") int id) {
        String cacheKey = "get_orders_" + page + "_id" + id;

        ApiResponse<Orders> result = null;

        try {
            result = api.getOrders(page, pageSize, flag, id);

            if (page == 1) {
                ApiCacheTool.saveResultToCache(cacheKey, result);
            }
        } catch (RetrofitError e) {
            if (page == 1) {
                result = (ApiResponse<Orders>) ApiCacheTool.getResultFromCache1(cacheKey);

                if (result == null) {
                    throw e;
                }
            } else {
                throw e;
            }
        }

        return result;
    }
    /**
     * Same page-1-only scheme as getOrders, under its own prefix, e.g. "get_sorders_1_id8".
     */
    @Override
    @GET("/api/tuan2.php?act=yuyueslist2")
    public ApiResponse<Orders> getSOrders(@Query("p") int page, @Query("PageSize") int pageSize, @Query("flag") int flag, @Query("uid") int id) {
        String cacheKey = "get_sorders_" + page + "_id" + id;

        ApiResponse<Orders> result = null;

        try {
            result = api.getSOrders(page, pageSize, flag, id);

            if (page == 1) {
                ApiCacheTool.saveResultToCache(cacheKey, result);
            }
        } catch (RetrofitError e) {
            if (page == 1) {
                result = (ApiResponse<Orders>) ApiCacheTool.getResultFromCache1(cacheKey);

                if (result == null) {
                    throw e;
                }
            } else {
                throw e;
            }
        }

        return result;
    }
    /**
     * Page-1 caching keyed by page and uid, e.g. "get_shoplistorders_1_id8"; flag is not in the
     * key.
     */
    @Override
    @GET("/api/tuan2.php?act=orderslist")
    public ApiResponse<Orders2> getShopListOrders(@Query("p") int page, @Query("PageSize") int pageSize, @Query("flag") int flag, @Query("uid") int id){
        String cacheKey = "get_shoplistorders_" + page + "_id" + id;

        ApiResponse<Orders2> result = null;

        try {
            result = api.getShopListOrders(page, pageSize, flag, id);

            if (page == 1) {
                ApiCacheTool.saveResultToCache(cacheKey, result);
            }
        } catch (RetrofitError e) {
            if (page == 1) {
                result = (ApiResponse<Orders2>) ApiCacheTool.getResultFromCache1(cacheKey);

                if (result == null) {
                    throw e;
                }
            } else {
                throw e;
            }
        }

        return result;
    }
    /**
     * Withdrawal list with the same page-1-only rule, e.g. page 1 and uid 3 give
     * "get_tixian_1_id3".
     */
    @Override
    @GET("/api/tuan2.php?act=tixianlist")
    public ApiResponse<Tixian> getTixian(@Query("p") int page, @Query("PageSize") int pageSize,@Query("flag") int flag,@Query("uid") int id) {
        String cacheKey = "get_tixian_" + page + "_id" + id;

        ApiResponse<Tixian> result = null;

        try {
            result = api.getTixian(page, pageSize, flag, id);

            if (page == 1) {
                ApiCacheTool.saveResultToCache(cacheKey, result);
            }
        } catch (RetrofitError e) {
            if (page == 1) {
                result = (ApiResponse<Tixian>) ApiCacheTool.getResultFromCache1(cacheKey);

                if (result == null) {
                    throw e;
                }
            } else {
                throw e;
            }
        }

        return result;
    }
    /**
     * The delegate receives id before flag here, as in this signature; the key holds page and uid,
     * e.g. page 1 and uid 8 give "get_youhui_1_id8".
     */
    @Override
    @GET("/api/tuan2.php?act=myyouhui")
    public ApiResponse<Youhui> getYouhui(@Query("p") int page, @Query("PageSize") int pageSize,@Query("uid") int id,@Query("flag") int flag) {
        String cacheKey = "get_youhui_" + page + "_id" + id;

        ApiResponse<Youhui> result = null;

        try {
            result = api.getYouhui(page, pageSize, id, flag);

            if (page == 1) {
                ApiCacheTool.saveResultToCache(cacheKey, result);
            }
        } catch (RetrofitError e) {
            if (page == 1) {
                result = (ApiResponse<Youhui>) ApiCacheTool.getResultFromCache1(cacheKey);

                if (result == null) {
                    throw e;
                }
            } else {
                throw e;
            }
        }

        return result;
    }
    /**
     * Comment lists are not cached, even on page 1, so every failure reaches the caller.
     */
    @Override
    @GET("/api/tuan2.php?act=mypinglun")
    public ApiResponse<Pinglun> getPinglun(@Query("p") int page, @Query("PageSize") int pageSize,@Query("uid") int id, @Query("sid") int sid, @Query("stype") int stype) {
        return api.getPinglun(page, pageSize, id, sid, stype);
    }

    /**
     * Page-1 caching per user, e.g. page 1 and uid 2 give "get_cang_1_id2".
     */
    @Override
    @GET("/api/tuan2.php?act=mycang")
    public ApiResponse<Cang> getCang(@Query("p") int page, @Query("PageSize") int pageSize,@Query("uid") int id) {
        String cacheKey = "get_cang_" + page + "_id" + id;

        ApiResponse<Cang> result = null;
        try {
            result = api.getCang(page, pageSize, id);

            if (page == 1) {
                ApiCacheTool.saveResultToCache(cacheKey, result);
            }
        } catch (RetrofitError e) {
            if (page == 1) {
                result = (ApiResponse<Cang>) ApiCacheTool.getResultFromCache1(cacheKey);

                if (result == null) {
                    throw e;
                }
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * The key is built from page and cid only, e.g. page 1 and cid 3 give "get_product_1_3_id";
     * the other filters are still sent to the server.
     */
    @Override
    @GET("/api/tuan2.php?act=list")
    public ApiResponse<Product> getProduct(@Query("p") int page, @Query("PageSize") int pageSize, @Query("sid") int sid, @Query("cid") int cid, @Query("k") String k, @Query("uid") int uid, @Query("flag") int second, @Query("latitude") String latitude, @Query("lontitude") String lontitude, @Query("mkey") String mkey, @Query("mprice") int mprice, @Query("morder") int morder,@Query("c") String c) {
        String cacheKey = "get_product_" + page + "_" + cid + "_id";

        ApiResponse<Product> result = null;
        try {
            result = api.getProduct(page, pageSize, sid, cid, k, uid, second,latitude, lontitude, mkey, mprice, morder, c);

            if (page == 1) {
                ApiCacheTool.saveResultToCache(cacheKey, result);
            }
        } catch (RetrofitError e) {
            if (page == 1) {
                result = (ApiResponse<Product>) ApiCacheTool.getResultFromCache1(cacheKey);

                if (result == null) {
                    throw e;
                }
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Same scheme as the product list under "get_chanpin_", e.g. page 1 and cid 3 give
     * "get_chanpin_1_3_id".
     */
    @Override
    @GET("/api/tuan2.php?act=listchanpin")
    public ApiResponse<Product> getChanpin(@Query("p") int page, @Query("PageSize") int pageSize, @Query("sid") int sid,
                                           @Query("cid") int cid, @Query("k") String k, @Query("uid") int uid,
                                           @Query("flag") int second, @Query("latitude") String latitude,
                                           @Query("lontitude") String lontitude, @Query("mkey") String mkey,
                                           @Query("mprice") int mprice, @Query("morder") int morder, @Query("c") String c) {
        String cacheKey = "get_chanpin_" + page + "_" + cid + "_id";

        ApiResponse<Product> result = null;
        try {
            result = api.getChanpin(page, pageSize, sid, cid, k, uid, second,latitude, lontitude, mkey, mprice, morder, c);

            if (page == 1) {
                ApiCacheTool.saveResultToCache(cacheKey, result);
            }
        } catch (RetrofitError e) {
            if (page == 1) {
                result = (ApiResponse<Product>) ApiCacheTool.getResultFromCache1(cacheKey);

                if (result == null) {
                    throw e;
                }
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * This overload builds its key from page and sid, e.g. page 1 and sid 6 give
     * "get_youhui_1_id6".
     */
    @Override
    @GET("/api/tuan2.php?act=youhuilist")
    public ApiResponse<Youhui> getYouhui(@Query("p") int page, @Query("PageSize") int pageSize, @Query("sid") int sid, @Query("cid") int cid, @Query("k") String k, @Query("mkey") String mkey, @Query("mprice") int mprice, @Query("morder") int morder, @Query("uid") int uid, @Query("c") String c) {
        String cacheKey = "get_youhui_" + page + "_id" + sid;

        ApiResponse<Youhui> result = null;
        try {
            result = api.getYouhui(page, pageSize, sid, cid, k, mkey, mprice, morder, uid,c);

            if (page == 1) {
                ApiCacheTool.saveResultToCache(cacheKey, result);
            }
        } catch (RetrofitError e) {
            if (page == 1) {
                result = (ApiResponse<Youhui>) ApiCacheTool.getResultFromCache1(cacheKey);

                if (result == null) {
                    throw e;
                }
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * Keyed by page and cid, e.g. page 1 and cid 4 give "get_shang_1_id4"; location and sort
     * filters are not part of the key.
     */
    @Override
    @GET("/api/tuan2.php?act=listshang")
    public ApiResponse<Shang> getShang(@Query("p") int page, @Query("PageSize") int pageSize, @Query("cid") int cid, @Query("stype") int stype, @Query("k") String k, @Query("uid") int uid, @Query("latitude") String latitude, @Query("lontitude") String lontitude, @Query("mkey") String mkey, @Query("mprice") int mprice, @Query("morder") int morder,@Query("c") String c) {
        String cacheKey = "get_shang_" + page + "_id" + cid;

        ApiResponse<Shang> result = null;
        try {
            result = api.getShang(page, pageSize, cid, stype, k, uid, latitude, lontitude, mkey, mprice, morder, c);

            if (page == 1) {
                ApiCacheTool.saveResultToCache(cacheKey, result);
            }
        } catch (RetrofitError e) {
            if (page == 1) {
                result = (ApiResponse<Shang>) ApiCacheTool.getResultFromCache1(cacheKey);

                if (result == null) {
                    throw e;
                }
            } else {
                throw e;
            }
        }
        return result;
    }

    /**
     * News list keyed by page and cid, e.g. page 1 and cid 2 give "get_news_1_id2", a different
     * prefix from the detail overload's "get_news_detail_".
     */
    @Override
    @GET("/api/news2.php?act=newslist")
    public ApiResponse<News> getNews(@Query("p") int page, @Query("PageSize") int pageSize, @Query("cid") int cid, @Query("k") String k,@Query("c") String c) {
        String cacheKey = "get_news_" + page + "_id" + cid;

        ApiResponse<News> result = null;
        try {
            result = api.getNews(page, pageSize, cid, k,c);

            if (page == 1) {
                ApiCacheTool.saveResultToCache(cacheKey, result);
            }
        } catch (RetrofitError e) {
            if (page == 1) {
                result = (ApiResponse<News>) ApiCacheTool.getResultFromCache1(cacheKey);

                if (result == null) {
                    throw e;
                }
            } else {
                throw e;
            }
        }
        // Reached either with the fresh page, or on a page-1 failure with the stored copy, which
        // the caller cannot tell apart from a live response.
        return result;
    }
}
