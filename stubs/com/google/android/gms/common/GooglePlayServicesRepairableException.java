// Stand-in for Google Play services' GooglePlayServicesRepairableException (type only).
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
