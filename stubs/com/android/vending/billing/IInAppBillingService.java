package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * Stand-in for the Play Store in-app billing service (its AIDL interface, version 3). Only the
 * product listing is asked for; with no store catalogue here, the listing answers OK with no
 * details, so the app keeps the prices it ships with.
 */
public interface IInAppBillingService {

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle)
            throws RemoteException;

    abstract class Stub {

        /** Whatever binder the bind answered with, the stand-in service is used. */
        public static IInAppBillingService asInterface(IBinder binder) {
            // The binder is ignored; generated AIDL code returns null for null.
            return new IInAppBillingService() {
                @Override
                public Bundle getSkuDetails(int apiVersion, String packageName, String type,
                        Bundle skusBundle) {
                    Bundle answer = new Bundle();
                    answer.putInt("RESPONSE_CODE", 0);
                    answer.putStringArrayList("DETAILS_LIST", new ArrayList<String>());
                    return answer;
                }
            };
        }
    }
}
