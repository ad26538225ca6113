/*
 * Lookup contract for gateways and device definitions read from disk; in DeviceRepositoryImpl,
 * getPushStatus completes after a load finishes or errors if it failed, so callers can wait for
 * data before querying.
 */
package com.daldalix.model.device;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Completable;

import java.util.Collection;

public interface DeviceRepository {

    @NonNull Collection<Gateway> getGateways();

    @NonNull DeviceDefinition getUnknownDefinition();

    @Nullable DeviceDefinition findDefinition(String id);

    @NonNull Collection<DeviceDefinition> getDefinitions();

    boolean hasDefinition(String id);

    @Nullable DeviceDefinition getDefinitionByIndex(int index);

    @NonNull Completable getPushStatus();

    @Nullable Gateway findGateway(String id);
}
