// Stand-in for the sign-in and posting service (the real one is not part of this build). No
// network: signing in is a flag kept in the app's preferences, and a published picture is kept
// with its caption under the app's files folder (facebook/post-N.jpg and post-N.txt).
package com.ralranix.fun;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FacebookClient {
    final Context context;
    final String appId;
    private final SharedPreferences state;

    public FacebookClient(Context context, String appId) {
        this.context = context;
        this.appId = appId;
        state = context.getSharedPreferences("facebook_stand_in", Context.MODE_PRIVATE);
    }

    public boolean isLoggedIn() {
        return state.getBoolean("logged_in", false);
    }

    /** Signs in and tells the callback, then the registered callbacks. */
    public void login(FacebookRequestCallback callback) {
        openSession();
        callback.onSuccess();
    }

    /** Signs in and tells the registered callbacks. */
    public void openSession() {
        state.edit().putBoolean("logged_in", true).commit();
        for (FacebookRequestCallback registered : FacebookListenerRegistry.requestCallbacks) {
            registered.onSuccess();
        }
    }

    public void logout() {
        state.edit().putBoolean("logged_in", false).commit();
        for (FacebookLogoutListener listener : FacebookListenerRegistry.logoutListeners) {
            listener.onLogout();
        }
    }

    /** Keeps the picture and its caption, then tells the post listeners how it went. */
    public void publishImage(byte[] picture, String caption) {
        File folder = new File(context.getFilesDir(), "facebook");
        int number = folder.exists() ? folder.list().length / 2 + 1 : 1;
        boolean kept = folder.mkdirs() || folder.isDirectory();
        try {
            write(new File(folder, "post-" + number + ".jpg"), picture);
            write(new File(folder, "post-" + number + ".txt"), caption.getBytes("UTF-8"));
        } catch (IOException e) {
            kept = false;
        }
        for (FacebookPostListener listener : FacebookListenerRegistry.postListeners) {
            if (kept) {
                listener.onPostSuccess();
            } else {
                listener.onPostFail();
            }
        }
    }

    private static void write(File file, byte[] bytes) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }
}
