// Stand-in for the share lib's user of a share target, which no registry serves: the user's id,
// name and avatar.
package sharedata;

public class ShareUser {
    public String mUserId;
    public String mUserName;
    public String mHeadUrl;

    public ShareUser() {
    }

    public ShareUser(String userId, String userName, String headUrl) {
        this.mUserId = userId;
        this.mUserName = userName;
        this.mHeadUrl = headUrl;
    }
}
