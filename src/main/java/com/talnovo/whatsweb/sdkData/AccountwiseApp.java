/*
 * Holds one app entry as read from the "Accountwise_App" array of the SdkMainModel response. Each
 * field is bound to a JSON key through @SerializedName, so the Java field name can change freely
 * but the annotation string must match the key exactly, case included. Getters and setters only
 * read and write the field, with no checks or conversion.
 */
package com.talnovo.whatsweb.sdkData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountwiseApp {
    @Expose
    @SerializedName("AppName")
    private String appName;
    @Expose
    @SerializedName("PackageName")
    private String packageName;
    @Expose
    @SerializedName("AId")
    private String aId;
    @Expose
    @SerializedName("DAId")
    private String dAId;
    /**
     * Downloads and Views are kept as strings just as they arrive, so a caller needing a count
     * must parse them and handle null when the key is absent.
     */
    @Expose
    @SerializedName("Downloads")
    private String downloads;
    @Expose
    @SerializedName("Views")
    private String views;
    @Expose
    @SerializedName("PromoBanner")
    private String promoBanner;
    @Expose
    @SerializedName("Logo")
    private String logo;
    @Expose
    @SerializedName("ShortDiscription")
    private String shortDiscription;
    @Expose
    @SerializedName("PrimaryLogos")
    private String primaryLogos;
    /**
     * This key is lowercase, unlike its neighbours; Gson matches keys case-sensitively, so it must
     * stay spelled as "ssbanner".
     */
    @Expose
    @SerializedName("ssbanner")
    private String ssbanner;
    @Expose
    @SerializedName("Icon")
    private String icon;
    @Expose
    @SerializedName("TId")
    private String tId;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAId() {
        return aId;
    }

    public void setAId(String aId) {
        this.aId = aId;
    }

    public String getDAId() {
        return dAId;
    }

    public void setDAId(String dAId) {
        this.dAId = dAId;
    }

    public String getDownloads() {
        return downloads;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getPromoBanner() {
        return promoBanner;
    }

    public void setPromoBanner(String promoBanner) {
        this.promoBanner = promoBanner;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getShortDiscription() {
        return shortDiscription;
    }

    public void setShortDiscription(String shortDiscription) {
        this.shortDiscription = shortDiscription;
    }

    public String getPrimaryLogos() {
        return primaryLogos;
    }

    public void setPrimaryLogos(String primaryLogos) {
        this.primaryLogos = primaryLogos;
    }

    public String getSsbanner() {
        return ssbanner;
    }

    public void setSsbanner(String ssbanner) {
        this.ssbanner = ssbanner;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTId() {
        return tId;
    }

    public void setTId(String tId) {
        this.tId = tId;
    }
}
