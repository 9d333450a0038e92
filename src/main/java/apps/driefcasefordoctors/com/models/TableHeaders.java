/*
 * Holds one table header name; unlike the cell value it has no default, so it starts as null.
 */
package apps.driefcasefordoctors.com.models;

public class TableHeaders {
    public String HeaderName;

    public String getHeaderName() {
        return HeaderName;
    }

    public void setHeaderName(String headerName) {
        HeaderName = headerName;
    }
}
