/*
 * Carries a payment status code and optional message; the one-argument constructor leaves message
 * null.
 */
package app.sdk.login;

public class PayStatus {


    public int code;
    public String message;

    public PayStatus(int code){
        this.code = code;
    }

    public PayStatus(int code, String message){
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
