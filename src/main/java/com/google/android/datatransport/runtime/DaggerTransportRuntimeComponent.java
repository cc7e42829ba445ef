/*
 * Wires the transport runtime's object graph by hand: a builder takes the application context, and
 * build creates a component whose constructor fills thirteen providers in dependency order. The
 * five wrapped by DoubleCheck.provider (executor, backend registry, package name, event store,
 * runtime) hand out one instance per component; unwrapped ones are resolved anew on each get. Both
 * getters read cached providers, so the EventStore returned and the one given to the runtime's
 * scheduler, uploader and initializer are the same object.
 */
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory;
import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry_Factory;
import com.google.android.datatransport.runtime.dagger.internal.DoubleCheck;
import com.google.android.datatransport.runtime.dagger.internal.InstanceFactory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler_Factory;
import com.google.android.datatransport.runtime.scheduling.SchedulingConfigModule_ConfigFactory;
import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_PackageNameFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory;

import android.content.Context;

import javax.inject.Provider;

/**
 * Only the static builder is reachable; the component and builder implementations are private
 * nested classes.
 */
abstract class DaggerTransportRuntimeComponent {
    /**
     * Returns a new builder on every call, so graphs are never shared.
     */
    public static TransportRuntimeComponent.Builder builder() {
        // The public return type hides the private Builder, so callers can only set the context
        // and call build.
        return new Builder();
    }

    /**
     * Built fully in the constructor, so getEventStore and getTransportRuntime always see every
     * provider set.
     */
    private static final class TransportRuntimeComponentImpl extends TransportRuntimeComponent {
        /**
         * All thirteen provider fields are assigned once in initialize; because Provider is used
         * raw, the getters must cast what get returns.
         */
        private Provider executorProvider;
        private Provider setApplicationContextProvider;
        private Provider creationContextFactoryProvider;
        private Provider metadataBackendRegistryProvider;
        private Provider schemaManagerProvider;
        private Provider packageNameProvider;
        private Provider sQLiteEventStoreProvider;
        private Provider configProvider;
        private Provider workSchedulerProvider;
        private Provider defaultSchedulerProvider;
        private Provider uploaderProvider;
        private Provider workInitializerProvider;
        private Provider transportRuntimeProvider;
        private final TransportRuntimeComponentImpl transportRuntimeComponentImpl = this;

        private TransportRuntimeComponentImpl(Context context) {
            initialize(context);
        }

        // Builds the providers in order; each one depends on those set before it
        private void initialize(Context context) {
            // DoubleCheck.provider keeps the first result, so one executor serves the scheduler,
            // the uploader and the initializer.
            this.executorProvider = DoubleCheck.provider(ExecutionModule_ExecutorFactory.create());
            // InstanceFactory returns the given context on every get; the providers below read it.
            this.setApplicationContextProvider = InstanceFactory.create(context);
            // Not cached, but it is read only by the cached registry below, so it is resolved once
            // per component.
            this.creationContextFactoryProvider = CreationContextFactory_Factory.create(this.setApplicationContextProvider, TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create());
            // Cached, so the scheduler and the uploader share one backend registry.
            this.metadataBackendRegistryProvider = DoubleCheck.provider(MetadataBackendRegistry_Factory.create(this.setApplicationContextProvider, creationContextFactoryProvider));
            // Unwrapped, yet read only by the cached event store's factory, so one schema manager
            // is built per component.
            schemaManagerProvider = SchemaManager_Factory.create(this.setApplicationContextProvider, EventStoreModule_DbNameFactory.create(), EventStoreModule_SchemaVersionFactory.create());
            // Cached package name, passed only to the event store factory.
            packageNameProvider = DoubleCheck.provider(EventStoreModule_PackageNameFactory.create(this.setApplicationContextProvider));
            // The same event store is handed several times to the providers below.
            this.sQLiteEventStoreProvider = DoubleCheck.provider(SQLiteEventStore_Factory.create(TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create(), EventStoreModule_StoreConfigFactory.create(), schemaManagerProvider, packageNameProvider));
            // config is read only by workSchedulerProvider.
            configProvider = SchedulingConfigModule_ConfigFactory.create(TimeModule_EventClockFactory.create());
            // Not cached, so each of the three factories below resolves its own work scheduler
            // through this provider.
            workSchedulerProvider = SchedulingModule_WorkSchedulerFactory.create(this.setApplicationContextProvider, this.sQLiteEventStoreProvider, configProvider, TimeModule_UptimeClockFactory.create());
            // The event store provider fills two separate parameters here; both resolve to the
            // same cached store.
            defaultSchedulerProvider = DefaultScheduler_Factory.create(this.executorProvider, this.metadataBackendRegistryProvider, workSchedulerProvider, this.sQLiteEventStoreProvider, this.sQLiteEventStoreProvider);
            // Four parameters take the same cached event store; the argument order has to match
            // Uploader_Factory.create's parameter list.
            uploaderProvider = Uploader_Factory.create(this.setApplicationContextProvider, this.metadataBackendRegistryProvider, this.sQLiteEventStoreProvider, workSchedulerProvider, this.executorProvider, this.sQLiteEventStoreProvider, TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create(), this.sQLiteEventStoreProvider);
            workInitializerProvider = WorkInitializer_Factory.create(this.executorProvider, this.sQLiteEventStoreProvider, workSchedulerProvider, this.sQLiteEventStoreProvider);
            // The runtime wraps TransportRuntime_Factory over the scheduler, the uploader and the
            // work initializer, so getTransportRuntime returns the runtime it builds.
            transportRuntimeProvider = DoubleCheck.provider(TransportRuntime_Factory.create(TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create(), defaultSchedulerProvider, uploaderProvider, workInitializerProvider));
        }

        /**
         * The cast is needed because the field is a raw Provider; the cached provider returns the
         * same store on every call.
         */
        @Override
        EventStore getEventStore() {
            return (EventStore) sQLiteEventStoreProvider.get();
        }

        @Override
        TransportRuntime getTransportRuntime() {
            // The first call builds the runtime and the whole chain under it; later calls return
            // that same instance.
            return (TransportRuntime) transportRuntimeProvider.get();
        }
    }

    /**
     * Holds the context between setApplicationContext and build; each build call makes a new
     * component around the stored context.
     */
    private static final class Builder implements TransportRuntimeComponent.Builder {
        private Context context;

        @Override
        public TransportRuntimeComponent build() {
            // setApplicationContext must run first; build uses whatever context it stored.
            Preconditions.checkBuilderRequirement(context, Context.class);
            return new TransportRuntimeComponentImpl(context);
        }

        @Override
        public Builder setApplicationContext(Context context) {
            // Rejects null when set, so build's requirement check fails only when this setter was
            // never called.
            this.context = Preconditions.checkNotNull(context);
            return this;
        }
    }
}
