// Stand-in for the AIHelp support SDK's FaqConfig, which can't be had here.
package net.aihelp.config;

import net.aihelp.config.enums.ShowConversationMoment;

public class FaqConfig {

    public static class Builder {

        private ShowConversationMoment showConversationMoment;
        private ConversationConfig conversationConfig;

        public Builder setShowConversationMoment(ShowConversationMoment moment) {
            showConversationMoment = moment;
            return this;
        }

        public Builder setConversationConfig(ConversationConfig config) {
            conversationConfig = config;
            return this;
        }
    }
}
