/*
 * Sets the gesture screen's message text; as a Runnable it can be posted to run on the thread that
 * owns the view.
 */
package com.evvinia.EvviniaClient.Controller;

final class GestureMessageRunnable
  implements Runnable
{
  final GestureLockController controller;
  private final String text;
  
  GestureMessageRunnable(GestureLockController controller, String text)
  {
    this.controller = controller;
    this.text = text;
  }
  
  @Override
  public final void run()
  {
    this.controller.messageView.setText(this.text);
  }
}
