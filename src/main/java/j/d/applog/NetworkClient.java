/*
 * A process-wide singleton that wraps one OkHttpClient and makes blocking POSTs of raw bytes.
 * Because execute() blocks, callers must stay off the main thread.
 */
package j.d.applog;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class NetworkClient {
    private static final NetworkClient INSTANCE = new NetworkClient();
    private final OkHttpClient client = new OkHttpClient();

    public static NetworkClient getInstance() {
        return INSTANCE;
    }

    /** Posts the body with the headers and answers the response's text; a failed status throws. */
    public String post(String url, byte[] body, Map<String, String> headers) throws IOException {
        // The Content-Type entry in headers gives the body's media type. Every header, that one
        // included, is then set on the request.
        Request.Builder request = new Request.Builder().url(url).post(RequestBody.create(MediaType.parse(headers.get("Content-Type")), body));
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        // try-with-resources closes the response and frees its connection, even when the status
        // check throws.
        try (Response response = client.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // string() reads the whole body into memory on the calling thread.
            return response.body().string();
        }
    }
}
