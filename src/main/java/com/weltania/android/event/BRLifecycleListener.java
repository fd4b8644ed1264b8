package com.weltania.android.event;

import android.app.Application;

/**
 * 渠道接收 Activity 生命周期
 */
public interface BRLifecycleListener extends Application.ActivityLifecycleCallbacks {
}
