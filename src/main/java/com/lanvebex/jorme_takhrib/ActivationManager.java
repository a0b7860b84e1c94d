/*
 * Runs the user side of the licence check. showActivatePrompt checks the entered code and the
 * network state. sendActivation then collects today's date and the stored registration date and
 * passes them to ApiClient while a loading dialog shows. The public dialog field holds that dialog
 * so the reply callback can dismiss it. The support dialog reads the stored activation row and
 * this device's id, and checkUpdate compares the server's version with the installed versionCode.
 * Each button plays the click first when the sound value it was given is 1.
 */
package com.lanvebex.jorme_takhrib;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The licence check's dialogs and helpers: the activation prompt and its error dialog, the support
 * and update dialogs, the loading dialogs, the network state, this device's id and the encoding of
 * the access marker that ApiClient stores in ACTIVATE.Access.
 */
public class ActivationManager {

    // the publisher's contact link, as About opens it
    private static final String CONTACT_LINK = "https://telegram.me/publisher_contact/";

    /**
     * The dialog last shown by showLoadingDialog or showProgressDialog; callers dismiss it.
     */
    public ProgressDialog dialog;

    /**
     * The constructor's context, used by checkUpdate and showUpdateDialog; the other dialogs use
     * the context each call passes in.
     */
    private Context context;
    /**
     * Only 1 turns the click on; any other value keeps it silent.
     */
    private int soundEnabled;

    public ActivationManager(Context context, int soundEnabled) {
        this.context = context;
        this.soundEnabled = soundEnabled;
    }

    /**
     * The parameter shadows the field, so the value captured by each listener decides, not the one
     * given to the constructor.
     */
    private void click(int soundEnabled) {
        if (soundEnabled == 1) {
            ClickSound.play(context);
        }
    }

    public void showLoadingDialog(Context context, String message, boolean cancelable, boolean cancelOnTouchOutside) {
        // Each call replaces the field, so dismissing it later closes only the most recently shown
        // dialog.
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }

    public void showProgressDialog(Context context, String message) {
        // Neither the back key nor a touch outside cancels this one; it stays until code dismisses
        // it.
        showLoadingDialog(context, message, false, false);
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network this is null, which counts as offline rather than throwing.
        return network != null && network.isConnected();
    }

    public String getDeviceId2(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String encrypt(String text) {
        // NO_WRAP keeps the result on one line with no trailing newline, matching the flag decrypt
        // decodes with.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Reverses encrypt; text that encrypt did not make gives back "" or text that is not the marker.
     */
    public String decrypt(String text) {
        try {
            // Malformed Base64 throws IllegalArgumentException, caught below so callers get an
            // empty string instead of a crash.
            return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    public void showActivatePrompt(final Context context, final int soundEnabled) {
        final EditText code = new EditText(context);
        code.setHint("کد فعال سازی");
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AnimationDialog);
        builder.setMessage("برای دسترسی به این بخش، کد فعال سازی خود را وارد کنید.");
        builder.setView(code);
        builder.setPositiveButton("فعال سازی", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface prompt, int which) {
                click(soundEnabled);
                // Trimming first means a code made only of spaces counts as empty.
                String activationCode = code.getText().toString().trim();
                // The builder's buttons close the prompt after any tap, so after either toast the
                // user has to reopen it to try again.
                if (activationCode.length() == 0) {
                    Toast.makeText(context, "کد فعال سازی را وارد کنید!", Toast.LENGTH_LONG).show();
                } else if (!isNetworkAvailable(context)) {
                    Toast.makeText(context, "دستگاه خود را به اینترنت متصل کنید.", Toast.LENGTH_LONG).show();
                } else {
                    sendActivation(context, activationCode);
                }
            }
        });
        builder.setNegativeButton("انصراف", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface prompt, int which) {
                click(soundEnabled);
                prompt.dismiss();
            }
        });
        builder.create().show();
    }

    // ApiClient stores an accepted activation and restarts the app, or shows the error dialog
    private void sendActivation(final Context context, String activationCode) {
        // Locale.US keeps the digits Latin whatever the device language, giving year/month/day
        // with zero-padded month and day.
        String currentDate = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date());
        // Stays "---" when there is no activation row, so a non-empty value is still sent.
        String dbDate = "---";
        Cursor activation = new DatabaseHelper(context).getActivation();
        // Each pass overwrites the value, so only the last row's third column is kept.
        while (activation.moveToNext()) {
            dbDate = activation.getString(2);
        }
        activation.close();
        // Unlike showProgressDialog, the back key can cancel this one, but a touch outside cannot.
        showLoadingDialog(context, "در حال بررسی کد فعال سازی...", true, false);
        new ApiClient(context).checkUserActivation(new ApiClient.UserInfoCallback() {
            @Override
            public void onUserInfo(JSONObject json) {
                // Dismisses whatever dialog the field holds when the reply arrives, which is the
                // one shown above unless another was shown since.
                dialog.dismiss();
                // A null reply is treated as a rejected code; what happens on an accepted code is
                // left to ApiClient.
                if (json == null) {
                    Toast.makeText(context, "کد فعال سازی پذیرفته نشد!", Toast.LENGTH_LONG).show();
                }
            }
        }, activationCode, currentDate, dbDate);
    }

    public void showErrorDialog(Context context, final int soundEnabled, String code, String currentDate, String dbDate, String deviceId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AnimationDialog);
        // Puts the code, both dates and the device id on separate lines so the user can pass them
        // on to support.
        builder.setMessage("فعال سازی ذخیره نشد. این اطلاعات را برای پشتیبانی بفرستید:\n"
                + "کد فعال سازی: " + code + "\n"
                + "تاریخ: " + currentDate + "\n"
                + "تاریخ ثبت: " + dbDate + "\n"
                + "شناسه دستگاه: " + deviceId);
        builder.setPositiveButton("بستن", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface error, int which) {
                click(soundEnabled);
                error.dismiss();
            }
        });
        builder.create().show();
    }

    public void showSupportDialog(final Context context, final int soundEnabled) {
        String activationCode = "";
        Cursor activation = new DatabaseHelper(context).getActivation();
        while (activation.moveToNext()) {
            // The second column of the last row, or "" while nothing is stored.
            activationCode = activation.getString(1);
        }
        activation.close();
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AnimationDialog);
        builder.setMessage("شناسه دستگاه: " + getDeviceId2(context) + "\n" + "کد فعال سازی: " + activationCode);
        builder.setPositiveButton("تماس با پشتیبانی", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface support, int which) {
                click(soundEnabled);
                // The contact link opens in whatever app handles ACTION_VIEW for it.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(CONTACT_LINK)));
            }
        });
        builder.setNegativeButton("بستن", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface support, int which) {
                click(soundEnabled);
                support.dismiss();
            }
        });
        builder.create().show();
    }

    public void checkUpdate() {
        new ApiClient(context).fetchBookCast(new ApiClient.BookCastCallback() {
            @Override
            public void onResult(JSONObject json) {
                int versionCode;
                try {
                    // Reads the installed versionCode; if the package lookup fails, the method
                    // returns without any message.
                    versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    return;
                }
                // optInt gives 0 for a missing or non-numeric version, so such a reply reads as up
                // to date. For example, server 7 against installed 6 shows the update dialog,
                // while 6 against 6 shows the toast.
                if (json != null && json.optInt("version") > versionCode) {
                    showUpdateDialog(json.optString("link"));
                } else {
                    Toast.makeText(context, "نسخه برنامه به روز است.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void showUpdateDialog(final String link) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AnimationDialog);
        builder.setMessage("نسخه جدید برنامه منتشر شده است. آیا می خواهید آن را دریافت کنید؟");
        builder.setPositiveButton("دریافت", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface update, int which) {
                click(soundEnabled);
                // Opens the "link" value from the server reply exactly as it came.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }
        });
        builder.setNegativeButton("بعدا", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface update, int which) {
                click(soundEnabled);
                update.dismiss();
            }
        });
        builder.create().show();
    }
}
