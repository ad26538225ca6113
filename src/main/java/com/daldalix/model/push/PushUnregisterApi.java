/*
 * Retrofit endpoint that posts a request body to the unregister path and expects no response
 * content.
 */
package com.daldalix.model.push;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PushUnregisterApi {
    @POST("/api/unregister-push")
    Call<Void> unregister(@Body RequestBody body);
}
