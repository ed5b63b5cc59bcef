/*
 * Wraps one private SharedPreferences file, prefName, behind a lazily created shared instance
 * built from BaseApp's application context. Reads pass defaults straight through; writes commit
 * synchronously.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import net.talretra.framework.app.BaseApp;

/*

应用级别的SharedPrefs 管理类, 同步 ，单实例

 */
public class SharedPrefsManager {
    public static String prefName = "hbbSharedPref";

    public SharedPreferences prefs = null;
    public SharedPrefsManager(Context context){
        synchronized(SharedPrefsManager.class){
            if(prefs==null)
                prefs = context.getSharedPreferences(prefName,Context.MODE_PRIVATE);
        }
    }

    public static SharedPrefsManager instance;
    /**
     * The null check and creation run under the class lock, so concurrent first calls build one
     * instance; later calls return it.
     */
    public static SharedPrefsManager getInstance(){

        synchronized(SharedPrefsManager.class){
            if(instance==null){
                instance = new SharedPrefsManager(BaseApp.getAppContext());
                return instance;
            }
            return instance;
        }
    }
    public boolean getBoolean(final String key, final boolean defValue){
        return prefs.getBoolean(key,defValue);
    }

    public String getString(final String key, String defValue)
    {
        return prefs.getString(key,defValue);
    }
    public void putBoolean(final String key, final boolean value){
        // commit writes to disk on the calling thread, and its success result is discarded.
        prefs.edit().putBoolean(key,value).commit();
    }
    public void putString(final String key, String value)
    {
        prefs.edit().putString(key,value).commit();
    }


}
