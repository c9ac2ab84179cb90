/*
 * Persists the one signed-in user as Gson JSON in a SharedPreferences file and keeps the last
 * object read or written in a static cache. All public methods are synchronized on the class.
 * Every write goes through save or deleteAll, which change the stored JSON and the cache together,
 * so the two match within one application instance.
 */
package online.melvelor.worker.utils.dbutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import online.melvelor.worker.base.BaseApplication;
import online.melvelor.worker.service.bean.UserBean;

/**
 * The local store of the signed-in user: one UserBean (id 1), kept as JSON in private preferences.
 * getLastUser returns the same object until the store changes, so a change made on it and then
 * saved with updateUser is kept, as the callers expect.
 */
public class UserDao {
    private static final String PREFS = "user_dao";
    private static final String KEY_USER = "user";

    private static UserBean lastUser;
    /** The application the cached user was read in; a new one (a new process or test) reads again. */
    private static Context loadedIn;

    public static synchronized UserBean getLastUser() {
        // Compares references with the current application: the first call in a process, or after
        // the application object changes, reads the stored JSON; later calls return the cached
        // object.
        if (loadedIn != BaseApplication.newInstance) {
            String json = prefs().getString(KEY_USER, null);
            lastUser = json == null ? null : new Gson().fromJson(json, UserBean.class);
            loadedIn = BaseApplication.newInstance;
        }
        return lastUser;
    }

    public static synchronized boolean isExits(UserBean user) {
        UserBean last = getLastUser();
        // Only the ids are compared; a null argument throws NullPointerException.
        return last != null && last.getId() == user.getId();
    }

    public static synchronized void insertUser(UserBean user) {
        // Insert and update both overwrite the single stored user.
        save(user);
    }

    public static synchronized void updateUser(UserBean user) {
        save(user);
    }

    public static synchronized void deleteAll() {
        // commit writes synchronously, so the file is already empty before the cache is reset.
        prefs().edit().clear().commit();
        lastUser = null;
        // Marks the cache as loaded, so the next getLastUser returns null without reading the
        // file.
        loadedIn = BaseApplication.newInstance;
    }

    private static void save(UserBean user) {
        prefs().edit().putString(KEY_USER, new Gson().toJson(user)).commit();
        // The object passed in becomes the cached instance, so later getLastUser calls return this
        // same object.
        lastUser = user;
        loadedIn = BaseApplication.newInstance;
    }

    private static SharedPreferences prefs() {
        return BaseApplication.newInstance.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
