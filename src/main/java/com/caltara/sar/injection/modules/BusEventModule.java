/*
 * Dagger module that builds the three bus event objects, each as a fresh instance from its
 * no-argument constructor.
 */
package com.caltara.sar.injection.modules;

import com.caltara.sar.data.events.OnAarmCallEvent;
import com.caltara.sar.data.events.OnConnectionAvailableEvent;
import com.caltara.sar.data.events.OnDragShiftOrDayOffEvent;
import com.caltara.sar.injection.scopes.ApplicationScope;

import dagger.Module;
import dagger.Provides;

@Module
public class BusEventModule {

    @ApplicationScope
    @Provides
    OnConnectionAvailableEvent provideOnConnectionAvailableEvent() {
        return new OnConnectionAvailableEvent();
    }

    @ApplicationScope
    @Provides
    OnAarmCallEvent provideOnAarmCallEvent() {
        return new OnAarmCallEvent();
    }

    @ApplicationScope
    @Provides
    OnDragShiftOrDayOffEvent provideOnDragShiftOrDayOffEvent() {
        return new OnDragShiftOrDayOffEvent();
    }
}
