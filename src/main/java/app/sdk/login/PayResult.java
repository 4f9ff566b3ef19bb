/*
 * Holds a payment outcome's code and message. toString renders code 2 as "code = 2", then the
 * quoted message and a closing brace.
 */
package app.sdk.login;

public class PayResult {
    public int code;
    public String message;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("code = ").append(this.code);
        sb.append(", 消息提示 = '").append(this.message);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
