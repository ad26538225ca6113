/*
 * Keeps push tokens per client URI in private shared preferences and asks a remote service to
 * unregister them. storeToken writes a client's token under its URI string; unregisterClient reads
 * it back and posts it through the Retrofit PushUnregisterApi, reporting the HTTP outcome through
 * a CompletableSubject, and unregisterAll does so for each URI of a collection. The context must
 * be set before any preference access, which PushConfigurationImpl does in init before logTokens
 * runs.
 */
package com.daldalix.model.push;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldalix.support.CollectionUtil;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.CompletableSubject;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.net.URI;
import java.util.Collection;
import java.util.Objects;

@EBean(scope = EBean.Scope.Singleton)
public class PushConfiguration {

    private static final String TOKENS_PREFS_NAME = "PushConfiguration.tokens";
    private static final String BASE_URL = "https://discovery.example/";

    @RootContext
    Context context;
    private final PushUnregisterApi api;

    PushConfiguration() {
        // One API client is built per instance with Gson conversion and a fixed base URL.
        api = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build().create(PushUnregisterApi.class);
    }

    /**
     * Applies fn to one editor and commits synchronously; if fn throws, nothing is committed.
     */
    private void edit2(Consumer<SharedPreferences.Editor> fn) {
        SharedPreferences.Editor editor = getPrefs().edit();
        try {
            fn.accept(editor);
            editor.commit();
        } catch (Exception e) {
            editor.clear();
        }
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences(TOKENS_PREFS_NAME, Context.MODE_PRIVATE);
    }

    private void sendUnregister(@NonNull String token, CompletableSubject completion) throws Exception {
        Call<Void> call = api.unregister(new TokenRequestBody(token));
        call.request();
        // Asynchronous: the subject completes on any 2xx status, errors with e.g. "Unexpected
        // status code: 404" on other statuses, and errors with the cause on network failure.
        call.enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                completion.onError(t);
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                int code = response.code();
                if (200 <= code && code < 300) {
                    completion.onComplete();
                } else {
                    completion.onError(new RuntimeException("Unexpected status code: " + code));
                }
            }
        });
    }

    /**
     * Stored keys are the client URI strings written by storeToken, each parsed back into a URI.
     */
    public synchronized Collection<URI> getRegisteredClients() {
        return CollectionUtil.map(getPrefs().getAll().keySet(), URI::new);
    }

    @AfterInject
    void logTokens() {
        SharedPreferences prefs = getPrefs();
        for (String key : prefs.getAll().keySet()) {
            prefs.getString(key, "<nada>");
        }
    }

    public synchronized void storeToken(@NonNull URI client, @NonNull String token) {
        edit2(e -> e.putString(Objects.requireNonNull(client).toString(), Objects.requireNonNull(token)));
    }

    public synchronized Completable unregisterClient(@NonNull URI client) {
        CompletableSubject completion = CompletableSubject.create();
        try {
            // A null client and a missing token both end as an error on the returned Completable,
            // not as a thrown exception.
            String token = getPrefs().getString(Objects.requireNonNull(client).toString(), null);
            if (token == null) {
                throw new PushConfigurationException("No token found for client URI " + client);
            }
            sendUnregister(token, completion);
        } catch (Exception ex) {
            completion.onError(ex);
        }
        return completion;
    }

    /**
     * Null input does nothing; other URIs go to unregisterClient one by one, which returns before
     * its request finishes.
     */
    public synchronized void unregisterAll(@Nullable Collection<URI> clients) {
        if (clients == null) {
            return;
        }
        for (URI client : clients) {
            unregisterClient(client);
        }
    }
}
