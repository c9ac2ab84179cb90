package online.melvelor.worker.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类
 */
public class SharedPreferencesUtils {

    /**
     * Default preferences file used by putString and the two-argument getString.
     */
    public static String datastore ="user";
    public static  String rememberpass = "pass" ;

    /**
     * 保存一个key-value的数据
     * @param context 上下文环境
     * @param key 存储的key值
     * @param value 存储的数据
     */
    public static void putString(Context context,String key,String value){

        SharedPreferences sp =
                context.getSharedPreferences(datastore, Context.MODE_PRIVATE);
        // commit writes synchronously, so the value is on disk when this returns, at the cost of
        // blocking the calling thread.
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }
    /**
     * 保存一个key-value的数据
     * @param context 上下文环境
     * @param key 存储的key值
     * @param value 存储的数据
     * @param filename 存储的文件名
     */
    public static void put(Context context,String key,String value,String filename){

        SharedPreferences sp =
                context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 获取对应key的数据
     * @param context 上下文环境
     * @param key 获取数据的key值
     * @return 对应的数据，不存在时为空字符串
     */
    public static String getString(Context context, String key){
        // A missing key returns "", so an empty stored value and an absent one look the same.
        SharedPreferences sp =
                context.getSharedPreferences(datastore, Context.MODE_PRIVATE);

        return sp.getString(key, "");
    }

    /**
     * 获取对应key的数据
     * @param context 上下文环境
     * @param key 获取数据的key值
     * @param filename 存储的文件名
     * @return 对应的数据，不存在时为空字符串
     */
    public static String getString(Context context, String key,String filename){
        SharedPreferences sp =
                context.getSharedPreferences(filename, Context.MODE_PRIVATE);

        return sp.getString(key, "");
    }

    /**
     * Removes every key in the named file, not only those written through this class.
     */
    public static void clear(Context context, String filename) {
        SharedPreferences sp =
                context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }
}
