/*
 * Persists the manager's credentials as one Java-serialized HashSet in a file at a relative path
 * named after the application. _init loads that file once at startup, and load replaces the
 * in-memory objects map with the file's contents. Both save overloads rewrite the whole file from
 * the current map, so saving a single identifier writes every credential. Read and write failures
 * are logged and reported as false rather than thrown.
 */
package bsc.sdk.api.user.credential.manager.impl;

import bsc.sdk.api.user.credential.IUserCredential;
import bsc.sdk.api.user.credential.manager.AUserCredentialManager;
import bsc.sdk.api.user.credential.manager.UserCredentialIdentifier;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;

public class DefaultUserCredentialManager extends AUserCredentialManager {

    @Override
    protected void _init() {
        load();
    }

    @Override
    public boolean load() {

        File file = new File(getEnvironment().getApplicationName()+"_userCredentials.bin");
        // A missing file is not an error: load returns false and leaves the current objects
        // untouched.
        if (file.exists()) {
            try {

                try (FileInputStream fis = new FileInputStream(file);
                     ObjectInputStream ois = new ObjectInputStream(fis);
                ) {
                    HashSet<IUserCredential> list = (HashSet<IUserCredential>) ois.readObject();
                    // Clearing happens only after readObject succeeded, so a file that cannot be
                    // read leaves the existing entries in place.
                    objects.clear();
                    for (IUserCredential userCredential : list) {
                        logger.debug("Load UserCredential: " + userCredential.getUserName());
                        addObject(userCredential);
                    }
                }
                return true;
            } catch (Exception e) {
                logger.error("Unable to load userCredentials file", e);
            }
        }
        return false;
    }

    @Override
    public boolean save(UserCredentialIdentifier id) {
        return save();
    }

    @Override
    public boolean save() {

        File file = new File(getEnvironment().getApplicationName() + "_userCredentials.bin");

        // Opening the output stream truncates any existing file before the set is written.
        try (FileOutputStream fos = new FileOutputStream(file);
             ObjectOutputStream oos = new ObjectOutputStream(fos);
        ) {
            // Copies the map's values into a HashSet so the file holds the same type that load
            // casts back to.
            oos.writeObject(new HashSet<IUserCredential>(objects.values()));
        } catch (Throwable e) {
            logger.error("Unable to save userCredentials file", e);
            return false;
        }
        return true;
    }

    @Override
    protected void _shutdown() {

    }
}
