/*
 * Builds a detached copy of the reference-ID hierarchy and serializes it to JSON. The constructor
 * collects every enum constant in the given classes that implements IReferenceID and has no
 * supertype. It then copies each of these roots, and recursively their subtypes, into
 * ReferenceIDNode objects that attach themselves to their parent. The resulting set is built once
 * and stored in tree. getTreeAsJson writes that set through a lazily created ObjectMapper that
 * reads fields only.
 */
package bsc.api.modules.alvazo.referenceid.tools;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import bsc.api.Enumerations;
import bsc.api.basic.model.ADevice;
import bsc.api.basic.model.ISensor;
import bsc.api.modules.alvazo.referenceid.IReferenceID;
import bsc.api.modules.alvazo.referenceid.ReferenceIDs;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class JsonExporter {
    /**
     * Holds the root nodes, built once by the constructor; getTree hands out this same set rather
     * than a copy.
     */
    protected Set<ReferenceIDNode> tree = null;
    protected ObjectMapper jsonMapper = null;
    /**
     * Only classes assignable to IReferenceID contribute roots; any other class in the array is
     * skipped.
     */
    protected Class<?>[] includedClasses = null;
    public JsonExporter() {
        this(ReferenceIDs.includedClasses);
    }
    /**
     * Writes the pretty JSON to sdkDeviceDef.json in the working directory, then serializes the
     * tree a second time to print it.
     */
    public static void main(String[] args) throws IOException {
        JsonExporter exporter = new JsonExporter();
        File file = new File("sdkDeviceDef.json");
        FileWriter fw = new FileWriter(file);
        fw.write(exporter.getTreeAsJson(true));
        fw.flush();
        System.out.println(exporter.getTreeAsJson(true));
    }
    /**
     * The new node registers itself with registrationParentRoot inside its constructor. The
     * subtypes are then converted with the new node as their parent, so they attach to it the same
     * way. The set returned by the inner call is discarded because the linking already happened
     * through registerSubType.
     */
    protected ReferenceIDNode convertToAbstractObject(IReferenceID root, IReferenceID registrationParentRoot) {
        ReferenceIDNode rn = new ReferenceIDNode(root.getReferenceId(), root.getAlvaZoNames(), root.getAcknowledgeNames(), registrationParentRoot, root.getSensorIndex());
        convertToAbstractObjects(root.getSubTypes(), rn);
        return rn;
    }
    /**
     * Returns null rather than an empty set when rootNodes is null. ReferenceIDNode does not
     * override equals, so each converted node is a distinct set element.
     */
    protected Set<ReferenceIDNode> convertToAbstractObjects(Set<IReferenceID> rootNodes, IReferenceID registrationParentRoot) {
        Set<ReferenceIDNode> tree = null;
        if (rootNodes != null) {
            tree = new HashSet<>();
            for(IReferenceID subRoot : rootNodes) {
                tree.add(convertToAbstractObject(subRoot, registrationParentRoot));
            }
        }
        return tree;
    }
    /**
     * Top-level copies get a null parent, so their superType field is null in the JSON.
     */
    protected Set<ReferenceIDNode> getAbstractObjects() {
        Set<ReferenceIDNode> tree = new HashSet<>();
        Set<IReferenceID> allReoot = getAllRootNodes();
        for(IReferenceID root : allReoot) {
            tree.add(convertToAbstractObject(root, null));
        }
        return tree;
    }
    /**
     * Roots are the enum constants whose getSuperType() is null; constants with a supertype are
     * reached later through their parent's getSubTypes().
     */
    protected Set<IReferenceID> getAllRootNodes() {
        Set<IReferenceID> rootNodes = new HashSet<>();
        for(Class<?> clazz : includedClasses) {
            if (IReferenceID.class.isAssignableFrom(clazz)) {
                Object[] all = clazz.getEnumConstants();
                for(Object singleNodeObj : all) {
                    if (singleNodeObj instanceof IReferenceID) {
                        IReferenceID singleNode = (IReferenceID)singleNodeObj;
                        if (singleNode.getSuperType() == null) {
                            rootNodes.add(singleNode);
                        }
                    }
                }
            }
        }
        return rootNodes;
    }    
    protected ObjectMapper getJsonMapper() {
        if (jsonMapper == null) {
            jsonMapper = new ObjectMapper();
            // The order matters: every accessor is switched off first, then fields are switched on
            // at any access level. Reversing these two calls would leave fields hidden, and
            // getters such as getSuperType would be ignored either way.
            jsonMapper.setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE);
            jsonMapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
        }
        return jsonMapper;
    }
    public Set<ReferenceIDNode> getTree() {
        return tree;
    }
    public String getTreeAsJson(boolean pretty) throws JsonProcessingException {
        if (pretty) {
            return getJsonMapper().writerWithDefaultPrettyPrinter().writeValueAsString(tree);
        } else {
            return getJsonMapper().writeValueAsString(tree);
        }
    }
    /**
     * includedClasses must be assigned before getAbstractObjects runs, because getAllRootNodes
     * reads it.
     */
    public JsonExporter(Class<?>... includedClasses) {
        this.includedClasses = includedClasses;
        this.tree = getAbstractObjects();
    }
    

    /**
     * Stores its parent only as the parent's ID string, so getSuperType on a copy never leads back
     * up the tree.
     */
    public class ReferenceIDNode implements IReferenceID {
    	/**
    	 * Keyed by list position, so values() returns the sensors in their original order, e.g.
    	 * {0:A, 1:B} gives [A, B].
    	 */
    	private final Map<Integer, ReferenceIDs.SensorEntry> sensorIndex = new TreeMap<>();
    	private final String id;
    	private final String superType;
    	private final Set<IReferenceID> subTypes = new HashSet<>();
        private final List<String> alvaZoNames;
        private final List<String> acknowledgeNames;
        ReferenceIDNode(String id, List<String> alvaZoNames, List<String> acknowledgeNames, IReferenceID superType, Enumerations.SensorName... sensors) {
        	this(id, alvaZoNames, acknowledgeNames, superType);
        	if (sensors != null) {
        		for (int i = 0; i < sensors.length; i++) {
        			sensorIndex.put(i, new ReferenceIDs.SensorEntry(sensors[i]));
        		}
        	}
        }
        /**
         * convertToAbstractObject passes getSensorIndex(), which returns an ArrayList, so this
         * overload is the one chosen. The entries are stored as they are, not rewrapped.
         */
        ReferenceIDNode(String id, List<String> alvaZoNames, List<String> acknowledgeNames, IReferenceID superType, ArrayList<ReferenceIDs.SensorEntry> sensors) {
        	this(id, alvaZoNames, acknowledgeNames, superType);
        	if (sensors != null) {
        		for (int i = 0; i < sensors.size(); i++) {
        			sensorIndex.put(i, sensors.get(i));
        		}
        	}
        }
        /**
         * Registering with the parent here lets children attach before the constructor that
         * created them returns.
         */
        ReferenceIDNode(String id, List<String> alvaZoNames, List<String> acknowledgeNames, IReferenceID superType) {
        	this.id = id;
        	if (superType != null) {
        		this.superType = superType.getReferenceId();
        		superType.registerSubType(this);
        	} else {
        		this.superType = null;
        	}
            this.alvaZoNames = alvaZoNames;
            this.acknowledgeNames = acknowledgeNames;
        }
        @Override
        public List<String> getAcknowledgeNames() {
            return acknowledgeNames != null ? Collections.unmodifiableList(acknowledgeNames) : null;
        }
		@Override
		public ISensor getMainSensor(ADevice device) {
			// Index 0 is the main sensor; with no sensors, a null name is passed to the device.
			return device.getSensorByName(getSensorName(0));
		}

		@Override
		public String getReferenceId() {
			return id;
		}

		@Override
		public ArrayList<ReferenceIDs.SensorEntry> getSensorIndex() {
			// sensorIndex is always initialized, so this always returns a fresh list, which is
			// empty when there are no sensors.
			ArrayList<ReferenceIDs.SensorEntry> result = null;
			if (sensorIndex != null) {
				result = new ArrayList<>();
				result.addAll(sensorIndex.values());
			}
			return result;
		}

		@Override
		public String getSensorName(int index) {
			// A negative or out-of-range index finds no entry and yields null.
			ReferenceIDs.SensorEntry entry = sensorIndex.get(index);
			return entry == null ? null : entry.getName();
		}

		@Override
		public IReferenceID getSuperType() {
			return null;
		}

		@Override
		public Set<IReferenceID> getSubTypes() {
			return Collections.unmodifiableSet(subTypes);
		}

		@Override
		public List<String> getAlvaZoNames() {
			return alvaZoNames != null ? Collections.unmodifiableList(alvaZoNames) : null;
		}

		@Override
		public void registerSubType(IReferenceID subType) {
			// A null subtype is ignored, and adding the same node twice keeps one entry.
			if (subType != null) {
				subTypes.add(subType);
			}				
		}

		@Override
		public String toString() {
			return id;
		}
    	
    }
}
