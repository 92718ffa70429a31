/*
 * Shows a full-screen dialog that plays the video ad selected by AllAdsKeyPlace.videoAdsPos and
 * promotes the app behind it. The constructor resolves the video URL through the shared
 * HttpProxyCacheServer into the static proxyUrl and builds the enter and exit animation sets.
 * onCreate then inflates a portrait or landscape layout, binds the views, fills them from the same
 * ad entry, and starts playback together with a skip countdown. When the countdown ends,
 * AllAdsKeyPlace.closeFlag is set and the close control appears; taps on the video, the download
 * buttons or the after-view open the ad's download link. Dismissal can optionally run a
 * fade-and-shrink animation before the window actually closes.
 */
package com.talnovo.whatsweb.AdsCode;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.talnovo.whatsweb.AppController;
import com.talnovo.whatsweb.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Every view and text reads AllAdsKeyPlace.videoAds at AllAdsKeyPlace.videoAdsPos at the moment it
 * runs, so that index must stay valid and unchanged from construction until the dialog closes.
 */
public class VideoIntertitialAd extends Dialog implements CacheListener {

    /**
     * The context given to the constructor, used for Glide loads, resources and starting the link
     * activity; getContext() is used separately because it returns the dialog's themed context.
     */
    public Context mContext;
    View contentView;
    CardView close_img;
    /**
     * rlClose holds the close image and is widened in landscape once skipping is allowed; rlAfter
     * is the after-view with logo and download button, shown after a tap or when the video
     * completes.
     */
    RelativeLayout rlClose, rlAfter;
    ImageView  imgLogo,imgAfterLogo;
    public VideoView videoView;
    int endTime = 250;
    private OnCloseListener listener_close;
    public CardView llDownload,llAfterDownload;
    public TextView txtAppName, txtName, txtDescription, txtRate, txtAfterAppName,tv_timer,txtUsers,txtDownload;
    public ProgressBar view_progress_bar;
    private View view_dialog;
    private AnimationSet animation_IN, animation_OUT;
    private boolean mIsShowAnim;
    private OnAdsListener listener_ads;
    /**
     * Static, so it is shared by all instances: each construction overwrites it with the proxy URL
     * of the ad at the current position, and Show_Video_Ads_Dialog plays whatever value it holds
     * when onCreate runs.
     */
    public static String proxyUrl;
    public VideoIntertitialAd(Context mContext, int themeResId) {
        super(mContext, themeResId);
        this.mContext = mContext;
        // Must run before onCreate so that proxyUrl is already set when Show_Video_Ads_Dialog
        // hands it to the VideoView.
        video_Ads_Dialog(mContext,AllAdsKeyPlace.videoAdsPos);
        // Both sets are built here because listener_anim, called from onCreate, attaches a
        // listener to animation_OUT and needs it to be non-null.
        animation_IN = animation_in_get(getContext());
        animation_OUT = animation_out_get(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any ratio other than "portrait", compared ignoring case, selects the landscape layout;
        // the same test later decides how the close control is revealed.
        if(AllAdsKeyPlace.videoAds.get(AllAdsKeyPlace.videoAdsPos).getVideoRatio().equalsIgnoreCase("portrait")){
            contentView = View.inflate(getContext(), R.layout.video_intertitial_dialog, null);
        }else{
            contentView = View.inflate(getContext(), R.layout.video_landscap_intertitial_dialog, null);
        }

        setContentView(contentView);
        // Stretches the dialog window to the default display's full width and height in pixels.
        Ads_Dialog_Resize();
        listener_anim();
        // The window's content frame receives both the enter and exit animations; it must be set
        // here because Dialog calls onStart, which starts the enter animation, after onCreate.
        this.view_dialog = this.getWindow().getDecorView().findViewById(android.R.id.content);
        close_img = contentView.findViewById(R.id.ImgClose);
        imgLogo = contentView.findViewById(R.id.imgLogo);
        videoView = contentView.findViewById(R.id.videoView);
        llDownload = contentView.findViewById(R.id.llDownload);
        txtAppName = contentView.findViewById(R.id.txtAppName);
        txtName = contentView.findViewById(R.id.txtName);
        txtDescription = contentView.findViewById(R.id.txtDescription);
        txtRate = contentView.findViewById(R.id.txtRate);
        view_progress_bar = contentView.findViewById(R.id.progressBarCircle);
        rlAfter = contentView.findViewById(R.id.rlAfter);
        imgAfterLogo = contentView.findViewById(R.id.imgAfterLogo);
        llAfterDownload = contentView.findViewById(R.id.llAfterDownload);
        txtAfterAppName = contentView.findViewById(R.id.txtAfterAppName);
        rlClose = contentView.findViewById(R.id.rlClose);
        tv_timer = contentView.findViewById(R.id.tv_timer);
        txtUsers = contentView.findViewById(R.id.txtUsers);
        txtDownload = contentView.findViewById(R.id.txtDownload);
        // Runs only after every findViewById above, because it writes into those fields and starts
        // the countdown that updates tv_timer and view_progress_bar.
        Show_Video_Ads_Dialog(mContext);
        // Only notifies the listener; whether and how the dialog closes is left to the listener,
        // for example by calling dismiss.
        close_img.setOnClickListener((v) -> {
            if (listener_close != null) {
                listener_close.onAdsCloseClick();
            }
        });


        // Opens the ad's download link with an ACTION_VIEW intent and shows the after-view at
        // once.
        llDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent appStoreIntent = new Intent(Intent.ACTION_VIEW);
                appStoreIntent.setData(Uri.parse(AllAdsKeyPlace.videoAds.get(AllAdsKeyPlace.videoAdsPos).getAppDownloadLink()));
                mContext.startActivity(appStoreIntent);
                rlAfter.setVisibility(View.VISIBLE);
            }
        });

        llAfterDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent appStoreIntent = new Intent(Intent.ACTION_VIEW);
                appStoreIntent.setData(Uri.parse(AllAdsKeyPlace.videoAds.get(AllAdsKeyPlace.videoAdsPos).getAppDownloadLink()));
                mContext.startActivity(appStoreIntent);
                rlAfter.setVisibility(View.VISIBLE);
            }
        });

        videoView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent appStoreIntent = new Intent(Intent.ACTION_VIEW);
                appStoreIntent.setData(Uri.parse(AllAdsKeyPlace.videoAds.get(AllAdsKeyPlace.videoAdsPos).getAppDownloadLink()));
                mContext.startActivity(appStoreIntent);

                // Unlike the buttons, a tap on the video shows the after-view one second later;
                // the Handler posts to the looper of the thread handling the click.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rlAfter.setVisibility(View.VISIBLE);
                    }
                }, 1000);
            }
        });

        // The after-view itself stays clickable and reopens the same link.
        rlAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent appStoreIntent = new Intent(Intent.ACTION_VIEW);
                appStoreIntent.setData(Uri.parse(AllAdsKeyPlace.videoAds.get(AllAdsKeyPlace.videoAdsPos).getAppDownloadLink()));
                mContext.startActivity(appStoreIntent);
            }
        });


        listener_anim();
    }

    /**
     * Counts down the skip time plus one second, ticking every 100 ms; for example, a skip time of
     * "5" gives time 6 and a 6000 ms timer. Each tick sets progress to millisUntilFinished / 100,
     * so 5900 ms left gives 59. A non-numeric skip time makes Integer.parseInt throw before the
     * timer starts.
     */
    private void fn_countdown() {
        int time = Integer.parseInt(AllAdsKeyPlace.videoAds.get(AllAdsKeyPlace.videoAdsPos).getVideoSkipTime()) + 1;
        int getTime = time * 1000;
        new CountDownTimer(getTime, 100) {
            public void onTick(long millisUntilFinished) {
                // Portrait only shows the two-digit seconds and waits for onFinish; landscape
                // appends a label and ends early once the seconds read "00", that is, once less
                // than 1000 ms remain.
                if(AllAdsKeyPlace.videoAds.get(AllAdsKeyPlace.videoAdsPos).getVideoRatio().equalsIgnoreCase("portrait")){
                    tv_timer.setText(hmsTimeFormatter(millisUntilFinished));
                }else{
                    tv_timer.setText(hmsTimeFormatter(millisUntilFinished)+" seconds remaining ");
                    if(hmsTimeFormatter(millisUntilFinished).equalsIgnoreCase("00")){
                        // Cancelling inside onTick means onFinish does not run afterwards, so this
                        // block repeats the reveal that onFinish performs; the progress update
                        // below still runs for this last tick.
                        cancel();

                        // A global flag in AllAdsKeyPlace marking that the skip period is over;
                        // nothing in this class resets it.
                        AllAdsKeyPlace.closeFlag = true;
                        view_progress_bar.setVisibility(View.GONE);
                        tv_timer.setVisibility(View.GONE);

                        if(AllAdsKeyPlace.videoAds.get(AllAdsKeyPlace.videoAdsPos).getVideoRatio().equalsIgnoreCase("portrait")){
                            close_img.setVisibility(View.VISIBLE);
                        }else{

                            // Animates rlClose's width from R.dimen.width to R.dimen.new_width
                            // over 500 ms, writing the value into its layout params and requesting
                            // layout on every frame; when the animation ends, the background turns
                            // transparent and the close image appears.
                            ValueAnimator anim = ValueAnimator.ofInt(
                                    (int) mContext.getResources().getDimension(R.dimen.width),
                                    (int) mContext.getResources().getDimension(R.dimen.new_width)
                            );
                            anim.setDuration(500);
                            anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    rlClose.getLayoutParams().width = (Integer) animation.getAnimatedValue();
                                    rlClose.requestLayout();
                                }
                            });

                            AnimatorSet set = new AnimatorSet();
                            set.play(anim);
                            set.setInterpolator(new AccelerateDecelerateInterpolator());
                            set.start();
                            // Attaching the listener just after start() still works, because the
                            // end callback arrives on a later frame.
                            set.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    rlClose.setBackgroundColor(mContext.getColor(R.color.transparent));
                                    close_img.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }
                }
                view_progress_bar.setProgress((int) (millisUntilFinished / 100));
            }

            // Normally reached only in portrait, where onTick never cancels, so portrait ads show
            // the close image after the full skip time plus one second.
            public void onFinish() {
                AllAdsKeyPlace.closeFlag = true;
                view_progress_bar.setVisibility(View.GONE);
                tv_timer.setVisibility(View.GONE);
                if(AllAdsKeyPlace.videoAds.get(AllAdsKeyPlace.videoAdsPos).getVideoRatio().equalsIgnoreCase("portrait")){
                    close_img.setVisibility(View.VISIBLE);
                }else{

                    // Same 500 ms widening of rlClose as in the landscape branch of onTick.
                    ValueAnimator anim = ValueAnimator.ofInt(
                            (int) mContext.getResources().getDimension(R.dimen.width),
                            (int) mContext.getResources().getDimension(R.dimen.new_width)
                    );
                    anim.setDuration(500);
                    anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        public void onAnimationUpdate(ValueAnimator animation) {
                            rlClose.getLayoutParams().width = (Integer) animation.getAnimatedValue();
                            rlClose.requestLayout();
                        }
                    });

                    AnimatorSet set = new AnimatorSet();
                    set.play(anim);
                    set.setInterpolator(new AccelerateDecelerateInterpolator());
                    set.start();
                    set.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            rlClose.setBackgroundColor(mContext.getColor(R.color.transparent));
                            close_img.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Returns only the seconds within the current minute, zero-padded to two digits: 4350 ms gives
     * 4 - 0 = "04", and 65000 ms gives 65 - 60 = "05". Conversion truncates, so anything under
     * 1000 ms gives "00".
     */
    private String hmsTimeFormatter(long milliSeconds) {
        String hms = String.format("%02d",
                TimeUnit.MILLISECONDS.toSeconds(milliSeconds)
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds)));
        return hms;
    }

    /**
     * Registers this dialog for cache progress on the ad's original URL and stores the local proxy
     * URL that the VideoView streams from, so the video goes through the proxy shared by
     * AppController. Only this method takes a position argument; the others read
     * AllAdsKeyPlace.videoAdsPos directly.
     */
    public void video_Ads_Dialog(Context context,int position) {
        HttpProxyCacheServer proxy = AppController.getProxy(context);
        proxy.registerCacheListener(this, AllAdsKeyPlace.videoAds.get(position).getVideoUrl());
        proxyUrl = proxy.getProxyUrl(AllAdsKeyPlace.videoAds.get(position).getVideoUrl());
    }

    /**
     * Starts the countdown and playback first, then fills the texts and logos from the current ad
     * entry.
     */
    public void Show_Video_Ads_Dialog(Context context) {
        fn_countdown();
        videoView.setVideoPath(proxyUrl);
        videoView.start();
        txtRate.setText(AllAdsKeyPlace.videoAds.get(AllAdsKeyPlace.videoAdsPos).getAppRating());
        Glide.with(mContext).load(AllAdsKeyPlace.videoAds.get(AllAdsKeyPlace.videoAdsPos).getAppLogo()).into(imgLogo);
        Glide.with(mContext).load(AllAdsKeyPlace.videoAds.get(AllAdsKeyPlace.videoAdsPos).getAppLogo()).into(imgAfterLogo);
        txtAppName.setText(AllAdsKeyPlace.videoAds.get(AllAdsKeyPlace.videoAdsPos).getAppName());
        txtAppName.setSelected(true);

        // txtName, txtUsers and txtDownload are filled only when the inflated layout contains a
        // txtName view.
        if (txtName != null) {
            txtName.setText(AllAdsKeyPlace.videoAds.get(AllAdsKeyPlace.videoAdsPos).getAppName());
            txtName.setSelected(true);
            // Each count is parsed as an int for the zero test and as a long for display with
            // locale digit grouping, plus a trailing "+" when it is non-zero: "12000" becomes
            // "12,000+" in an English locale, while "0" stays "0". A non-numeric value throws
            // NumberFormatException.
            if(Integer.parseInt(AllAdsKeyPlace.videoAds.get(AllAdsKeyPlace.videoAdsPos).getReviewUser())!=0){
                txtUsers.setText(String.format("%,d", Long.parseLong(AllAdsKeyPlace.videoAds.get(AllAdsKeyPlace.videoAdsPos).getReviewUser()))+"+");
            }else{
                txtUsers.setText(String.format("%,d", Long.parseLong(AllAdsKeyPlace.videoAds.get(AllAdsKeyPlace.videoAdsPos).getReviewUser())));
            }

            if(Integer.parseInt(AllAdsKeyPlace.videoAds.get(AllAdsKeyPlace.videoAdsPos).getDownloads())!=0){
                txtDownload.setText(String.format("%,d", Long.parseLong(AllAdsKeyPlace.videoAds.get(AllAdsKeyPlace.videoAdsPos).getDownloads()))+"+");
            }else{
                txtDownload.setText(String.format("%,d", Long.parseLong(AllAdsKeyPlace.videoAds.get(AllAdsKeyPlace.videoAdsPos).getDownloads())));
            }

        }
        txtAfterAppName.setText(AllAdsKeyPlace.videoAds.get(AllAdsKeyPlace.videoAdsPos).getAppName());
        txtDescription.setText(AllAdsKeyPlace.videoAds.get(AllAdsKeyPlace.videoAdsPos).getAppDescription());



        // When playback ends, the after-view is made visible and faded in with R.anim.fade_in; its
        // end callback sets it visible again.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                rlAfter.setVisibility(View.VISIBLE);
                Animation fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                rlAfter.startAnimation(fadeInAnim);

                fadeInAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        rlAfter.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
    }

    /**
     * Returns this so the call can be chained with setAnimationEnable before show().
     */
    public VideoIntertitialAd setOnCloseListener(OnCloseListener listener_close) {
        this.listener_close = listener_close;
        return this;
    }

    /**
     * When the exit animation ends, the real dismissal is posted to view_dialog's message queue
     * instead of running inside the animation callback.
     */
    private void listener_anim() {
        animation_OUT.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view_dialog.post(new Runnable() {
                    @Override
                    public void run() {
                        callDismiss();
                    }
                });
            }
        });
    }

    /**
     * Calls Dialog.dismiss directly; going through this class's dismiss would start the exit
     * animation again and the window would never close.
     */
    private void callDismiss() {
        super.dismiss();
    }

    @Override
    public void dismiss() {
        // With animation enabled, the window stays open until animation_OUT finishes and the
        // callback set in listener_anim closes it.
        dismissWithAnimation(mIsShowAnim);
    }

    private void startWithAnimation(boolean mIsShowAnim) {
        if (mIsShowAnim) {
            this.view_dialog.startAnimation(this.animation_IN);
        }
    }

    /**
     * If starting the exit animation throws, this falls back to closing at once; with animation
     * disabled, it closes immediately.
     */
    private void dismissWithAnimation(boolean mIsShowAnim) {
        if (mIsShowAnim) {
            try {
                this.view_dialog.startAnimation(this.animation_OUT);
            } catch (Exception e) {
                super.dismiss();
            }
        } else {
            super.dismiss();
        }
    }

    /**
     * Defaults to false; set it before show() for the enter animation to play, because onStart
     * reads it.
     */
    public VideoIntertitialAd setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        startWithAnimation(mIsShowAnim);
        Log.e("onStart", "yes");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Undoes the registration made in video_Ads_Dialog, through the same shared proxy.
        AppController.getProxy(mContext).unregisterCacheListener(this);
    }

    private void Ads_Dialog_Resize() {

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = screen_size_get(getContext()).x;
        params.height = screen_size_get(getContext()).y;
        getWindow().setAttributes(params);
    }

    /**
     * Returns the default display's size in pixels; Ads_Dialog_Resize calls it twice, once for
     * each dimension.
     */
    public Point screen_size_get(Context context) {
        Point size = new Point();
        WindowManager w = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        w.getDefaultDisplay().getSize(size);
        return size;
    }


    /**
     * Builds a 300 ms pop-in: a 90 ms fade from transparent, plus scaling about the centre from
     * 0.8 to 1.05 over 0-135 ms, from 1.05 to 0.95 over 135-240 ms, and from 0.95 to 1 over
     * 240-300 ms.
     */
    public AnimationSet animation_in_get(Context context) {

        AnimationSet in = new AnimationSet(context, null);

        AlphaAnimation alphaAnimationS = new AlphaAnimation(0f, 1f);
        alphaAnimationS.setDuration(90);
        ScaleAnimation scaleAnimation1 = new ScaleAnimation(0.8f, 1.05f, 0.8f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation1.setDuration(135);
        ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.05f, 0.95f, 1.05f, 0.95f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation2.setDuration(105);
        scaleAnimation2.setStartOffset(135);
        ScaleAnimation scaleAnimation3 = new ScaleAnimation(0.95f, 1f, 0.95f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation3.setDuration(60);
        scaleAnimation3.setStartOffset(240);


        in.addAnimation(alphaAnimationS);
        in.addAnimation(scaleAnimation1);
        in.addAnimation(scaleAnimation2);
        in.addAnimation(scaleAnimation3);

        return in;
    }

    /**
     * Builds a 150 ms exit that fades to transparent while shrinking to 0.6 about the centre.
     */
    public AnimationSet animation_out_get(Context context) {

        AnimationSet out = new AnimationSet(context, null);

        AlphaAnimation alphaAnimationE = new AlphaAnimation(1f, 0f);
        alphaAnimationE.setDuration(150);
        ScaleAnimation scaleAnimation2 = new ScaleAnimation(1f, 0.6f, 1f, 0.6f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation2.setDuration(150);

        out.addAnimation(alphaAnimationE);
        out.addAnimation(scaleAnimation2);

        return out;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.e("attach","yes");
    }

    @Override
    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {

    }

    public interface OnAdsListener {
        void onAddLoadedListener();

        void onAddErrorListener();
    }

    /**
     * Callback for taps on the close image; the implementer decides whether to dismiss the dialog.
     */
    public interface OnCloseListener {
        void onAdsCloseClick();
    }

}
