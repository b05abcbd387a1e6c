/*
 * Stand-in for GeckoView's GeckoSessionSettings (GeckoView is a renderer that isn't served). The
 * stand-in reads documents and reports to the delegates but draws nothing. The settings hold
 * whether a session is private (fixed when built) and its user-agent mode, which decides the
 * user-agent string the session sends and answers from getUserAgent.
 */
package org.mozilla.geckoview;

public class GeckoSessionSettings {

    public static final int USER_AGENT_MODE_MOBILE = 0;
    public static final int USER_AGENT_MODE_DESKTOP = 1;

    public boolean mUsePrivateMode;
    public int mUserAgentMode = USER_AGENT_MODE_MOBILE;

    public static class Builder {
        public final GeckoSessionSettings mSettings = new GeckoSessionSettings();

        public Builder usePrivateMode(boolean flag) {
            mSettings.mUsePrivateMode = flag;
            return this;
        }

        public Builder userAgentMode(int mode) {
            mSettings.mUserAgentMode = mode;
            return this;
        }

        public GeckoSessionSettings build() {
            return mSettings;
        }
    }

    public boolean getUsePrivateMode() {
        return mUsePrivateMode;
    }

    public int getUserAgentMode() {
        return mUserAgentMode;
    }

    public void setUserAgentMode(int mode) {
        mUserAgentMode = mode;
    }
}
