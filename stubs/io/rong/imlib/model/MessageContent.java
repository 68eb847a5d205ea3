// Stand-in for the RongCloud IM SDK class io.rong.imlib.model.MessageContent (the SDK is not served
// here). Base of every message body; the subclass's @io.rong.imlib.MessageTag names its type. The
// in-process hub hands the same content object to the receiver, so encode() is only kept for
// subclasses that want it. Parcelable is implemented with empty defaults so subclasses may override it.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;

    public MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo info) {
        this.userInfo = info;
    }

    public abstract byte[] encode();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
