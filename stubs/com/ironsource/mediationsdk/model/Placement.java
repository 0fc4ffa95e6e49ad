// Stand-in for ironSource's placement (com.ironsource.mediationsdk.model.Placement), type only.
package com.ironsource.mediationsdk.model;

public class Placement {
}
