package com.bramelia.app.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import device.signals.DeviceSignalsCollector;

/**
 * Runs when a push of category or type "Fcm_Trigger" arrives: collects the device signals and
 * reports them to the backend.
 */
public class SyncWorker extends Worker {

    public SyncWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            DeviceSignalsCollector collector = new DeviceSignalsCollector(getApplicationContext(), "Fcm_Trigger");
            collector.send(collector.collect());
            return Result.success();
        } catch (Exception e) {
            return Result.retry();
        }
    }
}
