package com.evvinia.EvviniaClient.Controller;

final class HomeMessageRunnable
  implements Runnable
{
  final HomeController controller;
  private final String text;
  
  HomeMessageRunnable(HomeController paramHomeController, String paramString)
  {
    this.controller = paramHomeController;
    this.text = paramString;
  }
  
  @Override
  public final void run()
  {
	    HomeController.loadUrlWithVersion(this.controller.webView, this.text);
	    this.controller.progressBar.setVisibility(0);
  }
}
