// Stand-in for the Google Mobile Ads listener; the app's subclasses declare the callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {
}
