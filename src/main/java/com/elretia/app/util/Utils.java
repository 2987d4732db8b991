package com.elretia.app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Utils {

    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * On devices with on-screen navigation buttons, pads the view's bottom by the buttons' height,
     * so its lower part is not hidden behind them.
     */
    public static void fixSoftButtonsHeightProblem(Activity activity, View view) {
        DisplayMetrics realMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(realMetrics);
        DisplayMetrics usableMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(usableMetrics);
        int softButtonsHeight = realMetrics.heightPixels - usableMetrics.heightPixels;
        if (softButtonsHeight > 0) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                    view.getPaddingBottom() + softButtonsHeight);
        }
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A count in short form: below 1000 as it is, then with one decimal and K, M, G ..., e.g.
     * 1234 gives "1.2K" and 2500000 gives "2.5M".
     */
    public static String format(long count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format(Locale.US, "%.1f%c", count / Math.pow(1000, exp), "KMGTPE".charAt(exp - 1));
    }

    /**
     * Splits the list into consecutive lists of size entries; the last one may be shorter.
     */
    public static <T> List<List<T>> chopped(List<T> list, int size) {
        List<List<T>> parts = new ArrayList<>();
        for (int i = 0; i < list.size(); i += size) {
            parts.add(new ArrayList<>(list.subList(i, Math.min(list.size(), i + size))));
        }
        return parts;
    }

    /**
     * Saves the image as a JPEG in the public pictures folder and lets the gallery know of it.
     * Returns the file, or null when it could not be written.
     */
    public static File saveBitmap(Bitmap bitmap, Context context) {
        File file = newPublicFile(Environment.DIRECTORY_PICTURES, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return file;
    }

    /**
     * Downloads the video into the public movies folder and lets the gallery know of it. The
     * caller is on the main thread, where network use is not allowed, so the download runs on its
     * own thread and this waits for it. Returns the file, or null when the download failed.
     */
    public static File saveVideo(URL url, Context context) {
        File file = newPublicFile(Environment.DIRECTORY_MOVIES, "VID_" + System.currentTimeMillis() + ".mp4");
        boolean[] saved = new boolean[1];
        Thread download = new Thread(() -> {
            try (InputStream in = url.openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                saved[0] = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        download.start();
        try {
            download.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (!saved[0]) {
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return file;
    }

    private static File newPublicFile(String type, String name) {
        File folder = Environment.getExternalStoragePublicDirectory(type);
        folder.mkdirs();
        return new File(folder, name);
    }

    /**
     * Adds the image to the gallery and offers it to the apps that can share an image.
     */
    public static void downloadImageAndShare(Bitmap bitmap, Activity activity) {
        String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), null);
        if (path == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void goToUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the app's page in the store app, or in the browser when no store app is installed.
     */
    public static void rateApp(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
