/*
 * Carries an HTTP request's URL, tag, method, headers and body across a Parcel.
 */
package app.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.kwai.chat.kwailink.probe.http.HttpMethod;
import com.kwai.chat.kwailink.utils.Utils;

public class HttpRequest implements Parcelable {

    public String url;
    public String tag;
    public HttpMethod method;
    public HttpHeader[] headers;
    public byte[] body;

    public HttpRequest() {
    }

    /**
     * Nothing is read unless Utils.dataSizeValid accepts the source. The method arrives as an int,
     * which HttpMethod.valueOf turns back into the enum. Headers and body are read with the same
     * 200 and 1024 * 1024 arguments that writeToParcel uses.
     */
    public HttpRequest(Parcel source) {
        if (Utils.dataSizeValid(source, 1024 * 1024)) {
            url = source.readString();
            tag = source.readString();
            method = HttpMethod.valueOf(source.readInt());
            headers = Utils.readHttpHeaderArray(source, 200);
            body = Utils.readByteArray(source, 1024 * 1024);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(tag);
        // The method is written by its ordinal, so it must not be null here, and the order of the
        // enum's constants becomes part of the parcel format.
        dest.writeInt(method.ordinal());
        Utils.writeHttpHeaderArray(dest, headers, 200);
        Utils.writeByteArray(dest, body, 1024 * 1024);
    }

    public static final Parcelable.Creator<HttpRequest> CREATOR = new Creator() {

        @Override
        public HttpRequest[] newArray(int size) {
            return new HttpRequest[size];
        }

        @Override
        public HttpRequest createFromParcel(Parcel source) {
            return new HttpRequest(source);
        }
    };
}
