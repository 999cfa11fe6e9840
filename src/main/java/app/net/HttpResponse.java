/*
 * Carries an HTTP status code, headers and body across a Parcel, using the same header and body
 * helpers as HttpRequest.
 */
package app.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.kwai.chat.kwailink.utils.Utils;

public class HttpResponse implements Parcelable {

    public int statusCode;
    public HttpHeader[] headers;
    public byte[] body;

    public HttpResponse() {
    }

    /**
     * Fields are read only when Utils.dataSizeValid accepts the source; otherwise statusCode stays
     * 0 and headers and body stay null. The order is status code, headers, body, which matches
     * writeToParcel, with the same 200 and 1024 * 1024 arguments.
     */
    public HttpResponse(Parcel source) {
        if (Utils.dataSizeValid(source, 1024 * 1024)) {
            statusCode = source.readInt();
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
        dest.writeInt(statusCode);
        Utils.writeHttpHeaderArray(dest, headers, 200);
        Utils.writeByteArray(dest, body, 1024 * 1024);
    }

    public static final Parcelable.Creator<HttpResponse> CREATOR = new Creator() {

        @Override
        public HttpResponse[] newArray(int size) {
            return new HttpResponse[size];
        }

        @Override
        public HttpResponse createFromParcel(Parcel source) {
            return new HttpResponse(source);
        }
    };
}
