/*
 * Holds paging and filter parameters in fields, and each fetch method sends one API request that
 * reads those fields. Callers first call the setter that matches the request and then the fetch
 * method, because a fetch reads whatever values were stored last. Each fetch gets its service from
 * HttpClient.Builder.getApiServer(), runs the request on the io scheduler and delivers the result
 * on the Android main thread. Results go to the RequestImpl listener's loadSuccess or loadFailed,
 * and the listener receives the Subscription.
 */
package com.seldevex.shiyuan.model;

import com.seldevex.shiyuan.bean.news.HuoDongBean;
import com.seldevex.shiyuan.bean.news.XinDeBean;
import com.seldevex.shiyuan.bean.news.ZiYuanBean;
import com.seldevex.shiyuan.bean.study.CommunityBean;
import com.seldevex.shiyuan.bean.study.ExpertTeacherBean;
import com.seldevex.shiyuan.bean.study.ProjectBean;
import com.seldevex.shiyuan.bean.study.StudyStarBean;
import com.seldevex.shiyuan.http.HttpClient;
import com.seldevex.shiyuan.http.RequestImpl;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GankOtherModel {

    /**
     * Page index shared by every fetch; each setter except setData overwrites it, so the last
     * setter called decides the page.
     */
    private int pageindex;
    /**
     * Read only by getGankIoDataTeacher.
     */
    private int type;
    private String position;
    /**
     * Read only by getApiSeverCommunity.
     */
    private String type_all;
    /**
     * The three filter codes are read only by getApiSeverResource and are set together by
     * setFilter.
     */
    private String sectionCode;
    private String subjectCode;
    private String resourceType;

    public void setData(String position) {
        this.position = position;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    /**
     * For example, setType(2, 1) followed by getGankIoDataTeacher requests getTeachArtic(2, 1).
     */
    public void setType(int pageindex, int type) {
        this.pageindex = pageindex;
        this.type = type;
    }

    /**
     * Prepares getApiSeverCommunity: for example, setTypeAll(3, "x") leads to getCommunity(3,
     * "x").
     */
    public void setTypeAll(int pageindex, String type_all) {
        this.pageindex = pageindex;
        this.type_all = type_all;
    }

    /**
     * Prepares getApiSeverResource; any code left null is passed to getZiYuan as null.
     */
    public void setFilter(int pageindex, String sectionCode, String subjectCode, String resourceType) {
        this.pageindex = pageindex;
        this.sectionCode = sectionCode;
        this.subjectCode = subjectCode;
        this.resourceType = resourceType;

    }

    /**
     * Requests one page of HuoDongBean; only pageindex is used.
     */
    public void getGankIoDataActivity(final RequestImpl listener) {
        // subscribeOn moves the network call off the UI thread, and observeOn brings the callbacks
        // back to the main thread so the listener can touch views.
        Subscription subscription = (HttpClient.Builder.getApiServer().getActivity(pageindex)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HuoDongBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is dropped, so the listener learns only that the request failed,
                // not why.
                listener.loadFailed();
            }

            @Override
            public void onNext(HuoDongBean bean) {
                listener.loadSuccess(bean);
            }
        });
        // The model keeps no reference to the Subscription, so the listener is the only holder
        // that can cancel the request.
        listener.addSubscription(subscription);
    }

    /**
     * Uses both pageindex and type, so call setType before this.
     */
    public void getGankIoDataTeacher(final RequestImpl listener) {
        Subscription subscription = (HttpClient.Builder.getApiServer().getTeachArtic(pageindex, type)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<XinDeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.loadFailed();
            }

            @Override
            public void onNext(XinDeBean bean) {
                bean.getData();
                listener.loadSuccess(bean);
            }
        });
        listener.addSubscription(subscription);
    }

    /**
     * Uses pageindex and the three filter codes from setFilter.
     */
    public void getApiSeverResource(final RequestImpl listener) {
        Subscription subscription = (HttpClient.Builder.getApiServer().getZiYuan(pageindex, sectionCode, subjectCode, resourceType)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ZiYuanBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.loadFailed();
            }

            @Override
            public void onNext(ZiYuanBean bean) {
                bean.getData();
                listener.loadSuccess(bean);
            }
        });
        listener.addSubscription(subscription);
    }

    /**
     * Uses only pageindex.
     */
    public void getApiSeverStudyStar(final RequestImpl listener) {
        Subscription subscription = (HttpClient.Builder.getApiServer().getStudyStar(pageindex)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<StudyStarBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.loadFailed();
            }

            @Override
            public void onNext(StudyStarBean bean) {
                bean.getData();
                listener.loadSuccess(bean);
            }
        });
        listener.addSubscription(subscription);
    }

    /**
     * Uses only pageindex.
     */
    public void getApiSeverExpertTeacher(final RequestImpl listener) {
        Subscription subscription = (HttpClient.Builder.getApiServer().getExpertTeacher(pageindex)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ExpertTeacherBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.loadFailed();
            }

            @Override
            public void onNext(ExpertTeacherBean bean) {
                bean.getData();
                listener.loadSuccess(bean);
            }
        });
        listener.addSubscription(subscription);
    }

    /**
     * Uses pageindex and type_all from setTypeAll.
     */
    public void getApiSeverCommunity(final RequestImpl listener) {
        Subscription subscription = (HttpClient.Builder.getApiServer().getCommunity(pageindex, type_all)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CommunityBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.loadFailed();
            }

            @Override
            public void onNext(CommunityBean bean) {
                bean.getData();
                listener.loadSuccess(bean);
            }
        });
        listener.addSubscription(subscription);
    }

    /**
     * Uses only pageindex.
     */
    public void getApiSeverProject(final RequestImpl listener) {
        Subscription subscription = (HttpClient.Builder.getApiServer().getProject(pageindex)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ProjectBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                listener.loadFailed();
            }

            @Override
            public void onNext(ProjectBean bean) {
                bean.getData();
                listener.loadSuccess(bean);
            }
        });
        listener.addSubscription(subscription);

    }
}
