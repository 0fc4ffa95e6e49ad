// Stand-in for the AIHelp support SDK's Acknowledgment, which can't be had here; the code hands it
// on and never calls it.
package net.aihelp.event;

public interface Acknowledgment {
}
