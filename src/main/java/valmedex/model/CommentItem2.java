/*
 * Gson-mapped comment record that also serves as a diffable list item: isSame and isSameContent
 * both match items by id alone, and recycleViewType gives one fixed view type. The constructor
 * fills every non-null reference field with an empty default so a payload missing keys still
 * yields usable values, while the two user profiles stay null until supplied. notifyItemChange is
 * a LiveData flag created per instance, starting at false, and kept out of serialization.
 */
package valmedex.model;

import androidx.lifecycle.MutableLiveData;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class CommentItem2 implements Serializable, listitem.ItemModel, listitem.DiffableItem {

  @SerializedName("content")
  @org.jetbrains.annotations.NotNull()
  public PostDraft content;
  @SerializedName("createTime")
  public long createTime;
  @SerializedName("id")
  @org.jetbrains.annotations.NotNull()
  public String id;
  @SerializedName("location")
  @org.jetbrains.annotations.NotNull()
  public String location;
  @SerializedName("parentId")
  @org.jetbrains.annotations.NotNull()
  public String parentId;
  /**
   * Filled from the JSON key replyingUserProfile, not from a key matching the field name.
   */
  @SerializedName("replyingUserProfile")
  @org.jetbrains.annotations.Nullable()
  public UserInfo2 replayUserInfo;
  /**
   * Transient, so Gson and Java serialization skip it; a copy restored by Java deserialization
   * does not run this constructor, leaving the field null there.
   */
  @org.jetbrains.annotations.NotNull()
  public transient androidx.lifecycle.MutableLiveData<java.lang.Boolean> notifyItemChange;
  @SerializedName("starCnt")
  public int starCnt;
  @SerializedName("status")
  @org.jetbrains.annotations.NotNull()
  public String status;
  @SerializedName("subListPage")
  @org.jetbrains.annotations.NotNull()
  public WorkListPage subListPage;
  @SerializedName("tags")
  @org.jetbrains.annotations.NotNull()
  public java.util.ArrayList<java.lang.String> tags;
  @SerializedName("top")
  public boolean top;
  @SerializedName("userProfile")
  @org.jetbrains.annotations.Nullable()
  public UserInfo2 userInfo;
  /**
   * Fixed so that serialized copies stay readable after field changes; altering it makes older
   * serialized data fail to load.
   */
  public static final long serialVersionUID = -6616276953568845421L;
  @org.jetbrains.annotations.NotNull()
  public static final CommentItem2.CommentCompanion Companion = new CommentItem2.CommentCompanion();

  @org.jetbrains.annotations.NotNull()
  public final PostDraft getContent() {
    return content;
  }

  public final long getCreateTime() {
    return createTime;
  }

  @org.jetbrains.annotations.NotNull()
  public final java.lang.String getId() {
    return id;
  }

  @org.jetbrains.annotations.NotNull()
  public final java.lang.String getLocation() {
    return location;
  }

  @org.jetbrains.annotations.NotNull()
  public final androidx.lifecycle.MutableLiveData<java.lang.Boolean> getNotifyItemChange() {
    return notifyItemChange;
  }

  @org.jetbrains.annotations.NotNull()
  public final java.lang.String getParentId() {
    return parentId;
  }

  @org.jetbrains.annotations.Nullable()
  public final UserInfo2 getReplayUserInfo() {
    return replayUserInfo;
  }

  /**
   * Raw value as received, possibly negative; getStartCnt gives the clamped form.
   */
  public final int getStarCnt() {
    return starCnt;
  }

  // Star count clamped to zero
  public final int getStartCnt() {
    // Example: a stored -3 returns 0, while 12 returns 12.
    int starCnt = this.starCnt;
    return starCnt < 0 ? 0 : starCnt;
  }

  @org.jetbrains.annotations.NotNull()
  public final java.lang.String getStatus() {
    return status;
  }

  @org.jetbrains.annotations.NotNull()
  public final WorkListPage getSubListPage() {
    return subListPage;
  }

  @org.jetbrains.annotations.NotNull()
  public final java.util.ArrayList<java.lang.String> getTags() {
    return tags;
  }

  public final boolean getTop() {
    return top;
  }

  @org.jetbrains.annotations.Nullable()
  public final UserInfo2 getUserInfo() {
    return userInfo;
  }

  public CommentItem2() {
    super();
    // When PatchProxy reports the call handled, the empty defaults below are skipped and the
    // reference fields keep Java's null.
    if (PatchProxy.applyVoid(this, CommentItem2.class, "1")) {
      return;
    }
    id = "";
    parentId = "";
    status = "";
    location = "";
    content = new PostDraft();
    tags = new ArrayList<>();
    subListPage = new WorkListPage();
    // Each instance gets its own LiveData, initially FALSE, so observers of one comment are not
    // notified through another comment's flag.
    notifyItemChange = new MutableLiveData<>(Boolean.FALSE);
  }

  // First avatar of the commenting user, or an empty string
  @org.jetbrains.annotations.NotNull()
  public final java.lang.String userAvatar() {
    Object result = PatchProxy.apply(this, CommentItem2.class, "9");
    if (result != PatchProxyResult.class) {
      return (String) result;
    }
    // The profile is read into a local once so the null check and the reads below use the same
    // reference.
    UserInfo2 userInfo = this.userInfo;
    if (userInfo != null) {
      // Both the null and the empty check are needed before get(0); an empty avatar list falls
      // through to the empty string.
      Collection<?> userAvatar = userInfo.getUserAvatar();
      if (userAvatar != null && !userAvatar.isEmpty()) {
        return userInfo.getUserAvatar().get(0);
      }
    }
    return "";
  }

  public final void setContent(@org.jetbrains.annotations.NotNull()
  PostDraft content) {
    // Each setter with a PatchProxy check assigns only when no patch handled the call.
    if (PatchProxy.applyVoidOneRefs(content, this, CommentItem2.class, "6")) {
      return;
    }
    this.content = content;
  }

  /**
   * Primitive and nullable setters such as this one assign directly without a PatchProxy check.
   */
  public final void setCreateTime(long createTime) {
    this.createTime = createTime;
  }

  public final void setId(@org.jetbrains.annotations.NotNull()
  java.lang.String id) {
    if (PatchProxy.applyVoidOneRefs(id, this, CommentItem2.class, "2")) {
      return;
    }
    this.id = id;
  }

  public final void setLocation(@org.jetbrains.annotations.NotNull()
  java.lang.String location) {
    if (PatchProxy.applyVoidOneRefs(location, this, CommentItem2.class, "5")) {
      return;
    }
    this.location = location;
  }

  public final void setParentId(@org.jetbrains.annotations.NotNull()
  java.lang.String parentId) {
    if (PatchProxy.applyVoidOneRefs(parentId, this, CommentItem2.class, "3")) {
      return;
    }
    this.parentId = parentId;
  }

  public final void setReplayUserInfo(@org.jetbrains.annotations.Nullable()
  UserInfo2 replayUserInfo) {
    this.replayUserInfo = replayUserInfo;
  }

  /**
   * Stores the value unclamped; negatives are only hidden by getStartCnt.
   */
  public final void setStarCnt(int starCnt) {
    this.starCnt = starCnt;
  }

  public final void setStatus(@org.jetbrains.annotations.NotNull()
  java.lang.String status) {
    if (PatchProxy.applyVoidOneRefs(status, this, CommentItem2.class, "4")) {
      return;
    }
    this.status = status;
  }

  public final void setSubListPage(@org.jetbrains.annotations.NotNull()
  WorkListPage subListPage) {
    if (PatchProxy.applyVoidOneRefs(subListPage, this, CommentItem2.class, "8")) {
      return;
    }
    this.subListPage = subListPage;
  }

  public final void setTags(@org.jetbrains.annotations.NotNull()
  java.util.ArrayList<java.lang.String> tags) {
    if (PatchProxy.applyVoidOneRefs(tags, this, CommentItem2.class, "7")) {
      return;
    }
    // Keeps the caller's list reference, so later changes to that list show through getTags.
    this.tags = tags;
  }

  public final void setTop(boolean top) {
    this.top = top;
  }

  public final void setUserInfo(@org.jetbrains.annotations.Nullable()
  UserInfo2 userInfo) {
    this.userInfo = userInfo;
  }

  @java.lang.Override()
  public boolean isSame(@org.jetbrains.annotations.NotNull()
  java.lang.Object other) {
    Object result = PatchProxy.applyOneRefs(other, this, CommentItem2.class, "10");
    if (result != PatchProxyResult.class) {
      return (Boolean) result;
    }
    if (other instanceof CommentItem2) {
      // Objects.equals treats two null ids as equal and never throws on a null id.
      return Objects.equals(((CommentItem2) other).id, id);
    }
    return false;
  }

  @java.lang.Override()
  public boolean isSameContent(@org.jetbrains.annotations.NotNull()
  java.lang.Object other) {
    Object result = PatchProxy.applyOneRefs(other, this, CommentItem2.class, "11");
    if (result != PatchProxyResult.class) {
      return (Boolean) result;
    }
    if (other instanceof CommentItem2) {
      // Compares only id, as isSame does, so changes to star count, content or any other field are
      // not reported as a content difference by this method.
      return Objects.equals(((CommentItem2) other).id, id);
    }
    return false;
  }

  @java.lang.Override()
  public int recycleViewType() {
    // Every comment reports the same view type, 0.
    return 0;
  }

  public static final class CommentCompanion {

    public CommentCompanion() {
      super();
    }
  }
}
