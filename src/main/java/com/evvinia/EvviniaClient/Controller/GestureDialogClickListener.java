/*
 * Dialog button handler for the gesture lock screen; any button runs the same path as running out
 * of pattern attempts.
 */
package com.evvinia.EvviniaClient.Controller;

import android.content.DialogInterface;

final class GestureDialogClickListener
  implements DialogInterface.OnClickListener
{
  final GestureLockController controller;

  GestureDialogClickListener(GestureLockController controller)
  {
    this.controller = controller;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    GestureLockController.onLockFailed(this.controller);
  }
}
