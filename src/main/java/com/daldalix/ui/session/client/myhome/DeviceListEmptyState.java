/*
 * Empty-state view model for the devices list, fed from two sources: observeDeviceCount sets it
 * expanded from the adapter's current item count, and observeDevices keeps it editable exactly
 * while the device manager reports no mapped device URI.
 */
package com.daldalix.ui.session.client.myhome;

import com.daldalix.model.client.api.BscClient;
import com.daldalix.support.DeviceHelper;
import com.daldalix.ui.base.OptionToggleViewModel;
import com.daldalix.ui.session.client.SessionView;

import org.androidannotations.annotations.EBean;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

@EBean
public class DeviceListEmptyState extends OptionToggleViewModel<SessionView>
{
    void observeDeviceCount(DevicesOverviewAdapter adapter)
    {
        int count = adapter.getItemCount();
        // Read once per call, not observed: 0 items collapses it and any positive count expands
        // it.
        setExpanded(count > 0);
    }

    void observeDevices(BscClient client)
    {
        onDisposeCascade(
                client.getDeviceManager().getDevices()
                    .subscribe(uris -> {
                        List<URI> mapped = new ArrayList<>();
                        for(URI uri : uris)
                        {
                            if(!DeviceHelper.isUriUnmapped(uri, client))
                            {
                                mapped.add(uri);
                            }
                        }

                        // Editable only when every URI was dropped as unmapped; for example, three
                        // URIs that are all unmapped leave mapped empty and set editable to true.
                        setEditable(mapped.isEmpty());
                    })
        );
    }
}
