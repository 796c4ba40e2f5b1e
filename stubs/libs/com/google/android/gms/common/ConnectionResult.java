// Stand-in for Play services base (com.google.android.gms:play-services-base, needs Play services
// on the device): the result of a failed connection; the stand-in client never fails.
package com.google.android.gms.common;

public class ConnectionResult {
}
