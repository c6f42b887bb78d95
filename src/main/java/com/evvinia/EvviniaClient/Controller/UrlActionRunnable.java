/*
 * Runs one app action requested by a page link; the action parameter that UrlOverrideClient parsed
 * from the link chooses which one.
 */
package com.evvinia.EvviniaClient.Controller;

import com.evvinia.EvviniaClient.Common.AppGlobals;

import org.json.JSONException;
import org.json.JSONObject;

final class UrlActionRunnable
  implements Runnable
{
  final UrlOverrideClient owner;
  private final JSONObject params;
  
  UrlActionRunnable(UrlOverrideClient overrideClient, JSONObject params)
  {
    this.owner = overrideClient;
    this.params = params;
  }
  
  @Override
  public final void run()
  {
	  // optString gives an empty string when action is absent, and that falls through to the final
	  // branch.
	  String actionName = this.params.optString("action");
      if (actionName.equals("login"))
      {
        DistributeIndexController.callScript("PublicAccountList.onLogin", this.params);
      }
      else if (actionName.equals("location"))
      {
    	  // The current position from AppGlobals is added to the link's own parameters, along with
    	  // a fixed coordinate-type label, before they go to the script.
    	  AppGlobals g = AppGlobals.getInstance();
    	  double lat = g.latitude;
    	  double lon = g.longitude;
		try {
			this.params.put("lat",  lat);
			this.params.put("lon", lon);
			this.params.put("coortype", "bd09ll");
		} catch (JSONException e) {
			e.printStackTrace();
		}
        DistributeIndexController.callScript("PublicAccountList.onLocate",this.params);
      }
      else if (actionName.equals("exit"))
      {
        this.owner.controller.exit(null);
      }
      else
      {
         if (actionName.equals("goback"))
         {
             this.owner.controller.finish();
         }
         else{
        	 DistributeIndexController.callScript("PublicAccountList.onPay", this.params);
         }
      }    
  }
}
