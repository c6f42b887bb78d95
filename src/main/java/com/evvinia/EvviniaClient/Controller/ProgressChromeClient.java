/*
 * Copies the home web view's page-load progress onto the progress bar and hides the bar at 100;
 * HomeMessageRunnable shows it again for the next load.
 */
package com.evvinia.EvviniaClient.Controller;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressChromeClient
  extends WebChromeClient
{
  final HomeController controller;

  ProgressChromeClient(HomeController controller)
  {
    this.controller = controller;
  }
  
  @Override
  public final void onProgressChanged(WebView view, int newProgress)
  {
    this.controller.progressBar.setProgress(newProgress);
    if (newProgress == 100) {
      this.controller.progressBar.setVisibility(View.GONE);
    }
  }
}
