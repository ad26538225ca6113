package bsc.sdk.api.user.group;

public enum Permission {
    /**
     * Each constant is independent; holding one grants no other, so permissions must be checked
     * one at a time.
     */
    VIEW,       // can view this object
    VIEW_EXTENDED,  // can view Extended infos of this object like connections/values/actions
    EXECUTE,    // Can execute this object(if executable)
    CONFIGURE,  // Can change configuration of this object
    MODIFY,     // Can modify a object
    DELETE;     // Can delete this object
}
