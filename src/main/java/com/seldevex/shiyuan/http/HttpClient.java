/*
 * Declares the Retrofit endpoint contract for the app's servers. Builder's static methods ask the
 * HttpUtils singleton to build an implementation of this interface against a chosen server, and
 * callers then invoke the annotated methods to get a Call or an RxJava Observable. Most endpoints
 * return Observable, which sends nothing until subscribed, while the four Call methods must be
 * executed or enqueued by the caller. Many methods take a ticket query parameter that the caller
 * passes on each request, since nothing here holds it. Form, multipart and raw-body requests sit
 * beside plain GET and query-only POST requests.
 */
package com.seldevex.shiyuan.http;

import com.example.http.HttpUtils;
import com.seldevex.shiyuan.action.GroupBean;
import com.seldevex.shiyuan.action.TypeFromBean;
import com.seldevex.shiyuan.bean.AreaBean;
import com.seldevex.shiyuan.bean.DiaryType;
import com.seldevex.shiyuan.bean.EduInfoBean;
import com.seldevex.shiyuan.bean.FrontpageBean;
import com.seldevex.shiyuan.bean.GankIoDataBean;
import com.seldevex.shiyuan.bean.GankIoDayBean;
import com.seldevex.shiyuan.bean.LoginBean;
import com.seldevex.shiyuan.bean.NewRequestBean;
import com.seldevex.shiyuan.bean.SMessage;
import com.seldevex.shiyuan.bean.SouceType;
import com.seldevex.shiyuan.bean.SubProgrom;
import com.seldevex.shiyuan.bean.UploadFileBean;
import com.seldevex.shiyuan.bean.UploadHeadBean;
import com.seldevex.shiyuan.bean.VersionDataBean;
import com.seldevex.shiyuan.bean.geren.PersonBean;
import com.seldevex.shiyuan.bean.geren.PersonDetailBean;
import com.seldevex.shiyuan.bean.news.GainBean;
import com.seldevex.shiyuan.bean.news.HuoDongBean;
import com.seldevex.shiyuan.bean.news.LunboBean;
import com.seldevex.shiyuan.bean.news.XinDeBean;
import com.seldevex.shiyuan.bean.news.ZiYuanBean;
import com.seldevex.shiyuan.bean.study.CommunityBean;
import com.seldevex.shiyuan.bean.study.ExpertTeacherBean;
import com.seldevex.shiyuan.bean.study.ProjectBean;
import com.seldevex.shiyuan.bean.study.StudyStarBean;
import com.seldevex.shiyuan.home.HomePageBean;
import com.seldevex.shiyuan.model.ListData;
import com.seldevex.shiyuan.ui.all_detail.AllDetailBean;
import com.seldevex.shiyuan.ui.comment.CDateBean;
import com.seldevex.shiyuan.ui.pei.ProjectDetailBean;
import com.seldevex.shiyuan.ui.ziliao.PersonDataBean;
import com.seldevex.shiyuan.ui.ziliao.UserDetailBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * RX 新的访问方式
 */
public interface HttpClient {
    /**
     * Each factory returns a service from the HttpUtils singleton bound to a different server; all
     * of them expose the same method set, so callers must pick the factory whose server serves the
     * path they call.
     */
    class Builder {
        public static HttpClient getDouBanService() {
            return HttpUtils.getInstance().getDouBanServer(HttpClient.class);
        }


        public static HttpClient getTingServer() {
            return HttpUtils.getInstance().getTingServer(HttpClient.class);
        }

        public static HttpClient getApiServer() {
            // Built through getLoginServer on HttpUtils.
            return HttpUtils.getInstance().getLoginServer(HttpClient.class);
        }

        public static HttpClient getAppUpdate() {
            return HttpUtils.getInstance().getAppUpdate(HttpClient.class);
        }

        public static HttpClient UploadSever() {
            return HttpUtils.getInstance().UploadSever(HttpClient.class);
        }

        public static HttpClient TestSever() {
            return HttpUtils.getInstance().getTestServer(HttpClient.class);
        }
    }

    /**
     * Form-encoded POST with param in the body; the raw ResponseBody comes back unparsed, so the
     * caller must read and close it.
     */
    @FormUrlEncoded
    @POST("fileService")
    Call<ResponseBody> downLoadFile(@Field("param") String param);


    /**
     * appid and uid are fixed in the relative URL here, whereas uploadFilewithProgress takes them
     * as query parameters.
     */
    @Multipart
    @POST("keupload?appid=YOUR_APP_ID&uid=6724")
    Observable<UploadFileBean> uploadFile(@Part MultipartBody.Part file);

    /**
     * Returns a Call, so the caller controls when it runs; the multipart part carries its own form
     * name and file name in its headers.
     */
    @Multipart
    @POST("upload/create")
    Call<UploadFileBean> uploadFilewithProgress(@Query("appid") String appid,
                                                @Query("uid") String uid, @Part MultipartBody.Part file);

    /**
     * Same query and part layout as uploadFilewithProgress, with the reply parsed into
     * UploadHeadBean.
     */
    @Multipart
    @POST("uploadAvatar")
    Call<UploadHeadBean> uploadAvatar(@Query("appid") String appid,
                                      @Query("uid") String uid, @Part MultipartBody.Part file);


    @GET("home/list")
    Observable<HomePageBean> getTuiJianPage();


    @GET("common/resourceVersion")
    Observable<SubProgrom> getResourceVersionData();


    /**
     * The dictionary name is fixed in the relative URL, so this takes no parameters;
     * getTeacherType reads the same endpoint with another name.
     */
    @GET("common/dictList?dictName=ATTACHMENT")
    Observable<SouceType> getAllSourceType();

    @GET("home/teachArticle")
    Observable<XinDeBean> getTeachArtic(

            @Query("pageindex") int pageindex, @Query("type") int type
    );

    /**
     * A POST whose values all travel in the query string with no body; longs are written with
     * toString, so page 2 of 10 rows gives pageindex=2&rows=10.
     */
    @POST("home/comment/")
    Observable<CDateBean> getComments(
            @Query("type") long type,
            @Query("id") long id,
            @Query("pageindex") long pageindex,
            @Query("rows") long rows);

    /**
     * Same path and parameter as getResource; getZiYuan adds filter parameters on the same path.
     */
    @GET("home/resource")
    Observable<ZiYuanBean> getBiaoGe(
            @Query("pageindex") int pageindex
    );


    @GET("home/resource")
    Observable<ZiYuanBean> getResource(
            @Query("pageindex") int pageindex
    );

    @GET("home/resource/detail")
    Observable<AllDetailBean> getResourceDetail(
            @Query("id") int id
    );


    @GET("home/teachArticle/detail")
    Observable<AllDetailBean> getExperienceDetail(
            @Query("id") int id, @Query("type") int type
    );


    @GET("common/dictList?dictName=TEACHERTYPE")
    Observable<ListData> getTeacherType();

    @GET("starRoad/studyStar")
    Observable<StudyStarBean> getStudyStar(@Query("pageindex") int index);

    @GET("starRoad/expertTeacher")
    Observable<ExpertTeacherBean> getExpertTeacher(@Query("pageindex") int index);

    @GET("starRoad/expertTeacher/detail")
    Observable<AllDetailBean> getExpertTeacherDetail(@Query("id") int id);

    /**
     * encoded = true inserts path without escaping, so starRoad/expertTeacher yields
     * starRoad/expertTeacher/detail instead of an escaped slash; Retrofit throws if path is null.
     */
    @POST("{path}/detail")
    Observable<AllDetailBean> getDetailTeacher(@Path(value = "path", encoded = true) String path, @Query("id") long id, @Query("type") int type);

    /**
     * Same path handling as getDetailTeacher, without the type parameter.
     */
    @POST("{path}/detail")
    Observable<AllDetailBean> getDetailBean(@Path(value = "path", encoded = true) String path, @Query("id") long id);

    @GET("mine/menu")
    Observable<PersonBean> getPersonSpace(@Query("ticket") String ticket);


    /**
     * ================================视频==============
     */


    @GET("/home/json/06.json")
    Observable<GankIoDayBean> getGankIoDay();


    /**
     * Without a leading slash this resolves under the base URL's full path.
     */
    @GET("test/home")
    Observable<GankIoDayBean> getShouDay();

    /**
     * The leading slash resolves against the server root, dropping any path segment the base URL
     * has.
     */
    @GET("/home/json/ting.json")
    Observable<FrontpageBean> getFrontpage();


    /**
     * position is encoded by default, so a slash inside it is escaped, unlike the encoded path in
     * getDetailBean.
     */
    @GET("/home/json/{position}")
    Observable<GankIoDataBean> getGankIoData(@Path("position") String type);


    /**
     * ========================动态消息========================
     */

    @GET("home/news/detail")
    Observable<AllDetailBean> getGainDetail(@Query("id") int id);

    /**
     * =========更多==============
     */
    @GET("home/gain")
    Observable<GainBean> getGain(@Query("pageindex") int pageindex);

    @GET("common/trainGroup")
    Observable<GroupBean> getGroup(@Query("pageindex") int pageindex);


    @GET("home/activity")
    Observable<HuoDongBean> getActivity(@Query("pageindex") int pageindex);


    /**
     * ==============首页消息轮播=========
     */

    @GET("home/flexSlider")
    Observable<LunboBean> getFlexSiled();


    /**
     * =================社区=============
     */

    @GET("community/list")
    Observable<CommunityBean> getCommunity(@Query("pageindex") int pageindex, @Query("type") String type);

    @GET("community/detail")
    Observable<AllDetailBean> getCommunityDetail(@Query("id") int id);

    /**
     * Page number and row count are strings here and sent as given, while most list methods take
     * int.
     */
    @POST("ta/leaveMsgBox")
    Observable<CDateBean> getNote( @Query("uid") String uid, @Query("pageindex")String pageindex, @Query("rows") String rows);

    /**
     * Same parameters as getNote, on the dynamic path.
     */
    @POST("ta/dynamic")
    Observable<CDateBean> getState( @Query("uid") String uid, @Query("pageindex")String pageindex, @Query("rows") String rows);

    /**
     * ==================项目================
     */

    @GET("project/list")
    Observable<ProjectBean> getProject(@Query("pageindex") int pageindex);

    @GET("mine/project")
    Observable<ProjectDetailBean> getProjectDetail(@Query("ticket") String ticket);

    /**
     * Same endpoint and parameters as DoCompeleDataBean; a String result needs a converter that
     * yields the raw reply, while DoCompeleDataBean parses it into NewRequestBean.
     */
    @POST("mobile/mine/complete")
    Observable<String> DoCompeleData(@Query("id") String id,
                                     @Query("ticket") String ticket, @Query("name") String name, @Query("mobile") String mobile, @Query("section") String section, @Query("subject") String subject, @Query("workingAge") String workingAge, @Query("org_code") String orgCode
    );

    @POST("mobile/mine/complete")
    Observable<NewRequestBean> DoCompeleDataBean(@Query("id") String id,
                                                 @Query("ticket") String ticket, @Query("name") String name, @Query("mobile") String mobile, @Query("section") String section, @Query("subject") String subject, @Query("workingAge") String workingAge, @Query("org_code") String orgCode
    );

    @FormUrlEncoded
    @POST("login")
    Observable<LoginBean> Login(@Query("username") String username,
                                @Field("password") String password

    );


    /**
     * Same split as Login, with only password as a form field; the Java parameter org_code maps to
     * the query name orgCode and phoneNum to mobile.
     */
    @FormUrlEncoded
    @POST("register")
    Observable<LoginBean> DoRegist(@Query("username") String username,
                                   @Field("password") String password, @Query("subject") String subject, @Query("section") String section, @Query("orgCode") String org_code, @Query("mobile") String phoneNum
    );


    @GET("register/orgList")
    Observable<AreaBean> getAreaData();

    @GET("register/eduInfo")
    Observable<EduInfoBean> getEduInfoData();


    @POST("post/saveType")
    Observable<NewRequestBean> creatDiaryType(@Query("ticket") String ticket,
                                              @Query("articleTypeName") String articleTypeName
    );


    @GET("common/loadMyArticleType")
    Observable<DiaryType> getDiaryType(@Query("ticket") String ticket);

    /**
     * The RequestBody is sent exactly as the caller built it, including its media type.
     */
    @POST("post/teachArticle")
    Observable<NewRequestBean> creatsaveType(@Query("ticket") String ticket,
                                             @Body RequestBody data
    );

    @GET("mine/page")
    Observable<PersonDetailBean> getPersonDetail(@Query("pid") int pid, @Query("ticket") String ticket);

    @GET("app.json")
    Observable<VersionDataBean> getAppUpdate();

    @GET("space/index")
    Observable<PersonDataBean> getPersonData(@Query("ticket") String ticket);


    @GET("ta/message")
    Observable<SMessage> getOSpaseMessage(@Query("id") int id, @Query("ticket") String ticket);

    @POST("ta/focusPost")
    Observable<NewRequestBean> Attention(@Query("uid") int uid, @Query("ticket") String ticket);

    @POST("ta/leaveMsgBoxPost")
    Observable<NewRequestBean> setNote(@Query("orginId") int orginId,
                                       @Query("orgin") int orgin, @Query("content") String content, @Query("ticket") String ticket);

    /**
     * Declares JSON content and accept headers; the body is whatever RequestBody the caller built.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("post/resource")
    Observable<NewRequestBean> CreatSource(@Query("ticket") String ticket,
                                           @Body RequestBody data);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("post/activity")
    Observable<NewRequestBean> uploadActivity(@Query("ticket") String ticket, @Body RequestBody data);


    /**
     * The UserDetailBean body needs a request converter on the Retrofit instance to serialize it;
     * the reply is parsed as LoginBean.
     */
    @POST("post/user")
    Observable<LoginBean> getUserDetail(@Query("ticket") String ticket, @Body UserDetailBean data);

    /**
     * Null filter codes are left out of the URL, so passing null for all three asks for the same
     * page as getResource.
     */
    @GET("home/resource")
    Observable<ZiYuanBean> getZiYuan(@Query("pageindex") int pageindex, @Query("sectionCode") String sectionCode, @Query("subjectCode") String subjectCode, @Query("resourceType") String resourceType);


    @GET("common/activityForm")
    Observable<TypeFromBean> getActivityTypeFrom();

    /**
     * Like getComments, the path keeps its trailing slash and every value goes in the query
     * string.
     */
    @POST("post/comment/")
    Observable<NewRequestBean> newComment(@Query("ticket") String ticket,
                                          @Query("content") String content, @Query("orginId") String orginId, @Query("orgin") String orgin);

}
