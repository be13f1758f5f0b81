/*
 * Holds one group's details: name, id, member count, admin email and name, last unread message,
 * phone, and the strings groupIsGroup, groupAdmins and groupPrivate. Every value, the member count
 * included, is kept as a String exactly as passed in. A boolean selection flag is changed only
 * through setSelected. toString returns the group name, so text rendering of the object shows that
 * name.
 */
package com.bramelia.app.objects;

@SuppressWarnings("UnusedDeclaration")
public class GroupObject {

    @SuppressWarnings("WeakerAccess")
    private String groupName;
    @SuppressWarnings("WeakerAccess")
    private String groupId;
    /**
     * A String, not a number; callers must parse it, e.g. Integer.parseInt("3") gives 3, while a
     * non-numeric value throws NumberFormatException.
     */
    @SuppressWarnings("WeakerAccess")
    private String groupNumberOfMembers;
    @SuppressWarnings("WeakerAccess")
    private String groupAdminEmail;
    @SuppressWarnings("WeakerAccess")
    private String groupAdminName;
    private String groupLastUnreadMessage;
    @SuppressWarnings("WeakerAccess")
    private String groupPhone;
    /**
     * Stored as a String rather than a boolean, so any test on it must compare text and handle
     * null.
     */
    @SuppressWarnings("WeakerAccess")
    private String groupIsGroup;
    /**
     * A single String, not a list; this class does no splitting of it.
     */
    @SuppressWarnings("WeakerAccess")
    private String groupAdmins;
    @SuppressWarnings("WeakerAccess")
    private String groupPrivate;
    /**
     * No constructor sets it; it is false until setSelected(true) is called.
     */
    @SuppressWarnings("WeakerAccess")
    private boolean isSelected;

    public GroupObject() {
    }

    /**
     * Ten String parameters taken in field declaration order. They all share one type, so the
     * compiler cannot catch a swapped pair, and callers must match this order exactly.
     */
    public GroupObject(String groupName, String groupId, String groupNumberOfMembers, String groupAdminEmail,
                       String groupAdminName, String groupLastUnreadMessage, String groupPhone,
                       String groupIsGroup, String groupAdmins, String groupPrivate) {
        this.groupName = groupName;
        this.groupId = groupId;
        this.groupNumberOfMembers = groupNumberOfMembers;
        this.groupAdminEmail = groupAdminEmail;
        this.groupAdminName = groupAdminName;
        this.groupLastUnreadMessage = groupLastUnreadMessage;
        this.groupPhone = groupPhone;
        this.groupIsGroup = groupIsGroup;
        this.groupAdmins = groupAdmins;
        this.groupPrivate = groupPrivate;
    }

    public String getGroupAdminEmail() {
        return groupAdminEmail;
    }

    public String getGroupAdminName() {
        return groupAdminName;
    }

    public String getGroupAdmins() {
        return groupAdmins;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupIsGroup() {
        return groupIsGroup;
    }

    public String getGroupLastUnreadMessage() {
        return groupLastUnreadMessage;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupNumberOfMembers() {
        return groupNumberOfMembers;
    }

    public String getGroupPhone() {
        return groupPhone;
    }

    public String getGroupPrivate() {
        return groupPrivate;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setGroupAdminEmail(String groupAdminEmail) {
        this.groupAdminEmail = groupAdminEmail;
    }

    public void setGroupAdminName(String groupAdminName) {
        this.groupAdminName = groupAdminName;
    }

    public void setGroupAdmins(String groupAdmins) {
        this.groupAdmins = groupAdmins;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupIsGroup(String groupIsGroup) {
        this.groupIsGroup = groupIsGroup;
    }

    public void setGroupLastUnreadMessage(String groupLastUnreadMessage) {
        this.groupLastUnreadMessage = groupLastUnreadMessage;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupNumberOfMembers(String groupNumberOfMembers) {
        this.groupNumberOfMembers = groupNumberOfMembers;
    }

    public void setGroupPhone(String groupPhone) {
        this.groupPhone = groupPhone;
    }

    public void setGroupPrivate(String groupPrivate) {
        this.groupPrivate = groupPrivate;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        // Returns null when groupName is unset, e.g. after the no-argument constructor.
        return groupName;
    }
}
