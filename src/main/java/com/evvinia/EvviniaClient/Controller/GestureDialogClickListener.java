package com.evvinia.EvviniaClient.Controller;

import android.content.DialogInterface;

final class GestureDialogClickListener
  implements DialogInterface.OnClickListener
{
  final GestureLockController controller;

  GestureDialogClickListener(GestureLockController paramGestureLockController)
  {
    this.controller = paramGestureLockController;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    GestureLockController.onLockFailed(this.controller);
  }
}
