// Stand-in for the Alibaba Baichuan SDK's AlibcLogin (com.alibaba.baichuan.trade.biz.login), which no registry
// serves. Taobao sign-in is not rebuilt: showLogin signs in the session a test has set with setTestSession and
// reports onFailure when none is set.
package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {
    /** The code onFailure receives when no test session is set. */
    public static final int NO_ACCOUNT = -1;
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private static Session testSession;
    private Session session = new Session();

    /** Test hook: the account the next showLogin signs in (null makes it fail); also signs the current one out. */
    public static void setTestSession(Session account) {
        testSession = account;
        INSTANCE.session = new Session();
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        if (testSession == null) {
            callback.onFailure(NO_ACCOUNT, "stand-in: no test session set");
        } else {
            session = testSession;
            callback.onSuccess(0);
        }
    }

    /** The signed-in session; its fields are null when nobody is signed in. */
    public Session getSession() {
        return session;
    }
}
