/*
 * Runs a background service whose onCreate starts a worker thread that calls getTask on the
 * PushTaskQueue singleton once a second and writes log lines whenever that call returns a non-null
 * value. The volatile stopped flag is the only state shared between the main thread and the
 * worker. onCreate clears it before starting the thread, and onDestroy sets it, so the loop ends
 * within about one sleep period after destruction.
 */
package com.brameza.mobilegroup.push.modulemanager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import app.push.stub.PushTaskQueue;
import app.logging.core.Logger;

public class HXYXMainService extends Service {
    
    /**
     * Volatile so the worker thread sees the write made by onDestroy on the main thread; without
     * it the loop could keep reading a stale false and never exit.
     */
    public volatile boolean stopped = false;
    
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Logger.info("***HXYXMainService:onBind");
        // Returning null means clients cannot bind, so the service can only be used by starting
        // it.
        return null;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        stopped = false;
        Logger.info("***HXYXMainService:onCreate");
        // polls the task queue once a second until the service is destroyed
        Thread queueTaskThread = new Thread() {
            @Override
            public void run() {
                while (!stopped) {
                    
                    if (PushTaskQueue.getInstance().getTask() != null) {
                        Logger.info("|---HXYXMainService即将执行任务：null");
                        Logger.error("OnTaskQueueTask Run:null");
                        
                    }
                    try {
                        Thread.sleep(1000);
                    }
                    catch (InterruptedException e) {
                        // An interrupt only prints the trace and the loop continues, so
                        // interrupting the thread alone does not end it; only the stopped flag
                        // does.
                        e.printStackTrace();
                    }
                }
            }
        };
        queueTaskThread.start();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info("***HXYXMainService:onDestroy");
        stopped = true;
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.info("***HXYXMainService:onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }
}
