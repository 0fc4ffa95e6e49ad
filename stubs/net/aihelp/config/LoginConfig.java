// Stand-in for the AIHelp support SDK's LoginConfig, which can't be had here: the player to log
// in to the support service.
package net.aihelp.config;

public class LoginConfig {

    private final String userId;
    private final UserConfig userConfig;

    private LoginConfig(String userId, UserConfig userConfig) {
        this.userId = userId;
        this.userConfig = userConfig;
    }

    public String getUserId() {
        return userId;
    }

    public UserConfig getUserConfig() {
        return userConfig;
    }

    public static class Builder {

        private String userId;
        private UserConfig userConfig;

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setUserConfig(UserConfig userConfig) {
            this.userConfig = userConfig;
            return this;
        }

        public LoginConfig build() {
            return new LoginConfig(userId, userConfig);
        }
    }
}
