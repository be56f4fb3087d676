/*
 * Keeps the given Context in mContext and overrides five AdListener callbacks with empty bodies,
 * so load, failure, open, close and leave events trigger nothing here.
 */
package com.torraria.candyswipefree;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * AdListener that ignores all ad events.
 */
public class ToastAdListener extends AdListener {
  private Context mContext;

 
  public ToastAdListener(Context context) {
    this.mContext = context;
  }

  public void onAdLoaded() {
  }

  public void onAdFailedToLoad(int errorCode) {
  }

  public void onAdOpened() {
  }

  public void onAdClosed() {
  }

  public void onAdLeftApplication() {
  }
}
