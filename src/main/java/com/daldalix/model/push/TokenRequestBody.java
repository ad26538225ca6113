/*
 * Request body that sends a push token as its raw text, labelled as JSON.
 */
package com.daldalix.model.push;

import androidx.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

import java.io.IOException;
import java.nio.charset.Charset;

class TokenRequestBody extends RequestBody {
    private final String token;

    public TokenRequestBody(String token) {
        this.token = token;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return MediaType.parse("application/json");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The token string is written as is, in the platform default charset.
        sink.writeString(token, Charset.defaultCharset());
    }
}
