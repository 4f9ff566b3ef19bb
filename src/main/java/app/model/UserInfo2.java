/*
 * Mutable profile bean: nickname, avatar URL, phone and email start as empty strings and verified
 * starts false; the setters accept null, so the getters can return null after one is passed in.
 */
package app.model;

public class UserInfo2 {
    public String nickname = "";
    public String avatarUrl = "";
    public String phone = "";
    public String email = "";
    public boolean verified;

    public String getEmail() { return email; }
    public String getPhone() { return phone; }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }
}
