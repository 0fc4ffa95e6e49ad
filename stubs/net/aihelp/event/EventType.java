// Stand-in for the AIHelp support SDK's EventType, which can't be had here.
package net.aihelp.event;

public enum EventType {
    INITIALIZATION,
    USER_LOGIN,
    MESSAGE_ARRIVAL
}
