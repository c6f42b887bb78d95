package com.evvinia.EvviniaClient.Controller;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.DownloadListener;

final class DownloadStartListener
  implements DownloadListener
{
  final HomeController controller;

  DownloadStartListener(HomeController paramHomeController)
  {
    this.controller = paramHomeController;
  }
  
  @Override
  public final void onDownloadStart(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong)
  {
    Uri localUri = Uri.parse(paramString1);
    Log.e("URI", "the fst uri is: " + localUri);
    this.controller.startActivity(new Intent("android.intent.action.VIEW", localUri));
  }
}
