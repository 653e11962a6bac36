/*
 * Retrofit plumbing shared by the activities. getApiInterface builds an ApiInterface, and callApi
 * runs one call in the background. The body text goes to an ApiResponse under the caller's request
 * number. getPayload then turns that text into a model class with Gson.
 */
package com.telmevo.Network;

import android.content.Context;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    // The server's address, the app's one setting.
    public static String BASE_URL = "http://localhost:8080/";

    public static ApiInterface getApiInterface(Context context) {
        // Builds a new Retrofit on every call and reads BASE_URL at that moment, so an interface
        // keeps the address it was built with. Tests therefore set BASE_URL before an activity
        // builds its interface.
        return new Retrofit.Builder().baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .build().create(ApiInterface.class);
    }

    /**
     * Replies reach the callbacks on the main thread; a failed call as {"status":0,"message":...}.
     */
    public static void callApi(Call<ResponseBody> _call, ApiResponse _objResponse, int _apiReqNo) {
        _call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        _objResponse.OnResponse(response.body().string(), _apiReqNo);
                    } else {
                        // Any status outside 200 to 299 goes to OnError with the error body's
                        // text; a 404 without a body gives an empty string.
                        _objResponse.OnError(response.errorBody().string(), _apiReqNo);
                    }
                } catch (IOException e) {
                    // If reading a body fails, only this log line is written and neither callback
                    // runs.
                    Log.e("callApi Exception", e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                JSONObject _objErr = new JSONObject();
                try {
                    _objErr.put("status", 0);
                    _objErr.put("message", t.getMessage());
                } catch (JSONException e) {
                }
                _objResponse.OnError(_objErr.toString(), _apiReqNo);
            }
        });
    }

    public static <T> T getPayload(Class<T> payloadClass, String json) {
        // JSON keys must match field names exactly; malformed JSON makes Gson throw to the caller.
        return new Gson().fromJson(json, payloadClass);
    }
}
