/*
 * Writes Android log lines prefixed with a fixed metadata string, tagging most of them with the
 * class, method and line of the code that called the logger.
 */
package teldevik.com.tap.commons;

import android.util.Log;

public class MyLogger {

    public static final String META_DATA = "v3.1.1 in.examplerestaurant.android";

    // Tag built from the calling class, method and line
    public static String getTAG()
    {
        // Index 4 skips the stack-trace frames, getTAG itself and the MyLogger method, so it names
        // the logger's caller; calling getTAG from any other depth names the wrong frame.
        String className =
                Thread.currentThread().getStackTrace()[4].getClassName();
        // Keeps only the simple class name, so "a.b.Foo" becomes "Foo".
        className = className.substring(className.lastIndexOf(".") + 1);
        String method=Thread.currentThread().getStackTrace()[4].getMethodName();
        int lineNo =Thread.currentThread().getStackTrace()[4].getLineNumber();
        return className+"."+method+"():"+lineNo;
    }

    public static void d(String tag, String message) {
        Log.d(getTAG(), META_DATA + " " + tag + " " + message);
    }

    public static void e(String tag, String message) {
        Log.e(getTAG(), META_DATA + " " + tag + " " + message);
    }

    public static void debug(String message) {
        Log.d(getTAG(), META_DATA + " " + message);
    }

    /**
     * Logs at debug level despite its name; only the two-argument info uses Log.i and the caller's
     * own tag.
     */
    public static void info(String message) {
        Log.d(getTAG(), META_DATA + " " + message);
    }
    public static void info(String tag, String message) {
        Log.i(tag, META_DATA + " " + message);
    }
    public static void error(String message) {
        Log.e(getTAG(), META_DATA + " " + message);
    }


}
