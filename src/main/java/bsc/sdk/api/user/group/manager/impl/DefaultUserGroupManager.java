/*
 * Group manager that keeps all groups in one Java-serialized file, named from the application name
 * plus "_userGroups.bin" and resolved against the working directory. Initialisation loads that
 * file. Every save, including the per-group one, rewrites the whole set from the objects map. The
 * file holds a HashSet of groups, which is the type load casts back to.
 */
package bsc.sdk.api.user.group.manager.impl;

import bsc.sdk.api.user.group.IUserGroup;
import bsc.sdk.api.user.group.UserGroupIdentifier;
import bsc.sdk.api.user.group.manager.AUserGroupManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;

public class DefaultUserGroupManager extends AUserGroupManager
{
	@Override
	protected void _init()
	{
		load();
	}

	@Override
	protected void _shutdown()
	{

	}

	@Override
	public boolean load()
	{
		// Missing file skips loading and returns false.
		File userGroupFile = new File(this.getEnvironment().getApplicationName()+"_userGroups.bin");
		if(userGroupFile.exists())
		{
			try(FileInputStream fileInputStream = new FileInputStream(userGroupFile)){
				try(ObjectInputStream inputStream = new ObjectInputStream(fileInputStream)) {
					// A stored object of another type throws ClassCastException, here or while
					// iterating, and the catch below turns it into a logged false.
					HashSet<IUserGroup> userGroups = (HashSet<IUserGroup>) inputStream.readObject();
					// Cleared only after the set was read, so a failed read or cast leaves the
					// current groups in place.
					objects.clear();
					for(IUserGroup userGroup : userGroups){
						logger.debug("Load UserGroup: " + userGroup.getName());
						addObject(userGroup);
					}
				}
				// Reached only when every group was re-added without an exception.
				return true;
			} catch (Exception e) {
				logger.error("Unable to load UserGroups file", e);
			}
		}
		return false;
	}

	@Override
	public boolean save()
	{
		File userGroupFile = new File(this.getEnvironment().getApplicationName()+"_userGroups.bin");
		try(FileOutputStream fileOutputStream = new FileOutputStream(userGroupFile)){
			try(ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream)){
				// Copies the values into a HashSet so the file always holds the type load expects.
				objectOutputStream.writeObject(new HashSet<>(objects.values()));
				return true;
			}
		} catch (Throwable e) {
			logger.error("Unable to save UserGroups file", e);
		}
		return false;
	}

	@Override
	public boolean save(UserGroupIdentifier userGroupIdentifier)
	{
		// The identifier is ignored; the whole group set is written again.
		return save();
	}
}
