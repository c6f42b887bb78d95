package com.evvinia.EvviniaClient.Controller;

final class GestureMessageRunnable
  implements Runnable
{
  final GestureLockController controller;
  private final String text;
  
  GestureMessageRunnable(GestureLockController paramGestureLockController, String paramString)
  {
    this.controller = paramGestureLockController;
    this.text = paramString;
  }
  
  @Override
  public final void run()
  {
    this.controller.messageView.setText(this.text);
  }
}
