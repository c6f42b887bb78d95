/*
 * Dialog button handler that, whichever button is pressed, moves the HomeController's web view
 * back one page in its history.
 */
package com.evvinia.EvviniaClient.Controller;

import android.content.DialogInterface;

final class BackClickListener
  implements DialogInterface.OnClickListener
{
  final HomeController controller;

  BackClickListener(HomeController controller)
  {
    this.controller = controller;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.controller.webView.goBack();
  }
}
