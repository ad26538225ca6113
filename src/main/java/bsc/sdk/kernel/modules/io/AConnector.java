/*
 * Base kernel module that links connections to the kernel message bus. Connections call its
 * methods, and each call becomes a kernel message posted with now(). Request-style messages such
 * as GetSession or RequestNewTransmissionID are read for their answer after now() returns, so
 * those answers come from handlers that fill in the message during that dispatch. handle routes
 * received transport payloads to the matching message type and always returns a Result. The set of
 * supported API extensions is seeded from the extension modules present at construction and kept
 * current by the register and unregister handlers.
 */
package bsc.sdk.kernel.modules.io;

import bsc.api.Enumerations;
import bsc.api.IApiObject;
import bsc.api.IIdentifiableApiObject;
import bsc.api.basic.commands.Command;
import bsc.api.transport.TransmissionObject;
import bsc.api.transport.result.FailResult;
import bsc.api.transport.result.Result;
import bsc.sdk.api.application.environment.ApplicationSettings;
import bsc.sdk.api.transceiver.transmission.ITransmission;
import bsc.sdk.api.user.session.ISession;
import bsc.sdk.kernel.AApplicationKernel;
import bsc.sdk.kernel.bus.messages.AReceivedObject;
import bsc.sdk.kernel.bus.messages.kernel.io.GetTransmission;
import bsc.sdk.kernel.bus.messages.kernel.io.ReceivedMisc;
import bsc.sdk.kernel.bus.messages.kernel.io.ReceivedObject;
import bsc.sdk.kernel.bus.messages.kernel.io.ReceivedResult;
import bsc.sdk.kernel.bus.messages.kernel.io.RequestNewTransmissionID;
import bsc.sdk.kernel.bus.messages.kernel.io.TransceiverExceptionOccurred;
import bsc.sdk.kernel.bus.messages.kernel.io.TransceiverState;
import bsc.sdk.kernel.bus.messages.kernel.io.UpdateTransmission;
import bsc.sdk.kernel.bus.messages.kernel.user.AddUser;
import bsc.sdk.kernel.bus.messages.module.api.RegisterApiExtensionModule;
import bsc.sdk.kernel.bus.messages.module.api.UnregisterApiExtensionModule;
import bsc.sdk.kernel.bus.messages.module.handler.HandleCommand;
import bsc.sdk.kernel.bus.messages.module.user.GetSession;
import bsc.sdk.kernel.bus.messages.module.user.RequestNewSessionID;
import bsc.sdk.kernel.bus.messages.module.user.UpdateSession;
import bsc.sdk.kernel.impl.BasicApiKernel;
import bsc.sdk.kernel.modules.api.IApiExtensionModule;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.engio.mbassy.listener.Handler;

public abstract class AConnector extends BasicApiKernel.BasicKernelModule
{
	/**
	 * Changed by the bus handlers. getApiExtensionSet hands out a read-only view of this same set,
	 * so holders of that view see later changes.
	 */
	protected Set<String> apiExtensions = new HashSet<String>();

	public AConnector(AApplicationKernel kernel)
	{
		super(kernel);

		// Include API extension capabilities
		for (IApiExtensionModule apiModule : kernel.getAssignableModules(IApiExtensionModule.class))
		{
			this.apiExtensions.addAll(apiModule.getSupportedExtensions());
		}

	}

	public void errorOccured(TransceiverExceptionOccurred exception)
	{
		this.postKernelMessage(exception).now();
	}

	/**
	 * Synchronized, so concurrent callers enter priorityExecute one at a time.
	 */
	public synchronized void execute(Runnable runanble)
	{
		this.priorityExecute(runanble);
	}

	public abstract ApplicationSettings getApplicationSettings();

	public Set<String> getApiExtensionSet()
	{
		return Collections.unmodifiableSet(this.apiExtensions);
	}

	public Enumerations.ApiVersion getApiVersion()
	{
		// Fixed version; ClientConnector also uses it as the only entry in its advertised API
		// version list.
		return Enumerations.ApiVersion.Ver_2_1_0;
	}

	public boolean hasOpenConnectionSlots(String userCredentialID)
	{
		// Always true, so this base class imposes no per-user connection limit.
		return true;
	}

	public String getNewSessionID()
	{
		RequestNewSessionID sessionRequest = new RequestNewSessionID();
		this.postKernelMessage(sessionRequest).now();

		return sessionRequest.getSessionID();
	}

	public String getNewTransmissionID()
	{
		RequestNewTransmissionID transmissionRequest = new RequestNewTransmissionID();
		this.postKernelMessage(transmissionRequest).now();

		return transmissionRequest.getTransmissionID();
	}

	public ISession getSession(String sessionID)
	{
		GetSession getSession = new GetSession(sessionID);
		this.postKernelMessage(getSession).now();

		return getSession.getSession();
	}

	public ITransmission getTransmission(String transmissionId)
	{
		GetTransmission request = new GetTransmission(transmissionId);
		this.postKernelMessage(request).now();

		return request.getTransmission();
	}

	/**
	 * Only TransmissionObject payloads are dispatched. The transmission is looked up by the
	 * object's ID first, may be null, and is passed on by each branch together with the connection
	 * ID. Anything else, and any branch that leaves result null, yields a FailResult with
	 * UNSUPPORTED_OPERATION.
	 */
	public Result handle(String connectionId, Object obj)
	{
		Result result = null;

		if (obj instanceof TransmissionObject)
		{
			TransmissionObject transmissionObject = (TransmissionObject) obj;

			ITransmission transmission = this.getTransmission(transmissionObject.getID());

			IApiObject apiObject = transmissionObject.getObject();

			// Checked before Command and Result, so a payload that is also identifiable is posted
			// as ReceivedObject.
			if (apiObject instanceof IIdentifiableApiObject)
			{
				IIdentifiableApiObject identifiableObject = (IIdentifiableApiObject) apiObject;
				AReceivedObject<IIdentifiableApiObject> objectMessage = new ReceivedObject(connectionId, identifiableObject, transmission);

				this.postKernelMessage(objectMessage).now();

				result = objectMessage.getResult();
			}
			else if (apiObject instanceof Command)
			{
				Command command = (Command) apiObject;
				HandleCommand commandMessage = new HandleCommand(connectionId, command, transmission);

				this.postKernelMessage(commandMessage).now();

				result = commandMessage.getResult();
			}
			else if (apiObject instanceof Result)
			{
				// The result is recorded on the matching transmission, when one exists, before
				// listeners are told. This branch takes no reply, so the caller gets the fallback
				// FailResult.
				Result resultObject = (Result) apiObject;
				if (transmission != null)
					transmission.setResult(resultObject);

				ReceivedResult resultMessage = new ReceivedResult(connectionId, resultObject, transmission);

				this.postKernelMessage(resultMessage).now();
			}
			else if (apiObject instanceof IApiObject)
			{
				// Because the payload is typed IApiObject, this branch takes any non-null payload
				// that matched none of the earlier types; a null payload falls through to the
				// warning below.
				ReceivedMisc misc = new ReceivedMisc(connectionId, apiObject, transmission);
				this.postKernelMessage(misc).now();
				result = misc.getResult();
			}
			else
			{
				this.logger.warn("No handler for: " + obj.getClass().getName());
			}

		}
		else
		{
			this.logger.warn("No handler for: " + obj.getClass().getName());
		}

		if (result == null)
			result = new FailResult(Enumerations.ErrorType.UNSUPPORTED_OPERATION);

		return result;
	}

	@Handler
	protected void registerApiExtensionModule(RegisterApiExtensionModule clientMessage)
	{
		// Adds the newly registered module's extensions; duplicates collapse in the set.
		this.apiExtensions.addAll(clientMessage.getModule().getSupportedExtensions());
	}

	public void sessionUpdated(UpdateSession updateSession)
	{
		this.postKernelMessage(updateSession).now();
	}

	public void transceiverStateChanged(TransceiverState transceiverState)
	{
		this.postKernelMessage(transceiverState).now();
	}

	@Handler
	protected void unregisterApiExtensionModule(UnregisterApiExtensionModule unregisterMessage)
	{
		// Removes every extension string the module lists.
		this.apiExtensions.removeAll(unregisterMessage.getModule().getSupportedExtensions());
	}

	public void updateObject(Object updatedObj)
	{
		// Only prints the object to standard output; no kernel message is posted.
		System.out.println("Object updated: " + updatedObj);
	}

	public void updateTransmission(ITransmission transmission)
	{
		// The bus is notified before the debug log line is written.
		this.postKernelMessage(new UpdateTransmission(transmission)).now();
		this.logger.debug("Transmission updated: " + transmission);
	}

	public void updateUser(AddUser updatedUser)
	{
		this.postKernelMessage(updatedUser).now();
	}

}
