package com.evvinia.EvviniaClient.Controller;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressChromeClient
  extends WebChromeClient
{
  final HomeController controller;

  ProgressChromeClient(HomeController paramHomeController)
  {
    this.controller = paramHomeController;
  }
  
  @Override
  public final void onProgressChanged(WebView paramWebView, int paramInt)
  {
    this.controller.progressBar.setProgress(paramInt);
    if (paramInt == 100) {
      this.controller.progressBar.setVisibility(8);
    }
  }
}
