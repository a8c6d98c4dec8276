/*
 * An immutable record of a response: status code, request and response times in milliseconds,
 * headers, an optional body and an opaque delegate object. equals compares all six fields, and
 * hashCode folds them with multiplier 31.
 */
package unnamed;

public final class NetworkResponse {
    public final int code;
    public final long requestMillis;
    public final long responseMillis;
    public final Headers headers;
    public final SourceResponseBody body;
    public final Object delegate;

    public NetworkResponse(int code, long requestMillis, long responseMillis, Headers headers, SourceResponseBody body, Object delegate) {
        this.code = code;
        this.requestMillis = requestMillis;
        this.responseMillis = responseMillis;
        this.headers = headers;
        this.body = body;
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkResponse)) {
            return false;
        }
        NetworkResponse other = (NetworkResponse) obj;
        // Primitive fields are compared first; headers, body and delegate go through
        // Objects2.areEqual.
        if (this.code == other.code
                && this.requestMillis == other.requestMillis
                && this.responseMillis == other.responseMillis
                && Objects2.areEqual(this.headers, other.headers)
                && Objects2.areEqual(this.body, other.body)) {
            return Objects2.areEqual(this.delegate, other.delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds code, requestMillis and responseMillis through StringUtils2.hashLong with
        // multiplier 31 before adding the object fields.
        int hashCode = StringUtils2.hashLong(StringUtils2.hashLong(this.code * 31, 31, this.requestMillis), 31, this.responseMillis);
        // headers must be non-null here. Hashing uses headers.entries and body.source while equals
        // uses Objects2.areEqual on headers and body, so equal headers must have equal entries and
        // equal bodies equal sources to keep the hash contract.
        hashCode = (this.headers.entries.hashCode() + hashCode) * 31;
        SourceResponseBody body = this.body;
        // A null body or delegate adds 0 before the next multiply.
        int hashCode2 = (hashCode + (body == null ? 0 : body.source.hashCode())) * 31;
        Object obj = this.delegate;
        return hashCode2 + (obj != null ? obj.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "NetworkResponse(code=" + this.code + ", requestMillis=" + this.requestMillis + ", responseMillis=" + this.responseMillis + ", headers=" + this.headers + ", body=" + this.body + ", delegate=" + this.delegate + ')';
    }
}
