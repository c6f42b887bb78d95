/*
 * Handles downloads started in the HomeController's web view by passing the URL, through an
 * ACTION_VIEW intent, to whatever app can view it.
 */
package com.evvinia.EvviniaClient.Controller;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.DownloadListener;

final class DownloadStartListener
  implements DownloadListener
{
  final HomeController controller;

  DownloadStartListener(HomeController controller)
  {
    this.controller = controller;
  }
  
  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
  {
    // The user agent, content disposition, MIME type and length are not used.
    Uri uri = Uri.parse(url);
    Log.e("URI", "the fst uri is: " + uri);
    this.controller.startActivity(new Intent(Intent.ACTION_VIEW, uri));
  }
}
