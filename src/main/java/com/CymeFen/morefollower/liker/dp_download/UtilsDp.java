package com.CymeFen.morefollower.liker.dp_download;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.CymeFen.morefollower.liker.R;

public class UtilsDp {
    public static boolean CheckApp(Context context, String name) {
        try {
            boolean x;
            String id;
            if (name.contains("details?id=")) {
                id = name.substring(name.lastIndexOf("details?id=") + "details?id=".length());
            } else {
                id = "";
            }

            if (id.equals("")) {
                return true;
            } else {
                if (isAppInstalled(context, id)) {
                    x = false;
                } else {
                    x = true;
                }
                return x;
            }
        } catch (Exception e) {
            return true;
        }
    }

    public static void OpenApp(Context context, String link, String name, String mode) {
        try {
            if (name.trim().equals("g")) {
                name = "com.android.vending";
            }
            if (name.trim().equals("c")) {
                name = "com.farsitel.bazaar";
            }
            if (name.trim().equals("m")) {
                name = "ir.mservices.market";
            }
            if (mode.trim().equals("")) {
                mode = "0";
            }

            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            if (name.equals("")) {
                startActivity(context, i);
            } else if (mode.equals("1")) {
                if (isAppInstalled(context, name)) {
                    i.setPackage(name);
                    startActivity(context, i);
                }
            } else if (mode.equals("0")) {
                if (isAppInstalled(context, name)) {
                    i.setPackage(name);
                }
                startActivity(context, i);
            } else if (mode.equals("2")) {
                startActivity(context, i);
            }
        } catch (Exception e) {
            if (name.equals("com.android.vending")) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link.replace("market://details?id=", "https://play.google.com/store/apps/details?id=")));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        }
    }

    public static int getAppVersion(Context context, String name) {
        try {
            return context.getPackageManager().getPackageInfo(name, 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isAppInstalled(Context context, String name) {
        int verCode;
        try {
            verCode = context.getPackageManager().getPackageInfo(name, 0).versionCode;
        } catch (Exception e) {
            verCode = 0;
        }
        if (verCode != 0) {
            return true;
        }
        return false;
    }

    public static boolean isConnectedToInternet(Context context) {
        try {
            NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return true;
        }
    }

    public static void showUpdate(final Activity activity) {
        final SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(activity);
        final String link = shared.getString("V_", "0").trim();
        String name = shared.getString("V_pn_", "g").trim();
        String checkCheckinApp = shared.getString("V_pn_check", "0");
        int force = shared.getInt("V_force", 0);
        int again = shared.getInt("V_again", 0);
        int verCode = getAppVersion(activity, activity.getPackageName());
        try {
            if ((link.startsWith("p_") || Integer.parseInt(link) > verCode) && (again != 1 || shared.getBoolean("showupdate", true))) {
                int finalForce = force;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.strUpdate)).setMessage(activity.getString(R.string.strNewUpdate)).setCancelable(finalForce == 0);
                if (finalForce == 0) {
                    builder.setNegativeButton(activity.getString(R.string.strCancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
                if (again == 1) {
                    builder.setNeutralButton(activity.getString(R.string.strShowAgain), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            shared.edit().putBoolean("showupdate", false).commit();
                        }
                    });
                }
                String finalLink = link;
                builder.setPositiveButton(activity.getString(R.string.strUpdate), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        OpenApp(activity, finalLink.startsWith("p_") ? finalLink.substring(2) : "market://details?id=" + activity.getPackageName(), name, checkCheckinApp);
                        activity.finish();
                    }
                });
                builder.create().show();
            }
        } catch (Exception e2) {
        }
    }

    private static void startActivity(Context context, Intent it) {
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(it);
    }
}
