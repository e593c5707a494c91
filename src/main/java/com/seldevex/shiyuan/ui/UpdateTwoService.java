/*
 * Downloads an APK in the background with xUtils and mirrors its progress in a custom notification
 * whose single button drives a small state machine. onStartCommand registers the click receiver
 * once, reads the app name and download address, and calls download() only if the target folder
 * could be created. Each download() rebuilds the notification and starts a resumable request whose
 * callbacks update the percentage or switch the button to retry or install. The receiver, request
 * handle, notification views and status field are shared by all these steps, and onDestroy cancels
 * the request and unregisters the receiver.
 */
package com.seldevex.shiyuan.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.support.v7.app.NotificationCompat;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.seldevex.shiyuan.R;
import com.seldevex.shiyuan.utils.FileMdirUtil;

import java.io.File;
import java.util.UUID;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 后台更新服务
 */
public class UpdateTwoService extends Service{
    private static final int DOWN_ERROR = 0;
    private static final int DOWN_OK = 1;
    private static final int down_step_custom = 3;
    public static final String Install_Apk = "Install_Apk";
    private static final int TIMEOUT = 10 * 1000;// 超时
    /**
     * Static, so it is shared by every instance in the process; download() reads it again on each
     * retry started from the notification.
     */
    private static String down_url;
    private RemoteViews contentView;
    private Intent updateIntent;
    private PendingIntent pendingIntent;
    private NotificationManager notificationManager;
    private Notification notification;
    private RemoteViews mRemoteViews;
    /**
     * Handle of the most recent request; each download() replaces it, and pausing, failure and
     * onDestroy cancel through it.
     */
    private Callback.Cancelable cancelable;
    private String app_name;
    private MyBroadcastReceiver myBroadcastReceiver;
    private final int REQUEST_CODE_BROADCAST = 1;
    private final String BROADCAST_ACTION_CLICK = "servicetask";
    private static final String EXTRA_CLICK_TOKEN = "click_token";
    /**
     * Random per service instance and put into the button's broadcast, so onReceive ignores any
     * click broadcast that does not carry this exact value.
     */
    private final String clickToken = UUID.randomUUID().toString();
    private final int NOTIFICATION_ID = 1;
    /**
     * Decides what the notification button does: DOWNLOADING pauses, PAUSE and FAIL restart,
     * SUCCESS installs.
     */
    private Status status = Status.DOWNLOADING;
    private Notification.Builder builder;
    private File apkFile;

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service: returning null refuses binding.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //进程被杀后重启时没有intent，也就没有要下载的地址
        if (intent == null) {
            stopSelf();
            // A null intent means the system recreated the service after its process was killed;
            // super.onStartCommand returns a sticky mode by default, which is what allows that, so
            // START_NOT_STICKY is returned here to stop further empty restarts.
            return START_NOT_STICKY;
        }
        //已在下载：沿用当前的下载和广播
        if (myBroadcastReceiver != null) {
            // A non-null receiver means an earlier start already set up a download, so a repeated
            // start leaves the running request, name and address untouched.
            return super.onStartCommand(intent, flags, startId);
        }
        //第一步是注册BroadCast接收广播
        //当通知上的按钮被点击时会发送广播给UpdateTwoService来处理点击事件
        registerBroadCast();
        app_name = intent.getStringExtra("Key_App_Name");
        down_url = intent.getStringExtra("Key_Down_Url");//下载路径

        //创建文件夹
        FileMdirUtil.createFile(app_name);
        // The outcome of createFile is read from the static isCreateFileSucess field; on failure
        // stopSelf leads to onDestroy, which unregisters the receiver registered above.
        if(FileMdirUtil.isCreateFileSucess){
            download();
        }else {
            Toast.makeText(this,R.string.insert_card, Toast.LENGTH_SHORT).show();
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }
    private void download() {
        // showNotificationProgress must run before showFileName and before any progress callback,
        // because it creates mRemoteViews, notification and notificationManager, which they use.
        RequestParams requestParams = new RequestParams(down_url);//下载url

        //下载通知栏
        showNotificationProgress(this);
        //显示文件名
        showFileName(app_name);
        //设置保存路径
        requestParams.setSaveFilePath(FileMdirUtil.updateFile.toString());
        // Auto-rename may save the file under a different name than requested, which is why
        // onSuccess keeps the returned File for installing; auto-resume lets a retry after pause
        // or failure continue the partial download.
        requestParams.setAutoRename(true);//接口返回时自动重命名
        requestParams.setAutoResume(true);//断点下载
        // onWaiting, onStarted, onCancelled and onFinished do nothing; only progress, success and
        // error touch the notification, and a pause is shown by the receiver itself.
        cancelable = x.http().get(requestParams, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                updateNotification(total,current);
            }


            @Override
            public void onSuccess(File result) {
                //自动重命名后保存的文件
                apkFile = result;
                downloadSuccess();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                downloadFail();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 更新notification
     * @param total 总大小
     * @param current 已下载大小
     */
    private void updateNotification(long total, long current) {
        // Percent of bytes received, e.g. current 512 of total 2048 gives 0.25 × 100 = 25; the
        // float casts avoid integer division, which would stay 0 until the last byte.
        int result = Math.round((float)current / (float)total * 100);
        //第一个参数：布局文件的id(TextView控件的id)   第二个参数：显示内容
        mRemoteViews.setTextViewText(R.id.notificationPercent, result + "%");
        //第二个参数进度条的总进度  第三个参数当前进度 第四个参数 进度是否不确定
        mRemoteViews.setProgressBar(R.id.notificationProgress, 100, result, false);
        //发送通知  第一个参数:notification的id  第二个参数:notification
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * 下载失败
     */
    private void downloadFail() {
        // Marks FAIL and relabels the button to retry, so the next click takes the PAUSE/FAIL
        // branch and calls download() again.
        status = Status.FAIL;
        if(!cancelable.isCancelled()){
            cancelable.cancel();
        }
        //第一个参数：布局文件的id(Button控件的id)   第二个参数：显示内容
        mRemoteViews.setTextViewText(R.id.btn_update, "重试");
        //第一个参数：布局文件的id(TextView范控件的id)   第二个参数：显示内容
        mRemoteViews.setTextViewText(R.id.notificationTitle, app_name+"下载失败");
        //发送通知  第一个参数:notification的id  第二个参数:notification
        notificationManager.notify(NOTIFICATION_ID, notification);

    }
    private void downloadSuccess(){
        // Sets SUCCESS before relabelling, so the next button click installs the file that
        // onSuccess stored in apkFile.
        status = Status.SUCCESS;
        //第一个参数：布局文件的id(Button控件的id)   第二个参数：显示内容
        mRemoteViews.setTextViewText(R.id.btn_update, "安装");
        //第一个参数：布局文件的id(TextView范控件的id)   第二个参数：显示内容
        mRemoteViews.setTextViewText(R.id.notificationTitle, app_name+"下载完成");
        //发送通知  第一个参数:notification的id  第二个参数:notification
        notificationManager.notify(NOTIFICATION_ID, notification);
    }
    public void showNotificationProgress(Context context) {
        // A new builder, RemoteViews and Notification are made on every call, so a retry replaces
        // the earlier notification under the same NOTIFICATION_ID rather than adding a second one.
        NotificationCompat.Builder builderProgress = new NotificationCompat.Builder(context);
        //设置为常驻通知
        builderProgress.setOngoing(true);
        //设置小图标
        builderProgress.setSmallIcon(R.mipmap.ic_launcher);
        //设置内容文字
        builderProgress.setContentText(getString(R.string.is_downing));
        //第一个RemoteView 对象是我们应用程序包名，第二个是布局xml文件
        mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_item);
        //第一个参数：布局文件的id(ProgressBar控件的id) 第二个参数:进度条的总进度 第三个参数当前进度 第四个参数:进度是否不确定
        mRemoteViews.setProgressBar(R.id.notificationProgress, 100, 0, false);
        //第一个参数：布局文件的id(TextView范控件的id)   第二个参数：显示内容
        mRemoteViews.setTextViewText(R.id.notificationTitle, app_name+"下载中...");
        //第一个参数：布局文件的id(Button控件的id)   第二个参数：显示内容
        mRemoteViews.setTextViewText(R.id.btn_update, "暂停");

        //创建意图对象
        Intent intent = new Intent(BROADCAST_ACTION_CLICK);
        // Restricting the broadcast to this package and attaching the token lets only this
        // service's receiver act on the click.
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_CLICK_TOKEN, clickToken);
        //创建延期意图对象
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE_BROADCAST, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        //为Button控件设置监听，点击Button会发送Intent给BroadCast进行接收处理
        //第一个参数：布局文件的id(Button控件的id)  第二个参数：Button被点击时，发送什么样的Intent
        mRemoteViews.setOnClickPendingIntent(R.id.btn_update, pendingIntent);
        //设置整个View
        builderProgress.setContent(mRemoteViews);
        //设置头条信息
        builderProgress.setTicker("开始下载...");
        //构建Notification
        notification = builderProgress.build();
        // Plain assignment rather than OR leaves FLAG_NO_CLEAR as the only flag on this
        // notification, so clear-all does not remove it.
        notification.flags = Notification.FLAG_NO_CLEAR;
        // The manager is fetched only here, so no notify call may run before the first
        // showNotificationProgress.
        notificationManager = (NotificationManager)context. getSystemService(Context.NOTIFICATION_SERVICE);
        //第一个参数 Notification标示  第二个：Notification对象
        notificationManager.notify(NOTIFICATION_ID, notification);

    }

    /**
     * 第一步注册广播
     */
    private void registerBroadCast() {
        // Runs once per service instance, guarded by the null check in onStartCommand; onDestroy
        // undoes it.
        myBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        //设置广播过滤器可以接收的广播
        filter.addAction(BROADCAST_ACTION_CLICK);
        //正式注册广播
        registerReceiver(myBroadcastReceiver, filter);
    }

    /**
     * 设置下载文件的文件名字
     * @param fileName 显示的文件名
     */
    private void showFileName(String fileName) {
        //第一个参数：布局文件的id(TextView范控件的id)   第二个参数：显示内容
        mRemoteViews.setTextViewText(R.id.notificationTitle, fileName+"正在下载中...");
        //更新Notification
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    //接收用户点击通知栏按钮时发来的广播
    private class MyBroadcastReceiver extends BroadcastReceiver {
        /**
         * Acts only when both the action and the token match; the status switch then performs the
         * transition for the label the user currently sees.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            //如果sction是 BROADCAST_ACTION_CLICK 就处理用户的点击
            if (BROADCAST_ACTION_CLICK.equals(intent.getAction())
                    && clickToken.equals(intent.getStringExtra(EXTRA_CLICK_TOKEN))) {
                /**
                *  根据枚举类型,分别执行不同的操作
                 */
                switch (status){
                    // Pausing cancels the request and relies on the auto-resume set in download()
                    // to continue later.
                    case DOWNLOADING://如果应该状态是下载状态
                        //取消下载
                        cancelable.cancel();
                        //第一个参数：布局文件的id(Text范控件的id)   第二个参数：显示内容
                        mRemoteViews.setTextViewText(R.id.btn_update, "下载");
                        //第一个参数：布局文件的id(TextView范控件的id)   第二个参数：显示内容
                        mRemoteViews.setTextViewText(R.id.notificationTitle, app_name + "暂停中...");
                        //切换状态
                        status = Status.PAUSE;
                        notificationManager.notify(NOTIFICATION_ID, notification);
                    break;
                    // download() rebuilds the notification with fresh views, so the labels set
                    // below go onto the new mRemoteViews and replace the title showFileName just
                    // wrote.
                    case  PAUSE://暂停状态
                    case  FAIL://失败状态
                        //开始下载
                        download();
                        //更新通知栏
                        mRemoteViews.setTextViewText(R.id.btn_update, "暂停");
                        mRemoteViews.setTextViewText(R.id.notificationTitle, app_name + "下载中...");
                        status = Status.DOWNLOADING;
                        notificationManager.notify(NOTIFICATION_ID, notification);

                        break;
                    // The notification is cancelled before installApk starts the installer; the
                    // service keeps running and its receiver stays registered.
                    case SUCCESS://下载成功，应该打开APP，进行安装
                        //取消这个通知栏
                        notificationManager.cancel(NOTIFICATION_ID);
                        installApk();
                        break;

                }

            }

        }
    }


    //下载状态
    private enum Status {
        DOWNLOADING,//下载中
        PAUSE,//暂停
        FAIL,//失败
        SUCCESS//成功
    }

    /**
     * 安装下载好的APK，7.0及以上通过FileProvider提供Uri
     */
    private void installApk() {
        //检测android7.0版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(this,"com.seldevex.shiyuan.fileProvider",apkFile);
            Intent install = new Intent(Intent.ACTION_VIEW);
            // setFlags comes before addFlags because it replaces all flags; NEW_TASK is needed to
            // start an activity from a Service context.
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            startActivity(install);
        } else {//老版本
            Uri uri = Uri.fromFile(apkFile);
            //Android手机操作系统安装程序
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            startActivity(intent);
        }


    }

    @Override
    public void onDestroy() {
        // cancelable is still null when onStartCommand stopped before download(), hence the null
        // check before cancelling.
        if(cancelable!=null&&!cancelable.isCancelled()){
            cancelable.cancel();
        }

        if(myBroadcastReceiver!=null){
            unregisterReceiver(myBroadcastReceiver);
        }
        super.onDestroy();
    }
}
