/*
 * Loads a URL in the home web view through loadUrlWithVersion, then shows the progress bar, which
 * ProgressChromeClient hides when loading reaches 100 percent.
 */
package com.evvinia.EvviniaClient.Controller;

import android.view.View;

final class HomeMessageRunnable
  implements Runnable
{
  final HomeController controller;
  private final String url;
  
  HomeMessageRunnable(HomeController controller, String url)
  {
    this.controller = controller;
    this.url = url;
  }
  
  @Override
  public final void run()
  {
	    HomeController.loadUrlWithVersion(this.controller.webView, this.url);
	    this.controller.progressBar.setVisibility(View.VISIBLE);
  }
}
