/*
 * Sends lifecycle, account, payment and retention events to a fixed list of optional integration
 * classes by reflection, so only the classes present in the app receive them. Each public
 * dispatcher walks thirdPartyHelperClasses in order. It loads each name through getClass and calls
 * the public static method whose name and parameter types match the event. Names that do not load
 * and methods a class does not declare are skipped. Only handleQuitGame stops early and returns a
 * result; the other dispatchers call every present handler. exitGameProcess and getRunningApp end
 * the app's own processes instead of dispatching an event.
 */
package com.pridarel.thirdparty;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ThirdPartyHelper {

    /**
     * Dispatch order is the array order, and this matters for handleQuitGame, where the first
     * class whose handler returns true ends the search. Two entries lie outside the thirdparty
     * package but are loaded the same way. A class listed here receives each event for which it
     * declares a public static method with matching parameter types.
     */
    private final static String[] thirdPartyHelperClasses = {
        "com.pridarel.thirdparty.weixin.WXEntryHandler",
        "com.pridarel.thirdparty.ysdk.YSDKHelper",
        "com.pridarel.thirdparty.baidu.BaiduHelper",
        "com.pridarel.thirdparty.qihoo.QihooHelper",
        "com.pridarel.thirdparty.huawei.HWHelper",
        "com.pridarel.thirdparty.trackingio.TrackingIOHelper",
        "com.pridarel.thirdparty.paptrans.PaptransHelper",
        "com.pridarel.thirdparty.xiaomi.XiaomiHelper",
        "com.pridarel.thirdparty.vivo.VivoHelper",
        "com.pridarel.thirdparty.oppo.OppoHelper",
        "com.pridarel.thirdparty.toutiao.ToutiaoHelper",
        "com.pridarel.thirdparty.gdt.GDTHelper",
        "com.pridarel.thirdparty.push.PushHelper",
        "com.pridarel.thirdparty.youqushare.YouQuShareHelper",
        "com.pridarel.thirdparty.meizu.MeizuHelper",
        "com.pridarel.thirdparty.samsung.SamsungHelper",
        "com.pridarel.thirdparty.toutiaoapplog.ToutiaoAppLog",
        "com.pridarel.thirdparty.baidu.BaiduAdHelper",
        "com.pridarel.thirdparty.csj.CsjAdHelper",
        "com.pridarel.thirdparty.adzone.AdZoneHelper",
        "com.pridarel.utils.record.RecordHelper",
        "com.pridarel.thirdparty.douyin.DouyinHelper",
        "com.pridarel.thirdparty.ks.KuaishouHelper",
        "com.pridarel.utils.PridarelOaidHelper",
        "com.pridarel.thirdparty.alimobile.AlimobileHelper",
        "com.pridarel.thirdparty.kwaireport.KwaireportHelper",
        "com.pridarel.thirdparty.mopush.MopushHelper"
    };

    /**
     * Offers the quit request to each present handler in array order and returns true as soon as
     * one of them reports that it took over; false means none did. For example,
     * OppoHelper.handleQuitGame always returns true, so when that class loads, the entries after
     * it in the array never see a quit request.
     */
    public static boolean handleQuitGame(String msg) {
        boolean ret = false;
        for (String clsname : thirdPartyHelperClasses) {
            Class<?> cls = getClass(clsname);
            if (cls != null) {
                try {
                    Method method = cls.getMethod("handleQuitGame", String.class);
                    // The receiver is null, so the handler must be static, and it must return a
                    // boolean for the cast to unbox. Reflection, access and handler exceptions are
                    // swallowed, so a failing handler does not stop the search.
                    ret = (boolean)method.invoke(null, msg);
                    if (ret) {
                        return true;
                    }
                } catch (NoSuchMethodException e) {
                } catch (InvocationTargetException e) {
                } catch (IllegalAccessException e) {
                }
            }
        }
        // Reached only when every handler returned false or threw a caught exception, so ret is
        // false here.
        return ret;
    }

    /**
     * Class.forName also runs the class's static initializers on its first load. Any failure, such
     * as an absent class, yields null, and callers then skip that name. The lookup repeats on
     * every dispatch.
     */
    private static Class<?> getClass(String clsname) {
        Class<?> cls = null;
        try {
            cls = Class.forName(clsname);
        } catch (Exception e) {
        }
        return cls;
    }

    /**
     * Calls onLaunchCreate(Context) on every present handler and silently skips handlers without
     * it.
     */
    public static void onLaunchCreate(Context context) {
        for (String clsname : thirdPartyHelperClasses) {
            Class<?> cls = getClass(clsname);
            if (cls != null) {
                try {
                    Method method = cls.getMethod("onLaunchCreate", Context.class);
                    method.invoke(null, context);
                } catch (NoSuchMethodException e) {
                } catch (InvocationTargetException e) {
                } catch (IllegalAccessException e) {
                }
            }
        }
    }

    /**
     * Works like onLaunchCreate, but failures print a stack trace, so each listed class that loads
     * but lacks onMainCreate(Context) logs a NoSuchMethodException on every call.
     */
    public static void onMainCreate(Context context) {
        for (String clsname : thirdPartyHelperClasses) {
            Class<?> cls = getClass(clsname);
            if (cls != null) {
                try {
                    Method method = cls.getMethod("onMainCreate", Context.class);
                    method.invoke(null, context);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Forwards the resume event to each present handler declaring onResume(Context). The lifecycle
     * dispatchers below follow the same silent pattern with their own method name.
     */
    public static void onResume(Context context) {
        for (String clsname : thirdPartyHelperClasses) {
            Class<?> cls = getClass(clsname);
            if (cls != null) {
                try {
                    Method method = cls.getMethod("onResume", Context.class);
                    method.invoke(null, context);
                } catch (NoSuchMethodException e) {
                } catch (InvocationTargetException e) {
                } catch (IllegalAccessException e) {
                }
            }
        }
    }

    public static void onPause(Context context) {
        for (String clsname : thirdPartyHelperClasses) {
            Class<?> cls = getClass(clsname);
            if (cls != null) {
                try {
                    Method method = cls.getMethod("onPause", Context.class);
                    method.invoke(null, context);
                } catch (NoSuchMethodException e) {
                } catch (InvocationTargetException e) {
                } catch (IllegalAccessException e) {
                }
            }
        }
    }

    public static void onStop(Context context) {
        for (String clsname : thirdPartyHelperClasses) {
            Class<?> cls = getClass(clsname);
            if (cls != null) {
                try {
                    Method method = cls.getMethod("onStop", Context.class);
                    method.invoke(null, context);
                } catch (NoSuchMethodException e) {
                } catch (InvocationTargetException e) {
                } catch (IllegalAccessException e) {
                }
            }
        }
    }

    public static void onDestroy(Context context) {
        for (String clsname : thirdPartyHelperClasses) {
            Class<?> cls = getClass(clsname);
            if (cls != null) {
                try {
                    Method method = cls.getMethod("onDestroy", Context.class);
                    method.invoke(null, context);
                } catch (NoSuchMethodException e) {
                } catch (InvocationTargetException e) {
                } catch (IllegalAccessException e) {
                }
            }
        }
    }

    public static  void onRestart(Context context) {
        for (String clsname : thirdPartyHelperClasses) {
            Class<?> cls = getClass(clsname);
            if (cls != null) {
                try {
                    Method method = cls.getMethod("onRestart", Context.class);
                    method.invoke(null, context);
                } catch (NoSuchMethodException e) {
                } catch (InvocationTargetException e) {
                } catch (IllegalAccessException e) {
                }
            }
        }
    }

    /**
     * getMethod matches parameter types exactly, so handlers must declare onNewIntent(Intent)
     * itself, not a method taking a subtype.
     */
    public static void onNewIntent(Intent intent) {
        for (String clsname : thirdPartyHelperClasses) {
            Class<?> cls = getClass(clsname);
            if (cls != null) {
                try {
                    Method method = cls.getMethod("onNewIntent", Intent.class);
                    method.invoke(null, intent);
                } catch (NoSuchMethodException e) {
                } catch (InvocationTargetException e) {
                } catch (IllegalAccessException e) {
                }
            }
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (String clsname : thirdPartyHelperClasses) {
            Class<?> cls = getClass(clsname);
            if (cls != null) {
                try {
                    Method method = cls.getMethod("onActivityResult", int.class, int.class, Intent.class);
                    // The int arguments are boxed for invoke and unboxed again to fit the
                    // handler's int parameters.
                    method.invoke(null, requestCode, resultCode, data);
                } catch (NoSuchMethodException e) {
                } catch (InvocationTargetException e) {
                } catch (IllegalAccessException e) {
                }
            }
        }
    }

    /**
     * This and the account, payment and retention dispatchers below each pass one String,
     * uninterpreted, to the same-named static method of every present handler.
     */
    public static void activeDevice(String param) {
        for (String clsname : thirdPartyHelperClasses) {
            Class<?> cls = getClass(clsname);
            if (cls != null) {
                try {
                    Method method = cls.getMethod("activeDevice", String.class);
                    method.invoke(null, param);
                } catch (NoSuchMethodException e) {
                } catch (InvocationTargetException e) {
                } catch (IllegalAccessException e) {
                }
            }
        }
    }

    public static void registerAccount(String param) {
        for (String clsname : thirdPartyHelperClasses) {
            Class<?> cls = getClass(clsname);
            if (cls != null) {
                try {
                    Method method = cls.getMethod("registerAccount", String.class);
                    method.invoke(null, param);
                } catch (NoSuchMethodException e) {
                } catch (InvocationTargetException e) {
                } catch (IllegalAccessException e) {
                }
            }
        }
    }

    public static void loginSuccess(String param) {
        for (String clsname : thirdPartyHelperClasses) {
            Class<?> cls = getClass(clsname);
            if (cls != null) {
                try {
                    Method method = cls.getMethod("loginSuccess", String.class);
                    method.invoke(null, param);
                } catch (NoSuchMethodException e) {
                } catch (InvocationTargetException e) {
                } catch (IllegalAccessException e) {
                }
            }
        }
    }

    public static void startPay(String param) {
        for (String clsname : thirdPartyHelperClasses) {
            Class<?> cls = getClass(clsname);
            if (cls != null) {
                try {
                    Method method = cls.getMethod("startPay", String.class);
                    method.invoke(null, param);
                } catch (NoSuchMethodException e) {
                } catch (InvocationTargetException e) {
                } catch (IllegalAccessException e) {
                }
            }
        }
    }

    public static void paySuccess(String param) {
        for (String clsname : thirdPartyHelperClasses) {
            Class<?> cls = getClass(clsname);
            if (cls != null) {
                try {
                    Method method = cls.getMethod("paySuccess", String.class);
                    method.invoke(null, param);
                } catch (NoSuchMethodException e) {
                } catch (InvocationTargetException e) {
                } catch (IllegalAccessException e) {
                }
            }
        }
    }

    public static void nextDayStay(String param) {
        for (String clsname : thirdPartyHelperClasses) {
            Class<?> cls = getClass(clsname);
            if (cls != null) {
                try {
                    Method method = cls.getMethod("nextDayStay", String.class);
                    method.invoke(null, param);
                } catch (NoSuchMethodException e) {
                } catch (InvocationTargetException e) {
                } catch (IllegalAccessException e) {
                }
            }
        }
    }

    public static void weekStay(String param) {
        for (String clsname : thirdPartyHelperClasses) {
            Class<?> cls = getClass(clsname);
            if (cls != null) {
                try {
                    Method method = cls.getMethod("weekStay", String.class);
                    method.invoke(null, param);
                } catch (NoSuchMethodException e) {
                } catch (InvocationTargetException e) {
                } catch (IllegalAccessException e) {
                }
            }
        }
    }

    /**
     * Gathers the pids of running processes whose name equals the package name, finishes the
     * activity unless it is already finishing, kills those pids and then calls System.exit(0). A
     * process of the package with a different name, such as one with a ":" suffix, does not match
     * and is not killed. Any exception is swallowed.
     */
    public static void exitGameProcess(Activity context){
        try {
            ArrayList<Integer> pidList = new ArrayList<>();
            Iterator<RunningAppProcessInfo> processIterator = getRunningApp(context);
            // When no process list is available, no pids are collected, but the activity is still
            // finished and System.exit still runs.
            if (processIterator != null){
                String packageName = context.getPackageName();
                while (processIterator.hasNext()){
                    RunningAppProcessInfo processInfo = processIterator.next();
                    if (processInfo.processName.equals(packageName)){
                        pidList.add(processInfo.pid);
                    }
                }
            }
            if (!context.isFinishing()){
                context.finish();
            }
            Iterator<Integer> pidIterator = pidList.iterator();
            while (pidIterator.hasNext()){
                int pid = pidIterator.next();
                // A pid of 0 is skipped. If the list holds the current process, killing it can end
                // execution before System.exit is reached.
                if (pid != 0){
                    Process.killProcess(pid);
                }
            }
            System.exit(0);
        } catch (Exception e){
        }
    }

    /**
     * Returns null rather than an empty iterator when the list is null or empty, so callers must
     * check for null.
     */
    private static Iterator<RunningAppProcessInfo> getRunningApp(Context context){
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> processList = activityManager.getRunningAppProcesses();
        if (processList == null || processList.isEmpty()){
            return null;
        }
        return processList.iterator();
    }

    /**
     * Unlike the other dispatchers, this catches every Exception and prints it. Handlers must
     * declare the arguments in this order: String[], int[], int.
     */
    public static void onRequestPermissionsResult(String[] permissions, int[] grantResults, int requestCode) {
        for (String clsname : thirdPartyHelperClasses) {
            Class<?> cls = getClass(clsname);
            if (cls != null) {
                try {
                    Method method = cls.getMethod("onRequestPermissionsResult", String[].class, int[].class, int.class);
                    method.invoke(null, permissions, grantResults, requestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
