/*
 * Retrofit endpoint fetching the remote record, parsed from JSON into one SdkMainModel.
 */
package com.talnovo.whatsweb.sdkData;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIInterface {

    @GET("prelax_sdk/Web-services/Displayrecord.php?PackageName=com.talnovo.whatsweb&&DAId=170")
    Call<SdkMainModel> doGetListResources();

}
