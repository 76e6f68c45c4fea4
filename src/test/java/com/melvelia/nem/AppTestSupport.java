package com.melvelia.nem;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.melvelia.nem.network.download.MelveliaDownloadManager;
import com.melvelia.nem.network.http.WsUrls;
import com.melvelia.nem.ui.login.LoginActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Starts the provider's server stand-in on loopback once per test JVM and points the app at it;
 * drives the app as a user: starts the screens the app starts, types, taps, waits.
 */
public final class AppTestSupport {

    public static final String DEMO_LOGIN = "camille.durand";
    public static final String DEMO_PASSWORD = "demo1234";

    private static BackendServer backend;

    private AppTestSupport() {
    }

    public static synchronized BackendServer backend() {
        if (backend == null) {
            try {
                backend = BackendServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty(WsUrls.API_HOST_PROPERTY, "http://127.0.0.1:" + backend.port());
        }
        return backend;
    }

    /**
     * Runs the main looper, letting background calls answer, until the condition holds or 20 s pass.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(20);
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * A person's pause: more than the app's double-tap guard, which drops a screen opened within a
     * quarter of a second of the one before.
     */
    public static void pause() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Waits for the next activity the app starts, and starts it.
     */
    public static Activity nextScreen() {
        Application app = RuntimeEnvironment.getApplication();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // A person takes more than the app's double-tap guard, a quarter of a second, between screens.
        pause();
        return start(intent);
    }

    /**
     * Starts the manifest's launcher activity, as the home screen of the device does. Each test is
     * a new run of the app, where the static state of the run before goes: the download manager
     * with the receivers it registered on that run's application, and ButterKnife's double-tap
     * guard, which a tap at the end of that run left off (it turns on again on that run's looper).
     */
    public static Activity launch() {
        MelveliaDownloadManager.Companion.destroy();
        try {
            Field guard = DebouncingOnClickListener.class.getDeclaredField("enabled");
            guard.setAccessible(true);
            guard.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Types the identifier and password on the sign-in screen, sets "remember me" and taps sign in.
     */
    public static void signIn(LoginActivity login, String identifier, String password, boolean rememberMe) {
        ((EditText) login.findViewById(R.id.edt_username)).setText(identifier);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        ((SwitchCompat) login.findViewById(R.id.chk_remember_me)).setChecked(rememberMe);
        login.findViewById(R.id.btn_sign_in).performClick();
    }

    /**
     * Signs in with the demo customer from the launcher and goes on to the home screen.
     */
    public static Activity signInToHome(boolean rememberMe) {
        return signInToHome(DEMO_LOGIN, rememberMe);
    }

    /**
     * Signs in with this demo customer (password DEMO_PASSWORD) from the launcher and goes on to the
     * home screen.
     */
    public static Activity signInToHome(String login, boolean rememberMe) {
        backend();
        launch();
        LoginActivity loginScreen = (LoginActivity) nextScreen();
        signIn(loginScreen, login, DEMO_PASSWORD, rememberMe);
        // The first sign-in on a device with a fingerprint reader offers it before the products.
        Application app = RuntimeEnvironment.getApplication();
        View fingerprintOffer = loginScreen.findViewById(R.id.lay_authorize_finger_print);
        waitUntil(() -> fingerprintOffer.getVisibility() == View.VISIBLE || shadowOf(app).peekNextStartedActivity() != null);
        if (fingerprintOffer.getVisibility() == View.VISIBLE) {
            loginScreen.findViewById(R.id.btn_go_to_product_list_screen).performClick();
        }
        return nextScreen();
    }

    /**
     * Opens the home screen's drawer and taps the menu item of this title.
     */
    public static void openMenu(Activity home, int title) {
        pause();
        DrawerLayout drawer = home.findViewById(R.id.lay_drawer);
        drawer.openDrawer(GravityCompat.START, false);
        waitUntil(() -> drawer.isDrawerOpen(GravityCompat.START));
        tapText(home, home.getString(title));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Plays the download manager's part for the last download the app handed it: fetches the
     * request's URL with the request's headers, writes the file to the request's destination and
     * returns its bytes. Fails unless the server answers 200.
     */
    public static byte[] fetchLastDownload() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        waitUntil(() -> downloads.getRequestCount() > 0);
        return fetchDownload(downloads.getRequestCount() - 1);
    }

    /**
     * Plays the download manager's part for the download of this id, as fetchLastDownload does.
     */
    public static byte[] fetchDownload(long id) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(id));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
            for (Pair<String, String> header : request.getRequestHeaders()) {
                connection.setRequestProperty(header.first, header.second);
            }
            if (connection.getResponseCode() != 200) {
                throw new AssertionError(request.getUri() + " answered " + connection.getResponseCode());
            }
            byte[] body;
            try (InputStream in = connection.getInputStream()) {
                body = in.readAllBytes();
            }
            if (request.getDestination() != null && request.getDestination().getPath() != null) {
                File file = new File(request.getDestination().getPath());
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), body);
            }
            return body;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The message of the dialog on screen, or null.
     */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * Taps the visible view that shows this text, after a person's pause.
     */
    public static void tapText(Activity activity, String text) {
        pause();
        View view = findText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * The view of this id that shows, as do all its parents, or null.
     */
    public static View findShown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
