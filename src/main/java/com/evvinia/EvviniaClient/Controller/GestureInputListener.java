package com.evvinia.EvviniaClient.Controller;

import com.evvinia.EvviniaClient.GestureLock.PatternListener;
import com.evvinia.EvviniaClient.security.CipherKeyHolder;
import com.evvinia.EvviniaClient.util.ConfigMapLoader;
import com.evvinia.EvviniaClient.util.KeyEncoder;

final class GestureInputListener
  implements PatternListener
{
  final GestureLockController controller;

  GestureInputListener(GestureLockController paramGestureLockController)
  {
    this.controller = paramGestureLockController;
  }
  
  @Override
  public final void onPatternEntered(String paramString)
  {
    this.controller.failedAttempts = this.controller.failedAttempts + 1;
    String str = "current_state " + this.controller.currentState;
    switch (this.controller.currentState)
    {
    default: 
      break;
    case 0: 
    case 3: 
      String str2 = ConfigMapLoader.read(this.controller.getBaseContext(), KeyEncoder.encode("gesture_pwd" + this.controller.userId));
      if (CipherKeyHolder.getInstance().verify(str2, paramString.getBytes()))
      {
        this.controller.lockView.clearPattern(0L);
        GestureLockController.onVerifySuccess(this.controller, paramString);
        this.controller.failedAttempts = 0;
      }
      else if (this.controller.failedAttempts >= 5)
      {
        GestureLockController.onLockFailed(this.controller);
      }
      else
      {
        this.controller.lockView.showError(this.controller.getString(2131230873, new Object[] { Integer.valueOf(5 - this.controller.failedAttempts) }), 500L);
      }
      break;
    case 1: 
    case 4: 
      this.controller.firstPattern = paramString;
      this.controller.lockView.clearPattern(0L);
      this.controller.currentState = this.controller.currentState + 1;
      break;
    case 2: 
    case 5: 
      if ((this.controller.firstPattern != null) && (this.controller.firstPattern.equals(paramString)))
      {
        GestureLockController.savePattern(this.controller, paramString);
      }
      else
      {
        this.controller.lockView.showError(this.controller.getString(2131230872), 500L);
        this.controller.currentState = this.controller.currentState - 1;
      }
      break;
    }
    GestureLockController.updateState(this.controller);
  }
}
