/*
 * Describes one member of a group: the member's key, name, phone, email and profile picture, and
 * the id of the group it belongs to. It also keeps two flags, selection and admin, that neither
 * constructor sets. toString yields the member name for text display.
 */
package com.bramelia.app.objects;

@SuppressWarnings("WeakerAccess")
public class GroupMemberObject {

    @SuppressWarnings("WeakerAccess")
    private String groupMemberKey;
    @SuppressWarnings("WeakerAccess")
    private String groupMemberName;
    @SuppressWarnings("WeakerAccess")
    private String groupMemberEmail;
    @SuppressWarnings("WeakerAccess")
    private String groupMemberPhone;
    @SuppressWarnings("WeakerAccess")
    private String groupMemberGroupId;
    @SuppressWarnings("WeakerAccess")
    private String groupMemberProfilePic;
    /**
     * Starts false; only setSelected changes it.
     */
    @SuppressWarnings("WeakerAccess")
    private boolean isSelected;
    /**
     * Left out of both constructors, so it is false until setGroupAdmin(true) is called.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private boolean isGroupAdmin;

    public GroupMemberObject() {
    }

    /**
     * The argument order differs from the field order: group id first, then key, name, phone,
     * email and picture. All are Strings, so swapping phone and email at a call site compiles and
     * silently stores them in the wrong fields.
     */
    public GroupMemberObject(String groupMemberGroupId, String groupMemberKey, String groupMemberName, String groupMemberPhone, String groupMemberEmail, String groupMemberProfilePic) {
        this.groupMemberGroupId = groupMemberGroupId;
        this.groupMemberKey = groupMemberKey;
        this.groupMemberName = groupMemberName;
        this.groupMemberPhone = groupMemberPhone;
        this.groupMemberEmail = groupMemberEmail;
        this.groupMemberProfilePic = groupMemberProfilePic;
    }

    public String getGroupMemberEmail() {
        return groupMemberEmail;
    }

    public String getGroupMemberGroupId() {
        return groupMemberGroupId;
    }

    public String getGroupMemberKey() {
        return groupMemberKey;
    }

    public String getGroupMemberName() {
        return groupMemberName;
    }

    public String getGroupMemberPhone() {
        return groupMemberPhone;
    }

    public String getGroupMemberProfilePic() {
        return groupMemberProfilePic;
    }

    public boolean isGroupAdmin() {
        return isGroupAdmin;
    }

    public void setGroupAdmin(boolean groupAdmin) {
        isGroupAdmin = groupAdmin;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setGroupMemberEmail(String groupMemberEmail) {
        this.groupMemberEmail = groupMemberEmail;
    }

    public void setGroupMemberGroupId(String groupMemberGroupId) {
        this.groupMemberGroupId = groupMemberGroupId;
    }

    public void setGroupMemberKey(String groupMemberKey) {
        this.groupMemberKey = groupMemberKey;
    }

    public void setGroupMemberName(String groupMemberName) {
        this.groupMemberName = groupMemberName;
    }

    public void setGroupMemberPhone(String groupMemberPhone) {
        this.groupMemberPhone = groupMemberPhone;
    }

    public void setGroupMemberProfilePic(String groupMemberProfilePic) {
        this.groupMemberProfilePic = groupMemberProfilePic;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        // Null when the no-argument constructor was used and no name was set.
        return groupMemberName;
    }
}
