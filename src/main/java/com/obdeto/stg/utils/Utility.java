/*
 * Static helpers that the screens call around network requests. isNetworkAvailable tests for an
 * active, connected network, and showNoInternetDialog warns when there is none. showProgressDialog
 * and hideProgressDialog bracket a request. Both show methods first check that the activity is not
 * finishing, because showing a dialog over a closing window can fail with a bad-token error.
 */
package com.obdeto.stg.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network check and the dialogs the screens share.
 */
public class Utility {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when no network is active, so both the null case and a
        // network that is not connected return false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showNoInternetDialog(Context context, Activity activity) {
        if (!activity.isFinishing()) {
            new AlertDialog.Builder(context)
                    .setTitle("No Internet Connection")
                    .setMessage("Please check your internet connection and try again.")
                    .setPositiveButton("OK", null)
                    .show();
        }
    }

    public static void showProgressDialog(Activity activity, ProgressDialog progressDialog, String message) {
        progressDialog.setMessage(message);
        // The dialog cannot be cancelled, so the caller must call hideProgressDialog on every
        // outcome or the screen stays blocked.
        progressDialog.setCancelable(false);
        if (!activity.isFinishing()) {
            progressDialog.show();
        }
    }

    public static void hideProgressDialog(ProgressDialog progressDialog) {
        // Dismissing only a showing dialog makes a second hide, or a hide before any show, do
        // nothing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
