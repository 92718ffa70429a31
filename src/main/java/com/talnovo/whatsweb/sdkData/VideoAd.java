/*
 * Holds one video ad entry as Gson parses it from JSON, with each field bound to a snake_case key
 * through @SerializedName and reached only through plain getters and setters. Every value is kept
 * as a String, including the rating, download count, skip time and ratio, so callers parse any
 * numbers themselves. SplashActivity copies ten of these fields from the parsed response into new
 * instances for AllAdsKeyPlace.videoAds. videoTag, videoName and priority are not copied there and
 * stay null on those copies.
 */
package com.talnovo.whatsweb.sdkData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoAd {

    @SerializedName("app_rating")
    @Expose
    private String appRating;
    @SerializedName("review_user")
    @Expose
    private String reviewUser;
    @SerializedName("downloads")
    @Expose
    private String downloads;
    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("app_logo")
    @Expose
    private String appLogo;
    @SerializedName("app_description")
    @Expose
    private String appDescription;
    @SerializedName("app_download_link")
    @Expose
    private String appDownloadLink;
    @SerializedName("video_tag")
    @Expose
    private String videoTag;
    /**
     * Stored exactly as received. Nothing here checks that it is a well-formed URL, and a missing
     * key leaves it null.
     */
    @SerializedName("video_url")
    @Expose
    private String videoUrl;
    /**
     * Kept as text even though it holds a time, so callers must parse it and handle null or
     * non-numeric values.
     */
    @SerializedName("video_skip_time")
    @Expose
    private String videoSkipTime;
    @SerializedName("video_ratio")
    @Expose
    private String videoRatio;
    @SerializedName("video_name")
    @Expose
    private String videoName;
    @SerializedName("priority")
    @Expose
    private String priority;

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoTag() {
        return videoTag;
    }

    public void setVideoTag(String videoTag) {
        this.videoTag = videoTag;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public String getAppDownloadLink() {
        return appDownloadLink;
    }

    public void setAppDownloadLink(String appDownloadLink) {
        this.appDownloadLink = appDownloadLink;
    }

    public String getVideoSkipTime() {
        return videoSkipTime;
    }

    public void setVideoSkipTime(String videoSkipTime) {
        this.videoSkipTime = videoSkipTime;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getVideoRatio() {
        return videoRatio;
    }

    public void setVideoRatio(String videoRatio) {
        this.videoRatio = videoRatio;
    }

    public String getAppRating() {
        return appRating;
    }

    public void setAppRating(String appRating) {
        this.appRating = appRating;
    }

    public String getReviewUser() {
        return reviewUser;
    }

    public void setReviewUser(String reviewUser) {
        this.reviewUser = reviewUser;
    }

    public String getDownloads() {
        return downloads;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }

    public String getVideoUrl() {
        return videoUrl;
    }


    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }


}
