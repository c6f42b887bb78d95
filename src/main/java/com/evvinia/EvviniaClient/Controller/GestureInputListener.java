/*
 * Handles each pattern drawn on the gesture lock screen according to
 * GestureLockController.currentState. States 0 and 3 check the pattern against the stored one,
 * states 1 and 4 take the first drawing of a new pattern, and states 2 and 5 require it to be
 * drawn again to match. Every entry ends with updateState, so the screen shows the resulting
 * state.
 */
package com.evvinia.EvviniaClient.Controller;

import com.evvinia.EvviniaClient.R;
import com.evvinia.EvviniaClient.GestureLock.PatternListener;
import com.evvinia.EvviniaClient.security.CipherKeyHolder;
import com.evvinia.EvviniaClient.util.ConfigMapLoader;
import com.evvinia.EvviniaClient.util.KeyEncoder;

final class GestureInputListener
  implements PatternListener
{
  final GestureLockController controller;

  GestureInputListener(GestureLockController controller)
  {
    this.controller = controller;
  }
  
  @Override
  public final void onPatternEntered(String pattern)
  {
    // Counted on every entry, before the check, and this listener resets it only after a correct
    // pattern. Example: the third wrong try shows 2 attempts remaining, and the fifth calls
    // onLockFailed.
    this.controller.failedAttempts = this.controller.failedAttempts + 1;
    switch (this.controller.currentState)
    {
    default: 
      break;
    case 0: 
    case 3: 
      // The stored value is looked up under a key derived from a fixed prefix plus userId, so the
      // stored pattern is tied to the user. It is compared through CipherKeyHolder.verify rather
      // than by plain text.
      String storedDigest = ConfigMapLoader.read(this.controller.getBaseContext(), KeyEncoder.encode("gesture_pwd" + this.controller.userId));
      if (CipherKeyHolder.getInstance().verify(storedDigest, pattern.getBytes()))
      {
        this.controller.lockView.clearPattern(0L);
        GestureLockController.onVerifySuccess(this.controller, pattern);
        this.controller.failedAttempts = 0;
      }
      else if (this.controller.failedAttempts >= 5)
      {
        GestureLockController.onLockFailed(this.controller);
      }
      else
      {
        this.controller.lockView.showError(this.controller.getString(R.string.gesture_pattern_wrong, 5 - this.controller.failedAttempts), 500L);
      }
      break;
    case 1: 
    case 4: 
      this.controller.firstPattern = pattern;
      this.controller.lockView.clearPattern(0L);
      // State 1 becomes 2 and state 4 becomes 5, moving on to confirmation.
      this.controller.currentState = this.controller.currentState + 1;
      break;
    case 2: 
    case 5: 
      if ((this.controller.firstPattern != null) && (this.controller.firstPattern.equals(pattern)))
      {
        GestureLockController.savePattern(this.controller, pattern);
      }
      else
      {
        this.controller.lockView.showError(this.controller.getString(R.string.gesture_pattern_differ), 500L);
        // A mismatch goes back to the first-drawing state, e.g. from 5 back to 4.
        this.controller.currentState = this.controller.currentState - 1;
      }
      break;
    }
    GestureLockController.updateState(this.controller);
  }
}
