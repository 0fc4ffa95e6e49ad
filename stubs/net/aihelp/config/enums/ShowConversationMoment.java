// Stand-in for the AIHelp support SDK's ShowConversationMoment, which can't be had here.
package net.aihelp.config.enums;

public enum ShowConversationMoment {
    ALWAYS
}
