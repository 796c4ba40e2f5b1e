package com.ixvora.ixvora;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.util.List;

public class IxvoRaApplication
		extends Application
		implements Application.ActivityLifecycleCallbacks {

	@Override
	public void onCreate() {
		super.onCreate();
		IxvoRaApplication.register(IxvoRaApplication.this);
	}

	private boolean setUp;

	public static void register(Application app) {
		IxvoRaApplication callbacks = new IxvoRaApplication();
		if (Build.VERSION.SDK_INT >= 14) {
			app.registerActivityLifecycleCallbacks(callbacks);
		}
		callbacks.setUp(app);
	}

	// A process started in the background (a receiver, service or push) sets up when its first
	// activity is created.
	private void setUp(Application app) {
		if(!setUp && !isAppIsInBackground(app.getApplicationContext())){
			setUp = true;
			IxvoRaApi.getInstance(app).firstCall();
			IxvoRaApi.getInstance(app).initialize();
			IxvoRaApi.getInstance(app).track_fp(null);

		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			setUp(activity.getApplication());
			Intent intent = activity.getIntent();
			Uri uri = intent.getData();
			IxvoRaApi.getInstance(activity).parseDeepLink(uri);
	}

	@Override
	public void onActivityDestroyed(Activity activity) {

	}

	@Override
	public void onActivityPaused(Activity activity) {

	}

	@Override
	public void onActivityResumed(Activity activity) {

	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public void onActivityStarted(Activity activity) {

	}

	@Override
	public void onActivityStopped(Activity activity) {

	}

	private static boolean isAppIsInBackground(Context context) {
		boolean isInBackground = true;
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
			List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
			if (runningProcesses != null) {
				for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
					if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
						for (String activeProcess : processInfo.pkgList) {
							if (activeProcess.equals(context.getPackageName())) {
								isInBackground = false;
							}
						}
					}
				}
			}
		} else {
			List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
			if (taskInfo != null && taskInfo.size() > 0) {
				ComponentName componentInfo = taskInfo.get(0).topActivity;
				if (componentInfo.getPackageName().equals(context.getPackageName())) {
					isInBackground = false;
				}
			}
		}

		return isInBackground;
	}
}
