package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Stand-in for the Play Store in-app billing service (its AIDL interface, version 3). Only the
 * product listing is asked for: every requested product is listed with a placeholder price.
 */
public interface IInAppBillingService {

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle)
            throws RemoteException;

    abstract class Stub {

        /** Whatever binder the bind answered with, the stand-in service is used. */
        public static IInAppBillingService asInterface(IBinder binder) {
            return new IInAppBillingService() {
                @Override
                public Bundle getSkuDetails(int apiVersion, String packageName, String type,
                        Bundle skusBundle) {
                    ArrayList<String> details = new ArrayList<>();
                    for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
                        details.add("{\"productId\":" + JSONObject.quote(sku) + ",\"price\":\"$0.99\"}");
                    }
                    Bundle answer = new Bundle();
                    answer.putInt("RESPONSE_CODE", 0);
                    answer.putStringArrayList("DETAILS_LIST", details);
                    return answer;
                }
            };
        }
    }
}
