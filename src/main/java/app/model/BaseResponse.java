/*
 * Common base for parsed server replies, holding the numeric result code and the message text.
 */
package app.model;

public class BaseResponse {
    public int code;
    public String message;

    public BaseResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }
    public BaseResponse() {}
}
