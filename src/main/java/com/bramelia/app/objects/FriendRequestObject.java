/*
 * Holds one user's key, name, email, phone and profile picture for a friend request, plus a
 * selection flag that no constructor sets. toString returns the user name, so anything that
 * renders the object as text shows the name.
 */
package com.bramelia.app.objects;

@SuppressWarnings("WeakerAccess")
public class FriendRequestObject {

    @SuppressWarnings("WeakerAccess")
    private String userKey;
    @SuppressWarnings("WeakerAccess")
    private String userName;
    @SuppressWarnings("WeakerAccess")
    private String userEmail;
    @SuppressWarnings("WeakerAccess")
    private String userPhone;
    /**
     * Starts as an empty string, so the no-argument constructor never leaves it null; the
     * five-argument constructor overwrites it with whatever is passed, null included.
     */
    @SuppressWarnings("WeakerAccess")
    private String userProfilePic = "";
    /**
     * Not set by either constructor; it stays false until setSelected is called.
     */
    @SuppressWarnings("WeakerAccess")
    private boolean isSelected;

    public FriendRequestObject() {
    }

    public FriendRequestObject(String userKey, String userName, String userEmail, String userPhone, String userProfilePic) {
        this.userKey = userKey;
        this.userName = userName;
        this.userEmail = userEmail;
        this.userPhone = userPhone;
        this.userProfilePic = userProfilePic;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserKey() {
        return userKey;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserProfilePic() {
        return userProfilePic;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserProfilePic(String userProfilePic) {
        this.userProfilePic = userProfilePic;
    }

    @Override
    public String toString() {
        // Returns null when userName was never set.
        return userName;
    }
}
