/*
 * Group model holding an id, a parent id, a position and a name on top of AMetaInformation.
 * Identity rests on id alone: strict equals and hashCode use only the id. dataEquals and
 * updateObject cover every field plus the inherited meta information. The copy constructor reuses
 * updateObject, so copying and updating stay consistent.
 */
package bsc.api.modules.core.model;

import bsc.api.IIdentifiableApiObject;
import bsc.api.IUpdateableObject;
import bsc.api.basic.AMetaInformation;
import bsc.api.basic.model.IExtendedEquals;
import bsc.sdk.api.application.environment.Environment;
import bsc.sdk.api.objects.manager.GroupIdentifier;

import java.net.URI;

public class Group extends AMetaInformation
        implements IIdentifiableApiObject, IUpdateableObject, IModelCore, IExtendedEquals {
    private static final long serialVersionUID = -8567749881596939846L;

    /**
     * Defaults are parentID 0, position 0 and an empty name; id is also 0 until it is set.
     */
    protected int parentID = 0;
    protected int position = 0;
    protected String name = "";
    protected int id;

    public Group() {
    }

    @Override
    public boolean dataEquals(final IUpdateableObject other) {
        boolean result = other instanceof Group;

        if (result) {
            // The inherited meta data must match before any Group field is compared.
            result = super.dataEquals(other);

            if (result) {
                final Group otherGroup = (Group) other;
                result = true;

                // Uses & rather than &&, so all three comparisons always run; the result is the
                // same.
                result &= otherGroup.id == this.id & otherGroup.parentID == this.parentID
                        & otherGroup.position == this.position;

                // Two null names count as equal; if only one name is null the result is false, in
                // either order.
                if (otherGroup.name == null) {
                    if (this.name != null)
                        result = false;
                } else
                    result &= otherGroup.name.equals(this.name);
            }
        }

        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        // Default equality is strict, so two groups with id 5 but different names are equal.
        return this.equals(obj, true);
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int getParentID() {
        return this.parentID;
    }

    public int getPosition() {
        return this.position;
    }

    @Override
    public URI getURI(final Environment environment) {
        // The URI is built from the id as a decimal string, so id 42 yields the identifier "42".
        return GroupIdentifier.generateURI(String.valueOf(this.getId()), environment);
    }

    @Override
    public int hashCode() {
        // Hashes the id's decimal string (id 7 hashes "7"), so groups that are equal by id share a
        // hash, as strict equals needs.
        return String.valueOf(this.id).hashCode();
    }

    public void setId(final int id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setParentID(final int parentID) {
        this.parentID = parentID;
    }

    public void setPosition(final int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return "Group [id=" + this.id + ", parentID=" + this.parentID + ", position="
                + this.position + ", name=" + this.name + "]";
    }

    @Override
    public synchronized boolean updateObject(final IUpdateableObject other) {
        boolean result = false;

        if (other != null && other instanceof Group) {
            final Group otherCasted = (Group) other;
            this.id = otherCasted.id;
            this.parentID = otherCasted.parentID;
            this.position = otherCasted.position;
            this.name = otherCasted.name;

            // The Group fields are already copied at this point; the result reflects only the
            // inherited update.
            result = super.updateObject(other);
        }

        return result;
    }

    @Override
    public boolean equals(final Object obj, final boolean strict) {
        // Strict mode compares ids only; non-strict mode uses the inherited equals.
        if (strict) {
            boolean result = obj instanceof Group;

            if (result) {
                final Group group = (Group) obj;
                result = this.getId() == group.getId();
            }

            return result;
        } else
            return super.equals(obj);
    }

    /**
     * The name is stored as given, null included; dataEquals handles a null name.
     */
    public Group(final String name, final int id) {
        this();
        this.name = name;
        this.id = id;
    }

    public Group(final Group other) {
        this();
        // With a null or non-Group argument, updateObject changes nothing, so the copy keeps the
        // defaults: id 0 and an empty name.
        this.updateObject(other);
    }
}
