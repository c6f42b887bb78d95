package com.evvinia.EvviniaClient.Controller;

import android.content.DialogInterface;

final class BackClickListener
  implements DialogInterface.OnClickListener
{
  final HomeController controller;

  BackClickListener(HomeController paramHomeController)
  {
    this.controller = paramHomeController;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.controller.webView.goBack();
  }
}
