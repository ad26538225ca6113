package bsc.sdk.kernel.modules.io;

import bsc.sdk.kernel.AApplicationKernel;
import bsc.sdk.kernel.bus.messages.module.CloudStateLookup;
import bsc.sdk.kernel.impl.BasicApiKernel;
import bsc.sdk.kernel.modules.IKernelModule;

import net.engio.mbassy.listener.Handler;

/**
 * Lookup stub: every query gets the same fixed address and port and is reported ONLINE. The
 * system properties {@code bsc.cloud.ip} and {@code bsc.cloud.port} point it at another host.
 */
@IKernelModule.ModuleSettings(supportedKernels = { BasicApiKernel.class })
public class CloudDiscovery extends BasicApiKernel.BasicKernelModule
{

	public CloudDiscovery(AApplicationKernel kernel)
	{
		super(kernel);
	}

	@Handler
	protected void discoverVID(CloudStateLookup discovery)
	{
		discovery.setIp(System.getProperty("bsc.cloud.ip", "203.0.113.10"));
		// The state change time is the time of the query, not a real device event.
		discovery.setLastStateChange(System.currentTimeMillis());
		discovery.setPort(Integer.getInteger("bsc.cloud.port", 10131));

		discovery.setState(CloudStateLookup.CLOUD_DEVICE_STATE.ONLINE);
	}

	@Override
	public void init()
	{

	}

	@Override
	public void unload()
	{

	}
}
