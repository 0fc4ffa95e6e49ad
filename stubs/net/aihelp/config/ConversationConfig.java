// Stand-in for the AIHelp support SDK's ConversationConfig, which can't be had here.
package net.aihelp.config;

/**
 * Keeps the one flag its builder sets; this stub exposes no getter.
 */
public class ConversationConfig {

    private final boolean alwaysShowHumanSupportButtonInBotPage;

    private ConversationConfig(boolean alwaysShowHumanSupportButtonInBotPage) {
        this.alwaysShowHumanSupportButtonInBotPage = alwaysShowHumanSupportButtonInBotPage;
    }

    public static class Builder {

        private boolean alwaysShowHumanSupportButtonInBotPage;

        public Builder setAlwaysShowHumanSupportButtonInBotPage(boolean show) {
            alwaysShowHumanSupportButtonInBotPage = show;
            return this;
        }

        public ConversationConfig build() {
            return new ConversationConfig(alwaysShowHumanSupportButtonInBotPage);
        }
    }
}
