// Stand-in for the Alibaba/Taobao login SDK (com.ali.auth.third.core.model), which no registry serves: the signed-in
// Taobao account. Fields are null when nobody is signed in.
package com.ali.auth.third.core.model;

public class Session {
    public String openId;
    public String nick;
    public String avatarUrl;

    @Override
    public String toString() {
        return "Session{openId=" + openId + ", nick=" + nick + ", avatarUrl=" + avatarUrl + "}";
    }
}
