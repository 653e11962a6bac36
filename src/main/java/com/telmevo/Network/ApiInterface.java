/*
 * Retrofit description of the server's endpoints, with paths relative to ApiClient.BASE_URL. The
 * three POST calls send a string map as a JSON body. The GET calls put their arguments in the
 * query string. Each returns the raw body for ApiClient.callApi to hand on.
 */
package com.telmevo.Network;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {
    @POST("VersionCheck")
    Call<ResponseBody> version(@Body HashMap<String, String> map);

    @POST("DeviceVerification")
    Call<ResponseBody> deviceVerification(@Body HashMap<String, String> map);

    @POST("Login")
    Call<ResponseBody> login(@Body HashMap<String, String> map);

    @GET("LoanSchemes")
    Call<ResponseBody> getLoanSchemes();

    /**
     * For example, user M1001 and scheme 2 give LoanStatus?UserCode=M1001&SchemeId=2.
     */
    @GET("LoanStatus")
    Call<ResponseBody> getLoanStatus(@Query("UserCode") String userCode, @Query("SchemeId") int schemeId);

    @GET("ActiveLoans")
    Call<ResponseBody> getActiveLoans(@Query("UserCode") String userCode);

    @GET("AdvanceEmi")
    Call<ResponseBody> getAdvanceEmi(@Query("LoanId") String loanId, @Query("Date") String date, @Query("Advance") String advance);
}
