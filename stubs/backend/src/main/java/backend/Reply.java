/*
 * Stand-in for the provider's REST server, for development and tests: what a handler answers, an
 * HTTP status with a body and its content type.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class Reply {

    static final String JSON = "application/json; charset=utf-8";
    static final String HTML = "text/html; charset=utf-8";
    static final String PDF = "application/pdf";
    static final String PNG = "image/png";

    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    static Reply json(JsonElement body) {
        return json(200, body);
    }

    static Reply json(int status, JsonElement body) {
        return new Reply(status, JSON, Json.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static Reply html(String page) {
        return new Reply(200, HTML, page.getBytes(StandardCharsets.UTF_8));
    }

    static Reply pdf(byte[] document) {
        return new Reply(200, PDF, document);
    }

    static Reply png(byte[] image) {
        return new Reply(200, PNG, image);
    }

    static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return json(status, body);
    }
}
