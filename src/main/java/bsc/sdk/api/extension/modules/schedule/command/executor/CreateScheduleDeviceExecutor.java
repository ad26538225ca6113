/*
 * Runs create-schedule-device commands for the schedule extension through a replaceable static
 * executable. By default that executable answers every command with an UnsupportedResult, whatever
 * the transceiver. The constructor hands the executable current at that moment to the base
 * executor.
 */
package bsc.sdk.api.extension.modules.schedule.command.executor;

import bsc.api.modules.schedule.commands.CreateScheduleDeviceCommand;
import bsc.api.transport.result.Result;
import bsc.api.transport.result.UnsupportedResult;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.extension.modules.schedule.command.AScheduleExecutor;
import bsc.sdk.api.handler.command.Executable;
import bsc.sdk.api.transceiver.manager.TransceiverIdentifier;

public class CreateScheduleDeviceExecutor extends AScheduleExecutor<CreateScheduleDeviceCommand> {
    /**
     * To change behaviour, call setExecutable before constructing; an instance already built keeps
     * the executable it received.
     */
    private static Executable<CreateScheduleDeviceCommand> executable = new Executable<CreateScheduleDeviceCommand>() {
        @Override
        public Result execute(TransceiverIdentifier tId, CreateScheduleDeviceCommand command) {
            return new UnsupportedResult();
        }
    };

    public CreateScheduleDeviceExecutor(Environment env) {
        super(executable, env);
    }

    public static Executable<CreateScheduleDeviceCommand> getExecutable() {
        return executable;
    }

    public static void setExecutable(Executable<CreateScheduleDeviceCommand> executable) {
        CreateScheduleDeviceExecutor.executable = executable;
    }
}
