/*
 * Holds the "json_data" object of the SdkMainModel response, a flat set of ad settings and
 * identifiers under keys that mostly contain spaces. Such keys cannot be Java identifiers, which
 * is why every field carries @SerializedName with the exact key text. Every value except the video
 * count is a plain string, so any flag or id is compared or parsed by the caller, and a key
 * missing from the JSON leaves its field null.
 */
package com.talnovo.whatsweb.sdkData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JsonData {
    /**
     * The only numeric field: Gson fills it from a JSON number, fails parsing with
     * JsonSyntaxException on non-numeric text, and leaves it null when the key is absent, so
     * unboxing it to int unchecked can throw NullPointerException.
     */
    @Expose
    @SerializedName("Video_cnt")
    private Integer videoCnt;
    @Expose
    @SerializedName("Fake_video")
    private String fakeVideo;
    /**
     * This key joins its parts with underscores while the keys below use spaces; the annotation
     * must copy each key's separators exactly or the field stays null.
     */
    @Expose
    @SerializedName("AM_FB_Priority")
    private String aMFBPriority;
    @Expose
    @SerializedName("AM APP ID")
    private String aMAPPID;
    @Expose
    @SerializedName("AM INTERSTITIAL")
    private String aMINTERSTITIAL;
    @Expose
    @SerializedName("AM BETA")
    private String aMBETA;
    @Expose
    @SerializedName("AM NATIVE")
    private String aMNATIVE;
    @Expose
    @SerializedName("AM BANNER")
    private String aMBANNER;
    @Expose
    @SerializedName("AM RECTANGLE")
    private String aMRECTANGLE;
    @Expose
    @SerializedName("AM ADAPTIVE BANNER")
    private String aMADAPTIVEBANNER;
    @Expose
    @SerializedName("FB AppID")
    private String fBAppID;
    @Expose
    @SerializedName("FB INTERSTITIAL")
    private String fBINTERSTITIAL;
    @Expose
    @SerializedName("FB RECTANGLE")
    private String fBRECTANGLE;
    @Expose
    @SerializedName("FB NATIVE BANNER")
    private String fBNATIVEBANNER;
    @Expose
    @SerializedName("FB NATIVE")
    private String fBNATIVE;
    @Expose
    @SerializedName("FB Reward Video")
    private String fBRewardVideo;
    @Expose
    @SerializedName("FB BANNER")
    private String fBBANNER;
    @Expose
    @SerializedName("CF")
    private String cF;
    @Expose
    @SerializedName("CURL")
    private String cURL;
    @Expose
    @SerializedName("FB ADAPTIVE BANNER")
    private String fBADAPTIVEBANNER;
    /**
     * Like every field here, this one is null until Gson fills it from the response or its setter
     * is called; the class sets no defaults.
     */
    @Expose
    @SerializedName("STARTAPP")
    private String sTARTAPP;

    public String getFakeVideo() {
        return fakeVideo;
    }

    public void setFakeVideo(String fakeVideo) {
        this.fakeVideo = fakeVideo;
    }

    /**
     * The accessors are listed in a different order from the fields; Gson binds by annotation, not
     * by method or field order, so this order has no effect.
     */
    public Integer getVideoCnt() {
        return videoCnt;
    }

    public void setVideoCnt(Integer videoCnt) {
        this.videoCnt = videoCnt;
    }

    public String getAMFBPriority() {
        return aMFBPriority;
    }

    public void setAMFBPriority(String aMFBPriority) {
        this.aMFBPriority = aMFBPriority;
    }

    public String getSTARTAPP() {
        return sTARTAPP;
    }

    public void setSTARTAPP(String sTARTAPP) {
        this.sTARTAPP = sTARTAPP;
    }

    /**
     * Accessor names follow the field names, not the JSON keys, so a search for "AM APP ID" finds
     * only the annotation on the field, not this method.
     */
    public String getAMAPPID() {
        return aMAPPID;
    }

    public void setAMAPPID(String aMAPPID) {
        this.aMAPPID = aMAPPID;
    }

    public String getAMINTERSTITIAL() {
        return aMINTERSTITIAL;
    }

    public void setAMINTERSTITIAL(String aMINTERSTITIAL) {
        this.aMINTERSTITIAL = aMINTERSTITIAL;
    }

    public String getAMBETA() {
        return aMBETA;
    }

    public void setAMBETA(String aMBETA) {
        this.aMBETA = aMBETA;
    }

    public String getAMNATIVE() {
        return aMNATIVE;
    }

    public void setAMNATIVE(String aMNATIVE) {
        this.aMNATIVE = aMNATIVE;
    }

    public String getAMBANNER() {
        return aMBANNER;
    }

    public void setAMBANNER(String aMBANNER) {
        this.aMBANNER = aMBANNER;
    }

    public String getAMRECTANGLE() {
        return aMRECTANGLE;
    }

    public void setAMRECTANGLE(String aMRECTANGLE) {
        this.aMRECTANGLE = aMRECTANGLE;
    }

    public String getAMADAPTIVEBANNER() {
        return aMADAPTIVEBANNER;
    }

    public void setAMADAPTIVEBANNER(String aMADAPTIVEBANNER) {
        this.aMADAPTIVEBANNER = aMADAPTIVEBANNER;
    }

    public String getFBAppID() {
        return fBAppID;
    }

    public void setFBAppID(String fBAppID) {
        this.fBAppID = fBAppID;
    }

    public String getFBINTERSTITIAL() {
        return fBINTERSTITIAL;
    }

    public void setFBINTERSTITIAL(String fBINTERSTITIAL) {
        this.fBINTERSTITIAL = fBINTERSTITIAL;
    }

    public String getFBRECTANGLE() {
        return fBRECTANGLE;
    }

    public void setFBRECTANGLE(String fBRECTANGLE) {
        this.fBRECTANGLE = fBRECTANGLE;
    }

    public String getFBNATIVEBANNER() {
        return fBNATIVEBANNER;
    }

    public void setFBNATIVEBANNER(String fBNATIVEBANNER) {
        this.fBNATIVEBANNER = fBNATIVEBANNER;
    }

    public String getFBNATIVE() {
        return fBNATIVE;
    }

    public void setFBNATIVE(String fBNATIVE) {
        this.fBNATIVE = fBNATIVE;
    }

    public String getFBRewardVideo() {
        return fBRewardVideo;
    }

    public void setFBRewardVideo(String fBRewardVideo) {
        this.fBRewardVideo = fBRewardVideo;
    }

    public String getFBBANNER() {
        return fBBANNER;
    }

    public void setFBBANNER(String fBBANNER) {
        this.fBBANNER = fBBANNER;
    }

    public String getFBADAPTIVEBANNER() {
        return fBADAPTIVEBANNER;
    }

    public void setFBADAPTIVEBANNER(String fBADAPTIVEBANNER) {
        this.fBADAPTIVEBANNER = fBADAPTIVEBANNER;
    }

    public String getCF() {
        return cF;
    }

    public void setCF(String cF) {
        this.cF = cF;
    }

    public String getCURL() {
        return cURL;
    }

    public void setCURL(String cURL) {
        this.cURL = cURL;
    }
}
