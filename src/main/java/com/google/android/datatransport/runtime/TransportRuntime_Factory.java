/*
 * Builds TransportRuntime objects from five providers: create stores the providers, newInstance
 * calls the constructor with values already resolved, and get joins the two. The component wraps
 * this factory in DoubleCheck.provider, so get runs once per component there.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

public final class TransportRuntime_Factory implements Factory {
    private final Provider eventClockProvider;
    private final Provider uptimeClockProvider;
    private final Provider schedulerProvider;
    private final Provider uploaderProvider;
    private final Provider initializerProvider;

    /**
     * The providers are stored without null checks and resolved only in get, so constructing the
     * factory builds no scheduler or uploader.
     */
    public TransportRuntime_Factory(Provider eventClockProvider, Provider uptimeClockProvider, Provider schedulerProvider, Provider uploaderProvider, Provider initializerProvider) {
        this.eventClockProvider = eventClockProvider;
        this.uptimeClockProvider = uptimeClockProvider;
        this.schedulerProvider = schedulerProvider;
        this.uploaderProvider = uploaderProvider;
        this.initializerProvider = initializerProvider;
    }

    /**
     * The static entry the component uses; it is the same as calling the constructor.
     */
    public static TransportRuntime_Factory create(Provider eventClockProvider, Provider uptimeClockProvider, Provider schedulerProvider, Provider uploaderProvider, Provider initializerProvider) {
        return new TransportRuntime_Factory(eventClockProvider, uptimeClockProvider, schedulerProvider, uploaderProvider, initializerProvider);
    }

    /**
     * Takes resolved values, so a runtime can be built without any providers.
     */
    public static TransportRuntime newInstance(Clock eventClock, Clock uptimeClock, Scheduler scheduler, Uploader uploader, WorkInitializer initializer) {
        return new TransportRuntime(eventClock, uptimeClock, scheduler, uploader, initializer);
    }

    /**
     * Resolves all five providers on each call, left to right, and builds a new TransportRuntime.
     */
    @Override
    public TransportRuntime get() {
        // Each cast must match its provider's result; a mismatched provider throws
        // ClassCastException here rather than at create.
        return newInstance((Clock) eventClockProvider.get(), (Clock) uptimeClockProvider.get(), (Scheduler) schedulerProvider.get(), (Uploader) uploaderProvider.get(), (WorkInitializer) initializerProvider.get());
    }
}
