// Stand-in for Google Play services' GooglePlayServicesNotAvailableException (type only).
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
}
