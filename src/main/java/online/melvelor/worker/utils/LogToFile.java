/*
 * Appends timestamped log lines to files in a "Logs" folder under the app's external files
 * directory. init must run first, because writeToFile returns early while logPath is null. The
 * five public level methods have empty bodies and return without writing anything.
 */
package online.melvelor.worker.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 将log输出到文件中
 */
public class LogToFile {
    public static final boolean DEBUG_FLAG = false;

    /**
     * Level letters passed to writeToFile as logType, which writes each one between the timestamp
     * and the tag.
     */
    private static final char VERBOSE = 'v';

    private static final char DEBUG = 'd';

    private static final char INFO = 'i';

    private static final char WARN = 'w';

    private static final char ERROR = 'e';

    /**
     * Null until init runs. writeToFile logs an error and skips the write while it is null.
     */
    private static String logPath;

    private static String TAG = "LogToFile";

    /**
     * The pattern includes seconds, and Locale.US keeps the digits ASCII for use in file names.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd_HH-mm-ss", Locale.US);

    /**
     * Created once when the class loads; writeToFile formats this same instance as each line's
     * timestamp.
     */
    private static Date date = new Date();


    /**
     * 初始化保存log日志的文件路径
     *
     * @param context Context
     */
    public static void init(Context context) {
        // Logs go in a Logs subfolder of the directory that getExternalFilesDir(null) returns for
        // this app.
        String filePath = getFilePath(context);
        logPath = filePath + "/Logs";
    }

    private static String getFilePath(Context context) {

        return context.getExternalFilesDir(null).getPath();
    }

    /**
     * The level methods below have empty bodies and do nothing.
     */
    public static void v(String tag, String msg) {
    }

    public static void d(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }

    /**
     * 将log写入文件中
     *
     * @param logType log的类型，VERBOSE，DEBUG,INFO,WARN,ERROR
     * @param tag     log的TAG
     * @param msg     log信息
     */
    private static void writeToFile(char logType, String tag, String msg) {

        if (logPath == null) {
            Log.e(TAG, "logPath == null ，未初始化LogToFile");
            return;
        }
        // The file name is formatted from the current time down to the second, so each second gets
        // its own file, and lines written within the same second share one.
        String fileName = logPath + "/log_" + dateFormat.format(new Date())
                + ".log";
        String log = dateFormat.format(date) + " " + logType + " " + tag
                + " " + msg + "\n";
        //新建log文件夹
        File file = new File(logPath);
        // mkdirs also creates any missing parent folders.
        if (!file.exists()) {
            file.mkdirs();
        }

        //输出到log文件
        FileOutputStream fos;
        BufferedWriter bw = null;

        try {
            // The true flag opens the file in append mode, so earlier lines in the same file are
            // kept.
            fos = new FileOutputStream(fileName, true);
            bw = new BufferedWriter(new OutputStreamWriter(fos));
            bw.write(log);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the BufferedWriter flushes the line and closes the stream under it. bw
                // stays null if opening the file failed.
                if (bw != null)
                    bw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
