package bsc.api.modules.alvazo.referenceid;

import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ISensor;
import bsc.api.modules.alvazo.referenceid.ReferenceIDs.SensorEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The Interface IReferenceID.
 */
public interface IReferenceID {

    /**
     * Gets the acknowledge names.
     *
     * @return <ul type="none">
     *         <li>null if device cannot be controlled</li>
     *         <li>list of string representation of the possible data types to
     *         communicate the acknowledgements of a control action with this type of
     *         device.</li>
     *         </ul>
     */
    List<String> getAcknowledgeNames();

    /**
     * Returns the device's sensor named by getSensorName(0).
     */
    ISensor getMainSensor(ADevice device);

    /**
     * The id used for lookup; the getByReferenceId methods compare it ignoring case.
     */
    String getReferenceId();

    /**
     * Gets the sensor index.
     */
    ArrayList<SensorEntry> getSensorIndex();

    /**
     * Gets the names of the sensors of the device represented by this ReferenceID.
     *
     * @param index <ul type="none">
     *              <li>for devices with actor function only index 0 will result
     *              values</li>
     *              <li>the index of the main sensor is 0</li>
     *              </ul>
     * @return the sensor name or null if index is greater than the highest index
     *         known or the index is not used
     *         <p>
     *         see {@link bsc.api.Enumerations.SensorName ...SensorType}
     */
    String getSensorName(int index);

    /**
     * Types that named this one as super type when they were built.
     */
    Set<IReferenceID> getSubTypes();

    /**
     * Gets the super type of this device.
     *
     * @return <ul type="none">
     *         <li>null if this device is not a subtype of another one</li>
     *         <li>a device Reference ID with more general interface properties</li>
     *         </ul>
     */
    IReferenceID getSuperType();

    /**
     * Gets the names for Teach-In.
     *
     * @return <ul type="none">
     *         <li>null if device cannot be controlled</li>
     *         <li>list of string representation of the possible data types to
     *         identify this type of device by the own control signal via AlvaZo
     *         message.</li>
     *         </ul>
     */
    List<String> getAlvaZoNames();

    /**
     * Called from a subtype's constructor; implementations shown ignore null and keep each subtype
     * once.
     */
    void registerSubType(IReferenceID subType);

}
